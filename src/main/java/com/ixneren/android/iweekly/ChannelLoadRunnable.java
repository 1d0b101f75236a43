/*
 * Deferred task that, when run, calls the main activity's openAdvert for one channel, passing
 * AdvList.RU_BAN as the second argument.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.AdvList;

class ChannelLoadRunnable implements Runnable {
    final MainActivity2 activity;
    final String channelId;

    ChannelLoadRunnable(MainActivity2 mainActivity2, String channelId) {
        this.activity = mainActivity2;
        this.channelId = channelId;
    }

    @Override
    public void run() {
        this.activity.openAdvert(channelId, AdvList.RU_BAN);
    }
}
