/*
 * "Agree" button of the reminder dialog opened by PrivacyPromptClickListener. It records consent
 * on the splash activity with the saved position, registers push with the application context, and
 * then closes the dialog.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

import cn.com.obrafen.push.PushHelper;

class PrivacyAgreeClickListener implements View.OnClickListener {
    final PrivacyPromptClickListener outer;
    final Dialog dialog;

    PrivacyAgreeClickListener(PrivacyPromptClickListener privacyPromptClickListener, Dialog dialog) {
        this.outer = privacyPromptClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.outer.activity.submitPrivacyAgreed(this.outer.position);
        PushHelper.getInstance(this.outer.activity.getApplicationContext()).register(this.outer.activity.getApplicationContext());
        this.dialog.dismiss();
    }
}
