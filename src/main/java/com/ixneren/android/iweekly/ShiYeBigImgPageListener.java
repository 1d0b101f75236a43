/*
 * Keeps the big-image screen's buttons in step with the selected page. On each selection it clears
 * and refills thumbUrls and picUrls, the lists the video and link click listeners read from. It
 * sorts the current picture's links into video and plain links, falls back to the first picture's
 * video link, and sets each button's visibility from the final list sizes.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import cn.com.obrafen.model.ArticleItem;

class ShiYeBigImgPageListener implements ViewPager.OnPageChangeListener {

    final ShiYeBigImgActivity activity;

    ShiYeBigImgPageListener(ShiYeBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Only selection matters here; the two scroll callbacks above are left empty.
     */
    @Override
    public void onPageSelected(int arg0) {
        // 重置两个数组；不然会有多余的值
        activity.thumbUrls.clear();
        activity.picUrls.clear();
        // The pager's current item is used for all lookups below, not the arg0 parameter.
        int current = activity.picPager.getCurrentItem();
        // 如果是最后一项，隐藏所有按钮
        if (arg0 == activity.picList.size()) {
            activity.shareButton.setVisibility(View.GONE);
            activity.linkButton.setVisibility(View.GONE);
            activity.videoButton.setVisibility(View.GONE);
            activity.panoramicButton.setVisibility(View.GONE);
        } else {
            activity.shareButton.setVisibility(View.VISIBLE);
            // 如果全景标记为1则显示全景按钮，否则隐藏
            if (activity.picList.get(current).getIsPanoramic() == 1) {
                activity.panoramicButton.setVisibility(View.VISIBLE);
            } else {
                activity.panoramicButton.setVisibility(View.GONE);
            }
            // A link whose text contains "video" or "mp4" counts as a video, e.g. ".../a.mp4" goes
            // to thumbUrls while ".../article" goes to picUrls.
            for (int i = 0; i < activity.picList.get(current).getSlateLinkList().size(); i++) {
                String url = activity.picList.get(current).getSlateLinkList().get(i);
                if (url.contains("video") || url.contains("mp4")) {
                    activity.videoButton.setVisibility(View.VISIBLE);
                    // Keeps the URL from the first "http" onward, or the whole URL when it
                    // has no "http".
                    activity.thumbUrls.add(url.substring(Math.max(url.indexOf("http"), 0), url.length()));
                } else {
                    activity.picUrls.add(url);
                    activity.linkButton.setVisibility(View.VISIBLE);
                }
            }
            // 判断是否要显示videoButton
            if (activity.thumbUrls.size() == 0
                    && !activity.picList.get(current).getPicList().isEmpty()
                    && activity.picList.get(current).getPicList().get(0).getVideolink() != null
                    && !activity.picList.get(current).getPicList().get(0).getVideolink().equals("")) {
                // This fallback only runs when no link was a video, so the picture's own video
                // link never adds a second entry.
                activity.thumbUrls.add(activity.picList.get(current).getPicList().get(0).getVideolink());
                activity.videoButton.setVisibility(View.VISIBLE);
            }
            // 视频和打开链接按钮显示
            if (activity.thumbUrls.size() > 0) {
                activity.videoButton.setVisibility(View.VISIBLE);
            } else {
                activity.videoButton.setVisibility(View.GONE);
            }
            if (activity.picUrls.size() > 0) {
                activity.linkButton.setVisibility(View.VISIBLE);
            } else {
                activity.linkButton.setVisibility(View.GONE);
            }
        }

    }
}
