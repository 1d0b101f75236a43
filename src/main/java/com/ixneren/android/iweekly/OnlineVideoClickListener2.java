/*
 * Click handler that starts OnlineVideoActivity with the "vpath" extra set to the first list
 * entry, cut so that it starts at its first "http".
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class OnlineVideoClickListener2 implements View.OnClickListener {
    final ShiYeFragmentView2 fragment;
    final List urls;

    OnlineVideoClickListener2(ShiYeFragmentView2 fragment, List urls) {
        this.fragment = fragment;
        this.urls = urls;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(fragment.mainActivity, OnlineVideoActivity.class);
        // The substring drops everything before "http". If "http" first appears at index 4, the
        // first four characters are removed. With no "http" at all, indexOf returns -1 and
        // substring throws StringIndexOutOfBoundsException.
        i.putExtra("vpath", ((String) urls.get(0)).substring(((String) urls.get(0)).indexOf("http"), ((String) urls.get(0)).length()));
        fragment.mainActivity.startActivity(i);
    }
}
