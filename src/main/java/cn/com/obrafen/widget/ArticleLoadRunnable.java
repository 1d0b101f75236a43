/*
 * Looks up the article for the stored URL through the bridge's outer view and shows it when run; a
 * null lookup leaves the view unchanged.
 */
package cn.com.obrafen.widget;

import cn.com.obrafen.model.ArticleItem;

class ArticleLoadRunnable implements Runnable {

    final CommonWebView.ArticleBridge holder;
    final String url;

    ArticleLoadRunnable(CommonWebView.ArticleBridge holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        ArticleItem article = holder.outer.findArticle(url);
        if (article != null)
            holder.outer.showArticle(article);
    }

}
