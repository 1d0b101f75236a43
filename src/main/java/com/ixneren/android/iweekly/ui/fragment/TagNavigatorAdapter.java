package com.ixneren.android.iweekly.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.ixneren.android.iweekly.bean.SubTag;
import com.ixneren.android.iweekly.ui.weight.childColumn.CommonNavigatorAdapter;
import com.ixneren.android.iweekly.ui.weight.childColumn.CommonPagerTitleView;
import com.ixneren.android.iweekly.ui.weight.childColumn.IPagerIndicator;
import com.ixneren.android.iweekly.ui.weight.childColumn.IPagerTitleView;

/**
 * Navigator adapter backed by the fragment's live subTags list, for both the count and the title
 * text.
 */
public class TagNavigatorAdapter extends CommonNavigatorAdapter {

    final CommonTagFragment fragment;

    TagNavigatorAdapter(final CommonTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return CommonTagFragment.getSubTags(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        final TextView textView = new TextView(context);
        SubTag subTag = CommonTagFragment.getSubTags(fragment).get(i);
        textView.setText(subTag.getName());
        titleView.setContentView(textView);
        titleView.setOnPagerTitleChangeListener(new TitleChangeListener(this,textView));
        // A tap moves the indicator to i and reloads with mark "2", which keeps the sub-tags. The
        // reload reads tagIndex, so the selection has to be recorded first.
        titleView.setOnClickListener(v -> {
            CommonTagFragment.getHeadBinding(fragment).tagIndicator.onPageSelected(i);
            CommonTagFragment.getHeadBinding(fragment).tagIndicator.onPageScrolled(i, 0f, 0);
            CommonTagFragment.reloadArticles(fragment, true,"2");
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // There is no indicator, so selection is shown only by title styling.
        return null;
    }
}
