/*
 * Starts a WeChat authorization login and relays the outcome to one registered callback.
 * getInstance keeps a single instance made with the first context it receives. login creates the
 * SDK handle on first use, registers the app and sends the request, and notifySuccess or
 * notifyFailure pass the outcome to the LoginCallback set through setCallback.
 */
package cn.com.ralrinix.helper;

import android.content.Context;

import cn.com.obrafen.util.AppConfig;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinLogin {

    private static WeixinLogin instance;

    private Context context;

    private IWXAPI api;

    private static LoginData loginUser;

    private LoginCallback callback;

    private WeixinLogin(final Context ctx) {
        context = ctx;
    }

    public static WeixinLogin getInstance(final Context ctx) {
        // Contexts passed after the first call are ignored. The first context serves both the
        // toasts and the SDK handle.
        if (instance == null) instance = new WeixinLogin(ctx);

        return instance;
    }

    public void notifyFailure(LoginData loginData) {
        if (callback != null) callback.onResult(false, loginData);
    }

    public void login() {
        if (api == null) {
            // The SDK handle is created once and reused; false turns off the SDK's signature
            // check.
            api = WXAPIFactory.createWXAPI(context, AppConfig.APP_ID, false);
        }
        System.out.print(SlateApplication.appState.describe());
        // If WeChat is not installed, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, R.string.no_weixin);
            return;
        }

        // 将该app注册到微信
        api.registerApp(AppConfig.APP_ID);

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "weixin_login";
        System.out.print("***********" + req.toString());
        api.sendReq(req);
        ToastUtils.showToast(context, "正在打开微信……");
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public LoginData getLoginUser() {
        return loginUser;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void notifySuccess(LoginData loginData) {
        // loginUser is stored only when a callback is set. It is static, so every caller of
        // getLoginUser sees it.
        if (callback != null) {
            loginUser = loginData;
            callback.onResult(true, loginData);
        }
    }

    public interface LoginCallback {
        void onResult(boolean success, LoginData loginData);
    }
}
