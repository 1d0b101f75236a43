/*
 * Clears the loading state on either login outcome. On success it stores the reply's "idstr" value
 * as the phone, or an empty string if that key is missing.
 */
package cn.com.ralrinix;

import org.json.JSONObject;

import cn.com.obrafen.util.account.LoginListener;

class UserInfoIdCallback implements LoginListener {
    final UserInfoActivity activity;

    UserInfoIdCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        activity.setLoading(false);
    }

    @Override
    public void onSuccess(String result) {
        activity.setLoading(false);
        // A reply that is not valid JSON is only printed as a stack trace, and the phone is left
        // unchanged.
        try {
            JSONObject object = new JSONObject(result);
            activity.loginData.setPhone(object.optString("idstr", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
