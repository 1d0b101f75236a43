/*
 * Hands an observer event's payload to the main activity's view fragment when run. run casts
 * result.data to TagArticleList, so the event must carry one.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.manager.app.AppObservable.ObserverEvent;
import cn.com.obrafen.model.TagArticleList;

class MainActivityTagListUpdater implements Runnable {
	final MainActivity activity;
	final  ObserverEvent result;
	MainActivityTagListUpdater(MainActivity activity, ObserverEvent result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.viewFragment.handleArticleList((TagArticleList) result.data);
	}
}
