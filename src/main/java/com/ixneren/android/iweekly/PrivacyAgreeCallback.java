package com.ixneren.android.iweekly;

import cn.com.drararel.util.Logger;

class PrivacyAgreeCallback extends b.h.a.c.e_2 {

    final MainActivity2 activity;

    PrivacyAgreeCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.h.a.j.g<String> response) {
        super.a(response);
    }

    @Override
    public void b(b.h.a.j.g<String> response) {
        // A successful reply is only logged. Failure handling stays with the parent class.
        String result = response.a();
        Logger.info("privacy agree", "success = " + result);
    }
}
