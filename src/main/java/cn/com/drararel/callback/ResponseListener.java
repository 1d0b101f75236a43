/*
 * Receives an HTTP result: whether it succeeded, the body text, and whether it came from cache.
 */
package cn.com.drararel.callback;

public interface ResponseListener {
	public void onResponse(boolean success, String responseString, boolean fromCache);
}
