/*
 * Opens an article's first link from FragmentView through EntryNavigator, passing that article as
 * the single entry and MainActivity2 as the target class.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class FragmentLinkClickListener implements View.OnClickListener {
    final FragmentView view;
    final List links;
    final ArticleItem item;

    FragmentLinkClickListener(FragmentView fragmentView, List list, ArticleItem articleItem) {
        this.view = fragmentView;
        this.links = list;
        this.item = articleItem;
    }

    public void onClick(View v) {
        // Only the first element is used. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        EntryNavigator.openLink(this.view.mainActivity, (String) this.links.get(0), new Entry[]{this.item}, null, MainActivity2.class);
    }
}
