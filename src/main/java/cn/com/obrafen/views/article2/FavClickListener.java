/*
 * Click handler that toggles the item's favorite state for the current user, reports through a
 * FavListener, then has the binder refresh the clicked view's selected background.
 */
package cn.com.obrafen.views.article2;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.CacheKeyEncoder;
import cn.com.obrafen.listener.FavListener;
import cn.com.drararel.util.ToastUtils;

/**
 * 收藏点击事件，并更新选中背景
 * 
 */
/* package */class FavClickListener implements View.OnClickListener {
    final ItemBinder handler;
    final ArticleItem item;

    FavClickListener(ItemBinder holder, ArticleItem item) {
        handler = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CacheKeyEncoder.toggleFavorite(handler.context, item, ToastUtils.getUid(handler.context), new FavListener(
                handler.context));
        handler.updateSelectBackground(v, item);
    }
}
