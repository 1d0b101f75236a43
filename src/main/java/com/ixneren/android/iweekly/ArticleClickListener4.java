/*
 * Opens a stored link when the view is clicked. onClick hands the link, a new ArticleItem entry
 * and MainActivity.class to EntryNavigator, using the activity of the owning callback's fragment.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class ArticleClickListener4 implements View.OnClickListener {
	final ViewFragmentMarqueeCallback owner;
	final String link;

	ArticleClickListener4(ViewFragmentMarqueeCallback owner, String link) {
		this.owner = owner;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		EntryNavigator.navigate(owner.fragment.mainActivity, link, new Entry[]{ new ArticleItem() }, null, MainActivity.class);
	}
}
