/*
 * Shows a popup beside a list item's button offering collect and comment, and runs those actions
 * for the current user. show positions the window and attaches FavClickListener and
 * CommentClickListener, which call back into collect, uncollect and getCurrentUserId. The collect
 * callbacks then update the item and refresh the shared adapter; pw holds at most one window at a
 * time.
 */
package cn.com.ralrinix.helper;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.R;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 卡片列表的评论/收藏pop
 */
public class CardListPopup {

    private PopupWindow pw;
    private Button fav;
    private String uid;
    Context context;
    BaseAdapter adapter;
    /**
     * width is two comment-count widths plus the gap between them, which is the popup's expected
     * width. It is used to place the popup to the left of the anchor.
     */
    private int width,margin;

    public CardListPopup(Context context, BaseAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        width = this.context.getResources().getDimensionPixelSize(R.dimen.item_comment_num_width);
        width = width * 2 + this.context.getResources().getDimensionPixelSize(R.dimen.list_item_fav_comment_margin);
        margin = this.context.getResources().getDimensionPixelSize(R.dimen.dp15);
    }

    /**
     * Returns the user id, or an empty string after asking for login with request code 100. Every
     * caller treats an empty result as a signal to stop.
     */
    final String getCurrentUserId() {
        if (UserStorage.getLoginData(context) == null) {
            CardActions.requestLogin(context, 100);
            return "";
        } else {
            return ToastUtils.getUserId(context);
        }
    }

    /**
     * If a popup is visible, it is closed and nothing new opens, so a second tap toggles it off.
     * An existing but hidden popup is cleared and replaced.
     */
    public void show(View v, CardItem item) {
        // quit early due to dismiss
        if (dismiss()) return;

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.card_list_pop, null);
        pw = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(false);
        pw.setOutsideTouchable(true);
        pw.setAnimationStyle(R.style.card_list_popup_anim);
        pw.update();

        // The background drawable lets this outside-touchable window be dismissed by a touch
        // outside it.
        pw.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // x is the anchor's left edge minus width, minus width/10, plus margin. For example, with
        // width 90, margin 30 and the anchor at (500, 200), the popup opens at (431, 215).
        pw.showAtLocation(v, Gravity.NO_GRAVITY,
                location[0] - width - width/10 + margin,
                location[1] + margin/2);

        fav = (Button) contentView.findViewById(R.id.card_item_fav);
        updateFavText(item.getCollectState());
        fav.setOnClickListener(new FavClickListener(this, item));
        View comment = contentView.findViewById(R.id.card_item_comment);
        comment.setOnClickListener(new CommentClickListener(this, item));
    }

    final void uncollect(final CardItem item) {
        uid = getCurrentUserId();
        // Skips the request when login is needed or when the item's uid is the current user's own.
        if (!TextUtils.isEmpty(uid) && !uid.equals(item.getUid())) {
            ToastUtils.setLoading(context, true);
            UserService.getInstance(context).uncollectCard(uid,
                    item.getId(), new CommentUncollectCallback(this, item));
        }
    }

    /**
     * 收藏
     */
    void collect(final CardItem item) {
        uid = getCurrentUserId();
        if (!TextUtils.isEmpty(uid) && !uid.equals(item.getUid())) {
            ToastUtils.setLoading(context, true);
            UserService.getInstance(context).collectCard(uid, item.getId(),
                    new CommentCollectCallback(this, item));
        }
    }

    private void updateFavText(int collectState) {
        if (collectState == 0) { // 尚未收藏
            fav.setText(R.string.collect);
        } else if (collectState == 1) { // 已收藏
            fav.setText(R.string.has_collected);
        }
    }

    public boolean dismiss() {
        if (pw != null) {
            boolean showing = pw.isShowing();
            pw.dismiss();
            pw = null;
            return showing;
        }
        return false;
    }
}
