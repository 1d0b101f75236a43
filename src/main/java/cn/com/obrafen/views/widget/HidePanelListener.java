/*
 * Finishes a panel move animation. While it runs, the panel is flagged as animating. Child views
 * after the first are shown before an opening move and hidden after a closing one, and at the end
 * the move is applied to the layout.
 */
package cn.com.obrafen.views.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * sliding panel移动动画的listener
 */
class HidePanelListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.panelLayout.clearAnimation();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panel.panelLayout.getLayoutParams();
        // Makes the animated shift permanent once the animation is cleared; e.g. rightMargin 0
        // with moveDistance 200 becomes -200.
        lp.rightMargin -= panel.moveDistance;
        panel.panelLayout.setLayoutParams(lp);
        if (!panel.opening) {
            for (int i = 0; i < panel.childViews.length; i++) {
                if (i > 0 && panel.childViews[i] != null)
                    panel.childViews[i].setVisibility(View.GONE);
            }

        }
        panel.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        panel.animating = true;
        if (panel.opening) {
            for (int i = 0; i < panel.childViews.length; i++) {
                if (i > 0 && panel.childViews[i] != null)
                    panel.childViews[i].setVisibility(View.VISIBLE);
            }

        }
    }
}
