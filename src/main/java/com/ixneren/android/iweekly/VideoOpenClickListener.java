/*
 * Click handler that opens OnlineVideoActivity with "vpath" set to the first URL in the list,
 * trimmed to start at its first "http". It reaches the activity through the holder's view.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class VideoOpenClickListener implements View.OnClickListener {
    final ShiYePageChangeListener holder;
    final List urls;

    VideoOpenClickListener(ShiYePageChangeListener holder, List urls) {
        this.holder = holder;
        this.urls = urls;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(holder.view.mainActivity, OnlineVideoActivity.class);
        // Everything before the first "http" is dropped. An entry without "http" makes substring
        // throw, because indexOf returns -1.
        i.putExtra("vpath", ((String) urls.get(0)).substring(((String) urls.get(0)).indexOf("http"), ((String) urls.get(0)).length()));
        holder.view.mainActivity.startActivity(i);
    }
}
