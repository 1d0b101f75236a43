/*
 * Click handler that plays a video in OnlineVideoActivity, using the first path from the held
 * list.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class VideoPathClickListener implements View.OnClickListener {

    final ShiYePageChangeListener adapter ;

    final List paths ;

    VideoPathClickListener(ShiYePageChangeListener adapter,List paths) {
        this.adapter = adapter ;

        this.paths = paths ;
    }

    @Override
    public void onClick(View v) {
        Intent inte = new Intent();
        inte.setClass(adapter.view.mainActivity, OnlineVideoActivity.class);
        inte.putExtra(
                "vpath",
                ((String)paths.get(0))
                        .substring(((String)paths.get(0)).indexOf("http"),
                                ((String)paths.get(0)).length()));
        adapter.view.mainActivity.startActivity(inte);
    }
}
