/*
 * Cancels the given dialog when its button is clicked; the owning menu listener is stored but not
 * used by the click.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final MoreMenuClickListener owner;
    final Dialog dialog;
    DialogCancelListener(MoreMenuClickListener moreMenuClickListener, Dialog dialog){
        owner=moreMenuClickListener;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
