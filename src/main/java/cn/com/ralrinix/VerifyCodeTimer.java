package cn.com.ralrinix;

import android.os.CountDownTimer;

/** The wait before the register screen may ask for another code: the seconds left on the button. */
class VerifyCodeTimer extends CountDownTimer {
    final RegisterActivity activity;

    VerifyCodeTimer(RegisterActivity activity, long countdown, long interval) {
        super(countdown, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.verifyGetView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.verifyGetView.setText(ResourceIds.StringRes.get_verify_code);
        activity.canRequestCode = true;
    }
}
