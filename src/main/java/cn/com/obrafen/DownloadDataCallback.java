/*
 * Marks the activity's downloadKey as downloaded in ConfigUtil when a download report comes back
 * as successful.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Down;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.model.Entry;

class DownloadDataCallback implements DataCallback {
    final CommonSplashActivity activity;

    DownloadDataCallback(CommonSplashActivity commonSplashActivity) {
        activity = commonSplashActivity;
    }

    @Override
    public void setData(Entry data) {
        if (data instanceof Down) {
            Down d = (Down) data;
            // Failed reports and other result types change nothing.
            if (d.isSuccess()) {
                ConfigUtil.setDownloaded(activity.downloadKey);
            }
        }
    }
}
