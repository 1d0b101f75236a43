/*
 * Closes the coin notice: it dismisses the dialog when one was given, then finishes the hosting
 * activity. panel.context must therefore be a MyCoinUseNoticeActivity, or the cast throws
 * ClassCastException.
 */
package cn.com.ralrinix.widget;

import android.app.Dialog;
import android.view.View;

import cn.com.ralrinix.MyCoinUseNoticeActivity;

class CoinNoticeCloseListener implements View.OnClickListener{
    final CoinNoticeView panel;
    final Dialog dialog;
    CoinNoticeCloseListener (CoinNoticeView panel, Dialog dialog) {
        this.panel  = panel;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();                                                               
        }
        ((MyCoinUseNoticeActivity)panel.context).finish();
        
    }
    
}
