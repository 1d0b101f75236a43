/*
 * Opens PanoramicActivity for the article on the pager's current page, passing that article's
 * first picture URL as the "url" extra.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;


import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;

class PanoramicLaunchListener implements View.OnClickListener {
    final ViewFragment fragment;
    final ShiYeViewBigImgPager pager;

    PanoramicLaunchListener(ViewFragment fragment, ShiYeViewBigImgPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(this.fragment.getActivity(), PanoramicActivity.class);
        // Requires the current page index to be within articles and the article to have at least
        // one picture; otherwise get throws.
        in.putExtra("url", fragment.articles.get(pager.getCurrentItem()).getPicList().get(0).getUrl());
        fragment.startActivity(in);
    }
}
