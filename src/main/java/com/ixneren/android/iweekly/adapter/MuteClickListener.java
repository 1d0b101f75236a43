/*
 * Toggles the global mute flag kept in ViewImageHelper.muted by calling setMuted with the
 * adapter's context and the inverted flag. It then updates the given icon to match.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.views.video.ViewImageHelper;

import com.ixneren.android.iweekly.R;

class MuteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ViewImageHelper.setMuted(adapter.context, !ViewImageHelper.muted, true);
        // Reads the flag after setMuted returns, so the icon shows mute_yes or mute_no according
        // to the value setMuted stored.
        if (ViewImageHelper.muted) {
            muteIcon.setImageResource(R.drawable.mute_yes);
        } else {
            muteIcon.setImageResource(R.drawable.mute_no);
        }
    }


    final ImageView muteIcon;
    final ExamplePagerAdapter2 adapter;

    MuteClickListener(ExamplePagerAdapter2 adapter, final ImageView muteIcon) {
        this.adapter = adapter;
        this.muteIcon = muteIcon;
    }
}
