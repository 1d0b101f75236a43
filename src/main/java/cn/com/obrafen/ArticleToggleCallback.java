/*
 * Each toggleFlag call flips the activity's loaded flag, so two calls in a row restore its earlier
 * value.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.ArticleListener;

class ArticleToggleCallback implements ArticleListener {
    private final CommonArticleActivity activity;

    ArticleToggleCallback(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleFlag() {
        if (activity.loaded) {
            activity.loaded = false;
        } else {
            activity.loaded = true;
        }
    }
}
