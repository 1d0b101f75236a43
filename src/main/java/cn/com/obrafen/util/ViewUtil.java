package cn.com.obrafen.util;

import android.view.View;

/**
 * Measures a view at its wanted size, unconstrained: {width, height} in pixels.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static int[] measure(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
