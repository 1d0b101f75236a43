/*
 * Keeps the banner header in step with the selected page. It pauses the video on the page being
 * left and starts the new page's video. It then fills the time label, time icon and description
 * from that banner's article. Dragging stops the fragment's auto-scroll, and coming to rest
 * restarts it.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.SlateApplication;

class FragmentPageChangeListener implements ViewPager.OnPageChangeListener {
  final FragmentView fragment;

  FragmentPageChangeListener(FragmentView fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // pageIndex still holds the previous position here and is overwritten only below, so this
    // finds the video being left. Each lookup wraps positions by bannerArticles.size(), which must
    // not be zero. For example, with 3 banners, position 7 maps to banner 1.
    FullScreenVideoView view = fragment.pagerAdapter.videoViews.get(
        fragment.pageIndex % fragment.bannerArticles.size());
    FullScreenVideoView currentView = fragment.pagerAdapter.videoViews.get(
        position % fragment.bannerArticles.size());
    if (view != null) {
      if (view.isPlaying()) {
        view.pause();
        fragment.videoPlaying = false;
      }
    }
    if (currentView != null) {
      currentView.start();
      fragment.videoPlaying = true;
      // A new completion listener is set on every selection; when the video ends, it clears
      // videoPlaying and restarts auto-scroll.
      currentView.setOnCompletionListener(new PageVideoCompletionListener(this));
    }
    fragment.pageIndex = position;
    fragment.pagerAdapter.setCurrentPosition(position);
    // A banner with an ad source shows a fixed label instead of a time and hides the time icon. It
    // uses its description rather than its title and records an impression each time it is
    // selected.
    if (fragment.bannerArticles.get(position % fragment.bannerArticles.size())
        .getAdvSource() != null) {
      fragment.publishTimeView.setText("广告");
      fragment.timeIcon.setVisibility(View.GONE);
      fragment.headDescView.setText(
          fragment.bannerArticles.get(position % fragment.bannerArticles.size()).getDesc());
      AdvTracker.trackImpressionList(
          fragment.bannerArticles.get(position % fragment.bannerArticles.size()),
          SlateApplication.appContext);

    } else {
      // inputtime must be empty or an integer string, since Integer.valueOf throws on anything
      // else. An empty time or title leaves the previous page's text in place.
      if (!"".equals(fragment.bannerArticles.get(position % fragment.bannerArticles.size())
          .getInputtime())) {
        fragment.publishTimeView.setText(fragment
            .formatPublishTime(Integer.valueOf(
                fragment.bannerArticles.get(position % fragment.bannerArticles.size())
                    .getInputtime())));
      }
      if (!"".equals(
          fragment.bannerArticles.get(position % fragment.bannerArticles.size()).getTitle())) {
        fragment.headDescView.setText(
            fragment.bannerArticles.get(position % fragment.bannerArticles.size()).getTitle());
      }
      fragment.timeIcon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (state == ViewPager.SCROLL_STATE_DRAGGING) {//正在拖动
      fragment.stopAutoScroll();
    } else if (state == ViewPager.SCROLL_STATE_IDLE) {//滚动停止时开启
      fragment.startAutoScroll();
    }
  }
}
