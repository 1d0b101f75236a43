package cn.com.obrafen.listener;

/** State of an item view (loading, content, error); setState hands it to both callbacks. */
public interface ItemEventListener {
	default void setState(int state) {
		onStateChanged(state);
		onEvent(state);
	}

	default void onStateChanged(int state) {
	}

	default void onEvent(int event) {
	}
}
