package com.ixneren.android.iweekly;

class SplashRequestListener implements b.j.a.L.b_2 {

    final SplashActivity activity;

    SplashRequestListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.j.a.L request) {
        // Requests that finish after the activity stops running are ignored.
        if (activity.running && request.B() instanceof Integer) {
            int resourceId = (Integer) request.B();
        }
    }
}
