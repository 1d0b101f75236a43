/*
 * Builds a user list of one of three page types for a given user: recommended users, friends or
 * fans. Construction inflates the layout, shows any cached page from FollowListDbHelper and
 * requests the first page from UserService; replies come back through PageDataCallback to
 * onDataLoaded. LoadMoreListener pages onward by setting isLoadingMore and calling loadPage, which
 * then sends the current page's offset and last item id. The follow-all button follows everyone in
 * currentPage, and on success FinishDataCallback runs onCompleteClick. currentPage, isLoadingMore
 * and userAdapter are package-visible so these helper classes can read and change them.
 */
package cn.com.ralrinix.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.LoginActivity;
import cn.com.ralrinix.R;
import cn.com.ralrinix.UserModelListeners;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.adapter.RecommendUserAdapter;
import cn.com.ralrinix.database.FollowListDbHelper;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.listener.CardPageView;
import cn.com.ralrinix.listener.OpenUiListener;
import cn.com.ralrinix.model.FollowList;

import java.util.List;

public class RecommendUserView implements View.OnClickListener, CardPageView {
    private Button completeButton;
    private Button followAllButton;
    private View barLayout;
    private View rootView;
    private ImageView divider;
    private TextView barTitle;
    private TextView noUserTip;
    private CheckFooterListView userListView;
    /**
     * Everything loaded so far: the first page plus any appended pages. It is null until a
     * non-empty page arrives, and is reset to null when a first-page load returns nothing.
     */
    FollowList currentPage;
    /**
     * Set by LoadMoreListener and cleared only by refreshList. While it is true, loadPage pages
     * from currentPage and onDataLoaded appends instead of replacing.
     */
    boolean isLoadingMore = false;
    RecommendUserAdapter userAdapter;

    public final static int TYPE_RECOMMEND = 0; //推荐用户
    public final static int TYPE_FRIENDS = 1; //好友
    public final static int TYPE_FANS = 2; //粉丝

    /**
     * Bound to the Looper of the thread that constructs the view, so posted runnables run on that
     * thread.
     */
    private Handler handler = new Handler();

    public final static String PAGE_TYPE_KEY = "page_type";

    int pageType;

    private UserService userService;

    private LoginData user;
    private Context context;

    public RecommendUserView(Context context, int pageType, LoginData user) {
        this.context = context;
        this.pageType = pageType;
        this.user = user;
        initViews();
        // If a LoginActivity is registered in the application's activity map, opening this view
        // finishes it.
        if (ValueUtils.mapContains(SlateApplication.activityMap, LoginActivity.class.getName())) {
            SlateApplication.activityMap.get(LoginActivity.class.getName()).finish();
        }
    }

    private void setupList() {
        userService = UserService.getInstance(context);
        userListView.setScrollOptions(false, false);
        userAdapter = new RecommendUserAdapter(context, pageType, user);
        userListView.setAdapter(userAdapter);
        // Runs after the adapter is created, because it fills the adapter, and before updateTitle
        // starts the network load.
        applyCachedList();
        userListView.setCallBack(new LoadMoreListener(this));
        followAllButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        updateTitle(true);
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_recommenduser, null);
        barLayout = rootView.findViewById(R.id.bar_layout);
        barTitle = (TextView) rootView.findViewById(R.id.recommend_user_bar_title);
        completeButton = (Button) rootView.findViewById(R.id.complete);
        followAllButton = (Button) rootView.findViewById(R.id.button_follow_all);
        divider = (ImageView) rootView.findViewById(R.id.recommend_divider);
        userListView = (CheckFooterListView) rootView.findViewById(R.id.recommend_user_list_view);
        noUserTip = (TextView) rootView.findViewById(R.id.no_friend_tip);
        // Stored in a static field, so the most recently built view replaces any earlier one.
        UserModelListeners.scrollStateListener = new ScrollStateListener(this);
        setupList();
    }

    private void applyCachedList() {
        FollowList followList = getCachedPage();
        // An empty cache leaves both currentPage and the adapter untouched.
        if (ValueUtils.listNotEmpty(followList.getList())) {
            this.currentPage = followList;
            this.userAdapter.setUsers(followList.getList());
        }
    }

    final void refreshList() {
        // Cleared before posting, so the posted load asks for page "0" instead of the next page.
        this.isLoadingMore = false;
        this.handler.post(new RefreshRunnable(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.complete) {
            // Complete acts only on the recommend page, type 0.
            if (this.pageType == 0) {
                onCompleteClick();
            }
        } else if (view.getId() == R.id.button_follow_all) {
            if (this.currentPage != null) {
                followAll(this.currentPage.getList());
            }
        }
    }

    final void onCompleteClick() {
        // For appId 102, the open-UI listener runs and the hosting activity finishes, so the
        // context must be an Activity. onRecommendComplete then runs for every appId.
        if (SlateApplication.appId == 102) {
            OpenUiListener openUiListener = UserModelListeners.openUiListener;
            if (openUiListener != null) {
                openUiListener.openUi();
            }
            ((Activity)context).finish();
        }
        CardActions.onRecommendComplete(context, true);
    }

    private FollowList getCachedPage() {
        // -1 means nothing has been loaded yet, as when this is called from the constructor.
        // Otherwise the id of the last item shown is passed along with the page type and uid.
        int currentIndex = -1;
        if (this.currentPage != null && ValueUtils.listNotEmpty(this.currentPage.getList())) {
            currentIndex = this.currentPage.getList().get(this.currentPage.getList().size() - 1).getId();
        }
        return FollowListDbHelper.getInstance(context).getFollowList(this.pageType + "", this.user.getUid(), currentIndex);
    }

    public View getBackView() {
        return rootView.findViewById(R.id.button_back);
    }

    final void loadPage(boolean showLoading) {
        if (showLoading) {
            ToastUtils.showLoading(context, true);
        }
        // A first-page request sends mark "0" and id -1. When loading more, for example after a
        // page ending with item id 57, it sends currentPage's offset and 57. That case needs a
        // non-empty currentPage, which LoadMoreListener checks.
        String pageMark = "0";
        int markId = -1;
        if (this.isLoadingMore) {
            pageMark = this.currentPage.getOffset();
            markId = this.currentPage.getList().get(this.currentPage.getList().size() - 1).getId();
        }
        this.userService.getUserList(this.user.getUid(), this.pageType, pageMark, markId, context, new PageDataCallback(this, pageMark));
    }

    private void updateTitle(boolean showLoading) {
        // Chooses between the viewer's own wording and another user's by comparing the shown
        // user's uid with the logged-in uid.
        boolean loginUser = this.user.getUid().equals(ToastUtils.getUid(context));
        switch (this.pageType) {
            case 0:
                this.followAllButton.setVisibility(View.VISIBLE);
                this.divider.setVisibility(View.VISIBLE);
                this.completeButton.setText(R.string.complete);
                this.barTitle.setText(R.string.recommend_user);
                break;
            case 1:
                if (loginUser) {
                    this.barTitle.setText(R.string.my_friends);
                    this.noUserTip.setText(R.string.no_friend_tip);
                    break;
                }
                this.barTitle.setText(R.string.his_friends);
                // For another user, the tip string's first character is replaced by the user's
                // getSecret value, e.g. a tip "ABCD" with secret "S" gives "SBCD".
                this.noUserTip.setText(this.user.getSecret() + context.getString(R.string.no_friend_tip).substring(1));
                break;
            case 2:
                if (loginUser) {
                    this.barTitle.setText(R.string.my_fans);
                    this.noUserTip.setText(R.string.no_fan_tip);
                    break;
                }
                this.barTitle.setText(R.string.his_fans);
                this.noUserTip.setText(this.user.getSecret() + context.getString(R.string.no_fan_tip).substring(1));
                break;
        }
        // The tip is hidden before every load; onDataLoaded shows it again only if the adapter
        // ends up empty.
        this.noUserTip.setVisibility(View.GONE);
        loadPage(showLoading);
    }

    @Override
    public void setBarVisible(boolean visible) {
        barLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    final void onDataLoaded(Entry result, String cursor) {
        if (result instanceof FollowList) {
            FollowList data = (FollowList) result;
            List<FollowList.FollowItem> users = data.getList();
            if (ValueUtils.listNotEmpty(users)) {
                // A load-more appends the new users and takes the reply's offset; a first-page
                // load replaces the whole page.
                if (this.isLoadingMore) {
                    this.currentPage.getList().addAll(users);
                    this.currentPage.setOffset(data.getOffset());
                } else {
                    this.currentPage = data;
                }
                ToastUtils.showLoading(context, false);
                // The adapter is cleared and refilled with the full accumulated list, not just the
                // new users.
                this.userAdapter.clear();
                this.userAdapter.setUsers(this.currentPage.getList());
                this.userListView.onLoadFinished(true);
                // A reply with fewer than 20 users counts as the last page, so the footer is
                // removed. For example, 20 then 7 users leaves 27 shown and no footer.
                if (users.size() < 20) {
                    this.userListView.removeFooter();
                } else {
                    this.userListView.showFooterPadding();
                }
            } else {
                // An empty load-more reply keeps the existing users. An empty first-page reply
                // clears them and sets currentPage to null.
                if (this.isLoadingMore) {
                    this.userListView.onLoadFinished(false);
                } else {
                    this.userAdapter.clear();
                    this.currentPage = null;
                    ToastUtils.showLoading(context, false);
                }
                if (this.userAdapter.getCount() == 0) {
                    this.noUserTip.setVisibility(View.VISIBLE);
                    this.userListView.removeFooter();
                } else {
                    this.noUserTip.setVisibility(View.GONE);
                }
            }
        } else if (this.isLoadingMore) {
            this.userListView.resetLoadMore();
        } else {
            ToastUtils.showLoading(context, false);
        }
    }

    public RecommendUserAdapter getAdapter() {
        return userAdapter;
    }

    private void followAll(List<FollowList.FollowItem> users) {
        ToastUtils.showLoading(context, true);
        // Follows every user in the current page on behalf of the logged-in uid.
        this.userService.followUsers(ToastUtils.getUid(context), users, false, new FinishDataCallback(this));
    }
}
