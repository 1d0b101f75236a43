/*
 * Starts the online video screen with the first video URL collected for the current big-image
 * page.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

class VideoPlayClickListener implements View.OnClickListener {
    final ShiYeBigImgActivity activity;

    VideoPlayClickListener(ShiYeBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(activity, OnlineVideoActivity.class);
        // thumbUrls is filled by the page listener, which only shows the video button when it has
        // at least one entry.
        intent.putExtra("vpath", activity.thumbUrls.get(0));
        activity.startActivity(intent);
    }

}
