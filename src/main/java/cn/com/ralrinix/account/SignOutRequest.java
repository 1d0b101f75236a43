/*
 * Sends a logout request with uid, token and app id as JSON in form field "data". After the base
 * class handles the reply, it clears the stored login state.
 */
package cn.com.ralrinix.account;

import android.content.Context;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.helper.UserConfig;

/**
 * 登出URI
 */
public class SignOutRequest extends BaseUserRequest {
    private Context context;

    protected SignOutRequest(Context context, String uid, String token) {
        this.context = context;
        ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        JSONObject jsonobj = new JSONObject();
        try {
             jsonobj.put("uid", uid);
             jsonobj.put("token", token);
            jsonobj.put("appid", UserConfig.getAppId() + "");
            pairs.add(new Pair<String, String>("data", jsonobj.toString()));
            setPostParams(pairs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void handleResult(JSONObject result) {
        // The base handling runs first, and the reset below then happens for every reply handled
        // here, whatever it contains.
        super.handleResult(result);
        // 重置登录信息
        UserStorage.saveLoginStatus(context, "0");
        // The login status is stored as the string "0" and the login time as 0.
        UserStorage.saveLoginTime(context, 0L);

    }

    @Override
    protected String getUrl() {
        return UrlMaker.getLogoutUrl();
    }
}
