/*
 * Click listener that flips the global mute flag held by ViewImageHelper and sets the speaker icon
 * to match.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixneren.android.iweekly.R;

import cn.com.obrafen.views.video.ViewImageHelper;

class VolumeToggleListener implements View.OnClickListener {
    final ExamplePagerAdapter2 adapter;

    final ImageView imageView;

    VolumeToggleListener(ExamplePagerAdapter2 adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    public void onClick(View view) {
        // It reads muted, asks setMuted for the opposite, and then reads muted again below. This
        // way the icon reflects whatever state setMuted actually left.
        ViewImageHelper.setMuted(adapter.context, !ViewImageHelper.muted, true);
        if (ViewImageHelper.muted) {
            imageView.setImageResource(R.drawable.mute);
        } else {
            imageView.setImageResource(R.drawable.volume);
        }
    }
}
