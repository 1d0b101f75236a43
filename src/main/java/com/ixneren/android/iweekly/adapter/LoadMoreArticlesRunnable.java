/*
 * Runnable that fetches the next page of tag articles for the big-image adapter. It takes the
 * offset of the last loaded article and requests articles through DataFetcher with HTTP-first
 * caching. A TagArticleDataListener then appends the results and regroups the grid.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;

import cn.com.obrafen.request.DataFetcher;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.util.ToastUtils;

class LoadMoreArticlesRunnable implements Runnable {
    final ShiYeBigImgAdapter adapter;

    LoadMoreArticlesRunnable(ShiYeBigImgAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        // The adapter's articles list must be non-empty; the last item's offset marks where the
        // next page starts.
        String i = adapter.articles.get(adapter.articles.size() - 1).getOffset();
        Context context = adapter.context;

        HttpCacheLoader.CacheMode cacheMode = HttpCacheLoader.CacheMode.USE_HTTP_FIRST;
        String s = adapter.title;
        String s1 = ToastUtils.getUserId(adapter.context);
        DataFetcher.getInstance(context).getTagArticles(0, "cat_191", i, "", null, cacheMode,
                new TagArticleDataListener(this), s, s1);
    }
}
