/*
 * Starts OnlineVideoActivity with a video path taken from the first entry of a link list.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class ViewFragmentVideoClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final List links;

    ViewFragmentVideoClickListener(ViewFragment viewFragment, List list) {
        this.fragment = viewFragment;
        this.links = list;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.mainActivity, OnlineVideoActivity.class);
        // Everything before the first "http" is cut off. For example, "abchttpxyz" becomes
        // "httpxyz". A string with no "http" gives index -1, and substring then throws.
        intent.putExtra("vpath", ((String) this.links.get(0)).substring(((String) this.links.get(0)).indexOf("http"), ((String) this.links.get(0)).length()));
        this.fragment.mainActivity.startActivity(intent);
    }
}
