/*
 * Finishes a phone or email bind on the bind detail screen once the server answers. A zero status
 * updates the cached login data, saves it and closes the activity with RESULT_BAND; any other
 * status shows the server's description and keeps the screen open.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.RequestCode;
import cn.com.obrafen.listener.DataCallback;

class BandDetailCallback implements DataCallback {
    final BandDetailActivity activity;
    final int type;
    /**
     * Holds the bound value: stored as phone for a phone bind, as signature for email.
     */
    final String email;

    BandDetailCallback(BandDetailActivity activity, int type, String email) {
        this.activity = activity;
        this.type = type;
        this.email = email;
    }

    @Override
    public void setData(Entry entry) {
        // A null entry is dropped without a message, and the screen stays as it was.
        if (entry != null) {
            ResultStatus result = (ResultStatus) entry;
            if (result.getStatus() == 0) {
                if (type == RequestCode.BIND_PHONE) {
                    activity.loginData.setPhone(email);
                    activity.loginData.setLoggedIn(true);
                    activity.showMessage(R.string.band_succeed);
                } else if (type == RequestCode.BIND_EMAIL) {
                    activity.loginData.setSignature(email);
                    activity.loginData.setVerified(true);
                    activity.showMessage(R.string.band_email_succeed);
                }
                // Types other than phone or email bind still save the unchanged login data and
                // close the screen, only without a toast.
                UserStorage.saveLoginData(activity, activity.loginData);
                activity.setResult(BandDetailActivity.RESULT_BAND);
                activity.finish();
            } else {
                activity.showMessage(result.getDesc());
            }
        }
    }
}
