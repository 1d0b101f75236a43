package com.ixneren.android.iweekly;

import cn.com.obrafen.model.UserPrivacyEntry;
import cn.com.drararel.util.Logger;

import com.google.gson.Gson;

class PrivacyCallback extends b.h.a.c.e_2 {

    final MainActivity2 activity;

    PrivacyCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.h.a.j.g<String> response) {
        super.a(response);
    }

    @Override
    public void b(b.h.a.j.g<String> response) {
        // The raw body is logged, then parsed into a UserPrivacyEntry and handed to the dialog.
        Logger.info("privacy", response.a());
        Gson gson = new Gson();
        UserPrivacyEntry userPrivacyEntry = gson.fromJson(response.a(), UserPrivacyEntry.class);
        this.activity.showPrivacyDialog(userPrivacyEntry);
    }
}
