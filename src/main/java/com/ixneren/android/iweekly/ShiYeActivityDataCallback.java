/*
 * Receives tag article lists for the ShiYe activity and passes them on only when they come from
 * the cache.
 */
package com.ixneren.android.iweekly;

import android.content.Context;

import cn.com.obrafen.api.callback.TagArticleCallback;
import cn.com.obrafen.model.TagArticleList;

class ShiYeActivityDataCallback extends TagArticleCallback {
    final ShiYeActivity activity;

    ShiYeActivityDataCallback(ShiYeActivity shiYeActivity, Context context) {
        super(context);
        this.activity = shiYeActivity;
    }

    @Override // cn.com.obrafen.api.callback.TagArticleCallback
    public void onResult(TagArticleList t, boolean fromCache) {
        // Results not taken from the cache are dropped here; the instanceof test is also false for
        // null, so a null list never reaches onArticleListLoaded.
        if (fromCache && (t instanceof TagArticleList)) {
            this.activity.onArticleListLoaded(t);
        }
    }
}
