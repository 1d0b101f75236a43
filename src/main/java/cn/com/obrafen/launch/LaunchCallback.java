/*
 * Decides when to enter the app from the results of the two loaders held by AppPushManager. Both
 * callbacks do nothing until both loaders exist.
 */
package cn.com.obrafen.launch;

import cn.com.obrafen.launch.AppPushManager.LaunchListener;
import cn.com.obrafen.launch.BaseLoader.LoadState;
import cn.com.drararel.util.CacheManager;

class LaunchCallback implements LaunchListener {

	private final AppPushManager owner;

	LaunchCallback(AppPushManager owner) {
		this.owner = owner;
	}

	@Override
	public void onPrimaryLoaded(boolean success) {
		if (owner.primaryLoader == null || owner.secondaryLoader == null) {
			return;
		}
		LoadState load1 = owner.primaryLoader.getLoadState();
		if (success) {
			// A finished load clears the LaunchApp flag and enters the app only if that load
			// succeeded; a load that is not finished yet calls launch(false).
			if (load1.done) {
				CacheManager.getInstance().put("LaunchApp", false);
				if (load1.success) {//进入app
					owner.launch(true);
				}
			} else {
				owner.launch(false);
			}
		} else {
			// A failed report on a load that finished unsuccessfully falls back to loading the
			// first subscribed column.
			if (load1.done && !load1.success) {
				owner.secondaryLoader.subscribeFirstColumn();
			}
		}
	}

	@Override
	public void onSecondaryLoaded(boolean success) {
		if (owner.primaryLoader == null) {
			return;
		}
		if (owner.secondaryLoader == null) {
			return;
		}
		LoadState load2 = owner.secondaryLoader.getLoadState();
		if (success) {
			if (load2.done) {// 数据加载完成
				CacheManager.getInstance().put("LaunchApp", false);
				if (load2.success) {
					owner.launch(true);
				}
			} else {
				owner.launch(false);
			}
		} else {
			if (load2.done && !load2.success) {
				owner.secondaryLoader.subscribeFirstColumn();
			}
		}
	}
}
