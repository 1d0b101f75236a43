/*
 * Fetches the article of an atlas picture by its article id and, when the fetch returns a
 * non-empty TagArticleList, shares the first article in it.
 */
package com.ixneren.android.iweekly.unit;

import android.content.Context;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Atlas;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.share.ShareLauncher;

/**
 * Shares the article that an atlas picture belongs to: loads the article, then opens the share
 * dialog for it.
 */
public class PrepareShare {
	private final Context context;
	private final Atlas.AtlasPicture picture;

	public PrepareShare(Context context, Atlas.AtlasPicture picture) {
		this.context = context;
		this.picture = picture;
	}

	public void prepareShare() {
		// Without a picture, nothing is fetched and no share dialog opens.
		if (picture == null) {
			return;
		}
		DataFetcher.getInstance(context).fetchArticleById(picture.getArticleId(), new DataCallback() {
			@Override
			public void setData(Entry entry) {
				// Any other entry type, or an empty list, ends quietly with no share.
				if (entry instanceof TagArticleList && !((TagArticleList) entry).getArticleList().isEmpty()) {
					ShareLauncher.share(context, ((TagArticleList) entry).getArticleList().get(0));
				}
			}
		});
	}
}
