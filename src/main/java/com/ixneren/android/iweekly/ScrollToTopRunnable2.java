/*
 * Runnable that jumps the view's recycler list straight back to its first item, with no smooth
 * scroll.
 */
package com.ixneren.android.iweekly;

class ScrollToTopRunnable2 implements Runnable {
    final ShiYeFragmentView2 view;

    ScrollToTopRunnable2(ShiYeFragmentView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.recyclerView.getLayoutManager().scrollToPosition(0);
    }
}
