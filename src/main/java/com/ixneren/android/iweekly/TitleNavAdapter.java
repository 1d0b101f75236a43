/*
 * Supplies the tab strip's titles and indicator from the activity's tabTitles list. Each title is
 * gray, turning white when selected, on a black background, and clicking it runs the tab switch
 * for its index.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class TitleNavAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    final MainActivity2 activity;

    TitleNavAdapter(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs instead of failing.
        return activity.tabTitles == null ? 0 : activity.tabTitles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.GRAY);
        titleView.setSelectedColor(Color.WHITE);
        // Half the item width goes on each side, e.g. itemWidth 40 gives 20 px left and 20 px
        // right.
        titleView.setPadding(activity.itemWidth / 2, 0, activity.itemWidth / 2, 0);
        titleView.setBackgroundColor(Color.BLACK);
        titleView.setText(activity.tabTitles.get(index));
        // The listener keeps this adapter, and through it reaches the activity and the tab's
        // index.
        titleView.setOnClickListener(new TabClickListener3(this, index));
        return titleView;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the underline to the title's content instead of the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.WHITE);
        return indicator;
    }
}
