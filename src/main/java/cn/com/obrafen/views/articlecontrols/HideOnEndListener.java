/*
 * Animation callback ArticleControls attaches to the settings panel's animation. Only the end
 * event acts: when the flag is false, which createSettingsAnimation passes for the hide direction,
 * the target is set GONE. Because the panel stays VISIBLE while sliding out, isSettingsVisible
 * reports true until this runs.
 */
package cn.com.obrafen.views.articlecontrols;

import android.view.View;
import android.view.animation.Animation;

class HideOnEndListener implements Animation.AnimationListener {
    final ArticleControls owner;
    final boolean hideAfterEnd;
    final View target;

    HideOnEndListener(ArticleControls owner, boolean hideAfterEnd, View target) {
        this.owner = owner;
        this.hideAfterEnd = hideAfterEnd;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // false means the settings panel was animating out
        if (!this.hideAfterEnd) {
            this.target.setVisibility(View.GONE);
        }
    }
}
