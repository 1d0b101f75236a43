/*
 * Shows the saved favorites in a list, or an empty-state image when there are none. onCreate gets
 * the FavoriteDatabase instance and registers an application-wide refresh callback. onCreateView
 * builds the list and adapter and does the first read. The callback and onCreateView both reread
 * every favorite through setData, and onDestroy unregisters the callback.
 */
package com.ixneren.android.iweekly.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.obrafen.Fragment.BaseFragment;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.listener.FavNotifykListener;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Favorite;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.widget.CheckScrollListview;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.adapter.FavAdapter;

public class FavFragment extends BaseFragment {

	private CheckScrollListview listView;
	private ImageView favNull;
	private Context mContext;
	private FavAdapter favAdapter;
	private View view;

	private FavoriteDatabase db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		db = FavoriteDatabase.getInstance(mContext);
		init();
	}

	private void init() {
		MyApplication.setFavListener(new FavNotifykListener() {

			@Override
			public void refreshFav() {
				// setData ignores its argument, so null is passed; each refresh rereads the full
				// favorites list from the database.
				setData(null);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fav_view, container, false);
		listView = (CheckScrollListview) view.findViewById(R.id.fav_list);
		favNull = (ImageView) view.findViewById(R.id.fav_null);
		favAdapter = new FavAdapter(mContext);
		listView.setAdapter(favAdapter);
		setData(null);
		return view;
	}

	@Override
	public void loadData() {
	}

	@Override
	public void onDestroy() {
		// Clears the static listener so the application stops calling setData on this fragment
		// once it is destroyed.
		MyApplication.setFavListener(null);
		super.onDestroy();
	}

	@Override
	public void setData(Entry entry) {
		Entry entry1 = db.getAllFav();
		// Only a Favorite result updates the views; any other result, including null, leaves the
		// list and empty image as they were.
		if (entry1 instanceof Favorite) {
			Favorite favorite = (Favorite) entry1;
			if (!ValueUtils.listNotEmpty(favorite.getList())) {
				listView.setVisibility(View.GONE);
				favNull.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				favNull.setVisibility(View.GONE);
				// The adapter is cleared before refilling, so it holds only the rows from this
				// latest database read.
				favAdapter.clear();
				favAdapter.setData(favorite.getList());
			}
		}
	}

	@Override
	public void onVisibleChanged(boolean show) {
		if (view != null)
			view.setVisibility(show ? View.VISIBLE : View.GONE);
	}

}
