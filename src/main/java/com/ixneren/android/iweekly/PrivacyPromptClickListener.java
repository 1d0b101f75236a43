/*
 * Replaces the first privacy dialog with a follow-up reminder dialog on SplashActivity2. The
 * reminder can be left only through its agree or quit button, and those listeners receive this
 * object to reach the activity and position.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class PrivacyPromptClickListener implements View.OnClickListener {
    final SplashActivity2 activity;
    final Dialog dialog;
    final int position;

    PrivacyPromptClickListener(SplashActivity2 splashActivity, Dialog dialog, int position) {
        this.activity = splashActivity;
        this.dialog = dialog;
        this.position = position;
    }

    public void onClick(View v) {
        // The old dialog is dismissed first, so only one privacy dialog is on screen at a time.
        this.dialog.dismiss();
        Dialog dialog = new Dialog(this.activity.context, R.style.dialog_style_floationg);
        dialog.setContentView(R.layout.user_privacy_remind_layout2);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches cannot close it, so the user must choose agree or quit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(R.id.check_agreement_tv);
        TextView textView2 = (TextView) dialog.findViewById(R.id.right_sure);
        TextView textView3 = (TextView) dialog.findViewById(R.id.left_quit);
        // The agreement text view is handed to the activity to set up before the buttons are
        // wired.
        this.activity.setPrivacyLinks(textView);
        textView2.setOnClickListener(new PrivacyAgreeClickListener(this, dialog));
        textView3.setOnClickListener(new PrivacyQuitClickListener(this, dialog));
    }
}
