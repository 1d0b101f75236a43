package cn.com.obrafen.views.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * A panel at the right edge of a RelativeLayout. show() slides it in from off screen until
 * showWidth of it is seen, with only its first child; slide(true) pulls it fully in with all its
 * children, slide(false) moves it back. ShowPanelListener and HidePanelListener end the moves.
 */
public class SlidingPanel {
    final View panelLayout;
    final View[] childViews;
    final int panelWidth;
    final int showWidth;
    int moveDistance;
    boolean opening;
    boolean animating;

    public SlidingPanel(View panelLayout, View[] childViews, int panelWidth, int showWidth) {
        this.panelLayout = panelLayout;
        this.childViews = childViews;
        this.panelWidth = panelWidth;
        this.showWidth = showWidth;
    }

    public void show(long duration) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelLayout.getLayoutParams();
        lp.rightMargin = -panelWidth;
        panelLayout.setLayoutParams(lp);
        start(-showWidth, duration, new ShowPanelListener(this));
    }

    /** Ignored while a move runs. */
    public void slide(boolean open, long duration) {
        if (animating) {
            return;
        }
        opening = open;
        moveDistance = open ? showWidth - panelWidth : panelWidth - showWidth;
        start(moveDistance, duration, new HidePanelListener(this));
    }

    private void start(int dx, long duration, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(0, dx, 0, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        panelLayout.startAnimation(animation);
    }
}
