/*
 * Shows the panel: at animation start it becomes visible with every child view after the first
 * hidden, and at the end its right margin leaves only showWidth of it on screen.
 */
package cn.com.obrafen.views.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * 显示sliding panel的listener
 */
class ShowPanelListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    ShowPanelListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.panelLayout.clearAnimation();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panel.panelLayout
                .getLayoutParams();
        // E.g. panelWidth 300 and showWidth 60 give rightMargin -240, so 240 of the 300 sit past
        // the right edge.
        lp.rightMargin = -panel.panelWidth + panel.showWidth;
        panel.panelLayout.setLayoutParams(lp);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        panel.panelLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < panel.childViews.length; i++) {
            if (i > 0 && panel.childViews[i] != null) {
                panel.childViews[i].setVisibility(View.GONE);
            }
        }
    }
}
