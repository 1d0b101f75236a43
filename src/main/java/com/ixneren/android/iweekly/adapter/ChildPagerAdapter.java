/*
 * Supplies exactly three pages, each a new VideoFragmentView built from the same argument Bundle,
 * and keeps a map from position to live fragment. instantiateItem records whatever fragment the
 * base class returns, whether new or restored, and destroyItem removes it. As a result,
 * getFragment returns null for any position that is not currently instantiated.
 */
package com.ixneren.android.iweekly.adapter;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ixneren.android.iweekly.VideoFragmentView;

public class ChildPagerAdapter extends FragmentStatePagerAdapter {
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	private  Bundle arguments;
	public ChildPagerAdapter(FragmentManager fm,Bundle arguments) {
		super(fm);
		this.arguments=arguments;
	}
public Fragment getFragment(int position){
	return fragments.get(position);
}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		fragments.remove(position);
		super.destroyItem(container,position,object);
	}

	@Override
	public Fragment getItem(int position) {
		// Every page receives the same Bundle instance, so the pages differ only by their position
		// in the pager.
		return VideoFragmentView.newInstance(arguments);
	}

	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		Fragment f = (Fragment) super.instantiateItem(container,position);
		fragments.put(position,f);
		return f;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
