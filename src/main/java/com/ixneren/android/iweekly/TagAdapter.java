/*
 * Navigator adapter that builds one title per entry in FragmentView.subTags. Each title is a plain
 * TextView showing the tag's name inside a CommonPagerTitleView, styled by TabTitleStyleListener
 * and reloading through TabClickListener. It reports zero titles while subTags is null.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.widget.TextView;


import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TagAdapter extends CommonNavigatorAdapter {
    final FragmentView view;

    TagAdapter(FragmentView view) {
        this.view = view;
    }

    public int getCount() {
        return view.subTags == null ? 0 : view.subTags.size();
    }

    public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the titles, so selection shows only
        // through the title styles.
        return null;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
        TextView textView = new TextView(context);
        // index runs from 0 to getCount() - 1.
        textView.setText(view.subTags.get(index).name);
        pagerTitleView.setContentView(textView);
        // A fresh pair of listeners is created for each title, so each one holds its own TextView
        // and index.
        pagerTitleView.setOnPagerTitleChangeListener(new TabTitleStyleListener(this, textView));
        pagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return pagerTitleView;
    }
}
