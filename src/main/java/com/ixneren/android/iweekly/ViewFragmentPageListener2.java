/*
 * Refreshes ViewFragment's overlay whenever a pager page is selected. The last article switches to
 * the RecyclerView and hides the arrow and bottom bar. Any other page loads its cover, rebuilds
 * the shared video and link lists in place, and sets the video, link and panorama icons from those
 * lists and the article's flags.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;

import java.util.List;

class ViewFragmentPageListener2 implements ViewPager.OnPageChangeListener {
    final ViewFragment fragment;
    final ShiYeViewBigImgPager pager;
    final ImageView arrowView;
    final RelativeLayout bottomLayout;
    final RecyclerView recyclerView;
    final List videoLinks;
    final List linkList;
    final ImageView videoIcon;
    final ImageView linkIcon;
    final ImageView panoramaIcon;

    ViewFragmentPageListener2(ViewFragment viewFragment, ShiYeViewBigImgPager shiYeViewBigImgPager, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView, List list, List list2, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.fragment = viewFragment;
        this.pager = shiYeViewBigImgPager;
        this.arrowView = imageView;
        this.bottomLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.videoLinks = list;
        this.linkList = list2;
        this.videoIcon = imageView2;
        this.linkIcon = imageView3;
        this.panoramaIcon = imageView4;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // The pager's current item is used rather than the position argument.
        int current = this.pager.getCurrentItem();
        // With 5 articles, item 4 is the last and takes this branch. No cover is loaded and the
        // icons are left as they were.
        if (current == this.fragment.articles.size() - 1) {
            this.arrowView.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.loadCoverImage(this.pager, current);
            this.arrowView.setVisibility(View.VISIBLE);
            // The lists are cleared in place, so whoever passed them in sees the new contents; no
            // new list is created.
            this.videoLinks.clear();
            this.linkList.clear();
            int i = 0;
            for (; i < this.fragment.articles.get(current).getSlateLinkList().size(); ++i) {
                String link = this.fragment.articles.get(current).getSlateLinkList().get(i);
                // Links mentioning neither "video" nor "mp4" count as web links. The rest are
                // video links cut to start at "http", and Math.max keeps the whole string when
                // "http" is absent, turning -1 into 0.
                if (!link.contains("video") && !link.contains("mp4")) {
                    this.linkList.add(link);
                    this.linkIcon.setVisibility(View.VISIBLE);
                } else {
                    this.videoIcon.setVisibility(View.VISIBLE);
                    this.videoLinks.add(link.substring(Math.max(0, link.indexOf("http")), link.length()));
                }
            }
            // If no slate link was a video, the first picture's videolink is used when non-empty.
            // This needs a non-empty pic list.
            if (this.videoLinks.size() == 0) {
                if (!this.fragment.articles.get(current).getPicList().get(0).getVideolink().equals("")) {
                    this.videoLinks.add(this.fragment.articles.get(current).getPicList().get(0).getVideolink());
                    this.videoIcon.setVisibility(View.VISIBLE);
                }
            }
            // Non-ad articles hide both icons first. The two checks below show an icon again only
            // when its list is non-empty.
            if (this.fragment.articles.get(current).getAdvSource() == null) {
                this.linkIcon.setVisibility(View.GONE);
                this.videoIcon.setVisibility(View.GONE);
            }
            if (this.videoLinks.size() > 0) {
                this.videoIcon.setVisibility(View.VISIBLE);
            }
            if (this.linkList.size() > 0) {
                this.linkIcon.setVisibility(View.VISIBLE);
            }
            // A panoramic flag of 1 shows the panorama icon; any other value hides it.
            if (this.fragment.articles.get(this.pager.getCurrentItem()).getIsPanoramic() == 1) {
                this.panoramaIcon.setVisibility(View.VISIBLE);
            } else {
                this.panoramaIcon.setVisibility(View.GONE);
            }
        }
    }
}
