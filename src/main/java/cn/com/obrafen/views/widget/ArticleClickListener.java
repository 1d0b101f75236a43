/*
 * Click handler for a gallery card: opens the article through the hosting activity with the
 * gallery's whole article list and the card's position, records the article as read, and logs
 * entry into the cover flow.
 */
package cn.com.obrafen.views.widget;

import android.view.View;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.views.ViewsMainActivity;

/**
 * 点击文章item之后会进入slide，同时在要把当前的article置成已读，去除New角表
 */
class ArticleClickListener implements View.OnClickListener {
	final VerticalGalleryView.GalleryPagerAdapter adapter;
	final ArticleItem article;
	final int position;

	ArticleClickListener(VerticalGalleryView.GalleryPagerAdapter adapter, ArticleItem article, int position) {
		this.adapter = adapter;
		this.article = article;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		((ViewsMainActivity) adapter.gallery.context).openArticle(adapter.gallery.articles, article, position);
		// For app type 20 an article is recorded as read only when it is among lastestArticleId's
		// unread ids, and not at all while lastestArticleId is null; any other type records it on
		// every click.
		if (AppConfig.getAppType() != 20) {
			ArticleDb.getInstance(adapter.gallery.context).addReadArticle(article.getArticleId());
		} else {
			if (CommonApplication.lastestArticleId != null
					&& CommonApplication.lastestArticleId.getUnReadedId().contains(article.getArticleId())) {
				ArticleDb.getInstance(adapter.gallery.context).addReadArticle(article.getArticleId());
			}
		}
		AnalyticsEvents.logEnterCoverflow(adapter.gallery.context);
	}
}
