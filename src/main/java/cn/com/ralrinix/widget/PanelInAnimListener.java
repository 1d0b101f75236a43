/*
 * When the panel's entry animation ends, shows the confirm-email dialog. Start and repeat events
 * are ignored.
 */
package cn.com.ralrinix.widget;

import android.view.animation.Animation;

class PanelInAnimListener implements Animation.AnimationListener{
    final CoinNoticeView panel;
    PanelInAnimListener (CoinNoticeView panel) {
        this.panel = panel;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        panel.showConfirmEmailDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }
    
}
