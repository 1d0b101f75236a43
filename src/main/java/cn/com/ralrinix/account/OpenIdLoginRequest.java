/*
 * Builds an open-ID login request whose JSON body is posted as form field "data". login then asks
 * DataFetcher to load user info for the uid held in the inherited user field.
 */
package cn.com.ralrinix.account;

import android.content.Context;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONObject;

import cn.com.obrafen.request.DataFetcher;
import cn.com.ralrinix.helper.UserConfig;

/**
 * 通过openId登录接口
 */
public class OpenIdLoginRequest extends BaseUserRequest {
    private Context context;

    protected OpenIdLoginRequest(Context context, String username, String openId) {
        this.context = context;
        ArrayList<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("username", username);
            jsonobj.put("code", openId);
            // logintype is a fixed number, and appid is turned into a string by concatenating it
            // with "".
            jsonobj.put("logintype", 5);
            jsonobj.put("openid", username);
            jsonobj.put("appid", UserConfig.getAppId() + "");
            pairs.add(new Pair<String, String>("data", jsonobj.toString()));
            setPostParams(pairs);
        } catch (Exception e) {
            // Any exception while building the JSON is only printed, and the post parameters are
            // left unset.
            e.printStackTrace();
        }
    }

    @Override
    protected String getUrl() {
        return UrlMaker.getOpenIdLoginUrl();
    }

    @Override
    protected void handleResult(JSONObject result) {
        super.handleResult(result);
    }

    protected void login() {
        // The callback discards the loaded entry, so this call has only the effects that
        // loadUserInfo has itself; a null user field throws NullPointerException here.
        DataFetcher.getInstance(context).loadUserInfo(context, user.getUid(), new OpenIdLoginCallback(this));
    }
}
