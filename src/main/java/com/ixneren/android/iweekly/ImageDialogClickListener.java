/*
 * Click handler inside ViewFragment's image dialog. It opens the first link with the article on
 * the pager's current page as context, launches MainActivity, and then closes the dialog.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;

import java.util.List;

class ImageDialogClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final List links;
    final ShiYeViewBigImgPager pager;
    final Dialog dialog;

    ImageDialogClickListener(ViewFragment viewFragment, List list, ShiYeViewBigImgPager shiYeViewBigImgPager, Dialog dialog) {
        this.fragment = viewFragment;
        this.links = list;
        this.pager = shiYeViewBigImgPager;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The pager's current item indexes fragment.articles directly, so it must be below
        // articles.size(). The links list must also be non-empty.
        EntryNavigator.openLink(this.fragment.mainActivity, (String) this.links.get(0), new Entry[]{this.fragment.articles.get(this.pager.getCurrentItem())}, null, MainActivity.class);
        this.dialog.dismiss();
    }
}
