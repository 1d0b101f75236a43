/*
 * Handles taps on the popup's collect button. State 0 starts a collect and any other state starts
 * an uncollect; the popup closes right away without waiting for the reply.
 */
package cn.com.ralrinix.helper;

import android.view.View;

import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 收藏 点击事件
 */
class FavClickListener implements View.OnClickListener {
	final CardItem item;
	final CardListPopup popup;

	FavClickListener(final CardListPopup This, final CardItem fitem) {
		popup = This;
		item = fitem;
	}

    @Override
    public void onClick(View v) {
        if (item.getCollectState() == 0) {
            // 尚未收藏
			popup.collect(item);
		} else {
			// 删除收藏
			popup.uncollect(item);
		}
		popup.dismiss();
	};
}
