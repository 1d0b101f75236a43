package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

class ViewFragmentMarqueeCallback implements DataCallback {
	final ViewFragment fragment;

	ViewFragmentMarqueeCallback(ViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void setData(Entry result) {
		if (result instanceof TagArticleList) {
			TagArticleList slateTagList = (TagArticleList) result;
			if (ValueUtils.listNotEmpty(slateTagList.getArticleList())) {
				String s = "";
				for (ArticleItem ai : slateTagList.getArticleList()) {
					// inputtime is in seconds, hence the multiplication by 1000. In
					// SimpleDateFormat, "HH" is a 24-hour clock, so 13:05 reads 13:05.
					s += TimeUtils.formatDate(ValueUtils.parseLong(ai.getInputtime()) * 1000L, "HH:mm") + " " + ai.getTitle() + "    ";
				}
				// The leading spaces delay the first title. A TextView marquee only scrolls while
				// selected.
				fragment.marqueeView.setText("            " + s);
				fragment.marqueeView.setSelected(true);
				String linkUrl = "slate://web/" + slateTagList.getLink();
				// The prefix keeps linkUrl non-empty, so getLink() itself is checked before
				// the listener is attached.
				if (slateTagList.getLink() != null && !slateTagList.getLink().equals("")) {
					fragment.marqueeView.setOnClickListener(new ArticleClickListener4(this, linkUrl));
				}
			}
		}
	}
}
