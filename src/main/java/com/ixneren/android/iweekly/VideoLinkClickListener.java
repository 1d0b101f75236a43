/*
 * On click, opens link as a URI through EntryNavigator, with one new empty ArticleItem as the only
 * entry and MainActivity2 as the target, using the activity held by the data listener's view.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class VideoLinkClickListener implements View.OnClickListener {
    final VideoArticleDataListener listener;
    final String link;
    VideoLinkClickListener(VideoArticleDataListener listener, String link){
        this.listener = listener;
        this.link = link;
    }
    @Override
    public void onClick(View view) {
        EntryNavigator.openUri(listener.view.activity, link, new Entry[]{
                new ArticleItem()
        }, null, MainActivity2.class);
    }
}
