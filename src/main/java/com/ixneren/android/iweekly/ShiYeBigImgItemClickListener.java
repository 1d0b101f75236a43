/*
 * Shares the picture shown on the pager's current page through the share launcher.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;
import cn.com.drararel.util.ValueUtils;

class ShiYeBigImgItemClickListener implements View.OnClickListener {

    final ShiYeBigImgActivity activity;

    ShiYeBigImgItemClickListener(ShiYeBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page index is read from the pager and used directly as an index into picList, so
        // pager pages and list entries must line up.
        int current = activity.picPager.getCurrentItem();
        // Shares the current picture only when the list has items.
        if (ValueUtils.listNotEmpty(activity.picList)) {
            // The last argument 0 is passed unchanged to the share launcher.
            ShareLauncher.shareWithBottomRes(activity, activity.picList.get(current), 0);
        }
    }
}
