/*
 * Runnable that jumps the subscription fragment's recycler view back to position 0 when run,
 * without animation.
 */
package com.ixneren.android.iweekly;

class SubscriptionScrollRunnable implements Runnable {
  final SubscriptionListFragment fragment;

  SubscriptionScrollRunnable(SubscriptionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.recyclerView.getLayoutManager().scrollToPosition(0);
  }
}
