/*
 * Toggles the like on a comment when its icon is tapped, once checkLogin confirms a login.
 */
package cn.com.ralrinix.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.com.ralrinix.R;
import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 点赞
 */
class CommentLikeClickListener implements OnClickListener {

  /**
   * The row's icon, swapped right away so the tap shows before the server answers.
   */
  final ImageView likeIcon;
  final CommentAdapter adapter;
  final CardItem comment;

  CommentLikeClickListener(CommentAdapter adapter, CardItem comment, ImageView likeIcon) {
    this.adapter = adapter;
    this.comment = comment;
    this.likeIcon = likeIcon;
  }

  @Override
  public void onClick(View v) {
    if (adapter.checkLogin()) {
      // Fav state 1 means liked, so the tap unlikes; any other state likes.
      if (comment.getFavState() == 1) {
        likeIcon.setImageResource(R.drawable.comment_dislike);
        adapter.uncollectComment(comment);
      } else {
        likeIcon.setImageResource(R.drawable.comment_like);
        adapter.collectComment(comment);
      }
    }
  }
}
