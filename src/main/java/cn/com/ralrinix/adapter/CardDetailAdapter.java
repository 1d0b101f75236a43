/*
 * Feeds the card detail comment list. bindComments appends comments and keeps a uid-to-user map,
 * getView draws each row from both, and onScroll asks the card detail activity for more when the
 * list reaches its bottom.
 */
package cn.com.ralrinix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.view.ViewHolder;
import cn.com.ralrinix.CardDetailActivity;
import cn.com.ralrinix.R;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.ralrinix.model.CardDetailData.CardDetailItem;
import cn.com.ralrinix.model.CardDetailData.CommentData;

import java.util.Map;

/**
 * 详情页面评论列表Adapter
 */
public class CardDetailAdapter extends BaseAdapter2<CommentData>{

  Context context;
  /**
   * Makes the first arrival at the bottom skip loading.
   */
  private boolean firstScroll = true;
  private Map<String, LoginData> userMap;
  
  public CardDetailAdapter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CommentData item = getItem(position);
    ViewHolder holder = ViewHolder.getOrCreate(context, convertView, R.layout.card_detatil_list_item);
    ImageView iv_avatar = (ImageView) holder.findView(R.id.card_detail_avatar);
    TextView tv_user_name = (TextView) holder.findView(R.id.card_detail_user_name);
    TextView tv_comment_content = (TextView) holder.findView(R.id.card_detail_comment_content);
    
    AppUtils.setCircleImageResource(context, R.drawable.avatar_placeholder, iv_avatar);
    if (item != null) {
      LoginData user = userMap.get(item.getUid());
      if (user != null) {
        tv_user_name.setText(user.getNickName());
        // While the inherited loading flag is set, remote avatars are not fetched.
        if (!loading) {
          AppUtils.setAvatarFromUrl(context, user.getAvatar(), iv_avatar);
        }
        iv_avatar.setOnClickListener(new CardAvatarClickListener(this, user));
      } else {
        // Clears the recycled row so no stale name or click target remains.
        tv_user_name.setText("");
        iv_avatar.setOnClickListener(null);
      }
      String comment = item.getContent();
      String time = AppUtils.formatTime(item.getTime());
      // Status 1 shows the deleted-comment text instead of the content; the formatted time is
      // appended in parentheses either way.
      tv_comment_content.setText((item.getStatus() == 1 ? context.getString(R.string.comment_delete_toast) : comment) + "(" + time + ")");
    }
    return holder.getRootView();
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    View last = view.getChildAt(visibleItemCount - 1);
    if (last != null && last.getBottom() == view.getHeight()) {
      // Needs the last item visible and at least 10 rows, so short lists never page.
      if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount >= 10) {
        if (!loading) {
          if (firstScroll) {
            firstScroll = false; // 第一次到达底部时不加载下一页
          } else {
            // The id of the second-to-last item is sent as the page value; with 20 rows it is the
            // item at index 18.
            CommentData comment = getItem(totalItemCount - 2);
            int page = comment.getId();
            if (context instanceof CardDetailActivity) {
              ((CardDetailActivity)context).loadComments(page, true);
            }
          }
        }
      }
    }
  }

  public void bindComments(CardDetailItem detail, Map<String, LoginData> userMap) {
    // Clearing loading lets later getView calls fetch avatars.
    loading = false;
    this.userMap = userMap;
    // Holds the detail's lock while its comments are copied into the adapter.
    synchronized (detail) {
      for (CommentData data : detail.getComments()) {
        add(data);
      }
    }
  }

}
