/*
 * Runs off the main thread to finish a WeChat login. It trades the authorization code from the
 * SendAuth response for an access token, then uses that token and the openid to fetch the user's
 * profile. Both HTTP replies are read through WXEntryActivity.readStream, and the parsed profile
 * JSON is handed to WXEntryActivity.handleUserInfo. Any failure along the way is only printed, so
 * the activity is not called back in that case.
 */
package com.ixneren.android.iweekly.wxapi;

import android.util.Log;

import cn.com.drararel.SlateApplication;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class WxAuthThread extends Thread {
    final WXEntryActivity activity;
    final SendAuth.Resp resp;

    WxAuthThread(WXEntryActivity wxentryactivity, SendAuth.Resp resp1) {
        super();
        activity = wxentryactivity;
        resp = resp1;
    }

    @Override
    public void run() {
        try {
            // The token request URL combines the configured app id with resp.code, and the
            // connection is wrapped by Firebase Performance so the request is timed.
            HttpURLConnection httpurlconnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL((new StringBuilder()).append("https://api.weixin.qq.com/sns/oauth2/access_token?appid=").append(SlateApplication.config.getWeixinAppId()).append("&secret=YOUR_WECHAT_APP_SECRET&code=").append(resp.code).append("&grant_type=authorization_code").toString()).openConnection());
            // Reading the stream opens the connection; an HTTP error status makes this throw,
            // which ends the thread through the catch below.
            httpurlconnection.getInputStream();
            if (httpurlconnection.getResponseCode() == 200) {
                InputStream inputstream = httpurlconnection.getInputStream();
                String s = WXEntryActivity.readStream(activity, inputstream);
                Log.i("access_token", "&&&&&&response received");
                JSONObject jsonobject = new JSONObject(s);
                // The token reply must contain both access_token and openid, otherwise getString
                // throws and the profile request is never made.
                HttpURLConnection httpurlconnection1 = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL((new StringBuilder()).append("https://api.weixin.qq.com/sns/userinfo?access_token=").append(jsonobject.getString("access_token")).append("&openid=").append(jsonobject.getString("openid")).toString())).openConnection());
                httpurlconnection1.getInputStream();
                if (httpurlconnection1.getResponseCode() == 200) {
                    InputStream inputstream1 = httpurlconnection1.getInputStream();
                    s = WXEntryActivity.readStream(activity, inputstream1);
                    Log.i("user_info", "&&&&&&response received");
                    jsonobject = new JSONObject(s);
                    WXEntryActivity.handleUserInfo(activity, jsonobject);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
