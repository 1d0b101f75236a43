/*
 * Passes a follow request's result to the adapter's onFollowResult with op 2, which on success
 * marks the user followed.
 */
package cn.com.ralrinix.adapter;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.FollowList.FollowItem;

/**
 * 关注用户返回
 */
class RecommendFollowCallback implements DataCallback {
  final RecommendUserAdapter adapter;
  final FollowItem user;
  
  RecommendFollowCallback(RecommendUserAdapter adapter, FollowItem user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override
  public void setData(Entry data) {
    adapter.onFollowResult(data, user, 2);
  }
}
