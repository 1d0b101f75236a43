/*
 * Follow-button handler that unfollows a user already followed (state 1) and follows any other.
 */
package cn.com.ralrinix.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.ralrinix.model.FollowList.FollowItem;

/**
 * 关注按钮点击响应
 */
class RecommendFollowClickListener implements OnClickListener {
  final RecommendUserAdapter adapter;
  /**
   * True when the row is the logged-in user's own; the tap is then ignored.
   */
  final boolean checked1;
  final FollowItem user1;
  
  RecommendFollowClickListener(RecommendUserAdapter adapter,
      boolean checked, FollowItem user) {
    this.adapter = adapter;
    this.checked1 = checked;
    this.user1 = user;
  }

  @Override
  public void onClick(View v) {
    if (checked1) return;
    if (user1.getFollowState() == 1) {
      adapter.unfollowUser(user1);
    } else {
      adapter.followUser(user1);
    }
  }
}
