/*
 * Starts OnlineVideoActivity from FragmentView's activity, handing it the first video link as the
 * "vpath" extra.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class FragmentVideoClickListener implements View.OnClickListener {
    final FragmentView view;
    final List links;

    FragmentVideoClickListener(FragmentView fragmentView, List list) {
        this.view = fragmentView;
        this.links = list;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.view.mainActivity, OnlineVideoActivity.class);
        // The link is cut so it begins at its first "http", dropping any prefix. A link without
        // "http" makes indexOf return -1, and substring then throws.
        intent.putExtra("vpath", ((String) this.links.get(0)).substring(((String) this.links.get(0)).indexOf("http"), ((String) this.links.get(0)).length()));
        this.view.mainActivity.startActivity(intent);
    }
}
