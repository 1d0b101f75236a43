/*
 * Receives tag article lists for the view fragment and hands them on only when they were served
 * from the cache.
 */
package com.ixneren.android.iweekly;

import android.content.Context;

import cn.com.obrafen.api.callback.TagArticleCallback;
import cn.com.obrafen.model.TagArticleList;

class ViewFragmentDataCallback extends TagArticleCallback {
    final ViewFragment fragment;

    ViewFragmentDataCallback(ViewFragment viewFragment, Context context) {
        super(context);
        this.fragment = viewFragment;
    }

    @Override // cn.com.obrafen.api.callback.TagArticleCallback
    public void onResult(TagArticleList t, boolean fromCache) {
        // Network results are ignored here, and the instanceof check also keeps a null list away
        // from handleArticleList.
        if (fromCache && (t instanceof TagArticleList)) {
            this.fragment.handleArticleList(t);
        }
    }
}
