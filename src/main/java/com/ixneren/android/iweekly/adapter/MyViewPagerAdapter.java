/*
 * Pager adapter that shows each title string as a large, centred, black TextView; the titles list
 * is both the page source and the page titles. getItemPosition finds a page by its text. After
 * notifyDataSetChanged, pages whose title still exists keep a position and the others are removed.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Color;
import androidx.viewpager.widget.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<String> titles;

    public MyViewPagerAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Looks up the first list entry equal to the view's text. With duplicate titles, every
        // such page maps to the first matching index.
        String title = ((TextView) object).getText().toString();
        int index = titles.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView tv = new TextView(container.getContext());
        tv.setText(titles.get(position));
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(24);
        container.addView(tv);
        return tv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
