/*
 * Stores each splash result on the owner and passes it to resultListener, if one is set, always
 * marked successful, along with owner.extra.
 */
package cn.com.obrafen.launch;

import cn.com.obrafen.launch.AppPushManager.DataListener;

class ResultCallback implements DataListener {

	private final AppPushManager owner;

	ResultCallback(AppPushManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onResult(String data, int responseCode) {
		owner.resultData = data;
		if (owner.resultListener != null) {
			owner.resultListener.onSplashResult(true, data, responseCode, owner.extra);
		}
	}
}
