package cn.com.obrafen.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Older small player bar: a toggle that opens (state 2) or closes (state 1) the bar, a
 * play-state label, a retry and a more button that act on the controller.
 */
public class ContentView {
	/** What the bar controls. */
	public interface Controller {
		boolean isExpanded();

		void expand();

		void collapse();

		void refresh();
	}

	public Controller controller;
	public boolean switchEnabled = true;
	public int currentState;
	public final LinearLayout contentView;
	private final TextView stateText;
	/** Message 1 refreshes the bar. */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) updateState(false);
		}
	};
	private boolean playing;

	public ContentView(Context context) {
		contentView = new LinearLayout(context);
		TextView nav = new TextView(context);
		nav.setText("≡");
		nav.setOnClickListener(new NavClickListener(this));
		stateText = new TextView(context);
		TextView retry = new TextView(context);
		retry.setText("↻");
		retry.setOnClickListener(new RetryClickListener(this));
		TextView more = new TextView(context);
		more.setText("…");
		more.setOnClickListener(new LoadMoreClickListener(this));
		contentView.addView(nav);
		contentView.addView(stateText);
		contentView.addView(retry);
		contentView.addView(more);
		updateState(false);
	}

	public View getView() {
		return contentView;
	}

	public void setController(Controller controller) {
		this.controller = controller;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
		updateState(false);
	}

	/** 0 closed, 1 closing, 2 open. */
	public void changeState(int state) {
		currentState = state == 1 ? 0 : state;
		stateText.setVisibility(currentState == 2 ? View.VISIBLE : View.GONE);
	}

	/** Shows the player's state again. */
	public void update() {
		updateState(false);
	}

	public void updateState(boolean loading) {
		stateText.setText(loading ? "…" : playing ? "▶" : "❚❚");
	}
}
