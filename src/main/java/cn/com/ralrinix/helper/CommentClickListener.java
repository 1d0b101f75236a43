/*
 * Handles taps on the popup's comment entry. Comments for the item open only when a user id is
 * available, and the popup closes in either case.
 */
package cn.com.ralrinix.helper;

import android.text.TextUtils;
import android.view.View;

import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 评论点击事件
 */
class CommentClickListener implements View.OnClickListener {
	final CardItem item;
	final CardListPopup popup;

	CommentClickListener(final CardListPopup popup, final CardItem item) {
		this.popup = popup;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(popup.getCurrentUserId())) {
			// 已登录
			CardActions.openComment(popup.context, -1, item.getId(), true);
		}
		popup.dismiss();
	};
}
