/*
 * Feeds the main activity's fragment list to a ViewPager as a FragmentStatePagerAdapter. The
 * adapter keeps no copy, so the count and items always reflect the activity's current fragments
 * field.
 */
package com.ixneren.android.iweekly;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

class MainActivityPagerAdapter extends FragmentStatePagerAdapter {
    final MainActivity activity;

    MainActivityPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
        super(fm);
        this.activity = mainActivity;
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount(), so fragments is non-null whenever
        // this runs.
        return this.activity.fragments.get(position);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return this.activity.fragments == null ? 0 : this.activity.fragments.size();
    }
}
