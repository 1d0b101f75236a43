/*
 * Callback registered per card image URL for unread articles; onCancel hides the given view, the
 * card's New badge, but only if the article id is already in ViewsApplication.readyArticleIds.
 */
package cn.com.obrafen.views.widget;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.listener.SimpleCallback;

/**
 * 文章加载成功后的callback，回调之后，设置New角是否显示
 */
class ArticleReadCallback implements SimpleCallback {
	final VerticalGalleryView.GalleryPagerAdapter adapter;
	final ArticleItem article;
	final View view;

	ArticleReadCallback(VerticalGalleryView.GalleryPagerAdapter adapter, ArticleItem article, View view) {
		this.adapter = adapter;
		this.article = article;
		this.view = view;
	}

	@Override
	public void onCancel() {
		if (ViewsApplication.readyArticleIds.contains(article.getArticleId())) {
			view.setVisibility(View.GONE);
		}
	}
}
