/*
 * Opens the first link of a given list for the view fragment's current article.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class ViewFragmentLinkClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final List links;

    ViewFragmentLinkClickListener(ViewFragment viewFragment, List list) {
        this.fragment = viewFragment;
        this.links = list;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // links is a raw List whose first element must be a String; currentArticle is read at
        // click time, not when the listener is created.
        EntryNavigator.navigate(this.fragment.mainActivity, (String) this.links.get(0), new Entry[]{this.fragment.currentArticle}, null, MainActivity.class);
    }
}
