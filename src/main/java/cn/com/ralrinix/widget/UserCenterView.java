package cn.com.ralrinix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.model.FollowList;
import cn.com.ralrinix.model.MessageList;

/**
 * The user-centre panel: the signed-in user's name (or the login button), the head counts of
 * follows, fans and cards, and the message badge. Its callbacks fill it: UserInfoCallback,
 * HeadDataCallback, CardCountCallback.
 */
public class UserCenterView {
    public Context context;
    protected View rootView;
    LoginData userInfo;
    MessageList messageData;
    TextView messageCountView;
    View messageTipView;
    private TextView userNameView;
    private View loginButton;
    private TextView followNumberView;
    private TextView fanNumberView;
    private TextView cardNumberView;

    public UserCenterView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(ResourceIds.Layout.user_center, null);
        messageCountView = (TextView) rootView.findViewById(ResourceIds.Id.user_center_message_number);
        messageTipView = rootView.findViewById(ResourceIds.Id.user_center_message_dot);
        userNameView = (TextView) rootView.findViewById(ResourceIds.Id.user_center_info_user_name);
        loginButton = rootView.findViewById(ResourceIds.Id.user_center_btn_login);
        followNumberView = (TextView) rootView.findViewById(ResourceIds.Id.user_center_follow_number);
        fanNumberView = (TextView) rootView.findViewById(ResourceIds.Id.user_center_fan_number);
        cardNumberView = (TextView) rootView.findViewById(ResourceIds.Id.user_center_card_number);
        refreshUserInfo();
    }

    /** The head counts of the user: follows, fans and cards. */
    void setHeadData(FollowList.FollowItem item) {
        followNumberView.setText(item.getFollowNum() + "");
        fanNumberView.setText(item.getFanNum() + "");
        cardNumberView.setText(item.getCardCount() + "");
    }

    /** Shows the stored user's name, or the login button when no user is stored. */
    void refreshUserInfo() {
        userInfo = UserStorage.getUser(context);
        boolean loggedIn = userInfo != null && !TextUtils.isEmpty(userInfo.getUid());
        userNameView.setText(loggedIn ? userInfo.getNickname() : "");
        userNameView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }
}
