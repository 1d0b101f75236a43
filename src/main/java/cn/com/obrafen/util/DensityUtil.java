/*
 * Turns dp lengths into whole pixels for the context's screen density.
 */
package cn.com.obrafen.util;

import android.content.Context;

/**
 * Converts dp to pixels for the screen's density.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }
}
