/*
 * Click handler that forwards to the binder's bindClick with the view, item and open listener
 * captured at construction, ignoring the view Android passes to onClick.
 */
package cn.com.obrafen.views.article2;

import android.view.View;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;

/* package */class ItemViewClickListener implements View.OnClickListener {
    final ItemBinder handler;
    final View view;
    final ArticleItem item;
    final CommonArticleActivity.OpenType listener;

    ItemViewClickListener(ItemBinder holder, View view, ArticleItem item,
            CommonArticleActivity.OpenType listener) {
        handler = holder;
        this.view = view;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        handler.bindClick(view, item, listener);
    }
}
