/*
 * Writes the fixed message "delay" through the shared MyApplication.appSettings logger each time
 * it is run.
 */
package com.ixneren.android.iweekly;

class DelayedLogRunnable implements Runnable {
    final AdvMessageHandler handler;

    DelayedLogRunnable(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        MyApplication.appSettings.log("delay");
    }
}
