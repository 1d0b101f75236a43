/*
 * Shows a column's CatIndexArticle as an article list under a ColumnHeadView header, with weather
 * for a city derived from the entry's template. setData only stores the entry. loadData, called
 * from onCreateView, fills the adapter and header and, when the template maps to a city, shows
 * weather from a per-fragment cache or fetches it through OperateController. Item clicks are
 * converted to data positions and forwarded to the listener given to setClickListener.
 */
package com.ixneren.android.iweekly.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.obrafen.Fragment.BaseFragment;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.api.OperateController;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.CatIndexArticle;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Weather;
import cn.com.drararel.util.ValueUtils;
import cn.com.drararel.util.Logger;
import cn.com.obrafen.widget.CheckScrollListview;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.adapter.ColumnAdapter;
import com.ixneren.android.iweekly.unit.CityLocation;
import cn.com.obrafen.util.AnalyticsEvents;
import com.ixneren.android.iweekly.widget.ColumnHeadView;

import java.util.HashMap;
import java.util.List;

public class HeadListFragment extends BaseFragment implements
		FetchEntryListener {

	private CheckScrollListview listView;
	private ColumnHeadView headView;
	private Context mContext;
	private ColumnAdapter adapter;
	private Entry entry;
	private CityLocation cityLocation;
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, Weather> map = new HashMap<Integer, Weather>();
	private MyPagerAdapter.OnItemClickListener clickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		cityLocation = new CityLocation(mContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = new CheckScrollListview(mContext);
		listView.setParam(true, true, true);
		headView = new ColumnHeadView(mContext);
		adapter = new ColumnAdapter(mContext);
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
		listView.setScrollView(headView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks are handled only when the host is ColumnActivity; the analytics event is
				// logged even when no clickListener is set.
				if (mContext instanceof ColumnActivity) {
					// ListView positions include header views; with one header, the first
					// article's position 1 becomes data index 0.
					int item = position
							- listView.getHeaderViewsCount();
					if (clickListener != null)
						clickListener.onItemClick(view, item);
					AnalyticsEvents.logColumnArticleClick(mContext);
				}
			}
		});
		loadData();
		Logger.print("onCreateView list");
		return listView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MyApplication.callGc();
	}

	@Override
	public void loadData() {
		if (entry instanceof CatIndexArticle) {
			CatIndexArticle article = (CatIndexArticle) entry;
			setValuesForList(article);
			setValuesForHead(article);
			// The weather area is hidden on every load, so a city from an earlier entry does not
			// stay visible when the new template maps to none.
			headView.getWeatherReLayout().setVisibility(View.GONE);
			if (!TextUtils.isEmpty(entry.getTemplate())) {
				int city = cityLocation.getCityByTemplate(entry.getTemplate());
				// getCityByTemplate returns -1 when the template has no city, and then no weather
				// is requested.
				if (city != -1)
					getWeather(city);
			}
			if (mContext instanceof ColumnActivity )
				((ColumnActivity) mContext).isLoadOther(1);
		}
	}

	@Override
	public void setData(Entry e) {
		this.entry = e;
	}

	private void setValuesForHead(CatIndexArticle article) {

		// Without title articles, a negative top padding equal to the pager height hides the
		// header's pager.
		if (ValueUtils.listNotEmpty(article.getTitleActicleList())) {
			headView.setPadding(0, 0, 0, 0);
		} else {
			headView.setPadding(0, -headView.getPagerHeight(), 0, 0);
		}
		headView.invalidate();
		headView.setData(article);
	}

	private void setValuesForList(CatIndexArticle article) {
		adapter.clear();
		List<ArticleItem> list = article.getArticleItemList();
		if (ValueUtils.listNotEmpty(list))
			adapter.setData(list);
		// Returns the list to the top after its data has been swapped.
		listView.setSelection(0);
	}

	public void setClickListener(MyPagerAdapter.OnItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public ColumnAdapter getAdapter() {
		return adapter;
	}

	private void getWeather(final int city) {
		if (map.containsKey(city))
			headView.setValueForWeather(map.get(city));
		else {
			Location l = cityLocation.getCityLocation(city);
			// The callback runs later; only a Weather result is cached and shown, so any other
			// result leaves the cache empty and the next load requests the city again.
			OperateController.getInstance(mContext).getWeather(
					l.getLongitude(), l.getLatitude(), new FetchEntryListener() {

						@Override
						public void setData(Entry entry) {
							if (entry instanceof Weather) {
								map.put(city, (Weather) entry);
								headView.setValueForWeather((Weather) entry);
							}
						}
					});
		}
	}

	@Override
	public void onVisibleChanged(boolean show) {
		if (listView != null)
			listView.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
