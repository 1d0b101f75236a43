/*
 * Counts down the login screen's verification-code button, then restores its label and sets
 * canSendCode so another code can be requested.
 */
package cn.com.ralrinix;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
  final LoginActivity activity;

  CodeCountDownTimer(LoginActivity loginActivity, long countdown, long timeout) {
    super(countdown, timeout);
    activity = loginActivity;
  }

  @Override
  public void onFinish() {
    activity.verifyGetText.setText(ResourceIds.StringRes.get_verify_code);
    activity.canSendCode = true;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, e.g. 59999 ms left shows as 59s.
    activity.verifyGetText.setText(millisUntilFinished / 1000 + "s重新获取");
  }
}
