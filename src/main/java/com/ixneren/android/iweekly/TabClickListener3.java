/*
 * Switches to one tab of the main screen, first closing the subscription panel if it is open.
 */
package com.ixneren.android.iweekly;

import android.app.FragmentTransaction;
import android.view.View;

class TabClickListener3 implements View.OnClickListener {
    final int index;
    final TitleNavAdapter owner;

    TabClickListener3(TitleNavAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // handle close of subscription fragment when tab switching
        if (owner.activity.isInitialized && owner.activity.subscriptionFragment != null) {
            FragmentTransaction transaction = owner.activity.getFragmentManager().beginTransaction();
            owner.activity.subscriptionFragment.saveSubscriptions();
            transaction.remove(owner.activity.subscriptionFragment);
            transaction.commit();
            owner.activity.isInitialized = false;
            owner.activity.subscriptionListIcon.setImageResource(R.drawable.open_subscription_list);
        }
        // The tab bar is shown again in case it was hidden.
        owner.activity.tableBar.setVisibility(View.VISIBLE);
        owner.activity.viewPager.setCurrentItem(index);
        // tabOrigins is read at the same index as the tab, so it must line up with tabTitles.
        owner.activity.showFloatAdv(owner.activity.tabOrigins.get(index));
    }
}
