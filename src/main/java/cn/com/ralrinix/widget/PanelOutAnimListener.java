/*
 * When the exit animation ends, shows the UFO only if the panel's animating flag is false at that
 * moment. Start and repeat events are ignored.
 */
package cn.com.ralrinix.widget;

import android.view.animation.Animation;

class PanelOutAnimListener implements Animation.AnimationListener{
    final CoinNoticeView panel;
    PanelOutAnimListener (CoinNoticeView panel) {
        this.panel = panel;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        if (!panel.animating) {
            panel.showUfo();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }

    
}
