/*
 * Builds a password-change request: uid, token, username, old and new password go into one JSON
 * object, which is posted as the single form field "data" to the change-password URL.
 */
package cn.com.ralrinix.account;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改密码URI
 */
public class ChangePasswordRequest extends BaseUserRequest {

    protected ChangePasswordRequest(String uid, String token, String username, String oldPassword,
            String newPassword) {
        ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("uid", uid);
            jsonobj.put("token", token);
            jsonobj.put("username", username);
            jsonobj.put("password", oldPassword);
            jsonobj.put("newpassword", newPassword);
            pairs.add(new Pair<String, String>("data", jsonobj.toString()));
            // This line is reached only if every put succeeds; on JSONException the trace is
            // printed and no post parameters are set.
            setPostParams(pairs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String getUrl() {
        return UrlMaker.getChangePasswordUrl();
    }
}
