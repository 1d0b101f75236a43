package com.ixneren.android.iweekly;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MainActivityPagerAdapter extends FragmentStatePagerAdapter {
    final MainActivity activity;

    MainActivityPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
        super(fm);
        this.activity = mainActivity;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.activity.fragments == null ? 0 : this.activity.fragments.size();
    }
}
