/*
 * Counts down the skip label once a second and closes the ad when the count reaches zero.
 */
package cn.com.obrafen;

class SkipCountdownRunnable implements Runnable {
    private final CommonAdvActivity activity;

    SkipCountdownRunnable(CommonAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count is decremented before it is shown, so a count of 3 displays 2 on the first
        // run.
        activity.skipText.setText((--activity.countdown) + "s 跳过");
        if (activity.countdown == 0) {
            activity.finishAd();
            activity.handler.removeCallbacks(this);
        } else {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
