/*
 * Plays the first video link of an advertisement page by starting OnlineVideoActivity with that
 * link under the "vpath" extra.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class VideoLinkClickListener3 implements View.OnClickListener {
    ArticlePageChangeListener holder;
    List<String> links;
    VideoLinkClickListener3(ArticlePageChangeListener holder, List<String> links){
        this.holder=holder;
        this.links=links;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(holder.view.mainActivity, OnlineVideoActivity.class);
        // The page listener has already cut each entry at its first "http", so this second cut
        // leaves it unchanged; the video icon is shown only when the list has entries.
        intent.putExtra("vpath", links.get(0).substring(links.get(0).indexOf("http"), links.get(0).length()));
        holder.view.mainActivity.startActivity(intent);
    }
}
