/*
 * Turns a quick, short touch on the shiyeViewPager gallery into a tap that opens the current
 * banner article and sends its click trackers. Between down and up events, the press position and
 * time live in the fragment's pendingCount and touchDownTime. FragmentTouchListener shares those
 * fields.
 */
package com.ixneren.android.iweekly;

import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;

class GalleryTouchListener implements View.OnTouchListener {
  final FragmentView fragment;

  GalleryTouchListener(FragmentView fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The x coordinate is truncated to int and compared again on release.
        fragment.pendingCount = (int) event.getX();
        fragment.touchDownTime = System.currentTimeMillis();
        break;
      case MotionEvent.ACTION_MOVE:
        break;
      case MotionEvent.ACTION_UP:
        long currentMS = System.currentTimeMillis();
        // A tap must end within 500 ms and move less than 30 px horizontally. For example, a 200
        // ms press moving from x 50 to x 70 opens the article, while one moving to x 90 does not.
        if (currentMS - fragment.touchDownTime < 500 && Math.abs(
            fragment.pendingCount - event.getX()) < 30) {
          // With more than one banner, the pager position is reduced modulo the list size to find
          // the article; with a single banner, the position is used unchanged.
          if (fragment.bannerArticles.size() > 1) {
            EntryNavigator.openArticle(fragment.getActivity(),
                new Entry[]{fragment.bannerArticles.get(
                    fragment.shiyeViewPager.getCurrentItem() % fragment.bannerArticles.size())},
                null, MainActivity2.class);
            // Tracking runs only when the article carries a tracker list.
            if (fragment.bannerArticles
                .get(fragment.shiyeViewPager.getCurrentItem() % fragment.bannerArticles.size())
                .getTrackerNewList() != null) {
              AdvTracker.trackClickList(fragment.bannerArticles.get(
                  fragment.shiyeViewPager.getCurrentItem() % fragment.bannerArticles.size()),
                  SlateApplication.appContext);
            }
          } else {
            EntryNavigator.openArticle(fragment.getActivity(),
                new Entry[]{fragment.bannerArticles.get(fragment.shiyeViewPager.getCurrentItem())},
                null, MainActivity2.class);
            if (fragment.bannerArticles.get(fragment.shiyeViewPager.getCurrentItem())
                .getTrackerNewList() != null) {
              AdvTracker.trackClickList(fragment.bannerArticles
                  .get(fragment.shiyeViewPager.getCurrentItem()), SlateApplication.appContext);
            }
          }
        }
        break;
      default:
        break;
    }
    // The event is not consumed, so the gallery still scrolls on swipes.
    return false;
  }
}
