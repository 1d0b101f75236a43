package com.ixneren.android.iweekly;

/**
 * Runs MainActivity.handleDelayedTask on whichever thread executes it.
 */
class MainActivityRunnable implements Runnable {
	final MainActivity activity;
	MainActivityRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handleDelayedTask();
	}
}
