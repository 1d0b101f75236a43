/*
 * Builds a username and password login request: username, password and the app id go into one JSON
 * object posted as form field "data". login then asks DataFetcher to load user info for the uid
 * held in the inherited user field.
 */
package cn.com.ralrinix.account;

import android.content.Context;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONObject;

import cn.com.obrafen.request.DataFetcher;
import cn.com.ralrinix.helper.UserConfig;

/**
 * 用户系统登录接口
 */
public class PasswordLoginRequest extends BaseUserRequest {

    private Context context;

    protected PasswordLoginRequest(Context context, String username, String password) {
        this.context = context;
        ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("username", username);
            jsonobj.put("password", password);
            jsonobj.put("appid", UserConfig.getAppId() + "");
            pairs.add(new Pair<String, String>("data", jsonobj.toString()));
            // Any exception before this line is only printed, so the request then carries no post
            // parameters.
            setPostParams(pairs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getUrl() {
        return UrlMaker.getLoginUrl();
    }

    @Override
    protected void handleResult(JSONObject result) {
        super.handleResult(result);
    }

    protected void login() {
        // The user field must be set before this is called, because its getUid is read here; a
        // null user throws NullPointerException.
        DataFetcher.getInstance(context).loadUserInfo(context, user.getUid(), new PasswordLoginCallback(this));
    }

}
