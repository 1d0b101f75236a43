package cn.com.obrafen.listener;

/** Called when a scroll comes to rest. */
public interface OnScrollStopListener {
	void onStop();
}
