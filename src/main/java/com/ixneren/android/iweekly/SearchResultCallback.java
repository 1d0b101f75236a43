/*
 * Fills SearchActivity with a search result: it closes the progress dialog, copies the found
 * articles into activity.articles, and sets a "[query] 搜索结果共N个" (N results in all) label. It then
 * swaps in a new ArticleAdapter2, or hides the list when nothing matched.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.adapter.ArticleAdapter2;

class SearchResultCallback implements DataCallback {
	final SearchActivity activity;
	SearchResultCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setData(Entry result) {
		// The dialog closes for any result, even one that is not a TagArticleList.
		activity.progressDialog.cancel();
		if (result instanceof TagArticleList) {
			TagArticleList tagList = (TagArticleList) result;
			// Emptiness is judged by getMap(), while the copied items and the shown count come
			// from getArticleList().
			if (! tagList.getMap().isEmpty()) {
				activity.articles.clear();
				for (ArticleItem ai : tagList.getArticleList()) {
					activity.articles.add(ai);
				}
				activity.resultsView.setText("["+activity.searchView.getQuery().toString()+"]"+"  搜索结果共" + tagList.getArticleList().size() + "个");
				activity.recyclerView.setVisibility(View.VISIBLE);
				// A fresh adapter is built for each search, given a quarter of contentHeight and
				// the activity's column count.
				activity.resultAdapter = new ArticleAdapter2(activity.articles, activity.contentHeight / 4, activity.columns, activity);
				activity.recyclerView.setAdapter(activity.resultAdapter);
			} else {
				activity.resultsView.setText("["+activity.searchView.getQuery().toString()+"]"+"  搜索结果共0个");
				activity.recyclerView.setVisibility(View.GONE);
			}
			// hotLayout is hidden and the label shown in both branches.
			activity.hotLayout.setVisibility(View.GONE);
			activity.resultsView.setVisibility(View.VISIBLE);
		}
	}
}
