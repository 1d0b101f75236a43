/*
 * Profile page for one user. initViews inflates the page and a header; setupViews fills the header
 * from the LoginData, gives the list to a ProfileListController with the header attached, then
 * asks the service for the follow state and counts. Results come back through Profile* callback
 * objects that get this view and reach its package-visible fields. Comparing the profile uid with
 * the signed-in uid decides the follow button, the avatar and card-count click handling, and the
 * title. This view is also the click listener for its own buttons and areas.
 */
package cn.com.ralrinix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.listener.CardPageView;
import cn.com.ralrinix.model.FollowList;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.ralrinix.helper.CardActions;

import java.util.List;

public class UserCardView implements View.OnClickListener, CardPageView {
	public static final int REQUEST_CODE_LOGIN = 102;
	public static final String USER_TAG = "USER";

	Context context;
	LoginData userInfo;
	private View rootView, barLayout, cardLayout, followLayout, fansLayout;
	private Button followButton;
	TextView cardNumberView, followNumberView, fanNumberView, noTipView;
	private TextView titleView, userNameView;
	private ImageView avatarView;

	CheckFooterListView listView;
	BaseListLoader listPresenter;

	private UserService followService;
	/**
	 * Read by updateFollowButton for the label and by onClick to choose between follow and
	 * unfollow; it starts false.
	 */
	boolean isFollowed = false;

	public UserCardView(Context context, LoginData userInfo) {
		this.context = context;
		this.userInfo = userInfo;
		initViews();
	}

	final void updateFollowButton() {
		if (isFollowed) {
			followButton.setText(ResourceIds.StringRes.followed);
		}
		else {
			followButton.setText(ResourceIds.StringRes.follow);
		}
	}

	@Override
	public void setVisible(boolean show) {
		barLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public View getView() {
		return rootView;
	}

	/**
	 * Every view is looked up before setupViews runs, because setupViews writes to and attaches
	 * listeners on them.
	 */
	private void initViews() {
		rootView = LayoutInflater.from(context).inflate(
				ResourceIds.Layout.activity_user_card_info, null);
		barLayout = rootView.findViewById(ResourceIds.Id.bar_layout);
		followButton = (Button) rootView
				.findViewById(ResourceIds.Id.button_follow);
		titleView = (TextView) rootView
				.findViewById(ResourceIds.Id.card_info_title);
		noTipView = (TextView) rootView
				.findViewById(ResourceIds.Id.user_card_info_no_tip);
		listView = (CheckFooterListView) rootView
				.findViewById(ResourceIds.Id.card_list_view);

		View headView = LayoutInflater.from(context).inflate(
				ResourceIds.Layout.activity_card_info_head, null);
		avatarView = (ImageView) headView
				.findViewById(ResourceIds.Id.user_card_info_avatar);
		userNameView = (TextView) headView
				.findViewById(ResourceIds.Id.user_card_info_user_name);
		cardNumberView = (TextView) headView
				.findViewById(ResourceIds.Id.card_number);
		followNumberView = (TextView) headView
				.findViewById(ResourceIds.Id.follow_number);
		fanNumberView = (TextView) headView
				.findViewById(ResourceIds.Id.fan_number);

		cardLayout = headView
				.findViewById(ResourceIds.Id.card_info_layout_card);
		followLayout = headView
				.findViewById(ResourceIds.Id.card_info_layout_follow);
		fansLayout = headView
				.findViewById(ResourceIds.Id.card_info_layout_fans);
		rootView.findViewById(ResourceIds.Id.button_back).setOnClickListener(
				this);
		followButton.setOnClickListener(this);
		setupViews(headView);
	}

	private void setupViews(View head) {
		// initial data
		followService = UserService.getInstance(context);

		// use user info
		AppUtils.setAvatarFromUrl(context, userInfo.getAvatar(), avatarView);
		userNameView.setText(userInfo.getSecret());

		// setupList(true, head) attaches the inflated header to the list, so the avatar, name and
		// count views scroll with the cards.
		listPresenter = new ProfileListController(this, context, listView,
				new ProfileEmptyCallback(this));
		listPresenter.setupList(true, head);

		// On the user's own profile the follow button is hidden, and the avatar and card area
		// become clickable. getUid() is dereferenced, so userInfo must carry a uid.
		if (userInfo.getUid().equals(ToastUtils.getUid(context))) {
			followButton.setVisibility(View.GONE);
			avatarView.setOnClickListener(this);
			cardLayout.setOnClickListener(this);
			titleView.setText(ResourceIds.StringRes.me);
		}
		else {
			titleView.setText(userInfo.getSecret());
		}
		followLayout.setOnClickListener(this);
		fansLayout.setOnClickListener(this);
		// For another user's profile, the empty-list tip is their getSecret value followed by the
		// user_no_card text without its first character.
		if (!userInfo.getUid().equals(ToastUtils.getUid(context))) {
			noTipView.setText(userInfo.getSecret()
					+ context.getString(ResourceIds.StringRes.user_no_card).substring(1));
		}
		// Passing false means the loading indicator is shown for this first request.
		refreshFollowState(false);
	}

	/**
	 * lastId and both flags go into ProfileDataCallback, so the response can be handled as a first
	 * page or an appended page.
	 */
	final void loadPage(String lastId, boolean isLoadMore,
			boolean needResetScroll) {
		followService.getUserCardList(userInfo.getUid(), lastId, false,
				new ProfileDataCallback(this, lastId, isLoadMore,
						needResetScroll));
	}

	/**
	 * Both follow and unfollow show the loading indicator and act as the signed-in uid on the
	 * given single-user list.
	 */
	private void followUsers(List<FollowList.FollowItem> users) {
		ToastUtils.showLoading(context, true);
		followService.addFollow(ToastUtils.getUid(context), users,
				true, new ProfileFollowCallback(this));
	}

	private void unfollowUsers(List<FollowList.FollowItem> users) {
		ToastUtils.showLoading(context, true);
		followService.deleteFollow(ToastUtils.getUid(context), users,
				true, new ProfileUnfollowCallback(this));
	}

	/**
	 * A card written or deleted on this page changed the count: the header is read again, the
	 * list stays.
	 */
	final void publicCardSuccess(boolean silent) {
		// The silent flag is passed as refreshFollowState's isLogin argument, so true skips the
		// loading indicator.
		refreshFollowState(silent);
	}

	private void refreshFollowState(boolean isLogin) {
		if (!isLogin)
			ToastUtils.showLoading(context, true);
		String uid = ToastUtils.getUid(context);
		// The viewer uid is sent as empty when nobody is signed in or when viewing one's own
		// profile. For example, opening one's own page sends the profile uid with "".
		if (uid == null || uid.equals(userInfo.getUid())) {
			uid = "";
		}

		followService.getUserCardInfo(userInfo.getUid(), uid,
				new ProfileHeaderCallback(this, isLogin));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A return from login refreshes without the loading indicator, and request codes 1002 and
		// 111 refresh with it. All other codes are ignored.
		if (requestCode == REQUEST_CODE_LOGIN) {
			refreshFollowState(true);
		}
		else if (requestCode == 1002 || requestCode == 111) {
			refreshFollowState(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Id.button_back) {
			((Activity) context).finish();
		}
		else if (v.getId() == ResourceIds.Id.button_follow) {
			// The visibility check means nothing happens on one's own profile, where the button is
			// GONE.
			if (followButton.getVisibility() == View.VISIBLE) {
				// The service takes a list, so a one-item list is built holding only the profile
				// uid.
				FollowList.FollowItem item = new FollowList.FollowItem();
				item.setUid(userInfo.getUid());
				FollowList list = new FollowList();
				list.getList().add(item);
				if (isFollowed) {
					unfollowUsers(list.getList());
				}
				else {
					followUsers(list.getList());
				}
			}
		}
		else if (v.getId() == ResourceIds.Id.user_card_info_avatar) {
			// The avatar opens the info screen only when the profile is the signed-in user's own.
			if (userInfo.getUid().equals(ToastUtils.getUid(context)))
				CardActions.openUserInfo(context, 0, null, null, 0);
		}
		else if (v.getId() == ResourceIds.Id.card_info_layout_follow) {
			// The follow-count area opens the user list with mode 1, and the fan-count area with
			// mode 2.
			CardActions.openUserList(context, userInfo, 1, false);
		}
		else if (v.getId() == ResourceIds.Id.card_info_layout_fans) {
			CardActions.openUserList(context, userInfo, 2, false);
		}
	}
}
