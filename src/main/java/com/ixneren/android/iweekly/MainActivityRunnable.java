package com.ixneren.android.iweekly;

/**
 * Runs MainActivity.onColumnsLoaded on whichever thread executes it.
 */
class MainActivityRunnable implements Runnable {
	final MainActivity activity;
	MainActivityRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onColumnsLoaded();
	}
}
