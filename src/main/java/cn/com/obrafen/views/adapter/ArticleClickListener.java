/*
 * Click handler tied to one article; a click hands that article to
 * ArticleHorizontalAdapter.openArticle, which decides whether to navigate.
 */
package cn.com.obrafen.views.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;

class ArticleClickListener implements View.OnClickListener {

    final ArticleItem item;
    final ArticleHorizontalAdapter adapter;

    ArticleClickListener(ArticleHorizontalAdapter adapter, ArticleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openArticle(item);
    }

}
