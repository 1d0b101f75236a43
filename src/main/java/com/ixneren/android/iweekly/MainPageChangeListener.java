/*
 * ViewPager listener in MainActivity2 that pauses the page being left and activates the page being
 * entered. The previous position is kept in activity.pageIndex. Each branch dispatches on the
 * fragment type: FragmentView, VideoFragmentView, ShiYeFragmentView2 or WebFragment. For a
 * WebFragment with a title, the tab bar is swapped for a web bar, and the page's share item is
 * stored on that bar.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity2 activity;

    MainPageChangeListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.pageIndex != -1) { //第一次进来pageIndex 为-1不用执行
            if (activity.pagerAdapter.getItem(activity.pageIndex) instanceof FragmentView) { //当前页面不可见的把runnable暂停
                ((FragmentView) activity.pagerAdapter.getItem(activity.pageIndex)).pausePlayback();
            } else if (activity.pagerAdapter.getItem(activity.pageIndex) instanceof VideoFragmentView) {
                ((VideoFragmentView) activity.pagerAdapter.getItem(activity.pageIndex)).onFragmentHidden();
            } else if (activity.pagerAdapter.getItem(activity.pageIndex) instanceof ShiYeFragmentView2) {
                ((ShiYeFragmentView2) activity.pagerAdapter.getItem(activity.pageIndex)).pauseVideo();
            } else if (activity.pagerAdapter.getItem(activity.pageIndex) instanceof WebFragment) {
                ((WebFragment) activity.pagerAdapter.getItem(activity.pageIndex)).pauseWebView();
                // Leaving a titled web page hides the web bar and brings back the tab bar.
                if (((WebFragment) activity.pagerAdapter.getItem(activity.pageIndex)).hasTitle) {
                    activity.webBar.setVisibility(View.INVISIBLE);
                    activity.tableBar.setVisibility(View.VISIBLE);
                }
            }
        }
        // Every new page starts with the tab bar visible. Only a titled WebFragment hides it again
        // below.
        activity.tableBar.setVisibility(View.VISIBLE);
        //当前页面可见的执行runnable
        if (activity.pagerAdapter.getItem(position) instanceof FragmentView) {
            ((FragmentView) activity.pagerAdapter.getItem(position)).resumePlayback();
        } else if (activity.pagerAdapter.getItem(position) instanceof VideoFragmentView) {
            ((VideoFragmentView) activity.pagerAdapter.getItem(position)).scrollToTop();
        } else if (activity.pagerAdapter.getItem(position) instanceof ShiYeFragmentView2) {
            ((ShiYeFragmentView2) activity.pagerAdapter.getItem(position)).resumeAutoScroll();
        } else if (activity.pagerAdapter.getItem(position) instanceof WebFragment) {
            WebFragment webFragment = ((WebFragment) activity.pagerAdapter.getItem(position));
            webFragment.resumeWebView();
            if (webFragment.hasTitle) {
                activity.webBar.setVisibility(View.VISIBLE);
                // ShareArticleClickListener reads this tag back. A null share item makes its click
                // do nothing.
                activity.webBar.setTag(webFragment.shareItem);
                if (webFragment.shareItem != null) {
                    // The title is set only when a share item exists, so a titled page without one
                    // keeps whatever title was shown before.
                    activity.webTitle.setText(webFragment.showTitle);
                }
                activity.tableBar.setVisibility(View.INVISIBLE);
            }
        }

        // The position is stored last so that the next call knows which page to pause.
        activity.pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
