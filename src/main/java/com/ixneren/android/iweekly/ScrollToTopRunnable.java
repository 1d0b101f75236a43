/*
 * Runnable that jumps the fragment's recycler view to the first item, without animation.
 */
package com.ixneren.android.iweekly;

class ScrollToTopRunnable implements Runnable {
  final FragmentView fragment;

  ScrollToTopRunnable(FragmentView fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.recyclerView.getLayoutManager().scrollToPosition(0);
  }
}
