/*
 * Counts the ad screen down once a second on the countdown view's message queue, updating the skip
 * label each tick and telling the activity's handler to end the ad when the count reaches zero.
 */
package com.ixneren.android.iweekly;

class AdvCountdownTask implements Runnable{
    final AdvActivity activity;

    AdvCountdownTask(AdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count is decremented before it is shown, so a countdown of 5 first displays "4s".
        activity.skipText.setText(--activity.countdown + "s 跳过");

        if (activity.countdown == 0) {
            // Message 2 is the same end-of-ad signal that the skip listener sends.
            activity.handler.sendEmptyMessage(2);
            activity.countdownView.removeCallbacks(this);
        } else {
            activity.countdownView.postDelayed(this, 1000);
        }
    }
}
