/*
 * Keeps one process-wide instance for the WeChat SDK. login() creates the API object on first use.
 * If the client app is installed, it registers the app id and sends an authorization request with
 * user-info scope. Otherwise it shows a toast and sends nothing.
 */
package com.ixneren.android.iweekly.helper;

import android.content.Context;

import cn.com.obrafen.util.account.BoolCallback;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ToastUtils;

import com.ixneren.android.iweekly.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginHelper {
    private Context context;
    private static WeChatLoginHelper instance;
    /**
     * Read once, when the class is initialized, from the application config.
     */
    public static String appId = SlateApplication.config.getWeixinAppId();

    private WeChatLoginHelper(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application Context of the first call; later Context arguments are ignored.
     */
    public static WeChatLoginHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatLoginHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Created on the first login() call and reused on later calls.
     */
    private IWXAPI api;

    public void login() {

        if (api == null)
            api = WXAPIFactory.createWXAPI(context, appId, true);
        System.out.print(SlateApplication.config
                .getWeixinAppId());
        // Registration and the request only happen after this check passes.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, R.string.no_weixin);
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "weixin_login";
        api.sendReq(req);
    }

    private BoolCallback callback;

    public void setCallback(BoolCallback callback) {
        this.callback = callback;
    }

}
