/*
 * Starts OnlineVideoActivity from ViewFragment's activity with the first video link as "vpath",
 * then dismisses the dialog that held the button.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class ViewVideoClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final List links;
    final Dialog dialog;

    ViewVideoClickListener(ViewFragment viewFragment, List list, Dialog dialog) {
        this.fragment = viewFragment;
        this.links = list;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.mainActivity, OnlineVideoActivity.class);
        // The link is passed as stored, with no trimming at "http" here. The list must not be
        // empty.
        intent.putExtra("vpath", (String) this.links.get(0));
        this.fragment.mainActivity.startActivity(intent);
        this.dialog.dismiss();
    }
}
