/*
 * Updates the share, link and video buttons of ShiYeFragmentView whenever a page of its looping
 * pager is selected. Only ad items (non-null getAdvSource) get buttons. Their slate links are
 * split into video and web links, and each button gets a new listener bound to this selection.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import cn.com.obrafen.model.ArticleItem;

import java.util.ArrayList;
import java.util.List;

class ShiYePageChangeListener2 implements ViewPager.OnPageChangeListener {
    final ShiYeFragmentView view;

    ShiYePageChangeListener2(ShiYeFragmentView shiYeFragmentView) {
        this.view = shiYeFragmentView;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // The position is wrapped by the item count, so with 3 items position 7 maps to index 1.
        // An empty displayItems list makes the modulo throw ArithmeticException.
        ArticleItem articleItem = this.view.displayItems.get(position % this.view.displayItems.size());
        if (articleItem.getAdvSource() != null) {
            List linkList = new ArrayList();
            List videoList = new ArrayList();
            for (int linkIndex = 0; linkIndex < articleItem.getSlateLinkList().size(); ++linkIndex) {
                String slateLink = articleItem.getSlateLinkList().get(linkIndex);
                // Video links need both "video" and "http" and are trimmed to start at "http".
                // Other links need only "http". Links with neither are dropped.
                if (slateLink.contains("video") && slateLink.contains("http")) {
                    videoList.add(slateLink.substring(slateLink.indexOf("http"), slateLink.length()));
                } else if (slateLink.contains("http")) {
                    linkList.add(slateLink);
                }
            }
            if (linkList.size() > 0) {
                this.view.linksButton.setVisibility(View.VISIBLE);
            } else {
                this.view.linksButton.setVisibility(View.GONE);
            }
            if (videoList.size() > 0) {
                this.view.videoButton.setVisibility(View.VISIBLE);
            } else {
                this.view.videoButton.setVisibility(View.GONE);
            }
            this.view.shareButton.setVisibility(View.VISIBLE);
            this.view.shareButton.setOnClickListener(new ArticleItemClickListener2(this, articleItem));
            // Listeners are set even on hidden buttons. A GONE button receives no touches, so taps
            // never reach a listener holding an empty list.
            this.view.linksButton.setOnClickListener(new ArticleLinkClickListener(this, linkList, articleItem));
            this.view.videoButton.setOnClickListener(new VideoLinkClickListener2(this, videoList));
            return;
        }
        // Non-ad items hide all three buttons.
        this.view.videoButton.setVisibility(View.GONE);
        this.view.linksButton.setVisibility(View.GONE);
        this.view.shareButton.setVisibility(View.GONE);
    }
}
