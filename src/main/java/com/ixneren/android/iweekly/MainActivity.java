package com.ixneren.android.iweekly;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.com.obrafen.CharityActivity;
import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.MusicService;
import cn.com.obrafen.data.manager.TagInfoManager;
import cn.com.obrafen.launch.AppPushManager;
import cn.com.obrafen.manager.app.AppObservable.ObserverEvent;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.util.DensityUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.util.NavigationBarUtil;
import cn.com.obrafen.views.FavoritesActivity;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.index.IndexView;
import cn.com.obrafen.views.listener.IndexListener;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.ContentView;
import cn.com.obrafen.widget.MainHorizontalScrollView;
import cn.com.obrafen.zxing.activity.CaptureActivity;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.LoginActivity;
import cn.com.ralrinix.SettingActivity;
import com.ixneren.android.iweekly.ui.activity.MineActivity;
import cn.com.ralrinix.helper.CardActions;
import com.ixneren.android.iweekly.helper.AdvPreloader;
import com.ixneren.android.iweekly.helper.EffectManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * 首页activity
 */
public class MainActivity extends ViewsMainActivity implements OnClickListener {

    /**
     * Created in initPlayerView and added to rootLayout; onPause, onResume and fadePlayerView
     * check it for null before use.
     */
    ContentView playerView;// 播放器

    /**
     * Position of the visible fragment: 0 is viewFragment, and 1 to 5 map to tabIndicators and
     * tabLabels at index currentTab - 1, so tab 3 highlights index 2.
     */
    public int currentTab = 0;

    private VideoView splashVideo;// 启动画面视频
    // Tab indicator item
    private RelativeLayout newsTab, styleTab, freshTab, videoTab, iclubTab, nownessTab, extraTab;
    private RelativeLayout tabBarLayout;

    private EffectManager effectManager;

    RelativeLayout rootLayout;

    private FrameLayout containerLayout;

    /**
     * Position 0 in fragments; dispatchTouchEvent, the home button and onColumnsLoaded reach into
     * it directly.
     */
    ViewFragment viewFragment;
    private NewsFragment newsFragment;
    private StyleFragment styleFragment;
    private FreshFragment freshFragment;
    private VideoFragment videoFragment;
    private NownessFragment nownessFragment;

    /**
     * Six fragments in fixed order, so a list index equals the position given to switchFragment.
     */
    List<Fragment> fragments;

    private TextView indexTitle;
    public ImageView homeButton, logoImage, scan, moreIcon, avatar;

    /**
     * Static handoff set by showGallery just before the gallery detail screen starts, and set to
     * null again in onDestroy.
     */
    public static List<ArticleItem> articleList;// 单期文章集合

    private String tagName, currentId;
    /**
     * Request codes given to startActivityForResult; onActivityResult picks its branch by them,
     * and only for RESULT_OK.
     */
    private static final int REQUEST_GALLERY_DETAIL = 1100;
    private static final int REQUEST_SETTING = 1200;
    private static final int REQUEST_SHIYE = 1300;
    private static final int REQUEST_LOGIN = 1400;
    private static final int REQUEST_USER_INFO = 1500;// 登录用户详情的requestCode
    public static final int REQUEST_FU_DONG_ADV = 1600;
    public static final int REQUEST_RU_BAN_ADV = 1700;
    /**
     * Static, so every instance of this screen binds and unbinds through the same connection
     * object.
     */
    private static ServiceConnection musicConnection = new MainServiceConnection();
    /**
     * Static flag read by onStop; when it is true onStop unbinds musicConnection and sets it back
     * to false.
     */
    static boolean serviceBound = false;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    Context context;

    /**
     * Seven indicators, index 6 being the "more" tab; the loops that restyle tabs stop at index 5,
     * so index 6 is never touched by them.
     */
    View[] tabIndicators;
    /**
     * Six labels in the same order as the first six indicators; switchFragment and the home button
     * style them in loops of six.
     */
    TextView[] tabLabels;

    /**
     * Filled only by onColumnsLoaded, which keeps the columns whose isFix value is 1.
     */
    public List<TagInfoList.TagInfo> fixedColumns;// 所有固定的栏目

    /**
     * While true, onRestart tries to show a RU_BAN ad; it becomes false only once an AdvActivity
     * has been started there, so a restart that finds no usable ad leaves it set.
     */
    boolean advPending = false;

    /**
     * Deletes the app's databases directory itself, not only its contents, because clearDirectory
     * goes through deleteRecursively.
     */
    private void clearDatabaseDir() {
        try {
            File db = new File("/data/data/" + context.getPackageName() + "/databases");

            // The path is built again from the package name instead of reusing db, but it names
            // the same folder.
            if (db.isDirectory() && db.exists())
                clearDirectory("/data/data/" + context.getPackageName() + "/databases");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the internal files folder and the matching folder under external storage, each
     * through clearDirectory, which catches its own exceptions, so a failure on one does not stop
     * the other.
     */
    private void clearFilesDir() {
        try {
            File file = context.getFilesDir();

            // The check is made on getFilesDir, yet both deletions below use paths built from
            // strings.
            if (file != null && file.isDirectory() && file.exists()) {
                /********** 清除app内部file存储 start **********/
                clearDirectory("/data/data/" + context.getPackageName() + "/files");

                /********** 清除app外部file存储 start **********/
                clearDirectory(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/files");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the shared_prefs folder, where Android keeps SharedPreferences files, including the
     * default preferences held by prefs.
     */
    private void clearSharedPrefsDir() {
        try {
            File shared_prefs = new File("/data/data/" + context.getPackageName() + "/shared_prefs");

            if (shared_prefs.isDirectory() && shared_prefs.exists())
                clearDirectory("/data/data/" + context.getPackageName() + "/shared_prefs");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最后一个栏目项
     */
    @SuppressLint("InflateParams")
    private View createFooterView() {
        // Inflated without a parent, so the item layout's root layout params are not applied; the
        // SuppressLint annotation silences that lint warning.
        View footer = LayoutInflater.from(this).inflate(R.layout.column_left_item, null);
        TextView textView = (TextView) footer.findViewById(R.id.column_left_item_title);
        textView.setText(R.string.column_footer);
        // Footer text is drawn at 10 dip, centred and pushed down by R.dimen.dp10, while the row
        // and divider parts of the reused item layout are hidden.
        textView.setTextSize(COMPLEX_UNIT_DIP, 10);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.topMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
        textView.setLayoutParams(lp);
        // GONE takes the row out of the layout, while INVISIBLE on the divider keeps the space it
        // fills.
        footer.findViewById(R.id.column_left_item_row).setVisibility(View.GONE);
        footer.findViewById(R.id.column_left_item_divider).setVisibility(View.INVISIBLE);
        return footer;
    }

    /**
     * Created lazily on the first toggleMoreMenu call and kept for later ones; moreMaskView is
     * created at the same time.
     */
    View moreView = null;
    View moreMaskView = null;
    /**
     * Changed by the callers of toggleMoreMenu in onClick, not by toggleMoreMenu itself, so it
     * must be flipped right after every toggle.
     */
    boolean moreMenuOpen = false;
    private TextView loginText;
    private TextView userNameText;
    private LoginData currentUser = null;
    /**
     * The splash video is started in initView only when this is non-empty.
     */
    private String splashPath = "";// 启动画面视频文件地址
    /**
     * Kept so onDestroy can cancel the endlessly repeating logo animation.
     */
    private ObjectAnimator logoAnimator;

    /**
     * Opens or closes the slide-in menu based on moreMenuOpen; on open it adds moreView and a
     * transparent mask to rootLayout and wires every menu button. On close it only runs the
     * slide-out animation and hands it to MoreAnimatorListener.
     */
    final void toggleMoreMenu() {
        if (moreView == null) {
            moreView = getLayoutInflater().inflate(R.layout.view_more, null, false);
            moreMaskView = new View(this);
        }

        // The closing slide runs from the open position back to screenWidth, the right edge; for a
        // 1080 px screen with 25 dp = 75 px it goes from x 645 to 1080 in 100 ms.
        if (moreMenuOpen) {
            ObjectAnimator oAnimator1 = ObjectAnimator.ofFloat(moreView, "translationX", SlateApplication.screenWidth * 2 / 3 - DensityUtil.dip2px(this, 25),
                    SlateApplication.screenWidth);
            oAnimator1.setDuration(100);
            oAnimator1.addListener(new MoreAnimatorListener(this));
            oAnimator1.start();
        } else {
            // 动画开始时-气泡全部隐藏
            RelativeLayout.LayoutParams params_more = new RelativeLayout.LayoutParams(SlateApplication.screenWidth / 3 + DensityUtil.dip2px(this, 25),
                    SlateApplication.screenHeight - SlateApplication.statusBarHeight - DensityUtil.dip2px(this, 38) - DensityUtil.dip2px(this, 48));
            // 气泡顶部距离顶的距离
            params_more.setMargins(0, DensityUtil.dip2px(this, 48), 0, 0);
            // Width is screenWidth / 3 + 25 dp and the slide ends at screenWidth * 2 / 3 - 25 dp,
            // so the panel's right edge lands on the screen edge: with 1080 px and 75 px, 645 +
            // 435 = 1080.
            moreView.setLayoutParams(params_more);
            // 动画结束时气泡全部显示
            ObjectAnimator oAnimator1 = ObjectAnimator.ofFloat(moreView, "translationX", SlateApplication.screenWidth,
                    SlateApplication.screenWidth * 2 / 3 - DensityUtil.dip2px(this, 25));
            // Both directions take 100 ms, so open and close feel symmetric.
            oAnimator1.setDuration(100);

            // The view is added before the animation starts so the translation has a view on
            // screen to move.
            rootLayout.addView(moreView);
            oAnimator1.start();
            // avatar is refreshed here on every open, and onActivityResult uses it for the
            // REQUEST_USER_INFO case.
            avatar = (ImageView) moreView.findViewById(R.id.view_more_head);
            avatar.setOnClickListener(this);
            moreView.findViewById(R.id.view_more_search).setOnClickListener(this);
            moreView.findViewById(R.id.view_more_favorite).setOnClickListener(this);
            moreView.findViewById(R.id.view_more_charity).setOnClickListener(this);
            moreView.findViewById(R.id.view_more_clear).setOnClickListener(this);
            moreView.findViewById(R.id.view_more_rl).setOnClickListener(this);
            ImageView switchBtn = (ImageView) moreView.findViewById(R.id.view_more_push_switch);
            loginText = (TextView) moreView.findViewById(R.id.view_more_logn);
            userNameText = (TextView) moreView.findViewById(R.id.view_more_name);
            loginText.setOnClickListener(this);
            // The push switch gets its own listener with a reference to its ImageView so the
            // listener can change the icon.
            switchBtn.setOnClickListener(new PushToggleListener(this, switchBtn));
            // A logged-in user sees name and avatar in place of the login text; the avatar is
            // loaded only when its URL is not the empty string.
            if (CardActions.isLogin(context)) {
                loginText.setVisibility(View.GONE);
                userNameText.setVisibility(View.VISIBLE);
                currentUser = UserStorage.getLoginData(context);
                String imageUrl = currentUser.getAvatar();
                if (!imageUrl.equals("")) {
                    SlateApplication.imageLoader.loadImage(imageUrl, new MainActivityBitmapCallback(this));
                }
                userNameText.setText(UserStorage.getNickName(context));
            }

            // The switch icon is set from the stored push setting each time the menu opens.
            if (ConfigUtil.isPushOpen(this)) {
                switchBtn.setImageResource(R.drawable.ic_push_open);
            } else {
                switchBtn.setImageResource(R.drawable.ic_push_close);
            }

            moreMaskView.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The mask covers the screen strip to the left of the panel, screenWidth * 2 / 3 - 25
            // dp wide and the full height minus the status bar, so a tap outside the panel lands
            // on it.
            RelativeLayout.LayoutParams params_view_more_mask = new RelativeLayout.LayoutParams(SlateApplication.screenWidth * 2 / 3 - DensityUtil.dip2px(this, 25),
                    (SlateApplication.screenHeight - SlateApplication.statusBarHeight));
            moreMaskView.setLayoutParams(params_view_more_mask);
            rootLayout.addView(moreMaskView);
            // A tap on the mask goes to MoreButtonListener.
            moreMaskView.setOnClickListener(new MoreButtonListener(this));

        }
    }

    /**
     * Uses rootLayout, so it can only run after initView has assigned that field.
     */
    private void initPlayerView() {
        playerView = new ContentView(this);
        rootLayout.addView(playerView.getView(), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Deletes the app cache directory through deleteDirectory; both toasts are shown around work
     * done on the calling thread, so the second follows the first immediately.
     */
    private void clearCache() {
        Toast.makeText(this, "正在清理缓存……", Toast.LENGTH_SHORT).show();
        try {
            File cache = context.getCacheDir();
            if (cache != null && cache.isDirectory()) {
                // deleteDirectory removes the cache directory itself as well, after its contents.
                deleteDirectory(cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "缓存清理完成！", Toast.LENGTH_SHORT).show();
    }

    /**
     * While the home fragment is shown, every touch is also fed to viewFragment's gesture
     * detector; the event is still dispatched normally, so that detector cannot consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (currentTab == 0) {
            if (viewFragment != null) {
                viewFragment.gestureDetector.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are acted on only for RESULT_OK; the whole method, including the super call,
        // runs inside a try that only prints any exception.
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_SETTING) {
                    reloadData();
                } else if (requestCode == REQUEST_GALLERY_DETAIL) {
                    if (data != null && data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        // -1 is the default when the gallery gives no position; refreshColumnPage
                        // then only reloads data.
                        int currentPosition = bundle.getInt("CURRENT_POSITION", -1);
                        refreshColumnPage(currentPosition);
                    }
                } else if (requestCode == REQUEST_SHIYE) {
                    handleShiYeIntent(data);
                } else if (requestCode == REQUEST_LOGIN) {
                    // After login the menu switches from login text to the user name and avatar,
                    // the same steps toggleMoreMenu performs on open.
                    if (CardActions.isLogin(context)) {
                        loginText.setVisibility(View.GONE);
                        userNameText.setVisibility(View.VISIBLE);
                        currentUser = UserStorage.getLoginData(context);
                        String imageUrl = currentUser.getAvatar();
                        if (!imageUrl.equals("")) {
                            SlateApplication.imageLoader.loadImage(imageUrl, new MainActivityBitmapListener(this));
                        }
                        userNameText.setText(UserStorage.getNickName(context));
                    }
                } else if (requestCode == REQUEST_USER_INFO) {
                    if (CardActions.isLogin(context)) {
                        currentUser = UserStorage.getLoginData(context);
                        String imageUrl = currentUser.getAvatar();
                        if (!imageUrl.equals("")) {
                            SlateApplication.imageLoader.loadImage(imageUrl, new MainImageCallback(this));
                        }
                        userNameText.setText(UserStorage.getNickName(context));
                    } else {
                        // Coming back from the user screen while logged out restores the login
                        // text and the placeholder avatar.
                        loginText.setVisibility(View.VISIBLE);
                        userNameText.setVisibility(View.GONE);
                        avatar.setImageResource(R.drawable.avatar_placeholder);

                    }
                } else if (requestCode == REQUEST_FU_DONG_ADV) {
                    // Both ad results pass the clickAdv string from the ad screen to showAdvert
                    // together with the matching ad type.
                    showAdvert(data.getStringExtra("clickAdv"), AdvList.FU_DONG);
                } else if (requestCode == REQUEST_RU_BAN_ADV) {
                    showAdvert(data.getStringExtra("clickAdv"), AdvList.RU_BAN);
                }
            }

            // Called after the branches above, so subclasses and fragments see the result after
            // this screen has handled it.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        Intent intent = null;
        // Routes every registered view click by id; the tab cases set currentTab before calling
        // switchFragment, which reads that index.
        switch (v.getId()) {

        // Avatar and login text act the same: logged in opens MineActivity, otherwise
        // LoginActivity, with login type 1 stored through CardActions.
        case R.id.view_more_head:
            if (CardActions.isLogin(context)) {
                intent = new Intent(this, MineActivity.class);
                this.startActivityForResult(intent, REQUEST_USER_INFO);
            } else {
                intent = new Intent(this, LoginActivity.class);
                this.startActivityForResult(intent, REQUEST_LOGIN);
                CardActions.setLoginType(context, 1);
            }

            break;
        case R.id.view_more_charity:
            intent = new Intent(this, CharityActivity.class);
            intent.putExtra("from", "MainActivity");
            startActivity(intent);
            break;
        // Clears cache, files, databases, shared preferences and the external iweekly folder in
        // that order; each helper catches its own exceptions, and this outer try catches anything
        // else.
        case R.id.view_more_clear:
            try {
                clearCache();
                clearFilesDir();
                clearDatabaseDir();
                clearSharedPrefsDir();
                /********** 清除iweekly文件夹 start **********/
                clearDirectory(Environment.getExternalStorageDirectory().getPath() + "/iweekly");
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.view_more_logn:
            if (CardActions.isLogin(context)) {
                intent = new Intent(this, MineActivity.class);
                this.startActivityForResult(intent, REQUEST_USER_INFO);
            } else {
                intent = new Intent(this, LoginActivity.class);
                this.startActivityForResult(intent, REQUEST_LOGIN);
                CardActions.setLoginType(context, 1);
            }

            break;

        case R.id.view_more_favorite:
            intent = new Intent(MainActivity.this, FavoritesActivity.class);
            startActivity(intent);
            break;
        case R.id.view_more_search:
            intent = new Intent(MainActivity.this, SearchActivity.class);
            startActivity(intent);
            break;
        case R.id.main_activity_news:
            // Labels are reset to English here because switchFragment(5) rewrites the first four
            // labels in Chinese.
            currentTab = 1;
            switchFragment(currentTab);
            homeButton.setVisibility(View.VISIBLE);
            indexTitle.setText("VIEW");
            // Each column tab asks showTimedAdv for its floating ad using its own tag key;
            // showTimedAdv shows it at most once every ten minutes per key.
            showTimedAdv("cat_1397");
            tabLabels[0].setText("VIEW");
            tabLabels[1].setText("STYLE");
            tabLabels[2].setText("WEEKEND");
            tabLabels[3].setText("BUSINESS");
            break;
        case R.id.main_activity_style:
            currentTab = 2;
            switchFragment(currentTab);
            homeButton.setVisibility(View.VISIBLE);
            indexTitle.setText("STYLE");
            showTimedAdv("cat_1375");
            tabLabels[1].setText("STYLE");
            tabLabels[0].setText("VIEW");
            tabLabels[2].setText("WEEKEND");
            tabLabels[3].setText("BUSINESS");
            break;

        case R.id.main_activity_fresh:
            // With the menu open, this tap only closes the menu and re-highlights the current tab
            // instead of switching; tab 0 has no indicator, hence the currentTab != 0 check.
            if (moreMenuOpen) {
                toggleMoreMenu();
                tabIndicators[5].setVisibility(View.GONE);
                moreIcon.setImageResource(R.drawable.more_normal);
                moreMenuOpen = false;
                if (currentTab != 0) {
                    tabIndicators[currentTab - 1].setVisibility(View.VISIBLE);
                    tabLabels[currentTab - 1].setTextColor(Color.BLACK);
                }
                // Returning skips the switch so the open menu does not swallow a tab change.
                return;
            }
            currentTab = 3;
            switchFragment(currentTab);
            homeButton.setVisibility(View.VISIBLE);
            indexTitle.setText("WEEKEND");
            showTimedAdv("cat_1385");
            tabLabels[2].setText("WEEKEND");
            tabLabels[0].setText("VIEW");
            tabLabels[1].setText("STYLE");
            tabLabels[3].setText("BUSINESS");
            break;
        case R.id.main_activity_video:
            if (moreMenuOpen) {
                toggleMoreMenu();
                tabIndicators[5].setVisibility(View.GONE);
                moreIcon.setImageResource(R.drawable.more_normal);
                moreMenuOpen = false;
                if (currentTab != 0) {
                    tabIndicators[currentTab - 1].setVisibility(View.VISIBLE);
                    tabLabels[currentTab - 1].setTextColor(Color.BLACK);
                }
                return;
            }
            currentTab = 4;
            switchFragment(currentTab);
            homeButton.setVisibility(View.VISIBLE);
            indexTitle.setText("VIDEO");
            showTimedAdv("cat_1841");
            tabLabels[2].setText("WEEKEND");
            tabLabels[0].setText("VIEW");
            tabLabels[1].setText("STYLE");
            tabLabels[3].setText("BUSINESS");
            break;
        case R.id.main_activity_iclub:
            if (moreMenuOpen) {
                toggleMoreMenu();
                tabIndicators[5].setVisibility(View.GONE);
                moreIcon.setImageResource(R.drawable.more_normal);
                moreMenuOpen = false;
                if (currentTab != 0) {
                    tabIndicators[currentTab - 1].setVisibility(View.VISIBLE);
                    tabLabels[currentTab - 1].setTextColor(Color.BLACK);
                }
                return;
            }
            // This case and the nowness case both select position 5, which switchFragment shows
            // with the Chinese labels.
            currentTab = 5;
            switchFragment(currentTab);
            homeButton.setVisibility(View.VISIBLE);
            indexTitle.setText("ICLUB");
            break;

        case R.id.main_activity_nowness:
            // Unlike the cases above, this one does not check moreMenuOpen and calls no timed ad.
            currentTab = 5;
            switchFragment(currentTab);
            tabLabels[0].setText("VIEW");
            tabLabels[1].setText("STYLE");
            tabLabels[2].setText("WEEKEND");
            tabLabels[3].setText("BUSINESS");
            homeButton.setVisibility(View.VISIBLE);
            break;
        case R.id.main_activity_more:
            // The more tab toggles the menu; its icon shows the selected drawable while the menu
            // is open.
            if (moreMenuOpen) {
                toggleMoreMenu();
                tabIndicators[5].setVisibility(View.GONE);
                moreIcon.setImageResource(R.drawable.more_normal);
                moreMenuOpen = false;
                if (currentTab != 0) {
                    tabIndicators[currentTab - 1].setVisibility(View.VISIBLE);
                    tabLabels[currentTab - 1].setTextColor(Color.BLACK);
                }
                return;
            }
            // Called before moreMenuOpen is set to true, because toggleMoreMenu reads the flag to
            // choose between opening and closing.
            toggleMoreMenu();
            moreIcon.setImageResource(R.drawable.more_selected);

            moreMenuOpen = true;

            break;
        case R.id.main_activity_scan:
            intent = new Intent(MainActivity.this, CaptureActivity.class);
            startActivity(intent);
            break;
        case R.id.main_activity_home:
            // Tapping home while already on tab 0 toggles the home fragment's own view through
            // toggleShiYe and hides the button; from another tab it goes back to tab 0.
            if (currentTab == 0) {
                viewFragment.toggleShiYe();
                homeButton.setVisibility(View.GONE);

            } else {
                currentTab = 0;
                switchFragment(currentTab);
                // On tab 0 the home button stays visible only while viewFragment is expanded.
                if (viewFragment.expanded) {
                    homeButton.setVisibility(View.VISIBLE);
                } else {
                    homeButton.setVisibility(View.GONE);
                }
            }
            // The floating logo shows only while the home fragment is not expanded.
            if (viewFragment.expanded) {
                logoImage.setVisibility(View.GONE);
            } else {
                logoImage.setVisibility(View.VISIBLE);
            }

            indexTitle.setText("VIEW");
            tabLabels[0].setText("VIEW");
            tabLabels[1].setText("STYLE");
            tabLabels[2].setText("WEEKEND");
            tabLabels[3].setText("BUSINESS");
            // Resets six labels and indicators to the unselected style, because switchFragment(0)
            // skips its restyling loop for position 0.
            for (int i = 0; i < 6; i++) {
                tabIndicators[i].setVisibility(View.GONE);
                tabLabels[i].setTextColor(getResources().getColor(R.color.listitem_des));
                tabLabels[i].getPaint().setFakeBoldText(false);
            }

            break;
        default:
            break;

        }
    }

    /**
     * Created when the instance is built; messages go to MainActivityHandler with this activity.
     */
    Handler handler = new MainActivityHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are read before super.onCreate because a "slate20" link makes this method
        // restart the app and end the process.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // 处理slate20开头的链接，保存后重启应用
        String uri = getIntent().getDataString();
        if (uri != null && (uri.startsWith("slate20"))) {
            uri = "slate://" + uri.substring(10, uri.length());
            prefsEditor.putString("slate20", uri);
            prefsEditor.commit();
            PackageManager pm = getPackageManager();
            this.startActivity(pm.getLaunchIntentForPackage("com.ixneren.android.iweekly"));
            // The link is stored and committed first; after the relaunch initView reads it back
            // and opens it.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        try {
            // getExtras can be null when the launch carries no extras; that throws and is only
            // printed, so the ad step is skipped.
            if (getIntent().getExtras().get("clickAdv") != null) {
                String advJson = getIntent().getStringExtra("clickAdv");
                Handler handler = new Handler();
                Runnable runnable = new MainActivityAdvRunnable(this, advJson);
                // The ad JSON is handled 500 ms later by MainActivityAdvRunnable.
                handler.postDelayed(runnable, 500);// 延时
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // context is assigned only after the super call, so code running inside super.onCreate
        // cannot rely on it.
        super.onCreate(savedInstanceState);
        context = MainActivity.this;
        initPlayerView();
        // Both receivers are unregistered in onDestroy, which pairs with this registration.
        registerReceiver(musicChangeReceiver, new IntentFilter("android.iweekly.intent.action.Music_change"));
        registerReceiver(closeDialogReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));


        viewFragment = new ViewFragment();
        newsFragment = new NewsFragment();
        styleFragment = new StyleFragment();
        freshFragment = new FreshFragment();
        videoFragment = new VideoFragment();
        nownessFragment = new NownessFragment();

        // The order here must match the positions switchFragment and the tab cases use.
        fragments = Arrays.asList(new Fragment[] { viewFragment, newsFragment, styleFragment, freshFragment, videoFragment, nownessFragment });
        switchFragment(currentTab);
        // 清空各栏目浮动广告上次出现的时间
        prefsEditor.putString("cat_1397", "");
        prefsEditor.putString("cat_1375", "");
        prefsEditor.putString("cat_1385", "");
        prefsEditor.putString("cat_1841", "");
        // Empty keys make showTimedAdv treat each column as never shown, so the first visit in a
        // session can show its ad at once.
        prefsEditor.commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        articleList = null;// 释放
        // Detaches this screen from the data observable that calls update.
        CommonApplication.dataObservable.deleteObserver(this);

        AdvPreloader settings = MyApplication.appSettings;
        if (settings != null) {
            settings.onEvent("on_exit");
        }

        // Unregistered after super.onDestroy, matching the registrations in onCreate.
        unregisterReceiver(musicChangeReceiver);
        unregisterReceiver(closeDialogReceiver);
        if (logoAnimator != null) {
            logoAnimator.cancel();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 处理slate20开头的链接
        String uri = intent.getDataString();
        // Same "slate20" rewrite as onCreate, but here the screen already runs, so the link is
        // opened directly.
        if (uri != null && (uri.startsWith("slate20"))) {
            uri = "slate://" + uri.substring(10, uri.length());
            EntryNavigator.open(MainActivity.this, uri, new Entry[] {}, null, MainActivity.class);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            // Sends message 1 to the player view's handler whenever the screen leaves the
            // foreground.
            playerView.handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // 处理全屏广告
            if (advPending) {
                // Returns without touching advPending while ads or columns are missing, so a later
                // restart tries again.
                if (CommonApplication.advList == null || AppValue.ensubscriptColumnList == null
                        || !ValueUtils.listNotEmpty(AppValue.ensubscriptColumnList.getList())) {
                    return;
                }
                Intent intent;
                // Walks the RU_BAN ads in order and starts AdvActivity for the first one that is
                // valid and usable.
                if (CommonApplication.advList.getAdvMap().containsKey(AdvList.RU_BAN)) {
                    List<AdvList.AdvItem> ads = CommonApplication.advList.getAdvMap().get(AdvList.RU_BAN);
                    if (ads == null) {
                        return;
                    }
                    for (AdvList.AdvItem adv : ads) {
                        if (!isAdvValid(adv)) {
                            continue;
                        }
                        // For show type 0 the first source URL must end in ".mp4" or ".gif"; any
                        // other ending skips the ad.
                        if (adv.getShowType() == 0) {// 视频、gif
                            String url = adv.getSourceList().get(0).getUrl();
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            if (url.endsWith(".mp4")) {
                                advPending = false;
                                intent = new Intent(getActivity(), AdvActivity.class);
                                intent.putExtra("IN_APP_ADV", adv);
                                intent.putExtra("FU_DONG_ADV", true);
                                startActivityForResult(intent, REQUEST_RU_BAN_ADV);
                            } else if (url.endsWith(".gif")) {
                                advPending = false;
                                intent = new Intent(getActivity(), AdvActivity.class);
                                intent.putExtra("IN_APP_ADV", adv);
                                intent.putExtra("FU_DONG_ADV", true);
                                startActivityForResult(intent, REQUEST_RU_BAN_ADV);
                            }
                        } else if (adv.getShowType() == 1) {// html
                            String url = adv.getSourceList().get(0).getUrl();
                            if (TextUtils.isEmpty(url)) {
                                continue;
                            }
                            // For show type 1 the ad is used only when its HTML has been cached
                            // and a cached HTML file is found.
                            if (CacheFileUtil.hasCachedData(url) && !TextUtils.isEmpty(CacheFileUtil.findHtmlFile(url))) {
                                intent = new Intent(getActivity(), AdvActivity.class);
                                advPending = false;
                                intent.putExtra("IN_APP_ADV", adv);
                                intent.putExtra("FU_DONG_ADV", true);
                                startActivityForResult(intent, REQUEST_RU_BAN_ADV);
                            }
                        }
                        // Once an ad has started, advPending is false and the loop stops, so one
                        // restart shows at most one ad.
                        if (!advPending) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getActivityName() {
        return MainActivity.class.getName();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (playerView != null) {
            // The player shows as playing only while both MusicService.mediaPlayer and
            // MusicService.instance exist.
            if (MusicService.mediaPlayer != null) {
                if (MusicService.instance != null) {
                    playerView.setPlaying(true);
                } else {
                    playerView.setPlaying(false);
                }
            } else {
                playerView.setPlaying(false);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding in onStop means audio bound through playAudio is released whenever the screen
        // is no longer visible.
        if (serviceBound) {
            unbindService(musicConnection);
            serviceBound = false;
        }
    }

    @Override
    protected void initView() {
        // 在super之前把缓存文章等数据清空
        CommonApplication.cachedArticles = null;
        // These resets run before super.initView so the base setup starts from empty cached
        // articles.
        ViewsApplication.reset();
        CommonApplication.needsInit = false;
        super.initView();
        // Created after super.initView; onColumnsLoaded clears and fills it.
        fixedColumns = new ArrayList<TagInfoList.TagInfo>();
        /*********链接main_activity布局元素*********/
        rootLayout = (RelativeLayout) findViewById(R.id.main_activity_RootView);
        indexTitle = (TextView) findViewById(R.id.main_activity_index);
        containerLayout = (FrameLayout) findViewById(R.id.main_activity_contain);
        homeButton = (ImageView) findViewById(R.id.main_activity_home);
        logoImage = (ImageView) findViewById(R.id.main_activity_iv);
        scan = (ImageView) findViewById(R.id.main_activity_scan);
        moreIcon = (ImageView) findViewById(R.id.main_activity_more_iv);
        splashVideo = (VideoView) findViewById(R.id.cache_splash_video);

        // Index i of these arrays belongs to fragment position i + 1.
        tabIndicators = new View[] { findViewById(R.id.main_activity_news_view), findViewById(R.id.main_activity_style_view),
                findViewById(R.id.main_activity_fresh_view), findViewById(R.id.main_activity_video_view),
                findViewById(R.id.main_activity_iclub_view), findViewById(R.id.main_activity_nowness_view),
                findViewById(R.id.main_activity_more_view) };
        tabLabels = new TextView[] { (TextView) findViewById(R.id.main_activity_news_text), (TextView) findViewById(R.id.main_activity_style_text),
                (TextView) findViewById(R.id.main_activity_fresh_text), (TextView) findViewById(R.id.main_activity_video_text),
                (TextView) findViewById(R.id.main_activity_iclub_text), (TextView) findViewById(R.id.main_activity_nowness_text) };

        newsTab = (RelativeLayout) findViewById(R.id.main_activity_news);
        styleTab = (RelativeLayout) findViewById(R.id.main_activity_style);
        freshTab = (RelativeLayout) findViewById(R.id.main_activity_fresh);
        videoTab = (RelativeLayout) findViewById(R.id.main_activity_video);
        nownessTab = (RelativeLayout) findViewById(R.id.main_activity_nowness);

        iclubTab = (RelativeLayout) findViewById(R.id.main_activity_iclub);
        extraTab = (RelativeLayout) findViewById(R.id.main_activity_more);

        newsTab.setOnClickListener(this);
        styleTab.setOnClickListener(this);
        freshTab.setOnClickListener(this);
        videoTab.setOnClickListener(this);
        nownessTab.setOnClickListener(this);
        iclubTab.setOnClickListener(this);
        extraTab.setOnClickListener(this);

        homeButton.setOnClickListener(this);
        scan.setOnClickListener(this);
        // Get windows size

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used below to share the free space among the tab labels.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();


        TextView newsLabel = (TextView) findViewById(R.id.main_activity_news_text);
        TextPaint mTextPaint = newsLabel.getPaint();

        // Every label is measured with the news label's paint, so the widths match the text size
        // of that view.
        int viewWidth = (int) mTextPaint.measureText("VIEW");
        int styleWidth = (int) mTextPaint.measureText("STYLE");
        int weekendWidth = (int) mTextPaint.measureText("WEEKEND");
        int businessWidth = (int) mTextPaint.measureText("BUSINESS");
        int movieWidth = (int) mTextPaint.measureText("MOVIE");
        // Free width is the screen minus the five words' combined width, split five ways: a 1080
        // px screen with 580 px of text gives 500 / 5 = 100 px per tab.
        int spaceWidth = screenWidth - (int) mTextPaint.measureText("VIEWSTYLEWEEKENDBUSINESSMOVIE");
        spaceWidth = spaceWidth / 5;

        /**
         * 设置布局和间距，宽度为文字宽度加上平均间距
         */
        LinearLayout.LayoutParams params1_scroll = new LinearLayout.LayoutParams(viewWidth + spaceWidth, LayoutParams.WRAP_CONTENT);
        // Each tab is its text width plus one share of free space; a 60 px "VIEW" gets 160 px in
        // the example above.
        LinearLayout.LayoutParams params2_scroll = new LinearLayout.LayoutParams(styleWidth + spaceWidth, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params3_scroll = new LinearLayout.LayoutParams(weekendWidth + spaceWidth, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params4_scroll = new LinearLayout.LayoutParams(businessWidth + spaceWidth, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params5_scroll = new LinearLayout.LayoutParams(movieWidth + spaceWidth, LayoutParams.WRAP_CONTENT);


        newsTab.setLayoutParams(params1_scroll);
        styleTab.setLayoutParams(params2_scroll);
        freshTab.setLayoutParams(params3_scroll);
        videoTab.setLayoutParams(params4_scroll);
        nownessTab.setLayoutParams(params5_scroll);

        // splashPath starts empty, so the video plays only if a path has been set before this
        // point.
        if (!TextUtils.isEmpty(splashPath)) {
            splashVideo.setVideoPath(splashPath);
            splashVideo.start();
        }

        // The global layout listener is only added on devices that report a navigation bar.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MainActivityLayoutListener(this));
        }

        // 设置logo上下浮动的动画
        int translationy = SlateApplication.screenHeight - SlateApplication.statusBarHeight - DensityUtil.dip2px(this, 38) - DensityUtil.dip2px(this, 5)
                - DensityUtil.dip2px(this, 15);
        // The logo floats between 5 dp above its base position and that base, which is the screen
        // height minus the status bar and 38 + 5 + 15 dp.
        ObjectAnimator oAnimator2 = ObjectAnimator.ofFloat(logoImage, "translationY", translationy - DensityUtil.dip2px(this, 5), translationy);

        oAnimator2.setDuration(800);// 动画持续时间
        // With REVERSE mode each 800 ms pass runs back the other way, giving a steady bob;
        // onDestroy cancels it.
        oAnimator2.setRepeatCount(9999999);// 设置循环次数
        oAnimator2.setRepeatMode(ValueAnimator.REVERSE);// 设置反向。只有repeatCount != 0时候才有效果
        oAnimator2.start();
        logoAnimator = oAnimator2;

        /*************************
         * 处理push跳转的页面 start
         ****************************/
        if (!TextUtils.isEmpty(prefs.getString("slate20", ""))) {
            // Opens the link saved by onCreate before the restart, then clears it so it opens only
            // once.
            EntryNavigator.open(MainActivity.this, prefs.getString("slate20", ""), new Entry[] {}, null, MainActivity.class);
            prefsEditor.putString("slate20", "");
            prefsEditor.commit();
        }
        /*************************
         * 处理push跳转的页面 end
         ****************************/
    }

    @Override
    public void onColumnsLoaded() {
        super.onColumnsLoaded();
        // 重新加载列表
        fixedColumns.clear();
        // Only fixed columns, with isFix equal to 1, go into fixedColumns; the home fragment then
        // reloads its cached data.
        for (int i = 0; i < AppValue.ensubscriptColumnList.getList().size(); i++) {
            if (AppValue.ensubscriptColumnList.getList().get(i).getIsFix() == 1) {
                fixedColumns.add(AppValue.ensubscriptColumnList.getList().get(i));
            }
        }
        viewFragment.loadCachedData();

    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            // Events that are not ObserverEvent are ignored; any exception is printed and not
            // rethrown.
            if (!(data instanceof ObserverEvent)) {
                return;
            }

            ObserverEvent event = (ObserverEvent) data;
            switch (event.type) {
            case 1:
                Log.e("视野foot_column data", "视野foot_column data");
                // new Handler() binds to the calling thread's Looper, so the work runs after this
                // notification returns, not inside it.
                new Handler().post(new MainActivityRunnable(this));
                break;
            case 2:
                // Type 2 is handled only when its payload is a TagArticleList.
                if (event.data instanceof TagArticleList) {
                    new Handler().post(new MainActivityTagListUpdater(this, event));
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getHeaderView() {
        // Returns an empty transparent spacer exactly IndexView.HEIGHT tall, for use as a list
        // header.
        LinearLayout view = new LinearLayout(MainActivity.this);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, IndexView.HEIGHT));
        return view;
    }

    @Override
    public BaseView getColumnView() {
        // This screen supplies no column view and no scroll view to the base class.
        return null;
    }

    @Override
    public MainHorizontalScrollView getScrollView() {
        return null;
    }

    public void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        // The settings result arrives as REQUEST_SETTING; with RESULT_OK the data is reloaded.
        startActivityForResult(intent, REQUEST_SETTING);
        overridePendingTransition(R.anim.down_in, R.anim.hold);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public static void clearDirectory(String directoryPath) {
        try {
            File dir = new File(directoryPath);
            // Removes the directory and everything in it, not only its contents; any exception is
            // printed.
            deleteRecursively(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDate(String date) {

    }

    @Override
    protected void handlePushIntent(Intent intent) {
        // Push intents are passed to AppPushManager only when not null.
        if (intent != null)
            AppPushManager.getInstance(getActivity()).handleIntent(intent, null);
    }

    final void showAdvert(String clickAdv, int type) {
        // Runs only when ads and columns are loaded and the ad map has the given type; it opens
        // clickAdv with the first valid ad of that type as its entry and stops.
        if (CommonApplication.advList != null && AppValue.ensubscriptColumnList != null && ValueUtils.listNotEmpty(AppValue.ensubscriptColumnList.getList())
                && CommonApplication.advList.getAdvMap().containsKey(type)) {
            List<AdvList.AdvItem> ads = CommonApplication.advList.getAdvMap().get(type);
            for (AdvList.AdvItem adv : ads) {
                if (!isAdvValid(adv)) {
                    continue;
                }
                EntryNavigator.open(MainActivity.this, clickAdv, new Entry[] { adv.convertToArticleItem() }, null, MainActivity.class);
                break;
            }
        }
    }

    private void showTimedAdv(String tagName) {
        if (CommonApplication.advList != null && AppValue.ensubscriptColumnList != null && ValueUtils.listNotEmpty(AppValue.ensubscriptColumnList.getList())
                && CommonApplication.advList.getAdvMap().containsKey(AdvList.FU_DONG)) {
            List<AdvList.AdvItem> ads = CommonApplication.advList.getAdvMap().get(AdvList.FU_DONG);
            if (!ValueUtils.listNotEmpty(ads)) {
                return;
            }
            AdvList.AdvItem adv = null;
            // The whole list is scanned, so when several scheduled ads share the tag, the last one
            // in the list wins.
            for (int i = 0; i < ads.size(); i++) {
                if (ads.get(i).getTagname().equals(tagName) && !AdvTracker.isOutsideSchedule(ads.get(i).getStartTime(), ads.get(i).getEndTime())) {
                    adv = ads.get(i);
                }
            }

            // No ad in schedule for this tag, or one without sources, means nothing is shown and
            // no time is stored.
            if (adv == null) {
                return;
            }

            if (!ValueUtils.listNotEmpty(adv.getSourceList())) {
                return;
            }
            // The stored time uses the same "yyyy-MM-dd HH:mm:ss" pattern it is parsed with below.
            String lastshowTime = prefs.getString(tagName, "");
            Date date = null;
            String str = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curren_date = new Date();
            String current = sdf.format(curren_date);

            if (lastshowTime.equals("")) {
                str = current;
            } else {
                Date last_date = null;
                try {
                    last_date = sdf.parse(current);// 当前时间
                    date = sdf.parse(lastshowTime);// 上一次出现时间
                    // The current time is formatted and parsed back, so both values lose their
                    // milliseconds before the difference in seconds is taken.
                    long diff = (last_date.getTime() - date.getTime()) / 1000;
                    // Ten-minute throttle: last shown 12:00:00 and now 12:05:00 gives 300 s and
                    // returns; at 12:11:00 it gives 660 s and the ad is shown.
                    if (diff < 60 * 10) {
                        return;
                    } else {
                        str = current;
                    }
                } catch (ParseException e) {
                    // A stored time that cannot be parsed stops the ad and leaves the value
                    // unchanged.
                    return;
                }
            }
            // The time is stored before the ad starts, so a second tap right after counts as a
            // repeat.
            prefsEditor.putString(tagName, str);
            prefsEditor.commit();

            Intent intent = new Intent(getActivity(), AdvActivity.class);
            intent.putExtra("IN_APP_ADV", adv);
            intent.putExtra("FU_DONG_ADV", true);
            startActivityForResult(intent, REQUEST_FU_DONG_ADV);
        }
    }

    private boolean downloadVideoAdv(String url) {
        // Returns true only when the proxy already has the video cached; otherwise it starts a
        // background download and returns false at once.
        if (MyApplication.getProxy(this).isCached(url)) {
            return true;
        }
        Log.e("下载视频广告任务", url);
        new MainActivityLoadTask(this, url).execute(new String());
        return false;

    }

    /**
     * 切换fragment且设置相应底部底色item
     */
    private void switchFragment(int position) {
        Fragment fragment = null;
        // The adapter creates or reuses the fragment for this position and finishUpdate commits
        // the change into containerLayout.
        fragment = (Fragment) pagerAdapter.instantiateItem(containerLayout, position);
        pagerAdapter.setPrimaryItem(containerLayout, 0, fragment);
        pagerAdapter.finishUpdate(containerLayout);
        // Position 0, the home fragment, leaves the tab styling as it is; the home-button case
        // resets it itself.
        if (position != 0) {
            logoImage.setVisibility(View.GONE);
            for (int i = 0; i < 6; i++) {
                // The tab at index position - 1 turns black and bold and the others go back to the
                // unselected colour: position 3 selects index 2.
                if (position - 1 == i) {
                    tabIndicators[i].setVisibility(View.VISIBLE);
                    tabLabels[i].setTextColor(Color.BLACK);
                    tabLabels[i].getPaint().setFakeBoldText(true);
                } else {
                    tabIndicators[i].setVisibility(View.GONE);
                    tabLabels[i].setTextColor(getResources().getColor(R.color.listitem_des));
                    tabLabels[i].getPaint().setFakeBoldText(false);
                }
            }

        }

        // 别名修改，有些用英文 有些用中文
        if (position == 5) {
            // At position 5 the first four labels switch to Chinese, their indicators are hidden,
            // and index 5 also shows as selected.
            tabLabels[0].setText("新闻");
            tabLabels[1].setText("风尚");
            tabLabels[2].setText("生活");
            tabLabels[3].setText("商智");
            tabIndicators[0].setVisibility(View.GONE);
            tabIndicators[1].setVisibility(View.GONE);
            tabIndicators[2].setVisibility(View.GONE);
            tabIndicators[3].setVisibility(View.GONE);

            tabIndicators[5].setVisibility(View.VISIBLE);
            tabLabels[5].setTextColor(Color.BLACK);
            tabLabels[5].getPaint().setFakeBoldText(true);
        }
        // Every switch sets the more icon back to its normal image.
        moreIcon.setImageResource(R.drawable.more_normal);
    }

    /**
     * Built as a field, so the fragment manager is asked for while the instance is being
     * constructed.
     */
    FragmentStatePagerAdapter pagerAdapter = new MainActivityPagerAdapter(this, getSupportFragmentManager());

    private void refreshColumnPage(int currentPosition) {
        reloadData();
        // -1 means no position came back, so only the data reload runs.
        if (currentPosition != -1) {
            IndexListener listener = ViewsApplication.indexListener;
            if (listener != null)
                listener.onIndexChanged(currentPosition);
        }
    }

    private void handleShiYeIntent(Intent data) {
        if (data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            String fromActivity = bundle.getString("from_activity");
            // Results from "splash" are ignored; results from "SHIYE" open the column named by
            // TAG_NAME when it is not empty.
            if (TextUtils.equals(fromActivity, "splash")) {
                // 从启动页返回时不处理
            } else if (TextUtils.equals(fromActivity, "SHIYE")) {
                tagName = bundle.getString("TAG_NAME");
                if (!TextUtils.isEmpty(tagName)) {
                    openColumn(tagName, false);
                }
            }
        }
    }

    @Override
    protected void resetState() {
        super.resetState();
        // Clears two static flags of ShiYeActivity as part of resetting state.
        ShiYeActivity.visionOpened = false;
        ShiYeActivity.isFirstLaunch = false;
    }

    /**
     * 音频播放相关
     */
    public BroadcastReceiver musicChangeReceiver = new MainActivityReceiver(this);
    /** 关闭系统dialog的广播接收器 **/
    private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);

    @Override
    public void fadePlayerView(int duration) {
        if (playerView == null) {
            return;
        }
        // Fades from full to half opacity over 300 ms; an AlphaAnimation without fillAfter returns
        // the view to full opacity when it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        alphaAnimation.setDuration(300);
        playerView.contentView.startAnimation(alphaAnimation);
    }

    @Override
    public void playAudio(ArticleItem audio) {
        // Needs at least one audio entry with a non-empty URL; otherwise nothing is bound.
        if (audio.getAudioList() == null || audio.getAudioList().size() == 0
                || TextUtils.isEmpty(audio.getAudioList().get(0).getUrl())) {
            return;
        }
        Intent playIntent = new Intent(this, MusicService.class);
        playIntent.putExtra("play_model", audio);
        playIntent.putExtra("play_from", true);
        // The article goes along in the intent, and BIND_AUTO_CREATE creates the service if it is
        // not running; onStop unbinds it.
        bindService(playIntent, musicConnection, BIND_AUTO_CREATE);
    }

    /**
     * An ad counts as valid when it is inside its start and end schedule and has at least one
     * source.
     */
    protected boolean isAdvValid(AdvList.AdvItem adv) {
        if (AdvTracker.isOutsideSchedule(adv.getStartTime(), adv.getEndTime())) {
            return false;
        }
        if (!ValueUtils.listNotEmpty(adv.getSourceList())) {
            return false;
        }
        return true;
    }

    /**
     * 删除一个路径下所有的文件(包括文件夹),注意：用的是递归
     */
    public static void deleteRecursively(File path) {
        if (path == null) {
            return;
        }
        // Files are deleted and subfolders are handled by recursion first, so each folder is empty
        // when it is removed itself.
        if (path.exists() && path.isDirectory()) {
            for (File file : path.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursively(file);
                }
            }
            path.delete();
        }
    }

    /**
     * 删除该文件夹下的直接子项(不递归)
     */
    private static void deleteFilesInDir(File file) {
        // Only the direct children are deleted; a subfolder with content stays, since File.delete
        // removes only empty folders.
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                child.delete();
            }
        }
    }

    private boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            // Post-order delete: children first, and the first child that fails to delete stops
            // the walk with false.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A plain file, or a folder whose children are gone, is removed here and the result is
        // returned.
        return dir.delete();
    }

    @Override
    public void showGallery(List<ArticleItem> articles, ArticleItem item, int position) {
        if (item == null)
            return;
        // Stores the list in the static field before the detail screen starts; a null item returns
        // before anything is stored.
        articleList = articles;
        // The column name sent to the gallery comes from the tag info that TagInfoManager finds
        // for the item's tag.
        TagInfoList.TagInfo tag = TagInfoManager.getInstance(this).getTagInfo(item.getTagName(), "", true);
        Intent intent = new Intent(this, TileGalleryDetailActivity.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("COLUMN_NAME", tag.getColumnProperty().getCname());
        // The result comes back as REQUEST_GALLERY_DETAIL, whose CURRENT_POSITION goes to
        // refreshColumnPage.
        startActivityForResult(intent, REQUEST_GALLERY_DETAIL);
    }
}
