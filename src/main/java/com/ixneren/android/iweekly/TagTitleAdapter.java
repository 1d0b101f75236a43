/*
 * Feeds the MultiTagFragment tab strip with one plain TextView tab per title in the fragment's
 * tagTitles and no indicator line; ShiYeTabStyleListener handles tab styling and
 * PagerTitleClickListener handles clicks.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TagTitleAdapter extends CommonNavigatorAdapter {
    final MultiTagFragment fragment;

    TagTitleAdapter(MultiTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs.
        return fragment.tagTitles == null ? 0 : fragment.tagTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the strip without an indicator under the selected tab.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        TextView textView = new TextView(context);
        // position runs from 0 up to getCount minus one, so it is a valid index into tagTitles.
        textView.setText(fragment.tagTitles.get(position));
        commonPagerTitleView.setContentView(textView);
        commonPagerTitleView.setOnPagerTitleChangeListener(new ShiYeTabStyleListener(this, textView)
        );
        commonPagerTitleView.setOnClickListener(new PagerTitleClickListener(this, position));
        return commonPagerTitleView;
    }

}
