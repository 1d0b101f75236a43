package cn.com.obrafen.views.widget;

import android.view.animation.Interpolator;

/**
 * Interpolator defining the animation curve for scrolling
 */
final class ScrollInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float t) {
		// Quintic ease-out, (t-1)^5 + 1. It gives 0 at t=0, 0.96875 at t=0.5 and 1 at t=1.
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}
}
