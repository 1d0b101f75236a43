package cn.com.obrafen.manager.app;

import java.util.Observable;
import java.util.Observer;

/**
 * Tells the older screens what the start-up loader has loaded: each event is an ObserverEvent
 * whose type says what happened (1 the columns are ready and the main screen shows, 2 a column's
 * articles arrived as a TagArticleList, 4 the main screen hides) and whose data is what was loaded.
 */
public class AppObservable extends Observable {

	public static class ObserverEvent {
		public final int type;
		public final Object data;

		public ObserverEvent(int type, Object data) {
			this.type = type;
			this.data = data;
		}
	}

	/** Adds a screen; name is the page it is known under. */
	public void register(Observer observer, String name) {
		addObserver(observer);
	}

	public void send(int type, Object data) {
		setChanged();
		notifyObservers(new ObserverEvent(type, data));
	}
}
