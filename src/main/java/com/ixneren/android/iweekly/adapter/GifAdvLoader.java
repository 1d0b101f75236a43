/*
 * Runnable that shows an article's advertisement source URL in a GifView through ViewImageHelper
 * when run.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class GifAdvLoader implements Runnable {
    final ExamplePagerAdapter2 adapter;

    final GifView gifView;

    final ArticleItem item;

    GifAdvLoader(ExamplePagerAdapter2 adapter, GifView gifView,
                    ArticleItem item) {
        this.adapter = adapter;
        this.gifView = gifView;
        this.item = item;
    }

    public void run() {
        // getAdvSource() is read at run time, not at construction, so the item must carry an ad
        // source by then.
        ViewImageHelper.setImage(this.gifView, this.item.getAdvSource()
                .getUrl());
    }
}
