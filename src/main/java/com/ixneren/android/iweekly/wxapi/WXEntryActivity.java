/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent feed the incoming intent to the SDK
 * handler, which calls back onReq or onResp. Only a successful SendAuth answer is kept, and it
 * goes to a background WxAuthThread; every other request or answer closes the screen at once.
 * readStream and handleUserInfo are static and take the activity as a parameter. handleUserInfo
 * posts the profile as a log-in, stores the returned user, binds the account and broadcasts reset,
 * then finishes the activity on the UI thread whatever the server replied.
 */
package com.ixneren.android.iweekly.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.drararel.SlateApplication;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.account.AccountManager;
import com.ixneren.android.iweekly.bean.LoginResponse;
import com.ixneren.android.iweekly.common.UserManager;
import com.ixneren.android.iweekly.common.model.LoginUser;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * WeChat's log-in callback: an authorised SendAuth answer starts WxAuthThread, which trades the
 * code for the user's WeChat profile; that profile then logs in with the server (logintype 3).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SlateApplication.config.getWeixinAppId(), false);
        // If the SDK does not accept the intent, no callback will follow, so the screen closes
        // here instead of staying open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before the SDK reads it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            new WxAuthThread(this, (SendAuth.Resp) resp).start();
        } else {
            finish();
        }
    }

    static String readStream(WXEntryActivity activity, InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Copies in 4096-byte chunks until read returns -1, and the finally closes the stream
            // even when a read throws. The bytes are decoded as UTF-8 only once the whole body is
            // in, so a multi-byte character split across two chunks stays intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** Runs on WxAuthThread: logs the WeChat user in with the server and keeps the login. */
    static void handleUserInfo(WXEntryActivity activity, JSONObject info) throws Exception {
        JSONObject json = new JSONObject();
        json.put("username", info.optString("nickname"));
        json.put("logintype", "3");
        json.put("sinaid", info.optString("openid"));
        json.put("openid", info.optString("openid"));
        json.put("appid", "20");
        json.put("avatar", info.optString("headimgurl"));
        json.put("deviceid", "");
        json.put("nickname", info.optString("nickname"));
        okhttp3.ResponseBody body = RetrofitApiKt.getApiService().verifyCodeLogin("2", json.toString()).execute().body();
        // A missing body gives a null login, which skips the saving below but still reaches the
        // finish.
        LoginResponse login = body == null ? null : new Gson().fromJson(body.string(), LoginResponse.class);
        // Only error number 0 counts as success; any other value leaves the stored user untouched.
        if (login != null && login.getError().getNo() == 0) {
            LoginUser user = new LoginUser();
            user.uid = login.getUid();
            user.avatar = login.getAvatar();
            user.token = login.getToken();
            user.phone = login.getPhone();
            user.nickName = login.getNickname();
            UserManager.getInstance().saveUser(user);
            AccountManager.bindAccount(activity, user.uid);
            activity.sendBroadcast(new Intent("reset").putExtra("flag", "reset"));
        }
        // finish is posted to the UI thread because this method runs off it.
        activity.runOnUiThread(activity::finish);
    }
}
