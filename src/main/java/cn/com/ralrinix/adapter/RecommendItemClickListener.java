/*
 * Opens a recommended user's home page when the row is tapped.
 */
package cn.com.ralrinix.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.model.FollowList.FollowItem;

/**
 * 查看推荐用户详情页面
 */
class RecommendItemClickListener implements OnClickListener {
  final RecommendUserAdapter adapter;
  final FollowItem user;
  
  RecommendItemClickListener(RecommendUserAdapter adapter, FollowItem user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override
  public void onClick(View arg0) {
    // Copies the follow item's uid, name and avatar into a new LoginData, the form openUserHome
    // takes; no other fields are set.
    LoginData loginData = new LoginData();
    loginData.setUid(user.getUid());
    loginData.setNickName(user.getName());
    loginData.setAvatar(user.getAvatar());
    CardActions.openUserHome(adapter.context, loginData, false);
  }
}
