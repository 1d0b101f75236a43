/*
 * Consent button bound directly to SplashActivity2. It records agreement for the given position,
 * registers push with the application context, and dismisses the dialog. These are the same steps
 * as PrivacyAgreeClickListener, without going through the prompt.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

import cn.com.obrafen.push.PushHelper;

class PushRegisterClickListener implements View.OnClickListener {
    final SplashActivity2 activity;
    final int position;
    final Dialog dialog;

    PushRegisterClickListener(SplashActivity2 splashActivity, int position, Dialog dialog) {
        this.activity = splashActivity;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.activity.submitPrivacyAgreed(this.position);
        PushHelper.getInstance(this.activity.getApplicationContext()).register(this.activity.getApplicationContext());
        this.dialog.dismiss();
    }
}
