/*
 * Joins the names of leaf tags (getHaveChildren equal to 0) with commas and has the loader fetch
 * their articles over HTTP first; an empty or other result reports null.
 */
package cn.com.obrafen.util;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

import java.util.List;

class TagListCallback implements DataCallback {

	final TagLoader loader;

	TagListCallback(TagLoader loader) {
		this.loader = loader;
	}

	@Override
	public void setData(Entry result) {
		List<TagInfoList.TagInfo> datas = null;
		if (result instanceof TagInfoList) {
			datas = ((TagInfoList) result).getList();
		}
		if (ValueUtils.listNotEmpty(datas)) {
			StringBuilder builder = new StringBuilder();
			for (TagInfoList.TagInfo info : datas) {
				if (info.getHaveChildren() == 0) {
					builder.append(info.getTagName()).append(",");
				}
			}
			String tag = builder.toString();
			// Strips the trailing comma, so a,b, becomes a,b; with no leaf tags the string stays
			// empty.
			if (tag.length() > 1) {
				tag = tag.substring(0, tag.length() - 1);
			}
			loader.loadArticles(tag, false);
		} else {
			loader.getActivity().onDataLoaded(null);
		}
	}
}
