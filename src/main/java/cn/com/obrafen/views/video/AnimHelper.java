package cn.com.obrafen.views.video;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates the progress lines of the older galleries and head pagers: the line grows or shrinks
 * from one width to another (in pixels) over 300 ms, as the pages are turned.
 */
public class AnimHelper {

    private AnimHelper() {
    }

    public static void translate(final View line, int fromWidth, int toWidth) {
        ValueAnimator animator = ValueAnimator.ofInt(fromWidth, toWidth);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = line.getLayoutParams();
                if (params != null) {
                    params.width = (Integer) animation.getAnimatedValue();
                    line.setLayoutParams(params);
                }
            }
        });
        animator.start();
    }
}
