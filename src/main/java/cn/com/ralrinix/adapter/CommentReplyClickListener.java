/*
 * On a reply tap by a logged-in user, passes the comment to the adapter's CardSelectListener; a
 * logged-out user is sent to login by checkLogin instead.
 */
package cn.com.ralrinix.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 评论
 */
class CommentReplyClickListener implements OnClickListener {
  final CommentAdapter adapter;
  final CardItem comment;
  
  CommentReplyClickListener(CommentAdapter adapter, CardItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void onClick(View v) {
    if (adapter.checkLogin()) {
      adapter.commentListener.onCardSelected(comment);
    }
  }
}
