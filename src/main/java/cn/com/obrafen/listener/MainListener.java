package cn.com.obrafen.listener;

/** Events of the older main screen's lists; every method optional. */
public interface MainListener {
	default void onStart() {
	}

	default void onFinish() {
	}

	default void onResume() {
	}

	default void onRefresh() {
	}

	default void onReset() {
	}

	default void onUpdate(Object obj) {
	}

	default void onTagSelected(Object object) {
	}

	default void onTextChanged(Object text) {
	}
}
