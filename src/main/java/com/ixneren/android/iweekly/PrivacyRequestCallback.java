package com.ixneren.android.iweekly;

import cn.com.obrafen.model.UserPrivacyEntry;
import cn.com.drararel.util.Logger;

import com.google.gson.Gson;

class PrivacyRequestCallback extends b.h.a.c.e_2 {
    final SplashActivity2 activity;

    PrivacyRequestCallback(SplashActivity2 splashActivity) {
        this.activity = splashActivity;
    }

    public void a(b.h.a.j.g<String> response) {
        super.a(response);
    }

    /**
     * Logs the value from response.a() and parses it with Gson into a UserPrivacyEntry for
     * SplashActivity2.showPrivacy.
     */
    public void b(b.h.a.j.g<String> response) {
        Logger.debug("privacy", response.a());
        SplashActivity2.showPrivacy(this.activity, new Gson().fromJson(response.a(), UserPrivacyEntry.class));
    }
}
