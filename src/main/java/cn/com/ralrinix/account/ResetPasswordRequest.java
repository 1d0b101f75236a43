/*
 * Builds the forgot-password reset request: the username, the app id and, when given, the code and
 * new password go into one JSON object posted as form field "data".
 */
package cn.com.ralrinix.account;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.ralrinix.helper.UserConfig;

/**
 * 忘记密码时重设密码接口
 */
public class ResetPasswordRequest extends BaseUserRequest {
    protected ResetPasswordRequest(String username, String code, String newPassword) {
        ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("username", username);
            // Unlike the other requests, appid is put as UserConfig returns it, without being
            // converted to a string.
            jsonobj.put("appid", UserConfig.getAppId());
            // A null code or newPassword is left out of the JSON entirely rather than sent as
            // null.
            if (code != null)
                jsonobj.put("code", code);
            if (newPassword != null)
                jsonobj.put("newpassword", newPassword);
            pairs.add(new Pair<String, String>("data", jsonobj.toString()));
            setPostParams(pairs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String getUrl() {
        return UrlMaker.getResetPasswordUrl();
    }

}
