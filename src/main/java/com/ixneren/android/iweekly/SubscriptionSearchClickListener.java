/*
 * Opens SearchActivity from the subscription list fragment, passing the fragment's
 * originSubscribed under the same "origin" extra that the menu's search button fills from the
 * activity.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

class SubscriptionSearchClickListener implements View.OnClickListener {
    final SubscriptionListFragment fragment;

    SubscriptionSearchClickListener(SubscriptionListFragment subscriptionListFragment) {
        fragment=subscriptionListFragment;
    }

    @Override
    public void onClick(View view) {
        Intent lunchIntent = new Intent(fragment.getActivity(), SearchActivity.class);
        lunchIntent.putExtra("origin", fragment.originSubscribed);
        fragment.startActivity(lunchIntent);
    }
}
