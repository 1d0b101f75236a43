/*
 * Opens or closes the subscription list panel on click. The activity's isInitialized flag records
 * whether the panel is showing; each click swaps the toggle icon, flips the flag and either puts
 * the fragment into its layout or saves it and removes it. The tab click listener closes the panel
 * with the same steps, so both must keep the flag, icon and fragment in step.
 */
package com.ixneren.android.iweekly;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

class SubscriptionToggleListener implements View.OnClickListener {
    final MainActivity2 activity;

    SubscriptionToggleListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction transation = fm.beginTransaction();
        if (!activity.isInitialized) {
            // switch icon to close
            activity.subscriptionListIcon.setImageResource(R.drawable.close_subscription_list);
            activity.isInitialized = true;
            // An existing fragment is swapped for a fresh instance built from an empty Bundle, so
            // the list is rebuilt each time the panel opens.
            if (activity.subscriptionFragment != null) {
                activity.subscriptionFragment = null;
                Bundle bundle = new Bundle();
                activity.subscriptionFragment = SubscriptionListFragment.newInstance(bundle);
            }
            // replace removes any other fragment in that layout before adding this one.
            transation.replace(R.id.subscription_list_Fragment_layout, activity.subscriptionFragment);
            transation.commit();
        } else {
            // switch icon to open
            activity.subscriptionListIcon.setImageResource(R.drawable.open_subscription_list);
            activity.isInitialized = false;
            // save user subscription entries
            activity.subscriptionFragment.saveSubscriptions();
            transation.remove(activity.subscriptionFragment);
            transation.commit();
        }
    }
}
