/*
 * Click handler for a gallery page's audio icon. It flips the mute flag kept in ViewImageHelper
 * for the adapter's context, then swaps the icon so it matches the flag.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.views.video.ViewImageHelper;

import com.ixneren.android.iweekly.R;

class MuteToggleListener implements View.OnClickListener {
    final MyGalleryPagerAdapter adapter;
    final ImageView muteIcon;

    MuteToggleListener(MyGalleryPagerAdapter adapter, ImageView audioImage) {
        this.adapter = adapter;
        this.muteIcon = audioImage;
    }

    @Override
    public void onClick(View v) {
        // The new value is the negation of the flag read just before the call, and the icon below
        // is chosen from the flag as read after it.
        ViewImageHelper.setMuted(adapter.context, !ViewImageHelper.muted, true);
        if (ViewImageHelper.muted) {
            muteIcon.setImageResource(R.drawable.mute);
        } else {
            muteIcon.setImageResource(R.drawable.volume);
        }
    }
}
