/*
 * Web view for article pages that sends CommonWebView callbacks to the hosting activity. Article
 * links and scrolling reach the host only when it is an ArticleActivity. Image lists open
 * ArticleGalleryActivity with the stored title.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.obrafen.views.ArticleActivity;
import cn.com.obrafen.widget.CommonWebView;

import com.ixneren.android.iweekly.ui.activity.ArticleGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class MyWebView extends CommonWebView {
	private Context mContext;
	private String title;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void gotoArticle(int articleId) {
		// An article id of -1 is ignored.
		if (mContext instanceof ArticleActivity && articleId != -1) {
			((ArticleActivity) mContext).moveToArticle(articleId);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mContext instanceof ArticleActivity)
			((ArticleActivity) mContext).disSetting(30);
	}

	@Override
	public void showGallery(List<String> urlList) {
		// The list must be an ArrayList at runtime because it is cast to one for the Bundle; a
		// null title is sent as an empty string.
		if (!urlList.isEmpty()) {
			Intent intent = new Intent(mContext, ArticleGalleryActivity.class);
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("list", (ArrayList<String>) urlList);
			bundle.putString("TITLE", title == null ? "" : title);
			intent.putExtras(bundle);
			mContext.startActivity(intent);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Always intercepts, so child views never receive touch events.
		return true;
	}
}
