/*
 * Tag search screen made of a SearchView, a row of fixed tag labels and a result area. Tapping a
 * label or submitting typed text puts the query into the SearchView with submit set. That reaches
 * SearchQueryListener and then doSearch, which URL-encodes the query, shows a modal progress
 * dialog and asks DataFetcher for the tag's articles. SearchResultDataListener later closes the
 * dialog and draws the results into the fields held here. A tag passed in the launch intent starts
 * the first search.
 */
package cn.com.obrafen.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.views.index.IndexPagerItem;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

/**
 * <p>
 * Title: SearchTagActivity.java
 * </p>
 * <p>
 * Description:查看tag对应的所有文章
 * </p>
 */
public class SearchTagActivity extends BaseActivity implements OnClickListener {
	private TextView labelGuandian;
	private TextView labelWanbiao;
	private TextView labelKanzhan;
	private TextView labelZhubao;

	/**
	 * These fields are package-visible so that SearchResultDataListener and SearchQueryListener
	 * can read and update them.
	 */
	SearchView searchView;
	LinearLayout detailList;
	LinearLayout resultBackground;
	LinearLayout hotLayout;
	TextView resultsText;
	IndexPagerItem resultView;
	ProgressDialog progressDialog;
	private TextView labelWenhua;
	private TextView labelLvxing;
	private TextView labelCreative;

	private void initViews() {
		progressDialog = new ProgressDialog(this);
		// The dialog cannot be cancelled, so it stays up until the search callback cancels it.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("搜索中……");

		findViewById(AppResources.IdRes.activity_search_tag_close)
				.setOnClickListener(this);
		searchView = (SearchView) findViewById(AppResources.IdRes.activity_search_tag_content);
		// Looks up the platform id of the SearchView's inner text field so its text size can be
		// set to 14dp.
		int textViewID = searchView.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) searchView.findViewById(textViewID);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		Class<?> argClass = searchView.getClass();
		// Reads the SearchView's private mSearchPlate field by reflection to set its background.
		// If the field is absent or inaccessible, the exception is printed and the default
		// background stays.
		try {
			Field ownField = argClass.getDeclaredField("mSearchPlate");
			ownField.setAccessible(true);
			View mView = (View) ownField.get(searchView);
			mView.setBackgroundResource(AppResources.DrawableRes.search_bg);
		} catch (Exception e) {
			e.printStackTrace();
		}

		detailList = (LinearLayout) findViewById(AppResources.IdRes.activity_search_tag_detail_list);
		resultBackground = (LinearLayout) findViewById(AppResources.IdRes.search_bg);

		resultsText = (TextView) findViewById(AppResources.IdRes.search_results);

		labelGuandian = (TextView) findViewById(AppResources.IdRes.search_tag_label_guandian);
		labelWanbiao = (TextView) findViewById(AppResources.IdRes.search_tag_label_wanbiao);
		labelKanzhan = (TextView) findViewById(AppResources.IdRes.search_tag_label_kanzhan);
		labelZhubao = (TextView) findViewById(AppResources.IdRes.search_tag_label_zhubao);
		labelWenhua = (TextView) findViewById(AppResources.IdRes.search_tag_label_wenhua);
		labelLvxing = (TextView) findViewById(AppResources.IdRes.search_tag_label_lvxing);
		labelCreative = (TextView) findViewById(AppResources.IdRes.search_tag_label_CREATIVE);

		hotLayout = (LinearLayout) findViewById(AppResources.IdRes.search_hot);

		labelGuandian.setOnClickListener(this);
		labelWanbiao.setOnClickListener(this);
		labelKanzhan.setOnClickListener(this);
		labelZhubao.setOnClickListener(this);
		labelWenhua.setOnClickListener(this);
		labelLvxing.setOnClickListener(this);
		labelCreative.setOnClickListener(this);

		// The listener is set before setQuery so that the launch tag, submitted just below,
		// reaches doSearch.
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		Intent intent = getIntent();
		String tag = intent.getStringExtra("tag");
		searchView.setQuery(tag, true);
	}

	/**
	 * Reads the query from the SearchView itself, so it searches whatever text the view holds when
	 * submit fires.
	 */
	final void doSearch() {
		String query = encodeQuery(searchView.getQuery().toString());
		progressDialog.show();
		DataFetcher.getInstance(this).searchTagArticles(query,
				new SearchResultDataListener(this));
	}

	@Override
	public Activity getActivity() {
		return null;
	}

	@Override
	public String getActivityName() {
		return null;
	}

	/**
	 * Close finishes the screen. Each tag label writes its fixed tag into the SearchView and
	 * submits it, which runs the search the same way typed input does.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == AppResources.IdRes.activity_search_tag_close) {
			this.finish();
		} else if (id == AppResources.IdRes.search_tag_label_guandian) {
			searchView.setQuery("观点",
					true);

		} else if (id == AppResources.IdRes.search_tag_label_wanbiao) {
			searchView.setQuery("腕表",
					true);

		} else if (id == AppResources.IdRes.search_tag_label_kanzhan) {
			searchView.setQuery("看展",
					true);

		} else if (id == AppResources.IdRes.search_tag_label_zhubao) {
			searchView.setQuery("珠宝",
					true);

		} else if (id == AppResources.IdRes.search_tag_label_wenhua) {
			searchView.setQuery("文化",
					true);

		} else if (id == AppResources.IdRes.search_tag_label_lvxing) {
			searchView.setQuery("旅行",
					true);

		} else if (id == AppResources.IdRes.search_tag_label_CREATIVE) {
			searchView.setQuery(
					"CREATIVE", true);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_tag_search);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and consumes the key; any other key goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void reLoadData() {

	}

	/**
	 * URL-encodes text as UTF-8 for the request. For example, "a b" becomes "a+b", and each
	 * character of 观点 becomes three %XX escapes. If the encoding is unsupported, the exception is
	 * printed and an empty string is returned.
	 */
	public static String encodeQuery(String query) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(query);
		String encodeQuery = "";
		try {
			encodeQuery = URLEncoder.encode(
					new String(buffer.toString().getBytes("UTF-8")), "UTF-8");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		return encodeQuery;
	}

}
