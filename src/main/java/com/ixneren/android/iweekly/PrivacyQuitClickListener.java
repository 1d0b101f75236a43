/*
 * "Quit" button of the privacy reminder dialog. It closes the dialog and finishes the splash
 * activity without recording consent or registering push.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

class PrivacyQuitClickListener implements View.OnClickListener {
    final PrivacyPromptClickListener outer;
    final Dialog dialog;

    PrivacyQuitClickListener(PrivacyPromptClickListener privacyPromptClickListener, Dialog dialog) {
        this.outer = privacyPromptClickListener;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.outer.activity.finish();
    }
}
