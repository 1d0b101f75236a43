package com.ixneren.android.iweekly;

import b.h.a.c.e_2;
import b.h.a.j.g;

class SubscriptionCallback extends e_2 {
    final SubscriptionListFragment fragment;

    SubscriptionCallback(SubscriptionListFragment fragment) {
        this.fragment = fragment;
    }

    public void a(g<String> response) {
        super.a(response);
    }

    /**
     * This callback ignores the response body; only a passes it to the superclass.
     */
    public void b(g<String> response) {
    }
}
