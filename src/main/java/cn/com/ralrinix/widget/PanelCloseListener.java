/*
 * On click, starts the panel's ship animation.
 */
package cn.com.ralrinix.widget;

import android.view.View;

class PanelCloseListener implements View.OnClickListener{
    final CoinNoticeView panel;
    PanelCloseListener (CoinNoticeView panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View v) {
        panel.startShipAnimation();
    }
    
}
