/*
 * Supplies the ShiYe fragment's sub-tag tabs to a MagicIndicator CommonNavigator. Each tab is a
 * TextView holding the tag name. A TitleTabListener styles the tab when it is selected or
 * deselected, and a TitleTabClickListener selects the tab and reloads data when it is clicked.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.widget.TextView;


import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TagIndicatorAdapter extends CommonNavigatorAdapter {
    final ShiYeFragmentView2 fragment;

    TagIndicatorAdapter(ShiYeFragmentView2 shiYeFragmentView2) {
        this.fragment = shiYeFragmentView2;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public int getCount() {
        // A null subTags list gives an empty tab strip.
        return this.fragment.subTags == null ? 0 : this.fragment.subTags.size();
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public IPagerIndicator getIndicator(Context context) {
        // Returning null draws no indicator under the tabs; selection is shown only by the title
        // styling.
        return null;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public IPagerTitleView getTitleView(Context context, int index) {
        // A new title view and TextView are created on each call.
        CommonPagerTitleView tabTitle = new CommonPagerTitleView(context);
        TextView view = new TextView(context);
        view.setText(this.fragment.subTags.get(index).name);
        tabTitle.setContentView(view);
        // Each tab gets its own listeners, which hold that tab's TextView and index.
        tabTitle.setOnPagerTitleChangeListener(new TitleTabListener(this, view));
        tabTitle.setOnClickListener(new TitleTabClickListener(this, index));
        return tabTitle;
    }
}
