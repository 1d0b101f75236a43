/*
 * Deferred job that picks which URL a gallery page's TouchLoadingImage loads. It uses the first
 * picture's big-image URL when hosted in ShiYeActivity, with showBigImg on and that URL non-empty;
 * the companion views are then left as built. Otherwise it uses the regular picture URL and hides
 * the video, audio icon, video switch and web views. An empty or null picture list leaves
 * everything untouched.
 */
package com.ixneren.android.iweekly.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.CommonWebView;

import com.ixneren.android.iweekly.ShiYeActivity;
import com.ixneren.android.iweekly.widget.TouchLoadingImage;

import cn.com.drararel.util.ValueUtils;

import java.util.List;

class TouchImageUrlTask implements Runnable {
    final MyGalleryPagerAdapter adapter;
    final ArticleItem item;
    final TouchLoadingImage image;
    final VideoView video;
    final ImageView audioIcon;
    final ImageView videoSwitchIcon;
    final CommonWebView webView;

    TouchImageUrlTask(MyGalleryPagerAdapter adapter,
                      ArticleItem item,
                      TouchLoadingImage image,
                      VideoView video,
                      ImageView audioImage,
                      ImageView videoImage,
                      CommonWebView webView) {
        this.adapter = adapter;
        this.item = item;
        this.image = image;
        this.video = video;
        this.audioIcon = audioImage;
        this.videoSwitchIcon = videoImage;
        this.webView = webView;
    }

    @Override
    public void run() {
        List<ArticleItem.Picture> picList = item.getPicList();
        if (ValueUtils.listNotEmpty(picList)) {

            boolean isBindBigImg = false;
            // All three conditions must hold. For example, with showBigImg false the regular URL
            // is used even when a big-image URL exists.
            if (adapter.context instanceof ShiYeActivity
                    && !TextUtils.isEmpty(picList.get(0).getBigimgurl())
                    && adapter.showBigImg) {
                isBindBigImg = true;
                image.setUrl(picList.get(0).getBigimgurl());
            }

            if (!isBindBigImg) {
                video.setVisibility(View.GONE);
                audioIcon.setVisibility(View.GONE);
                videoSwitchIcon.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                image.setUrl(picList.get(0).getUrl());
            }
        }
    }


}
