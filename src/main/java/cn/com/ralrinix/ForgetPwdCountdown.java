/*
 * Counts down the wait before another verification code can be requested on the forgot-password
 * screen. It shows the remaining seconds on the button and allows requests again at the end.
 */
package cn.com.ralrinix;

import android.os.CountDownTimer;

class ForgetPwdCountdown extends CountDownTimer {
    final ForgetPwdActivity activity;

    ForgetPwdCountdown(ForgetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.verifyButton.setText(R.string.get_verify_code);
        activity.canGetCode = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The division floors the value, so 12999 ms left shows 12s followed by the fixed label.
        activity.verifyButton.setText(
                millisUntilFinished / 1000 + "s" + "重新获取"
        );
    }
}
