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
	public void onResult(String str, int responseCode) {
		// The result is kept on the owner even without a listener. The listener is always told
		// success is true.
		owner.resultData = str;
		if (owner.resultListener != null) {
			owner.resultListener.onSplashResult(true, str, responseCode, owner.extra);
		}
	}
}
