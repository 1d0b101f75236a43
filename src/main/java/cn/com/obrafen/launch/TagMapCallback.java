/*
 * Last step of the first-column load: a tag article list with a non-empty map reports success, and
 * any other entry reports failure.
 */
package cn.com.obrafen.launch;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class TagMapCallback implements DataCallback {

	private final AppInfoLoader owner;

	TagMapCallback(AppInfoLoader owner) {
		this.owner = owner;
	}

	@Override
	public void setData(Entry t) {
		if (t instanceof TagArticleList
				&& !((TagArticleList) t).getMap().isEmpty()) {
			owner.onLoadFinished(true);
		} else {
			owner.onLoadFinished(false);
		}
	}
}
