/*
 * Feeds a CommonNavigator with one title per sub-tag of either a CommonTagFragment or a
 * VideoFragment, branching on which one the constructor received. Each title is a TextView wrapped
 * in a CommonPagerTitleView, restyled by a change listener. Tapping a title moves the indicator to
 * that index and refreshes the owning fragment. Because getIndicator returns null, only the title
 * styling marks the selection.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.ixneren.android.iweekly.bean.SubTag;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Navigator adapter backed by the fragment's live subTags list, for both the count and the title
 * text. It serves CommonTagFragment (fragment) or VideoFragment (videoFragment): exactly one of
 * the two is set.
 */
public class TagNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Package-private so that TitleChangeListener can pass it to CommonTagFragment.setTagIndex.
     */
    final CommonTagFragment fragment;

    public final VideoFragment videoFragment;

    TagNavigatorAdapter(final CommonTagFragment fragment) {
        this.fragment = fragment;
        this.videoFragment = null;
    }

    public TagNavigatorAdapter(VideoFragment fragment) {
        this.fragment = null;
        this.videoFragment = fragment;
    }

    @Override
    public int getCount() {
        // The count is read from the fragment's list on each call, not copied.
        if (videoFragment != null) {
            return VideoFragment.getSubTags(videoFragment).size();
        }
        return CommonTagFragment.getSubTags(fragment).size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        if (videoFragment != null) {
            return getVideoTitleView(context, index);
        }
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        final TextView textView = new TextView(context);
        // index must be within subTags, which holds because the count comes from the same list.
        SubTag subTag = CommonTagFragment.getSubTags(fragment).get(index);
        textView.setText(subTag.getName());
        titleView.setContentView(textView);
        titleView.setOnPagerTitleChangeListener(new TitleChangeListener(this,textView));
        // A tap moves the indicator to index and reloads with mark "2", which keeps the sub-tags. The
        // reload reads tagIndex, so the selection has to be recorded first.
        titleView.setOnClickListener(v -> {
            CommonTagFragment.getHeadBinding(fragment).subTagIndicator.onPageSelected(index);
            CommonTagFragment.getHeadBinding(fragment).subTagIndicator.onPageScrolled(index, 0f, 0);
            CommonTagFragment.reloadArticles(fragment, true,"2");
        });
        return titleView;
    }

    /**
     * Mirrors the CommonTagFragment branch but uses TagTitleChangeListener and VideoFragment's own
     * accessors and reload.
     */
    public IPagerTitleView getVideoTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        final TextView textView = new TextView(context);

        textView.setText(VideoFragment.getSubTags(videoFragment).get(index).getName());

        commonPagerTitleView.setContentView(textView);

        commonPagerTitleView.setOnPagerTitleChangeListener(new TagTitleChangeListener(this, textView));

        commonPagerTitleView.setOnClickListener(view -> {
            VideoFragment.getHeadBinding(videoFragment).subTagIndicator.onPageSelected(index);
            VideoFragment.getHeadBinding(videoFragment).subTagIndicator.onPageScrolled(index, 0.0F, 0);
            VideoFragment.loadArticles(videoFragment, true, "2");
        });

        return commonPagerTitleView;
    }
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator view is drawn.
        return null;
    }
}
