package com.ixneren.android.iweekly;

/**
 * Keeps the fragment but does nothing of its own. a() only calls super and b() is empty.
 */
class SubscriptionRequestCallback2 extends b.h.a.c.e_2 {
    final SubscriptionListFragment fragment;

    SubscriptionRequestCallback2(SubscriptionListFragment subscriptionListFragment) {
        fragment=subscriptionListFragment;
    }

    @Override
    public void a(b.h.a.j.g<String> response) {
        super.a(response);
    }

    @Override
    public void b(b.h.a.j.g<String> response) {

    }
}
