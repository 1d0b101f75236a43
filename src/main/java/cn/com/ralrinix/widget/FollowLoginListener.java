/*
 * Dismisses the optional dialog, then opens the login screen from the panel's context with both
 * boolean arguments true.
 */
package cn.com.ralrinix.widget;

import android.app.Dialog;
import android.view.View;

import cn.com.ralrinix.helper.CardActions;

class FollowLoginListener implements View.OnClickListener{
    final CoinNoticeView panel;
    final Dialog dialog;
    FollowLoginListener (CoinNoticeView panel, Dialog dialog) {
        this.panel  = panel;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CardActions.openLogin(panel.context, true, true);
    }
    
}
