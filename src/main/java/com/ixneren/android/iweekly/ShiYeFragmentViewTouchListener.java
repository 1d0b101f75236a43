/*
 * Tells a tap on the ShiYe fragment's head pager apart from a swipe. On a tap it either opens the
 * tapped advertisement or opens the big-image screen. The fragment's unusedCount and
 * lastRefreshTime fields carry the press's x position and time from the down event to the up
 * event.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class ShiYeFragmentViewTouchListener implements View.OnTouchListener {
    final ShiYeFragmentView2 fragment;

    ShiYeFragmentViewTouchListener(ShiYeFragmentView2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN: the press position and time are stored for the matching
            // ACTION_UP.
            case 0:
                this.fragment.unusedCount = (int) event.getX();
                this.fragment.lastRefreshTime = System.currentTimeMillis();
                break;
            // Action 1 is ACTION_UP; a tap means less than 500 ms and under 30 pixels of
            // horizontal movement since the down event.
            case 1:
                // A short tap without horizontal movement opens the current item
                if (System.currentTimeMillis() - this.fragment.lastRefreshTime < 500 && ((double) Math.abs(((float) this.fragment.unusedCount) - event.getX())) < 30.0d) {
                    int x;
                    // The pager may report positions past the list size, so the index is taken
                    // modulo the size, and displayArticles must be non-empty here. For example,
                    // with 5 items, item 7 maps to index 2.
                    if (this.fragment.displayArticles.get(this.fragment.viewPager.getCurrentItem() % this.fragment.displayArticles.size()).getAdvSource() != null) {
                        if (this.fragment.displayArticles.get(this.fragment.viewPager.getCurrentItem() % this.fragment.displayArticles.size()).getSlateLinkList().size() > 0) {
                            AdvTracker.trackClickList(this.fragment.displayArticles.get(this.fragment.viewPager.getCurrentItem() % this.fragment.displayArticles.size()), this.fragment.getActivity());
                            EntryNavigator.navigate(this.fragment.mainActivity, new Entry[]{(Entry) this.fragment.displayArticles.get(this.fragment.viewPager.getCurrentItem() % this.fragment.displayArticles.size())}, null, MainActivity2.class);
                        }
                        break;
                    }
                    // Position among the non-advertisement items
                    x = this.fragment.viewPager.getCurrentItem() % this.fragment.displayArticles.size();
                    // The loop counts advertisements from index 0 up to and including the tapped
                    // index. For example, with the tapped index at 2 and an advertisement at 0, x
                    // becomes 1. The tapped item itself is never an advertisement here.
                    for (int j = 0, n = x; j < n + 1; j++) {
                        if (this.fragment.displayArticles.get(j).getAdvSource() != null) {
                            x--;
                        }
                    }
                    Intent intent = new Intent(this.fragment.mainActivity, ShiYeBigImgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", this.fragment.headArticles);
                    bundle.putInt("position", x);
                    intent.putExtras(bundle);
                    this.fragment.mainActivity.startActivity(intent);
                    break;
                }
        }
        // Returning false leaves every event unconsumed, so the pager still receives the touches
        // that make up swipes.
        return false;
    }
}
