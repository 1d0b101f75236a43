/*
 * Runs one step of the indicator's slide per message: code 1 narrows indicatorView and code 2
 * widens it, both by the same step. Once currentWidth passes its bound, the handler pins the width
 * to 0 or maxWidth, cancels the indicator's timer and sets dragBlocked to mark the animation as
 * done.
 */
package cn.com.obrafen.widget;

import android.os.Handler;
import android.os.Message;

class SwitchAnimHandler extends Handler {
	final SwitchIndicator indicator;

	SwitchAnimHandler(SwitchIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 指示条收缩
			if (indicator.currentWidth > 0) {
				// Step is maxWidth * 3 / 300 in integer math (at least 1 px), e.g. maxWidth 200 moves 2 px.
				indicator.currentWidth -= Math.max(1, indicator.maxWidth * 3 / 300);
				indicator.indicatorView.getLayoutParams().width = indicator.currentWidth;
				// A left padding of currentWidth minus maxWidth is negative while the bar is
				// narrower than maxWidth, shifting content left so it looks like it slides under
				// the edge instead of being squeezed.
				indicator.indicatorView.setPadding(-indicator.maxWidth
						+ indicator.currentWidth, 0, 0, 0);
				indicator.indicatorView.invalidate();
			} else {
				indicator.currentWidth = 0;
				indicator.indicatorView.getLayoutParams().width = indicator.currentWidth;
				indicator.indicatorView.invalidate();
				indicator.timer.cancel();
				indicator.dragBlocked = true;
			}
			break;
		case 2:
			// 指示条伸展
			if (indicator.currentWidth < indicator.maxWidth) {
				indicator.currentWidth += Math.max(1, indicator.maxWidth * 3 / 300);
				indicator.indicatorView.setPadding(-indicator.maxWidth
						+ indicator.currentWidth, 0, 0, 0);
				indicator.indicatorView.getLayoutParams().width = indicator.currentWidth;
				indicator.indicatorView.invalidate();
			} else {
				indicator.currentWidth = indicator.maxWidth;
				indicator.indicatorView.getLayoutParams().width = indicator.currentWidth;
				indicator.indicatorView.invalidate();
				indicator.timer.cancel();
				indicator.dragBlocked = true;
			}
			break;
		default:
			break;
		}
	}
}
