/*
 * Lists recommended users with a follow button on each row. The button's listener calls followUser
 * or unfollowUser, which send a one-item list through UserService; the callbacks route the answer
 * back to onFollowResult. A successful answer flips the item's follow state, sets the flag read by
 * hasFollowed and redraws. That happens only when a LoginData was given to the constructor.
 */
package cn.com.ralrinix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.view.ViewHolder;
import cn.com.ralrinix.R;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.ralrinix.model.FollowList;
import cn.com.ralrinix.model.FollowList.FollowItem;

import java.util.List;

public class RecommendUserAdapter extends BaseAdapter2<FollowItem> {
  Context context;
  
  private UserService followService;

  /**
   * Any non-zero mode makes a whole-row tap open the user's home page.
   */
  private int mode;
  private boolean followed = false;
  /**
   * Read once at construction and used to hide the follow button on the logged-in user's own row.
   */
  private String loginUid = "";
  private LoginData card;

  public RecommendUserAdapter(Context context, int mode, LoginData card) {
    super(context);
    this.context = context;
    this.mode = mode;
    loginUid = ToastUtils.getLoginUid(this.context);
    followService = UserService.getInstance(this.context);
    this.card = card;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FollowItem item = getItem(position);
    ViewHolder holder1 = ViewHolder.getOrCreate(
            context, convertView, R.layout.recommenduser_list_item);
    ImageView avatar = (ImageView) holder1.findView(R.id.recommend_avatar);
    TextView name = (TextView) holder1.findView(R.id.recommend_user_name);
    TextView desc = (TextView) holder1.findView(R.id.recommend_user_info);
    Button button = (Button) holder1.findView(R.id.recommend_checkbox);

    AppUtils.setAvatarFromUrl(context, "", avatar);
    if (item == null) {
      return convertView;
    }
    name.setText(item.getName());
    // Remote avatars load only when not loading and the item has an avatar url.
    if (!loading && !TextUtils.isEmpty(item.getAvatar())) {
      AppUtils.setAvatarFromUrl(context, item.getAvatar(), avatar);
    }
    desc.setText(String.format(context.getString(R.string.card_num), item.getCardCount()));
    
    // A row for the logged-in user hides the button with INVISIBLE, which keeps its space in the
    // layout, and its listener ignores taps.
    boolean checked = item.getUid().equals(loginUid);
    button.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
    
    // State 0 shows the follow label and colour; any other state shows the followed one.
    if (item.getFollowState() == 0) {
      button.setText(R.string.follow);
      button.setTextColor(context.getResources().getColor(
            R.color.follow_all));
    } else {
      button.setText(R.string.followed);
      button.setTextColor(context.getResources().getColor(
          R.color.listitem_des));
    }
    
    button.setOnClickListener(new RecommendFollowClickListener(this, checked, item));
    
    if (mode != 0) {
      holder1.getRootView().setOnClickListener(new RecommendItemClickListener(this, item));
    }
    return holder1.getRootView();
  }
  
  /**
   * 取消follow用户
   */
  final void unfollowUser(FollowItem item) {
    if (item == null) return;
    FollowList data = new FollowList();
    data.getList().add(item);
    ToastUtils.showProgress(context, true);
    // The uid is read again here rather than taken from the field, so it reflects the login at tap
    // time.
    String loginUid = ToastUtils.getLoginUid(context);
    followService.unfollow(loginUid, data.getList(), false, new RecommendUnfollowCallback(this, item));
  }
    
  public boolean hasFollowed() {
    return followed;
  }

  public void setUsers(List<FollowItem> users) {
    loading = false;
    synchronized (users) {
      for (FollowItem item : users) {
        add(item);
      }
    }
  }
  
  /**
   * 关注用户
   */
  void followUser(FollowItem item) {
    if (item == null) return;
    FollowList data = new FollowList();
    data.getList().add(item);
    ToastUtils.showProgress(context, true);
    String loginUid = ToastUtils.getLoginUid(context);
    followService.follow(loginUid, data.getList(), false, new RecommendFollowCallback(this, item));
  }
  
  /**
   * 关注/取消 返回
   * @param data
   * @param op 2 关注，3 取消关注
   */
  final void onFollowResult(Entry data, FollowItem which, int op) {
    // The progress from followUser or unfollowUser is hidden first, whatever the answer.
    ToastUtils.showProgress(context, false);
    if (data instanceof ResultStatus) {
      ResultStatus status = (ResultStatus) data;
      // Only status 0 counts as success; failures and non-status answers leave the item untouched.
      if (status.getStatus() == 0) {
        if (card != null) {
          followed = true;
          // Op 2 sets the state to 1 and op 3 sets it to 0; followed turns true after either kind
          // succeeds.
          which.setFollowState(op == 2 ? 1 : 0);
          notifyDataSetChanged();
        }
      }
    }
  }
}
