/*
 * Receives only the outcome of a load and whether it came from cache.
 */
package cn.com.drararel.callback;

public interface StatusListener {
	public void onResult(boolean success, boolean fromCache);
}
