/*
 * Handles the tag request made by AppInfoLoader.loadTag. A tag article list that is not empty
 * moves on to loading that tag's map. Any other entry, or an empty list, ends the chain as failed.
 */
package cn.com.obrafen.launch;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

class TagArticleCallback implements DataCallback {

	private final AppInfoLoader owner;
	private final TagInfo tagInfo;

	TagArticleCallback(AppInfoLoader owner, TagInfo tagInfo) {
		this.owner = owner;
		this.tagInfo = tagInfo;
	}

	@Override
	public void setData(Entry t) {
		if (t instanceof TagArticleList
				&& ValueUtils.listNotEmpty(((TagArticleList) t)
						.getArticleList())) {
			owner.loadTagArticles(tagInfo);
		} else {
			owner.onLoadFinished(false);
		}
	}
}
