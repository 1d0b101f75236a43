/*
 * Thread that loads the favourite entries for the splash activity away from the UI thread once
 * started.
 */
package com.ixneren.android.iweekly;

class SplashThread extends Thread {
    final SplashActivity activity;

    SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFavoriteEntries();
    }
}
