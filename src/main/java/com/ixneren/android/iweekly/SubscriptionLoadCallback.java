package com.ixneren.android.iweekly;

class SubscriptionLoadCallback extends b.h.a.c.e_2 {
  final SubscriptionListFragment fragment;

  SubscriptionLoadCallback(SubscriptionListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The first override only defers to the base class. The second ignores its response.
   */
  @Override
  public void a(b.h.a.j.g<String> response) {
    super.a(response);
  }

  @Override
  public void b(b.h.a.j.g<String> response) {
  }
}
