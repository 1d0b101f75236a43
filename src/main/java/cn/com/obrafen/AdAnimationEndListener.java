/*
 * When an ad's animation ends, this listener either moves on to the next ad or closes the ad
 * screen once the last ad has played.
 */
package cn.com.obrafen;

import android.view.animation.Animation;

class AdAnimationEndListener implements Animation.AnimationListener {
    private final CommonAdvActivity activity;

    AdAnimationEndListener(CommonAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Advancing stops at the last index, so with 3 ads, indexes 0 and 1 advance and index 2
        // finishes. showNextAd runs while adIndex still holds the current ad.
        if (activity.adIndex < activity.adList.size() - 1) {
            activity.showNextAd();
            activity.adIndex++;
        } else {
            activity.finishAd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
