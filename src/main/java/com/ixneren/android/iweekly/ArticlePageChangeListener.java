/*
 * Drives a looping banner pager of articles: each page selection pauses the previous page's video,
 * starts the new page's video, records the new index, and then sets up the description and icons
 * for the selected item. Positions are reduced modulo bannerArticles.size(), so the pager may
 * report positions larger than the list. Advertisement items are counted as an impression, have
 * their slate links split into plain links and video links, and get click listeners built from
 * those lists. Ordinary articles are centred horizontally and have all three icons hidden.
 * Dragging stops the view's auto-scroll and returning to idle restarts it.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.ViewUtil;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.SlateApplication;

import java.util.ArrayList;
import java.util.List;

class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentView view;
    ArticlePageChangeListener(FragmentView fragmentView){
        view=fragmentView;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // view.pageIndex still holds the previously selected position here and is overwritten only
        // further down, so this lookup must come first.
        FullScreenVideoView lastVideo = view.pagerAdapter.videoViews.get(view.pageIndex % view.bannerArticles.size());
        FullScreenVideoView currentVideo = view.pagerAdapter.videoViews.get(position % view.bannerArticles.size());
        // A null from videoViews, meaning the page has no video, skips the pause, as does a video
        // that is not playing.
        if (lastVideo != null && lastVideo.isPlaying()) {
            lastVideo.pause();
            view.videoPlaying = false;
        }
        if (currentVideo != null) {
            currentVideo.start();
            view.videoPlaying = true;
            // Each start attaches a new completion listener, which clears videoPlaying and
            // restarts auto-scroll when playback ends.
            currentVideo.setOnCompletionListener(new VideoCompletionListener(this));
        }
        // Stored after the video switch so the next selection finds this page's video as the
        // previous one.
        view.pageIndex = position;
        view.pagerAdapter.setCurrentPosition(position);
        // Advertisement pages hide the description. An ordinary article with an empty description
        // leaves the text and visibility as the previous page set them.
        if (view.bannerArticles.get(position % view.bannerArticles.size()).getAdvSource() != null) {
            view.shiyeDescView.setVisibility(View.INVISIBLE);
        } else if (!TextUtils.isEmpty(view.bannerArticles.get(position % view.bannerArticles.size()).getDesc())) {
            view.shiyeDescView.setText(view.bannerArticles.get(position % view.bannerArticles.size()).getDesc());
            view.shiyeDescView.setVisibility(View.VISIBLE);
        }
        ArticleItem item=view.bannerArticles.get(position % view.bannerArticles.size());
        if(item.getAdvSource()!=null){
            // The impression is tracked on every selection of an advertisement page, including
            // each time the looping banner comes back to it.
            AdvTracker.trackImpressionList(item, SlateApplication.context);
            List<String> linkList = new ArrayList<>();
            List<String> videoList = new ArrayList<>();
            for (int j = 0; j < item.getSlateLinkList().size(); j++) {
                String s = item.getSlateLinkList().get(j);
                // Entries containing "video" are cut to start at their first "http"; one without
                // "http" is skipped. Other entries count as links only if they contain
                // "http" or "special".
                if (s
                        .contains("video")) {
                    if (s.contains("http")) {
                        videoList.add(s
                                .substring(
                                        s
                                                .indexOf("http"),
                                        s
                                                .length()));
                    }
                } else if (s
                        .contains("http") || s.contains("special")) {
                    linkList.add(s);
                }
            }
            // Each icon is shown only when its list has entries, so the link and video click
            // listeners set below can only be clicked with a non-empty list.
            if(linkList.size()<=0){
                view.linksIcon.setVisibility(View.GONE);

            } else {
                view.linksIcon.setVisibility(View.VISIBLE);
            }
            if(videoList.size()<=0){
                view.videoIcon.setVisibility(View.GONE);
            } else {
                view.videoIcon.setVisibility(View.VISIBLE);
            }
            // The listeners are replaced on each selection so the icons act on the current item.
            // The share icon's visibility is left as it was here.
            view.linkShareIcon.setOnClickListener(new ArticleOpenClickListener3(this, item));
            view.linksIcon.setOnClickListener(new ArticleLinkClickListener2(this, linkList, item));
            view.videoIcon.setOnClickListener(new VideoLinkClickListener3(this, videoList));
        }else{
            // Only articles whose scroll view the adapter holds under their article id are
            // scrolled.
            if(view.pagerAdapter.scrollViews.containsKey(item.getArticleId())){
                // centre the article view horizontally on screen
                int widthNeed=(ViewUtil.measure(view.pagerAdapter.scrollViews.get(item.getArticleId()))[0]-SlateApplication.screenWidth)/2;
                // Example: content measured 1500 px wide on a 1080 px screen gives (1500 - 1080) /
                // 2 = 210; content narrower than the screen gives a negative offset.
                view.scrollOffset=widthNeed;
                view.pagerAdapter.scrollViews.get(item.getArticleId()).scrollTo(view.scrollOffset,0);
            }
            // currentArticle is set only for ordinary articles; on advertisement pages it keeps
            // the last ordinary article.
            view.currentArticle=view.bannerArticles.get(position % view.bannerArticles.size());
            view.videoIcon.setVisibility(View.GONE);
            view.linksIcon.setVisibility(View.GONE);
            view.linkShareIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling and any other state leave auto-scroll as it is.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                view.stopAutoScroll();
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                view.startAutoScroll();
                break;
            default:
                break;
        }
    }
}
