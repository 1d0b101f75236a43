package cn.com.obrafen.listener;

import android.content.Intent;

import cn.com.obrafen.model.ArticleItem;

import java.util.List;

/** What a tap on an article of the older views opens, by its link (BaseView.clickSlate). */
public interface SlateListener {
	void video(ArticleItem item, String url);

	void linkNull(ArticleItem item);

	void image(String url);

	void httpLink(ArticleItem item, Intent intent);

	void gallery(List<String> afterFilterList);

	void column(String id);

	void articleLink(ArticleItem item, List<String> articleIdList, int currentPos);
}
