/*
 * Lists the user's comment cards, each row with its author, content, and like and reply buttons.
 * getView reads authors from the CardListData given to setCard, so setCard must come before
 * drawing; setComments appends items. Taps go through small listener classes that call checkLogin,
 * collectComment or uncollectComment. The requests go out through UserService, and their callbacks
 * update the item and redraw.
 */
package cn.com.ralrinix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.view.ViewHolder;
import cn.com.ralrinix.R;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.helper.CardListPopup;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;
import cn.com.ralrinix.model.CardListData.CardItem;

import java.util.List;

/**
 * 我的评论列表Adapter
 */
public class CommentAdapter extends BaseAdapter2<CardItem> {
  /**
   * Request code used when the login screen is launched for a user who is not logged in.
   */
  public static final int LOGIN_REQUEST_CODE = 100;

  Context context;
  CardSelectListener commentListener;
  
  private String loginUid;
  private CardListData card;
  private CardListPopup helper;
  
  public CommentAdapter(Context context, CardSelectListener listener) {
    super(context);
    this.context = context;
    commentListener = listener;
    helper = new CardListPopup(this.context, this);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CardItem item = getItem(position);
    ViewHolder holder = ViewHolder.getOrCreate(context, convertView, R.layout.user_card_list_item);
    ImageView iv_divider = (ImageView) holder.findView(R.id.divider);
    TextView tv_content = (TextView) holder.findView(R.id.item_card_content);
    ImageView iv_comment_btn = (ImageView) holder.findView(R.id.user_card_comment_button);
    ImageView iv_fav_btn = (ImageView) holder.findView(R.id.user_card_fav_button);
    View user_layout = holder.findView(R.id.user_info_layout);
    
    ImageView iv_avatar = (ImageView) holder.findView(R.id.item_avatar);
    TextView tv_user_name = (TextView) holder.findView(R.id.item_user_name);
    TextView tv_time = (TextView) holder.findView(R.id.time);
    
    user_layout.setVisibility(View.VISIBLE);
    // The placeholder goes in first so a recycled row never shows a previous row's avatar before
    // bindUser loads the right one.
    AppUtils.setCircleImageResource(context, R.drawable.avatar_placeholder, iv_avatar);
    
    iv_divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    if (item != null) {
      bindUser(tv_user_name, iv_avatar, tv_time, item);
      // Empty content clears the text view.
      if (!TextUtils.isEmpty(item.getContent())) {
        tv_content.setText(item.getContent());
      } else {
        tv_content.setText("");
      }
      // Fav state 1 shows the liked icon; any other state shows the unliked one.
      iv_fav_btn.setImageResource(item.getFavState() == 1 ? R.drawable.comment_like : R.drawable.comment_dislike);
      iv_fav_btn.setOnClickListener(new CommentLikeClickListener(this, item, iv_fav_btn));
      iv_comment_btn.setOnClickListener(new CommentReplyClickListener(this, item));
    }
    return holder.getRootView();
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    helper.dismiss();
  }

  /**
   * uncollect comment
   */
  final void uncollectComment(CardItem item) {
    // An empty uid means not logged in; getLoginUid has already launched login, so the request is
    // dropped.
    loginUid = getLoginUid();
    if (TextUtils.isEmpty(loginUid)) return;
    // A request on one's own comment is not sent.
    if (loginUid.equals(item.getUid())) {
      return;
    }
    // The progress shown here is hidden by UncollectCallback when the server answers.
    ToastUtils.showProgress(context, true);
    UserService.getInstance(context).uncollect(loginUid, item.getId(), new UncollectCallback(this, item));
  }
  
  public void setComments(List<CardItem> comments) {
    loading = false;
    // Locks the caller's list while appending, so another holder of that lock cannot change it
    // mid-loop.
    synchronized (comments) {
      for (CardItem item : comments) {
        add(item);
      }
    }
  }
  
  public void setCard(CardListData card) {
    this.card = card;
  }
  
  /**
   * 显示用户名、头像和时间
   * @param tv_user_name
   * @param iv_avatar
   * @param tv_time
   * @param item
   */
  private void bindUser(TextView tv_user_name, ImageView iv_avatar, TextView tv_time, CardItem item) {
    String uid = item.getUid();
    // Type 2 items are shown under their original author's uid instead of the item's own uid.
    if (item.getType() == 2) {
      uid = item.getOriginalUid();
    }
    // Needs the user map of the card set by setCard; a uid missing from it falls to the blank
    // branch.
    LoginData user = (LoginData) card.getUsers().get(uid);
    if (user != null) {
      tv_user_name.setText(user.getNickName());
      // While the inherited loading flag is set, only the placeholder avatar is shown.
      if (!loading) {
        AppUtils.setAvatarFromUrl(context, user.getAvatar(), iv_avatar);
      }
      iv_avatar.setOnClickListener(new CommentAvatarClickListener(this, user));
      tv_time.setText(AppUtils.formatTime(item.getTime()));
    } else {
      tv_user_name.setText("");
      tv_time.setText("");
      iv_avatar.setOnClickListener(null);
    }
  }
  
  /**
   * if not login, launch login page
   */
  private String getLoginUid() {
    // With no stored login data, this launches login with LOGIN_REQUEST_CODE and returns an empty
    // uid, which callers treat as not logged in.
    if (UserStorage.getLoginData(context) == null) {
      CardActions.startLogin(context, LOGIN_REQUEST_CODE);
      return "";
    }
    return ToastUtils.getLoginUid(context);
  }
  
  /**
   * if not login, launch login page
   */
  final boolean checkLogin() {
    // Same login check as getLoginUid but returning a flag; the click listeners call it before
    // acting.
    if (UserStorage.getLoginData(context) == null) {
      CardActions.startLogin(context, LOGIN_REQUEST_CODE);
      return false;
    }
    return true;
  }
  
  void collectComment(CardItem item) {
    loginUid = getLoginUid();
    if (TextUtils.isEmpty(loginUid)) return;
    if (loginUid.equals(item.getUid())) {
      return;
    }
    // Progress is hidden again by CollectCallback.
    ToastUtils.showProgress(context, true);
    UserService.getInstance(context).collect(loginUid, item.getId(), new CollectCallback(this, item));
  }
}
