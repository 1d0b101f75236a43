/*
 * FragmentStatePagerAdapter over a caller-supplied list of fragments, handing them out by
 * position. getItemPosition always answers POSITION_NONE, so every notifyDataSetChanged makes the
 * pager drop and re-create all pages, and edits to the list take effect.
 */
package com.ixneren.android.iweekly.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyFragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public MyFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates unchanged to FragmentStatePagerAdapter, which saves the fragment's state as it
        // removes it.
        super.destroyItem(container, position, object);
    }
}
