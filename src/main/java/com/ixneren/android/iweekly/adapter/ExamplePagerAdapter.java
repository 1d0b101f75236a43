/*
 * Shows each title as a centred, black, 24sp TextView page. instantiateItem adds the page to the
 * container and destroyItem removes it. getItemPosition finds a page's text in titles again, so
 * after notifyDataSetChanged a page keeps its place if its title still exists and is dropped
 * otherwise.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Color;
import androidx.viewpager.widget.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

	private List<String> titles;

	public ExamplePagerAdapter(List<String> titles) {
		this.titles = titles;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.size();
	}

	@Override
	public int getItemPosition(Object object) {
		String title = ((TextView) object).getText().toString();
		int index = titles.indexOf(title);
		// With duplicate titles, indexOf returns the first match, so both pages report that
		// earlier index.
		return index >= 0 ? index : POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView view = new TextView(container.getContext());
		view.setText(titles.get(position));
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setTextSize(24);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
