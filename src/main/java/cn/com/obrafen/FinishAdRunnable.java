/*
 * When run, this Runnable closes the ad screen through the activity's finishAd.
 */
package cn.com.obrafen;

class FinishAdRunnable implements Runnable {
    private final CommonAdvActivity activity;

    FinishAdRunnable(CommonAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAd();
    }
}
