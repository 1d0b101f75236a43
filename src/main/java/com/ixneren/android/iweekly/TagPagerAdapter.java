/*
 * Navigator adapter that makes one text tab per sub-tag item on the video fragment. It wires each
 * tab to a TabTitleChangeListener for styling and a TabClickListener2 for selection and loading.
 * Tab count follows fragment.subTagItems when the navigator asks.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.widget.TextView;


import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TagPagerAdapter extends CommonNavigatorAdapter {

    final VideoFragmentView fragment ;

    TagPagerAdapter(VideoFragmentView fragment) {
        this.fragment = fragment ;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs rather than an exception.
        return fragment.subTagItems == null ? 0 : fragment.subTagItems.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied; the selected tab shows only through its title styling.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A fresh title view is built on each call; none are cached.
        final CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        final TextView textView = new TextView(context);
        // The entry's name becomes the tab text.
        textView.setText(fragment.subTagItems.get(index).name);

        titleView.setContentView(textView);

        // Both listeners keep this adapter so they can reach the fragment when they fire.
        titleView.setOnPagerTitleChangeListener(new TabTitleChangeListener(this,textView));

        titleView.setOnClickListener(new TabClickListener2(this,index));

        return titleView;
    }

}
