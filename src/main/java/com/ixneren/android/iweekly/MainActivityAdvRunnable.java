/*
 * Defers activity.showAdvert for one channel, at the AdvList.RU_BAN position, until a thread or
 * handler runs this runnable.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.AdvList;

class MainActivityAdvRunnable implements Runnable {
	final MainActivity activity;
	final String channel;

	MainActivityAdvRunnable(MainActivity activity, String channel) {
		this.activity = activity;
		this.channel = channel;
	}

	@Override
	public void run() {
		activity.showAdvert(channel, AdvList.RU_BAN);
	}
}
