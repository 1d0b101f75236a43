/*
 * Puts the panel back to its starting look. It dismisses the optional dialog, stops any animation
 * on the UFO, light and ship views, then shows only the UFO and hides the other two.
 */
package cn.com.ralrinix.widget;

import android.app.Dialog;
import android.view.View;

class PanelResetListener implements View.OnClickListener{
    final CoinNoticeView panel;
    final Dialog dialog;
    PanelResetListener (CoinNoticeView panel, Dialog dialog) {
        this.panel  = panel;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();                                                               
        }
        // All three animations are cleared before visibility is set, so none of the views is left
        // mid-animation.
        panel.ufoView.clearAnimation();
        panel.lightView.clearAnimation();
        panel.shipView.clearAnimation();
        panel.ufoView.setVisibility(View.VISIBLE);
        panel.lightView.setVisibility(View.GONE);
        panel.shipView.setVisibility(View.GONE);
        
    }
    
}
