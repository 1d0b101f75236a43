/*
 * Continues showWithSolo once its layout data arrives.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.video.LayoutLoader;

class SoloLoadCallback implements LayoutLoader.LayoutCallback {
    final IndexPagerItem owner;
    final TagArticleList articles;
    final boolean refresh;

    SoloLoadCallback(IndexPagerItem indexPagerItem, TagArticleList tagArticleList,
            boolean arg) {
        owner = indexPagerItem;
        articles = tagArticleList;
        refresh = arg;
    }

    @Override
    public void onLayoutLoaded(LayoutData cd) {
        // columnData must be stored before dispatching, because dispatchArticles and showArticles
        // read it, and later showWithSolo calls then skip layout loading.
        owner.columnData = cd;
        owner.dispatchArticles(
                articles, refresh);
    }
}
