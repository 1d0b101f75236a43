/*
 * Turns a quick, short touch on the head banner into a tap that opens the current banner article
 * and sends its click trackers. The press position and time are kept in the fragment's
 * pendingCount and touchDownTime between events. GalleryTouchListener writes the same fields.
 */
package com.ixneren.android.iweekly;

import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;

class FragmentTouchListener implements View.OnTouchListener {
  final FragmentView fragment;

  FragmentTouchListener(FragmentView fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // pendingCount holds the press x coordinate, truncated to int.
        fragment.pendingCount = (int) event.getX();
        fragment.touchDownTime = System.currentTimeMillis();
        break;
      case MotionEvent.ACTION_UP:
        long currentMS = System.currentTimeMillis();
        // A tap needs under 500 ms and under 30 px of horizontal travel. For example, down at x
        // 100 and up at x 120 after 300 ms opens the article; up at x 140 counts as a swipe and
        // does nothing.
        if (currentMS - fragment.touchDownTime < 500 && Math.abs(
            fragment.pendingCount - event.getX()) < 30) {
          //jump
          if (fragment.bannerArticles.size() > 1) {
            EntryNavigator.openArticle(fragment.getActivity(),
                new Entry[]{fragment.bannerArticles.get(
                    fragment.headViewPager.getCurrentItem() % fragment.bannerArticles.size())},
                null, MainActivity2.class);
            // Click trackers are sent only when the article has a tracker list.
            if (fragment.bannerArticles
                .get(fragment.headViewPager.getCurrentItem() % fragment.bannerArticles.size())
                .getTrackerNewList() != null) {
              AdvTracker.trackClickList(fragment.bannerArticles.get(
                  fragment.headViewPager.getCurrentItem() % fragment.bannerArticles.size()),
                  SlateApplication.appContext);
            }
          } else {
            EntryNavigator.openArticle(fragment.getActivity(),
                new Entry[]{fragment.bannerArticles.get(fragment.headViewPager.getCurrentItem())},
                null, MainActivity2.class);
            if (fragment.bannerArticles.get(fragment.headViewPager.getCurrentItem())
                .getTrackerNewList() != null) {
              AdvTracker.trackClickList(fragment.bannerArticles
                  .get(fragment.headViewPager.getCurrentItem()), SlateApplication.appContext);
            }
          }
        }
        break;
      default:
        break;
    }
    // Returning false leaves the event unconsumed, so the pager still handles swipes.
    return false;
  }
}
