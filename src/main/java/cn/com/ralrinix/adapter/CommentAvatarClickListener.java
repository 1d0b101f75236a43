/*
 * Opens a comment author's home page on an avatar tap, but only for a logged-in user; otherwise
 * checkLogin starts the login screen instead.
 */
package cn.com.ralrinix.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.helper.CardActions;

/**
 * 点击头像
 */
class CommentAvatarClickListener implements OnClickListener {
  final CommentAdapter adapter;
  final LoginData user;

  CommentAvatarClickListener(CommentAdapter adapter, LoginData user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    if (adapter.checkLogin()) {
      CardActions.openUserHome(adapter.context, user, false);
    }
  }
}
