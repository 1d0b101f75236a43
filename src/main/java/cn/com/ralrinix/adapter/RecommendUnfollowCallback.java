package cn.com.ralrinix.adapter;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.FollowList.FollowItem;

/**
 * 取消关注
 */
class RecommendUnfollowCallback implements DataCallback {
  final RecommendUserAdapter adapter;
  final FollowItem user;
  
  RecommendUnfollowCallback(RecommendUserAdapter adapter, FollowItem user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override
  public void setData(Entry data) {
    // Op 3 marks an unfollow, so a successful result resets the item's follow state to 0.
    adapter.onFollowResult(data, user, 3);
  }
  
}
