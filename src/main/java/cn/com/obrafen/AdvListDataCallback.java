/*
 * Receives the result of the splash advert request, hands it to the splash activity, and then lets
 * the activity continue.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.Entry;

class AdvListDataCallback implements DataCallback {
    final CommonSplashActivity activity;

    AdvListDataCallback(CommonSplashActivity commonSplashActivity) {
        activity = commonSplashActivity;
    }

    @Override
    public void setData(Entry data) {
        // Results that are not an AdvList, including null, leave advList unchanged, but
        // onAdvLoaded still runs so the splash flow goes on.
        if (data instanceof AdvList) {
            activity.advList = (AdvList) data;
        }
        activity.onAdvLoaded();
    }
}
