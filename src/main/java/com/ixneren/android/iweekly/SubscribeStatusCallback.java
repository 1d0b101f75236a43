package com.ixneren.android.iweekly;

import android.text.TextUtils;

import org.json.JSONObject;

class SubscribeStatusCallback extends b.h.a.c.e_2 {
    final MainActivity2 activity;

    SubscribeStatusCallback(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    public void a(b.h.a.j.g<String> response) {
        super.a(response);
    }

    public void b(b.h.a.j.g<String> response) {
        try {
            // Empty bodies and invalid JSON store nothing; a missing "status" key leaves the
            // stored value as it was.
            if (!TextUtils.isEmpty(response.a().toString())) {
                JSONObject json = new JSONObject(response.a().toString());
                if (json.has("status")) {
                    String status = json.getString("status");
                    // commit writes synchronously before returning.
                    this.activity.marqueePreferences.edit().putString("status", status).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
