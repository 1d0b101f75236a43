/*
 * Runnable that fills a pager page's TouchLoadingImage from the article's first picture. It shows
 * the big-image URL only when three things hold: the adapter's context is a ShiYeActivity, that
 * URL is non-empty and the adapter's loopEnabled is set. In that case the other media views are
 * left untouched. Otherwise the video, cover, play and web views are hidden and the normal picture
 * URL is shown. Nothing happens when listNotEmpty reports no pictures.
 */
package com.ixneren.android.iweekly.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.ShiYeActivity;
import com.ixneren.android.iweekly.widget.TouchLoadingImage;

import java.util.List;

class ArticleMediaRunnable implements Runnable {
    final ExamplePagerAdapter2 adapter;

    final TouchLoadingImage touchImage;

    final VideoView videoView;

    final ImageView coverView;

    final ImageView playView;

    final CommonWebView webView;

    final ArticleItem item;

    ArticleMediaRunnable(ExamplePagerAdapter2 adapter, ArticleItem item,
                         TouchLoadingImage touchImage, VideoView videoView,
                         ImageView coverView, ImageView playView, CommonWebView webView) {
        this.adapter = adapter;
        this.item = item;
        this.touchImage = touchImage;
        this.videoView = videoView;
        this.coverView = coverView;
        this.playView = playView;
        this.webView = webView;
    }

    public void run() {
        boolean flag;
        List<ArticleItem.Picture> list;
        list = this.item.getPicList();
        // Guards both list.get(0) calls below, so an article without pictures leaves every view as
        // it was.
        if (ValueUtils.listNotEmpty(list)) {
            if (this.adapter.context instanceof ShiYeActivity && !TextUtils.isEmpty(list.get(0)
                    .getBigimgurl()) && this.adapter.loopEnabled == true) {
                // flag records whether the big-image path ran. For example, a ShiYeActivity page
                // with a big URL but loopEnabled false falls through to the plain path and hides
                // the media views.
                flag = true;
                this.touchImage.setUrl((list.get(0))
                        .getBigimgurl());
            } else {
                flag = false;
            }
            if (!flag) {
                videoView.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                playView.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                touchImage.setUrl((list.get(0))
                        .getUrl());
            }
        }
    }
}
