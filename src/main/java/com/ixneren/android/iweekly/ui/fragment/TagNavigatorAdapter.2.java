package com.ixneren.android.iweekly.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.ixneren.android.iweekly.ui.weight.childColumn.CommonNavigatorAdapter;
import com.ixneren.android.iweekly.ui.weight.childColumn.CommonPagerTitleView;
import com.ixneren.android.iweekly.ui.weight.childColumn.IPagerIndicator;
import com.ixneren.android.iweekly.ui.weight.childColumn.IPagerTitleView;

public class TagNavigatorAdapter extends CommonNavigatorAdapter {

    public final VideoFragment fragment;

    public TagNavigatorAdapter(VideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count is read from the fragment's current sub-tag list.
     */
    @Override
    public int getCount() {
        return VideoFragment.getSubTags(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        final TextView textView = new TextView(context);

        textView.setText(VideoFragment.getSubTags(fragment).get(index).getName());

        commonPagerTitleView.setContentView(textView);

        commonPagerTitleView.setOnPagerTitleChangeListener(new TagTitleChangeListener(this, textView));

        // Moves the bar to the tapped title by hand, with no pager attached, and then refreshes
        // the list. The load comes after the indicator calls, so any selectedIndex update they
        // trigger is already in place. Type "2" keeps the existing sub tags.
        commonPagerTitleView.setOnClickListener(view -> {
            VideoFragment.getHeadBinding(fragment).subTagIndicator.onPageSelected(index);
            VideoFragment.getHeadBinding(fragment).subTagIndicator.onPageScrolled(index, 0.0F, 0);
            VideoFragment.loadArticles(fragment, true, "2");
        });

        return commonPagerTitleView;
    }

    /**
     * No indicator is drawn. The selected title is marked by its own background instead.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
