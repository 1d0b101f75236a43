/*
 * Full-screen grid of subscribable columns. onCreate reads the logged-in user's uid, inflates the
 * layout and binds the grid and commit button. It then requests the subscribe order list, with
 * SubscribeOrderListener as the callback. sortColumns turns columns into sortedColumns and wires
 * the commit button, and setupGrid shows sortedColumns, so sortColumns must run before setupGrid.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.helper.CardActions;

import com.ixneren.android.iweekly.helper.SubscribeColumnComparator;

import java.util.ArrayList;
import java.util.Collections;

public class NewSubscriptionListActivity extends Activity {

	private GridView gridView;

	private TextView commitButton;

	ArrayList<SubscribeColumn> columns = new ArrayList<SubscribeColumn>();

	// 已订
	private ArrayList<SubscribeColumn> subscribedColumns = new ArrayList<SubscribeColumn>();
	// 未订
	private ArrayList<SubscribeColumn> unsubscribedColumns = new ArrayList<SubscribeColumn>();

	private ArrayList<SubscribeColumn> defaultColumns = new ArrayList<SubscribeColumn>();

	ArrayList<SubscribeColumn> sortedColumns = new ArrayList<SubscribeColumn>();

	private LoginData user = null;

	/**
	 * Stays empty when nobody is logged in, and is sent as is with the request.
	 */
	private String uid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (CardActions.isLogin(this)) {
			user = UserStorage.getLoginData(NewSubscriptionListActivity.this);
			uid = user.getUid();
		}
		setContentView(R.layout.new_subscription_list);
		bindViews();
		// 加载栏目顺序表接口
		loadSubscribeList();
	}

	private void loadSubscribeList() {
		// The request also carries the token from ToastUtils and the current channel; the listener
		// receives this activity.
		DataFetcher.getInstance(NewSubscriptionListActivity.this).getSubscribeOrderList(HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new SubscribeOrderListener(NewSubscriptionListActivity.this), uid, ToastUtils.getToken(NewSubscriptionListActivity.this),
				CommonApplication.channel);
	}

	private void bindViews() {
		gridView = (GridView) findViewById(R.id.mGridView);
		commitButton = (TextView) findViewById(R.id.commit_button);
	}

	/**
	 * sorted columns according to the subscribe status and positionNum
	 */
	final void sortColumns() {
		// Only columns whose originsubscribe starts with cat are kept, and originsubscribe must be
		// non-null. A default-subscribed column goes to defaultColumns whatever issubscribe says;
		// the others split on issubscribe 1 or 0, and any other value drops the column. For
		// example, origin cat_5 with default 0 and issubscribe 1 lands in subscribedColumns, while
		// origin source_2 is dropped.
		for (SubscribeColumn subscribeColumn : columns) {
			if ("1".equals(subscribeColumn.getDeaultsubscribe())
					&& subscribeColumn.getOriginsubscribe().startsWith("cat")) {
				defaultColumns.add(subscribeColumn);
			} else if (subscribeColumn.getOriginsubscribe().startsWith("cat")
					&& subscribeColumn.getIssubscribe().equals("1")) {
				subscribedColumns.add(subscribeColumn);
			} else if (subscribeColumn.getOriginsubscribe().startsWith("cat")
					&& subscribeColumn.getIssubscribe().equals("0")) {
				unsubscribedColumns.add(subscribeColumn);
			}
		}

		// Blank positions become "0" in the subscribed and unsubscribed groups only; default
		// columns are sorted with their positions as given.
		for (SubscribeColumn subscribeColumn : subscribedColumns) {
			if ("".equals(subscribeColumn.getPositionNum())) {
				subscribeColumn.setPositionNum("0");
			}
		}
		for (SubscribeColumn subscribeColumn : unsubscribedColumns) {
			if ("".equals(subscribeColumn.getPositionNum())) {
				subscribeColumn.setPositionNum("0");
			}
		}
		Collections.sort(defaultColumns, new SubscribeColumnComparator());
		Collections.sort(subscribedColumns, new SubscribeColumnComparator());
		Collections.sort(unsubscribedColumns, new SubscribeColumnComparator());

		// Defaults come first, then subscribed, then unsubscribed. Nothing is cleared beforehand,
		// so a second call appends every column again.
		for (SubscribeColumn subscribeColumn : defaultColumns) {
			sortedColumns.add(subscribeColumn);
		}
		for (SubscribeColumn subscribeColumn : subscribedColumns) {
			sortedColumns.add(subscribeColumn);
		}
		for (SubscribeColumn subscribeColumn : unsubscribedColumns) {
			sortedColumns.add(subscribeColumn);
		}

		// The commit button gets its listener only here, so it does nothing until the columns have
		// been sorted.
		commitButton.setOnClickListener(new CommitClickListener(this));
	}

	/**
	 * 初始化Grid
	 */
	final void setupGrid() {

		// Shows sortedColumns as filled by sortColumns; this activity fills both of the adapter's
		// first two arguments.
		SubscriptionItemAdapter adapter = new SubscriptionItemAdapter(this, this, R.layout.subscription_gridview_item, sortedColumns);
		gridView.setAdapter(adapter);
	}
}
