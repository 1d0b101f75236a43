/*
 * Handles a tap on a comment avatar in the card detail list by opening that commenter's home page.
 */
package cn.com.ralrinix.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.CardDetailActivity;
import cn.com.ralrinix.helper.CardActions;

/**
 * 头像点击响应
 */
class CardAvatarClickListener implements OnClickListener {
  final CardDetailAdapter adapter;
  final LoginData user;
  
  CardAvatarClickListener(CardDetailAdapter adapter, LoginData user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override
  public void onClick(View arg0) {
    Context context = adapter.context;
    // Only the card detail activity context gets the jump; any other context makes the tap do
    // nothing.
    if (context instanceof CardDetailActivity) {
      CardActions.openUserHome(context, user, false);
    }
  }
}
