/*
 * Runs one delayed HTTP-only load; AppInfoLoader posts it after a failed tag list.
 */
package cn.com.obrafen.launch;

import cn.com.drararel.loader.HttpCacheLoader.CacheMode;

class RetryTask implements Runnable {

	private final AppInfoLoader owner;

	RetryTask(AppInfoLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.load(CacheMode.USE_HTTP_ONLY);
	}
}
