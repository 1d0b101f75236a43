package com.ixneren.android.iweekly;

import android.content.Intent;

import cn.com.drararel.util.Logger;

/**
 * Callback for the privacy-agreement request. It keeps the splash activity so it can move on from
 * there.
 */
class SplashAgreeCallback extends b.h.a.c.e_2 {
    SplashActivity2 activity;
    SplashAgreeCallback(SplashActivity2 activity) {
        this.activity=activity;
    }
    @Override
    public void a(b.h.a.j.g<String> response) {
        super.a(response);
    }

    /**
     * Logs the response, then replaces this screen with SplashActivity. finish() keeps this screen
     * off the back stack.
     */
    @Override
    public void b(b.h.a.j.g<String> response) {
        Logger.log("privacy agree","success = "+response.a());
        Intent readintent = new Intent(activity.context, SplashActivity.class);
        activity.startActivity(readintent);
        activity.finish();
    }
}
