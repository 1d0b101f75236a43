package cn.com.obrafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Timer;

/**
 * Older bar that slides its indicator view in (status 2) or out (status 1) in small timed steps
 * (SwitchHideTask starts a step, SwitchAnimHandler does it).
 */
public class SwitchIndicator extends FrameLayout {
	int currentWidth;
	int maxWidth;
	boolean dragBlocked = true;
	View indicatorView;
	Timer timer = new Timer();
	final SwitchAnimHandler handler = new SwitchAnimHandler(this);

	public SwitchIndicator(Context context) {
		this(context, null);
	}

	public SwitchIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicatorView = new View(context);
		addView(indicatorView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
	}

	public void setMaxWidth(int width) {
		maxWidth = width;
		currentWidth = width;
		indicatorView.getLayoutParams().width = width;
	}

	/** Slides the indicator out (1) or in (2). */
	public void switchBar(int status) {
		timer.cancel();
		timer = new Timer();
		timer.schedule(new SwitchHideTask(this, status), 0, 10);
	}
}
