package com.ixneren.android.iweekly.sdk;

import android.content.Context;

import com.evnedor.ai.shao.ai.network.RequestManager;
import com.ixneren.android.iweekly.session.SessionHelper;

import cn.com.drararel.SlateApplication;

/**
 * Start of the AI chat screens: keeps the application context and sets up their requests.
 */
public class AiSdk {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        RequestManager.getInstance().init(context);
    }

    /** The context given to init, else the application's. */
    public static Context getContext() {
        return context != null ? context : SlateApplication.appContext;
    }

    /** The token the chat was opened with becomes the session token (none given: unchanged). */
    public static void setToken(String token) {
        if (token != null && !token.isEmpty()) {
            SessionHelper.saveToken(token);
        }
    }
}
