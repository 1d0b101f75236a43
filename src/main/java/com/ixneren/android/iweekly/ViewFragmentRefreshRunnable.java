/*
 * After the view fragment settles on a page, decides whether automatic scrolling continues.
 */
package com.ixneren.android.iweekly;

class ViewFragmentRefreshRunnable implements Runnable {
    final ViewFragment fragment;
    final int position;

    ViewFragmentRefreshRunnable(ViewFragment viewFragment, int i) {
        this.fragment = viewFragment;
        this.position = i;
    }

    @Override
    public void run() {
        // Scrolling pauses while an advertisement web page loads for this position and resumes
        // otherwise.
        if (this.fragment.tryLoadAdvWeb(this.position, this.fragment.viewPager)) {
            this.fragment.stopAutoScroll();
        } else {
            this.fragment.startAutoScroll();
        }
    }
}
