/*
 * Hosts the main screen: a ViewPager of column pages under a MagicIndicator tab strip, plus in-app
 * adverts, privacy-agreement prompts, cache cleanup and permission handling. Column data from the
 * first-run subscription picker (request 2000) is split into default, subscribed, unsubscribed and
 * origin lists, saved as JSON in the "subscription" preferences and turned into pages by
 * rebuildTabs. loadData requests the column list from the server through a callback. The
 * fragments, tabTitles and tabOrigins lists stay index-aligned, with default columns first and
 * subscribed columns after. reorderSubscribed and moveColumnBetweenLists edit these lists in place
 * and then notify both adapters.
 */
package com.ixneren.android.iweekly;

import com.ixneren.android.iweekly.util.DeviceHelper;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obrafen.BaseActivity2;
import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.launch.SplashLoader;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.UserPrivacyEntry;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.zxing.activity.CaptureActivity;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.util.Logger;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.adapter.MyFragmentAdapter;
import com.ixneren.android.iweekly.helper.SubscribeColumnComparator;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity2 extends BaseActivity2 {

    /**
     * Receives the two custom actions registered in onCreate and sends the same intent, extras
     * included, on to an activity: the topic action goes to SpecialActivity and the panoramic
     * action to PanoramicActivity. Any other action is ignored.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.zhuanti")) {
                // setClass turns the received broadcast intent into an explicit activity intent,
                // so every extra sent with the broadcast reaches the target activity unchanged.
                intent.setClass(MainActivity2.this, SpecialActivity.class);
                startActivity(intent);
            } else if (intent.getAction().equals("android.intent.action.panoramic")) {
                intent.setClass(MainActivity2.this.context, PanoramicActivity.class);
                startActivity(intent);
            }
        }
    }

    RelativeLayout tableBar;

    RelativeLayout webBar;

    ViewPager viewPager;

    /**
     * Pager adapter backed by the fragments list; it only picks up edits to that list after
     * notifyDataSetChanged is called.
     */
    MyFragmentAdapter pagerAdapter;

    private ImageView showMoreIcon;

    TextView webTitle;

    private ImageView webShareIcon;

    /**
     * Supplies tab titles to the indicator; it is notified together with pagerAdapter after every
     * tab change so the strip and the pager report the same count.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Built in initSubscriptionFragment and built again from the refilled column lists after the
     * first-run picker returns.
     */
    SubscriptionListFragment subscriptionFragment;

    ImageView subscriptionListIcon;

    /**
     * Tab captions, index-aligned with fragments: entry i names the page at pager position i.
     */
    ArrayList<String> tabTitles = new ArrayList<String>();

    /**
     * Originsubscribe value of each tab, in the same order as tabTitles; these values also serve
     * as keys in defaultPreferences for the floating-advert timer.
     */
    ArrayList<String> tabOrigins = new ArrayList<String>();

    ImageView personLoginIcon;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the
     * first-run picker uses the literal 2000 instead of a constant.
     */
    private static final int REQUEST_AVATAR_LOGIN = 1400;
    private static final int REQUEST_AVATAR_CLEAR = 1500;
    // Context.RECEIVER_NOT_EXPORTED: deliver only broadcasts sent from this app
    private static final int RECEIVER_FLAG_NOT_EXPORTED = 0x4;
    /**
     * Result codes for AdvActivity launches; both results carry a "clickAdv" extra that
     * onActivityResult hands to openAdvert.
     */
    public static final int REQUEST_FU_DONG_ADV = 1600;
    public static final int REQUEST_RU_BAN_ADV = 1700;
    private static final String[] VERSION_CODE_NAMES = {"CUPCAKE", "DONUT", "ECLAIR", "GINGERBREAD", "HONEYCOMB",
            "ICE_CREAM_SANDWICH", "JELLY_BEAN", "KITKAT", "LOLLIPOP", "M", "NOUGAT"};

    private LoginData userEntry = null;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Stays empty until onCreate finds a logged-in user; loadData sends it as it is.
     */
    private String userId = "";
    int pageIndex = 0;
    boolean isInitialized = false;
    /**
     * Fixed columns shown first in the pager; saved under the key "default".
     */
    ArrayList<SubscribeColumn> defaultColumns = new ArrayList<SubscribeColumn>();
    /**
     * Columns the user subscribed to, shown after the default ones and saved under "is"; index
     * plus defaultColumns.size() gives the pager position.
     */
    ArrayList<SubscribeColumn> subscribedColumns = new ArrayList<SubscribeColumn>();
    /**
     * Columns that can be subscribed but are not; saved under "isnot". They get no page.
     */
    ArrayList<SubscribeColumn> unsubscribedColumns = new ArrayList<SubscribeColumn>();
    /**
     * Source-type columns saved under "origin"; every page fragment receives this list in its
     * bundle.
     */
    ArrayList<SubscribeColumn> originColumns = new ArrayList<SubscribeColumn>();

    /**
     * Checked in onRestart; launching the full-screen advert there sets it back to false, so one
     * pending flag opens at most one advert.
     */
    boolean advPending = false;

    private BroadcastReceiver closeDialogReceiver = new CloseSystemDialogsReceiver(this);

    /**
     * Read from the "first_open" preferences; false means the subscription picker has never
     * returned a successful result.
     */
    Boolean isFirstOpen = true;
    private SharedPreferences firstOpenPreferences;
    /**
     * Default preferences shared across the screen: they hold the pending "slate20" link and, per
     * tab origin, the time the floating advert was last shown.
     */
    private SharedPreferences defaultPreferences;
    private SharedPreferences.Editor prefsEditor;
    private ActionReceiver actionReceiver;
    Context context;
    /**
     * Derived in onCreate from the screen width; see the worked example there.
     */
    int itemWidth;

    /**
     * Each branch acts only on RESULT_OK, so a cancelled child activity changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After login, reloads the stored login data and passes its token to the shared
                // image loader with MainImageLoadCallback; an empty token skips the load.
                case REQUEST_AVATAR_LOGIN:
                    if (cn.com.ralrinix.helper.CardActions.isLogin(this)) {
                        userEntry = cn.com.drararel.util.UserStorage.getLoginData(MainActivity2.this);
                        String token = userEntry.getToken();

                        if (!token.equals("")) {
                            SlateApplication.imageLoader.loadImage(token, new MainImageLoadCallback(this));
                        }
                    }
                    break;
                // Same reload, but with MainImageSaveCallback; if the user is no longer logged in,
                // the avatar goes back to the placeholder image.
                case REQUEST_AVATAR_CLEAR:
                    if (cn.com.ralrinix.helper.CardActions.isLogin(this)) {
                        userEntry = cn.com.drararel.util.UserStorage.getLoginData(MainActivity2.this);
                        String token = userEntry.getToken();

                        if (!token.equals("")) {
                            SlateApplication.imageLoader.loadImage(token, new MainImageSaveCallback(this));
                        }
                    } else {
                        personLoginIcon.setImageResource(R.drawable.avatar_placeholder);
                    }
                    break;
                // The advert screen returns the clicked target as "clickAdv"; openAdvert navigates
                // there using the first valid advert of the matching type.
                case REQUEST_FU_DONG_ADV:
                    String clickAdv = data.getStringExtra("clickAdv");
                    openAdvert(clickAdv, AdvList.FU_DONG);
                    break;
                case REQUEST_RU_BAN_ADV:
                    String clickAdv2 = data.getStringExtra("clickAdv");
                    openAdvert(clickAdv2, AdvList.RU_BAN);
                    break;
                // Result of the first-run subscription picker started in onCreate. Setting
                // "isFirst" to true before anything else means later launches skip the picker and
                // call loadData.
                case 2000:
                    SharedPreferences.Editor editor = firstOpenPreferences.edit();
                    editor.putBoolean("isFirst", true);
                    editor.commit();
                    // Sorts each returned column into the lists by three string flags. Example:
                    // deaultsubscribe "0", issubscribe "1", origin starting "cat" goes to
                    // subscribedColumns; "0", "0", "cat…" goes to unsubscribedColumns;
                    // deaultsubscribe "1" with "cat…" goes to defaultColumns; an origin starting
                    // "source" and not ending in "1" goes to originColumns. A column that matches
                    // none is dropped. The lists are appended to and are not cleared first.
                    ArrayList<SubscribeColumn> data1 = (ArrayList<SubscribeColumn>) data.getExtras().getSerializable("subscription");

                    for (SubscribeColumn column : data1) {
                        if (column.getDeaultsubscribe().equals("0") && column.getIssubscribe().equals("1") &&column.getOriginsubscribe().startsWith("cat")) {
                            subscribedColumns.add(column);
                        }

                        if (column.getDeaultsubscribe().equals("1") && column.getOriginsubscribe().startsWith("cat")) {
                            defaultColumns.add(column);
                        }
                        if (column.getOriginsubscribe().startsWith("source") && !column.getOriginsubscribe().endsWith("1")) {
                            originColumns.add(column);
                        }
                        if (column.getDeaultsubscribe().equals("0") && column.getIssubscribe().equals("0") && column.getOriginsubscribe().startsWith("cat")) {
                            unsubscribedColumns.add(column);
                        }
                    }
                    //保证自定义栏目列表对正确性，防止取出的数据中包含了PositionNum等于空的对象
                    for (SubscribeColumn position : subscribedColumns) {
                        // Each subscribed column leaves this loop with a non-empty position, so
                        // the comparator never meets an empty value.
                        if (TextUtils.isEmpty(position.getPositionNum())) {
                            position.setPositionNum("50");
                        }
                    }
                    // Sorting runs after the empty positions are filled and before saving, so the
                    // stored JSON and the pages both follow the comparator's order.
                    Collections.sort(subscribedColumns, new SubscribeColumnComparator());
                    Collections.sort(defaultColumns, new SubscribeColumnComparator());
                    Collections.sort(originColumns, new SubscribeColumnComparator());
                    saveSubscriptionOrder();
                    // A new fragment is built from the lists just filled, and then rebuildTabs
                    // creates one page per default and per subscribed column.
                    subscriptionFragment = null;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("default", defaultColumns);
                    bundle.putSerializable("is", subscribedColumns);
                    bundle.putSerializable("origin", originColumns);
                    bundle.putSerializable("isnot", unsubscribedColumns);
                    subscriptionFragment = SubscriptionListFragment.newInstance(bundle);
                    rebuildTabs();
                    break;
            }
        }
    }

    /**
     * Order matters. The preferences and editor come first because later steps and rebuildTabs
     * write through prefsEditor. The pager must exist before initMagicIndicator binds to it, and
     * navigatorAdapter must exist before any rebuild notifies it. An exception anywhere in the
     * sequence is caught and printed, and the remaining setup steps do not run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);
        context = this;
        try {
            WindowManager manager = (WindowManager) getSystemService(this.WINDOW_SERVICE);
            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            prefsEditor = defaultPreferences.edit();
            prefsEditor.commit();
            marqueePreferences = getSharedPreferences("marqueestatus", Context.MODE_PRIVATE);
            // Sends a POST for the subscription status; SubscribeStatusCallback handles the reply.
            com.lzy.okgo.OkGo.<String>post(RequestUrls.getSubscribeStatusUrl()).execute(new SubscribeStatusCallback(this));
            // Refreshes the app info straight from the network; the listener ignores the result.
            DataFetcher.getInstance(this).fetchAppInfo(HttpCacheLoader.CacheMode.USE_HTTP_ONLY, new NoOpEntryListener(this));
            TextView textView = (TextView) findViewById(R.id.test_view);
            TextPaint textPaint = textView.getPaint();
            // Width of the sample caption text, measured with the paint of the hidden test view.
            float textProperty = textPaint.measureText("视野新闻风尚城市商智");
            int padding = FragmentView.dipToPx(this, 42.0F);
            // Space left for each tab after the caption text and a 42 dp margin, split five ways.
            // Example: a 1080 px screen, 300 px of text and 126 px of padding give (1080 - 300 -
            // 126) / 5 = 130 px, with integer division dropping the remainder.
            itemWidth =
                    (manager.getDefaultDisplay().getWidth() - (int) textProperty - padding) / 5;
            actionReceiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter("android.intent.action.zhuanti");
            filter.addAction("android.intent.action.panoramic");
            // ContextCompat applies the not-exported flag, so only broadcasts from this app reach
            // ActionReceiver.
            ContextCompat.registerReceiver(this, actionReceiver, filter, RECEIVER_FLAG_NOT_EXPORTED);
            if (cn.com.ralrinix.helper.CardActions.isLogin(this)) {
                userEntry = cn.com.drararel.util.UserStorage.getLoginData(MainActivity2.this);
                userId = userEntry.getUid();

            }
            showSplash();
            // Registered together with actionReceiver; onDestroy unregisters both.
            registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            // If the launch intent has no extras, getExtras returns null and the exception that
            // follows is caught here, so setup continues.
            try {
                Bundle bundle1 = getIntent().getExtras();
                if (bundle1.get("clickAdv") != null) {
                    String clickAdv3 = getIntent().getStringExtra("clickAdv");
                    // Runs ChannelLoadRunnable with the clicked target 500 ms later on this
                    // thread's handler.
                    new Handler().postDelayed(new ChannelLoadRunnable(this, clickAdv3), 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String action = getIntent().getDataString();
            if (action != null && action.startsWith("slate20")) {
                String f = "slate://" + action.substring(10, action.length());
                prefsEditor.putString("slate20", f);
                prefsEditor.commit();
                // Relaunch the app so the stored link is opened on the next start
                Intent restartIntent = getPackageManager().getLaunchIntentForPackage("com.ixneren.android.iweekly");
                startActivity(restartIntent);
                // Ends this process right after the new launch has been started, so nothing below
                // runs in this instance.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            showMoreIcon = (ImageView) findViewById(R.id.show_more);
            showMoreIcon.setOnClickListener(new MoreMenuClickListener(this));
            personLoginIcon = (ImageView) findViewById(R.id.person_login);
            webBar = (RelativeLayout) findViewById(R.id.web_bar);
            webShareIcon = (ImageView) findViewById(R.id.web_share);
            webTitle = (TextView) findViewById(R.id.web_title);
            webShareIcon.setOnClickListener(new ShareArticleClickListener(this));
            personLoginIcon.setOnClickListener(new LoginOrUserInfoClickListener(this));
            // The pager is set up before the indicator because initMagicIndicator binds to the
            // viewPager that initViewPager assigns.
            initViewPager();
            initSubscriptionFragment();
            initMagicIndicator();
            firstOpenPreferences = getSharedPreferences("first_open", MODE_PRIVATE);
            isFirstOpen = firstOpenPreferences.getBoolean("isFirst", false);

            // Until the picker has returned a result, every launch opens it with request code 2000
            // and skips loadData; its result branch rebuilds the pages instead.
            if (!isFirstOpen) {
                Intent intent = new Intent(this, NewSubscriptionListActivity.class);
                startActivityForResult(intent, 2000);
            }
            // Opens a link stored by the deep-link relaunch above, then clears it so it opens only
            // once.
            if (!defaultPreferences.getString("slate20", "").equals("")) {
                cn.com.obrafen.util.EntryNavigator.navigate(MainActivity2.this, defaultPreferences.getString("slate20", ""), new Entry[0], null, MainActivity2.class);
                prefsEditor.putString("slate20", "");
                prefsEditor.commit();
            }
            // After the picker has run once, the column list comes from the server through
            // loadData.
            if (isFirstOpen) {
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the two receivers that onCreate registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeDialogReceiver);
        unregisterReceiver(actionReceiver);
    }

    /**
     * Request code 101 is the camera request for the scanner. A grant opens CaptureActivity. A
     * denial (-1 is PackageManager.PERMISSION_DENIED) for which
     * shouldShowRequestPermissionRationale returns false shows a dialog offering to open settings
     * through OpenPermissionSettingsListener; the cancel button just closes it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(this, CaptureActivity.class);
                    startActivity(i);
                }
                if (permissions.length > 0) {
                    String sPermission = permissions[0];
                    if (grantResults[0] == -1) {
                        if (!shouldShowRequestPermissionRationale(sPermission)) {
                            new AlertDialog.Builder(this)
                                    .setTitle("权限设置")
                                    .setMessage("如果您要试用扫一扫功能,需要开启相机权限，是否前往手动授予该权限？")
                                    .setPositiveButton("前往", new OpenPermissionSettingsListener(this))
                                    .setNegativeButton("取消", null)
                                    .create()
                                    .show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * When an advert is pending and both the advert list and the column list are loaded, opens the
     * first valid RU_BAN advert that can be shown. Show type 0 qualifies when its first source URL
     * ends in ".mp4" or ".gif". Types 1 and 3 qualify when their first source is cached and has an
     * HTML file. advPending is cleared before each launch, so the loop stops at the next item and
     * only one advert opens. Any exception is printed and the restart goes on.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (advPending) {
                if (CommonApplication.advList == null) {
                    return;
                }

                if (AppValue.ensubscriptColumnList == null || !ValueUtils.listNotEmpty(AppValue.ensubscriptColumnList.getList())) {
                    return;
                }

                if (CommonApplication.advList.getAdvMap().containsKey(AdvList.RU_BAN)) {
                    List<AdvList.AdvItem> advList = CommonApplication.advList.getAdvMap().get(AdvList.RU_BAN);
                    if (advList != null) {
                        for (AdvList.AdvItem item : advList) {
                            if (!advPending) {
                                break;
                            }
                            if (!isAdvValid(item)) {
                                continue;
                            }
                            if (item.getShowType() == 0) {
                                // isAdvValid has already confirmed that the source list is not
                                // empty, so index 0 exists.
                                String url = item.getSourceList().get(0).getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    if (url.endsWith(".mp4")) {
                                        advPending = false;
                                        Intent intent = new Intent(this, AdvActivity.class);
                                        intent.putExtra("IN_APP_ADV", item);
                                        intent.putExtra("FU_DONG_ADV", true);
                                        startActivityForResult(intent, REQUEST_RU_BAN_ADV);
                                    } else if (url.endsWith(".gif")) {
                                        advPending = false;
                                        Intent intent = new Intent(this, AdvActivity.class);
                                        intent.putExtra("IN_APP_ADV", item);
                                        intent.putExtra("FU_DONG_ADV", true);
                                        startActivityForResult(intent, REQUEST_RU_BAN_ADV);
                                    }
                                }

                            } else if (item.getShowType() == 1
                                    || item
                                    .getShowType() == 3) {
                                String sourdceString = item.getSourceList().get(0).getUrl();
                                if (!TextUtils.isEmpty(sourdceString)
                                        && CacheFileUtil.hasCachedData(sourdceString)) {
                                    if (!TextUtils.isEmpty(CacheFileUtil
                                            .findHtmlFile(sourdceString))) {
                                        Intent intent = new Intent(this, AdvActivity.class);
                                        advPending = false;
                                        intent.putExtra("IN_APP_ADV", item);
                                        intent.putExtra("FU_DONG_ADV", true);
                                        startActivityForResult(intent, REQUEST_RU_BAN_ADV);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates to url, passing the first advert of advType that is inside its schedule and has
     * sources as the single entry. Nothing happens if adverts or columns are not loaded yet or if
     * no advert of that type is valid.
     */
    final void openAdvert(String url, int advType) {
        if (CommonApplication.advList == null) {
            return;
        }
        TagInfoList tagInfoList = AppValue.ensubscriptColumnList;
        if (tagInfoList == null || !ValueUtils.listNotEmpty(tagInfoList.getList())) {
            return;
        }
        if (CommonApplication.advList.getAdvMap().containsKey(advType)) {
            List<AdvList.AdvItem> advList = CommonApplication.advList.getAdvMap().get(advType);
            for (AdvList.AdvItem item : advList) {
                if (!isAdvValid(item)) {
                    continue;
                }
                cn.com.obrafen.util.EntryNavigator.navigate(MainActivity2.this, url, new Entry[]{item.convertToArticleItem()}, null, MainActivity2.class);
                break;
            }
        }
    }

    /**
     * Shows a start toast, deletes the cache directory tree including the directory itself, then
     * shows the done toast. The second toast appears even when deletion stopped early or threw.
     */
    final void clearCache() {
        Toast.makeText(MainActivity2.this, "正在清理缓存……", Toast.LENGTH_SHORT).show();
        try {
            File f = getCacheDir();
            if (f != null && f.isDirectory()) {
                deleteFileRecursive(f);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(MainActivity2.this, "缓存清理完成！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes the app's databases directory under /data/data when it exists; errors are printed
     * and ignored.
     */
    final void clearDatabases() {
        try {
            File f = new File("/data/data/" + getPackageName() + "/databases");
            if (f.isDirectory() && f.exists()) {
                deletePath("/data/data/" + getPackageName() + "/databases");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the internal files directory exists, clears both the internal files path and the app's
     * files path on external storage.
     */
    final void clearFiles() {
        try {
            File f = getFilesDir();
            if (f != null && f.isDirectory() && f.exists()) {
                deletePath("/data/data/" + getPackageName() + "/files");
                deletePath(
                        Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                                + getPackageName() + "/files");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads the splash resource named in the loaded app info and then starts the loader;
     * downloadPrivacyZip uses the same loader but passes true and a version number instead.
     */
    private void showSplash() {
        SplashLoader splashLoader = new SplashLoader(MainActivity2.this);
        splashLoader.download(
                AppValue.appInfo.getSplash(), false, 0);
        splashLoader.start();
    }

    /**
     * Reads the four JSON lists from the "subscription" preferences with Gson and appends them to
     * the in-memory lists; an absent key leaves that list as it is. Nothing is cleared first, so a
     * second call would add every entry again.
     */
    private void restoreSubscriptions() {
        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("subscription", Context.MODE_PRIVATE);
        String defaultJson = prefs.getString("default", null);
        String subscribedJson = prefs.getString("is", null);
        String originJson = prefs.getString("origin", null);
        String unsubscribedJson = prefs.getString("isnot", null);

        Type type = new SubscribeColumnListToken(this).getType();
        if (defaultJson != null) {
            List<SubscribeColumn> defaultList = gson.fromJson(defaultJson, type);
            for (SubscribeColumn column : defaultList) {
                defaultColumns.add(column);
            }
        }
        if (subscribedJson != null) {
            List<SubscribeColumn> tempColumns = gson.fromJson(subscribedJson, type);
            for (SubscribeColumn column : tempColumns) {
                subscribedColumns.add(column);
            }
        }
        if (unsubscribedJson != null) {
            List<SubscribeColumn> tempColumns = gson.fromJson(unsubscribedJson, type);
            for (SubscribeColumn column : tempColumns) {
                unsubscribedColumns.add(column);
            }
        }
        if (originJson != null) {
            List<SubscribeColumn> tempColumns = gson.fromJson(originJson, type);
            for (SubscribeColumn column : tempColumns) {
                originColumns.add(column);
            }
        }
    }

    /**
     * Hands the four column lists to a new subscription fragment and wires the icon that opens it
     * through SubscriptionToggleListener.
     */
    private void initSubscriptionFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("default", defaultColumns);
        bundle.putSerializable("is", subscribedColumns);
        bundle.putSerializable("origin", originColumns);
        bundle.putSerializable("isnot", unsubscribedColumns);
        subscriptionFragment = SubscriptionListFragment.newInstance(bundle);

        subscriptionListIcon = (ImageView) findViewById(R.id.open_subscription_list_icon);
        subscriptionListIcon.setOnClickListener(new SubscriptionToggleListener(this));
    }

    /**
     * Attaches a CommonNavigator backed by TitleNavAdapter and binds it to viewPager, so page
     * swipes and tab taps stay in step.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        navigatorAdapter = new TitleNavAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The pager keeps one page alive on each side of the current one; MainPageChangeListener
     * receives page changes.
     */
    private void initViewPager() {
        tableBar = (RelativeLayout) findViewById(R.id.table_bar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        pagerAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    /**
     * Writes all four lists as JSON to the "subscription" preferences and then rebuilds the pages;
     * saveSubscriptionOrder writes the same keys without the rebuild.
     */
    final void saveSubscriptions() {
        SharedPreferences data = getSharedPreferences("subscription", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        Gson gson = new Gson();
        String defaultDataString = gson.toJson(defaultColumns);
        String isDataString = gson.toJson(subscribedColumns);
        String isnotDataString = gson.toJson(unsubscribedColumns);
        String originDataString = gson.toJson(originColumns);

        editor.putString("default", defaultDataString);
        editor.putString("is", isDataString);
        editor.putString("isnot", isnotDataString);
        editor.putString("origin", originDataString);
        // commit writes synchronously, so the stored lists are updated before the pages are
        // rebuilt.
        editor.commit();
        rebuildTabs();
    }

    /**
     * Rebuilds every page from scratch: one per default column, then one per subscribed column,
     * with fragments, tabTitles and tabOrigins kept in the same order. Open type "2" makes an
     * untitled web page and "3" a titled web page with share data; any other type makes a list
     * page chosen by origin. Example: 2 default and 3 subscribed columns give 5 pages, with the
     * subscribed ones at positions 2 to 4.
     */
    private void rebuildTabs() {
        fragments.clear();
        tabTitles.clear();
        tabOrigins.clear();
        for (int i = 0; i < defaultColumns.size(); i++) {

            Bundle bundle = new Bundle();
            bundle.putString("tagName", defaultColumns.get(i).getOriginsubscribe());
            bundle.putString("ename", defaultColumns.get(i).getEnName());
            bundle.putString("imageModule", defaultColumns.get(i).getAndroidTemplate());
            bundle.putSerializable("origin", originColumns);
            bundle.putString("openUrl", defaultColumns.get(i).getOpenUrl());
            String openType = defaultColumns.get(i).getOpenType();
            Fragment fragment;
            if ("2".equals(openType)) {
                bundle.putBoolean("hasTitle", false);
                fragment = WebFragment.newInstance(bundle);
            } else if ("3".equals(openType)) {
                bundle.putSerializable("share", defaultColumns.get(i).getShare());
                bundle.putString("showTitle", defaultColumns.get(i).getShowTitle());
                bundle.putBoolean("hasTitle", true);
                fragment = WebFragment.newInstance(bundle);
            } else {
                // Only default columns check "cat_191", which gets ShiYeFragmentView2; "cat_306"
                // gets the video page in both loops.
                if (defaultColumns.get(i).getOriginsubscribe().equalsIgnoreCase("cat_191")) {
                    fragment = ShiYeFragmentView2.newInstance(bundle);
                } else if (defaultColumns.get(i).getOriginsubscribe().equalsIgnoreCase("cat_306")) {
                    fragment = VideoFragmentView.newInstance(bundle);
                } else {
                    fragment = FragmentView.newInstance(bundle);
                }

            }

            fragments.add(fragment);
            tabTitles.add(defaultColumns.get(i).getCnName());
            tabOrigins.add(defaultColumns.get(i).getOriginsubscribe());
            // Clearing the tab's stored time means showFloatAdv can show that tab's floating
            // advert on its next call without waiting out the 600-second gap.
            prefsEditor.putString(defaultColumns.get(i).getOriginsubscribe(), "");
            prefsEditor.commit();
        }

        for (int i = 0; i < subscribedColumns.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("tagName", subscribedColumns.get(i).getOriginsubscribe());
            bundle.putString("ename", subscribedColumns.get(i).getEnName());
            bundle.putString("imageModule", subscribedColumns.get(i).getAndroidTemplate());
            bundle.putSerializable("origin", originColumns);
            bundle.putString("openUrl", subscribedColumns.get(i).getOpenUrl());
            String openType = subscribedColumns.get(i).getOpenType();
            Fragment fragment;
            if ("2".equals(openType)) {
                bundle.putBoolean("hasTitle", false);
                fragment = WebFragment.newInstance(bundle);
            } else if ("3".equals(openType)) {
                bundle.putSerializable("share", subscribedColumns.get(i).getShare());
                bundle.putString("showTitle", subscribedColumns.get(i).getShowTitle());
                bundle.putBoolean("hasTitle", true);
                fragment = WebFragment.newInstance(bundle);
            } else {
                if (subscribedColumns.get(i).getOriginsubscribe().equalsIgnoreCase("cat_306")) {
                    fragment = VideoFragmentView.newInstance(bundle);
                } else {
                    fragment = FragmentView.newInstance(bundle);
                }
            }
            fragments.add(fragment);
            tabTitles.add(subscribedColumns.get(i).getCnName());
            tabOrigins.add(subscribedColumns.get(i).getOriginsubscribe());
            prefsEditor.putString(subscribedColumns.get(i).getOriginsubscribe(), "");
            prefsEditor.commit();
        }
        // Both adapters are notified once all lists are rebuilt, so the pager and the indicator
        // report the same page count.
        pagerAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the column order list, network first, sending the user id (empty when logged out),
     * the token and the app id; SubscribeOrderCallback handles the reply.
     */
    final void loadData() {
        DataFetcher
                .getInstance(this)
                .getSubscribeOrderList(HttpCacheLoader.CacheMode.USE_HTTP_FIRST,
                        new SubscribeOrderCallback(MainActivity2.this), userId,
                        ToastUtils.getUserToken(this),
                        "" + CommonApplication.appId);
    }

    /**
     * Saves the four lists under the same keys as saveSubscriptions but leaves the pages
     * unchanged.
     */
    private void saveSubscriptionOrder() {
        SharedPreferences data = getSharedPreferences("subscription", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        Gson gson = new Gson();
        String defaultDataString = gson.toJson(defaultColumns);
        String isDataString = gson.toJson(subscribedColumns);
        String isOriginDataString = gson.toJson(originColumns);

        String isnotDataString = gson.toJson(unsubscribedColumns);

        editor.putString("default", defaultDataString);
        editor.putString("origin", isOriginDataString);
        editor.putString("is", isDataString);
        editor.putString("isnot", isnotDataString);
        editor.commit();
    }

    /**
     * Writes 99 under "test" in its own preferences file and shows the value read back in a toast.
     */
    private void runPreferenceTest() {
        SharedPreferences preferences = getSharedPreferences("test", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("test", 99).commit();
        Toast.makeText(this, "" + preferences.getInt("test", -1), Toast.LENGTH_SHORT).show();
    }

    /**
     * Preferences file "marqueestatus", opened in onCreate.
     */
    SharedPreferences marqueePreferences;

    /**
     * With a network, asks the server about the privacy version by appending "20&v=" and the
     * version to the base URL; PrivacyCallback handles the reply. Offline, if the stored privacy
     * version is not marked accepted, shows a built-in update notice tied to that stored version.
     */
    private void checkPrivacyVersion(int latestVesion) {
        int privacyVersion = latestVesion;
        Logger.debug("privacy getPrivacyAgreementData", "version = " + privacyVersion);
        String requestUrl;
        if (ToastUtils.isNetworkAvailable(context)) {
            requestUrl = RequestUrls.getPrivacyVersionUrl() + "20&v=" + privacyVersion;
            com.lzy.okgo.OkGo.<String>get(requestUrl).execute(new PrivacyCallback(this));
        } else {
            int acceptedPrivacy = cn.com.drararel.util.UserStorage.getPrivacyVersion(context);
            if (!cn.com.drararel.util.UserStorage.isPrivacyAccepted(context, acceptedPrivacy)) {
                showPrivacyDialogContent("为了更好地维护您的利益，我们对《隐私声明》和《用户协议》进行了更新，特向您推送本提示。请仔细阅读并充分理解相关条款，特别是其中的隐私声明条款。\n\n您点击\"同意\"，即表示您已阅读并同意更新后的《隐私声明》和《用户协议》", "用户隐私协议概要", acceptedPrivacy);
            }
        }
    }

    /**
     * Acts only on a reply with code 0 and data. A server version that differs from the stored one
     * starts a zip download when a zip name is given. The dialog is skipped only when the stored
     * version equals the server version and is accepted; otherwise it shows the server's title and
     * text.
     */
    void showPrivacyDialog(UserPrivacyEntry privacyEntry) {
        if (privacyEntry != null && privacyEntry.getCode() == 0 && privacyEntry.getData() != null) {
            Logger.debug("privacy showDialog", "privacy = " + privacyEntry.toString());
            int latestVersion = privacyEntry.getData().getPrivacy().getVersion();
            if (cn.com.drararel.util.UserStorage.getPrivacyVersion(context) != latestVersion) {
                // 下载更新
                if (!TextUtils.isEmpty(privacyEntry.getData().getPrivacy().getZip())) {
                    downloadPrivacyZip(privacyEntry.getData().getPrivacy().getZip(), latestVersion);
                }
            }
            // The stored version is read again here instead of reusing the first read.
            if (cn.com.drararel.util.UserStorage.getPrivacyVersion(context) == latestVersion && cn.com.drararel.util.UserStorage.isPrivacyAccepted(context, latestVersion)) { // 接受当前更新
                return;
            }
            Logger.debug("privacy showDialog", "privacy = " + privacyEntry.toString());
            showPrivacyDialogContent(privacyEntry.getData().getPrivacy().getMessage().getContent(), privacyEntry.getData().getPrivacy().getMessage().getTitle(), latestVersion);
        } else {
            Logger.debug("privacy showDialog null", "privacy = " + privacyEntry);
        }
    }

    private void downloadPrivacyZip(String fileName, int saveAsVersion) {
        new SplashLoader(MainActivity2.this).download(fileName, true, saveAsVersion);
    }

    /**
     * Shows the floating advert for the given tab origin at most once every 600 seconds per tab.
     * Among in-schedule FU_DONG adverts whose tag names contain tabOrigin, the last one in the
     * list wins. Example: a stored time 599 seconds ago returns early; 600 seconds or more shows
     * the advert and stores the current time.
     */
    void showFloatAdv(String tabOrigin) {
        if (CommonApplication.advList == null) {
            return;
        }
        TagInfoList tagInfoList = AppValue.ensubscriptColumnList;
        if (tagInfoList == null || !ValueUtils.listNotEmpty(tagInfoList.getList())) {
            return;
        }
        if (CommonApplication.advList.getAdvMap().containsKey(AdvList.FU_DONG)) {
            List<AdvList.AdvItem> advList = CommonApplication.advList.getAdvMap().get(AdvList.FU_DONG);
            if (ValueUtils.listNotEmpty(advList)) {
                AdvList.AdvItem required = null;
                for (int i = 0; i < advList.size(); i++) {
                    if (advList.get(i).getTagname().contains(tabOrigin) && !AdvTracker.isOutsideSchedule(advList
                            .get(i).getStartTime(), advList.get(i).getEndTime())) {
                        required = advList.get(i);
                    }
                }
                if (required == null)
                    return;
                if (!ValueUtils.listNotEmpty(required.getSourceList()))
                    return;
                // Show at most once every 600 seconds per tab
                String thisTime = defaultPreferences.getString(tabOrigin, "");
                // Times are stored and parsed in this format to the second; a stored value that
                // cannot be parsed returns without showing anything.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = sdf.format(new Date());
                if (!thisTime.equals("")) {
                    try {
                        Date date1 = sdf.parse(currentTime);
                        Date date2 = sdf.parse(thisTime);
                        if ((date1.getTime() - date2.getTime()) / 1000 < 600) {
                            return;
                        }

                    } catch (ParseException e) {
                        return;
                    }
                }
                // The time is stored before the advert opens, so repeated calls during the next
                // 600 seconds return early.
                prefsEditor.putString(tabOrigin, currentTime);
                prefsEditor.commit();
                Intent intent = new Intent(this, AdvActivity.class);
                intent.putExtra("IN_APP_ADV", required);
                intent.putExtra("FU_DONG_ADV", true);
                startActivityForResult(intent, REQUEST_FU_DONG_ADV);
            }
        }
    }

    /**
     * Shows a non-cancelable privacy dialog, so the user has to press a button: the left one uses
     * DialogDismissListener and the right one uses DialogOptionClickListener with the version to
     * accept. setPrivacyLinks builds the line of links.
     */
    private void showPrivacyDialogContent(String content, String title, int version) {
        final Dialog dialog = new Dialog(MainActivity2.this,
                R.style.dialog_style_floationg);
        dialog.setContentView(R.layout.user_privacy_remind_layout);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Views are found after setContentView; show is called first and the texts are filled in
        // afterwards.
        dialog.show();

        TextView contentTitle = (TextView) dialog
                .findViewById(R.id.content_tv);
        TextView tv_check_agree = (TextView) dialog
                .findViewById(R.id.check_agreement_tv);
        TextView titleTv = (TextView) dialog
                .findViewById(R.id.title_tv);
        TextView selfFindBook = (TextView) dialog
                .findViewById(R.id.right_tv);
        TextView recommendBook = (TextView) dialog
                .findViewById(R.id.left_tv);

        setPrivacyLinks(tv_check_agree);
        contentTitle.setText(content);
        titleTv.setText(title);
        recommendBook.setOnClickListener(new DialogDismissListener(this, dialog));

        selfFindBook.setOnClickListener(new DialogOptionClickListener(this, version, dialog));
    }

    /**
     * Saves the version locally before the request is sent, so the local record changes whether or
     * not the server call succeeds. Posts {"appid":20,"v":version} as the "data" parameter with
     * client headers; the rooted header is "11" on a rooted device and "10" otherwise. Only a
     * JSONException from building the body is caught.
     */
    void submitPrivacyVersion(final int privacyVersion) {
        cn.com.drararel.util.UserStorage.savePrivacyVersion(context, privacyVersion);
        // 发送服务器
        String path = RequestUrls.getPrivacyAgreeUrl();
        JSONObject object = new JSONObject();
        try {
            object.put("appid", 20);
            object.put("v", privacyVersion);
            com.lzy.okgo.request.PostRequest call = com.lzy.okgo.OkGo.<String>post(path)
                    .headers("X-Slate-UserId",
                            ToastUtils.getUserId(context))
                    .headers("X-Slate-DeviceId", DeviceHelper.getDeviceId())
                    .headers("X-Slate-AppId", "20")
                    .headers("X-Slate-DeviceType", android.os.Build.MODEL)
                    .headers("X-SLATE-JAILBROKEN",
                            ToastUtils.isRooted() ? "11"
                                    : "10")
                    .headers("X-Slate-AndroidToken",
                            ToastUtils.getAndroidToken(context))
                    .headers("x-slate-os", "android")
                    .headers("X-SLATE-CLIENTVERSION",
                            ToastUtils.getVersionName(context))
                    .params("data", object.toString(), new boolean[0]);

            call.execute(new PrivacyAgreeCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this screen takes no action when an advert closes.
     */
    @Override
    public void onAdvClosed() {

    }

    /**
     * Left empty: this screen takes no action when an advert is shown.
     */
    @Override
    public void onAdvShown() {

    }

    /**
     * Deletes children first, because File.delete cannot remove a non-empty directory, and then
     * the entry itself. It returns false and stops at the first failure; a plain file goes
     * straight to delete.
     */
    private boolean deleteFileRecursive(File dirFile) {
        if (dirFile != null && dirFile.isDirectory()) {
            String[] fileList = dirFile.list();
            for (int i = 0; i < fileList.length; i++) {
                File file = new File(dirFile, fileList[i]);
                if (!deleteFileRecursive(file)) {
                    return false;
                }

            }
        }
        return dirFile.delete();
    }

    /**
     * Colours the two bracketed titles and makes them clickable. In the 15-character text, indexes
     * 2 to 7 hold 《隐私声明》 (span 2 to 8) and 9 to 14 hold 《用户协议》 (span 9 to 15); index 8 is the
     * joining 和. LinkMovementMethod is needed for the clicks to fire, and the fully transparent
     * highlight hides the press highlight.
     */
    private void setPrivacyLinks(TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("查看《隐私声明》和《用户协议》");

        ForegroundColorSpan privacyPolicyTextColor = new ForegroundColorSpan(Color.parseColor("#4ba7ed"));
        ForegroundColorSpan userAgreementTextColor = new ForegroundColorSpan(Color.parseColor("#4ba7ed"));
        spannableStringBuilder.setSpan(privacyPolicyTextColor, 2, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(userAgreementTextColor, 9, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableStringBuilder.setSpan(new PrivacyPolicySpan(), 2, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new UserAgreementSpan(), 9, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        textView.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * Opens the user agreement from the server when a network is available, and otherwise the
     * locally cached copy.
     */
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            if (cn.com.drararel.util.ToastUtils.isNetworkAvailable(context)) {
                cn.com.obrafen.util.EntryNavigator.openUrl(MainActivity2.this, cn.com.obrafen.request.RequestUrls.getUserAgreementUrl(), "");
            } else {
                cn.com.obrafen.util.EntryNavigator.openUrl(context, CacheFileUtil.getAgreementUrl(context), "");
            }
        }

        /**
         * Left empty so the default link colour and underline are not applied; the colour comes
         * from the ForegroundColorSpan instead.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * Works like UserAgreementSpan but for the privacy policy, choosing between the online and
     * cached URLs by network state.
     */
    private class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View v) {
            if (cn.com.drararel.util.ToastUtils.isNetworkAvailable(context)) {
                cn.com.obrafen.util.EntryNavigator.openUrl(MainActivity2.this, cn.com.obrafen.request.RequestUrls.getPrivacyPolicyUrl(), "");
            } else {
                cn.com.obrafen.util.EntryNavigator.openUrl(context, CacheFileUtil.getPrivacyUrl(context), "");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * An advert is usable only when it is inside its start and end schedule and has at least one
     * source.
     */
    protected boolean isAdvValid(AdvList.AdvItem item) {
        if (AdvTracker.isOutsideSchedule(item.getStartTime(), item.getEndTime())) {
            return false;
        }
        if (!ValueUtils.listNotEmpty(item.getSourceList())) {
            return false;
        }
        return true;
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public static void deletePath(String path) {
        // Any exception raised during deletion is printed and swallowed.
        try {
            File target = new File(path);
            deleteDirContents(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param target 被删除目录的文件路径
     */
    public static void deleteDirContents(File target) {
        // Individual delete results are not checked; a null, absent or non-directory target does
        // nothing.
        if (target != null && target.exists() && target.isDirectory()) {
            File[] files = target.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirContents(file); // 递规的方式删除文件夹
                }
            }
            target.delete();// 删除目录本身
        }
    }

    /**
     * Moves a subscribed column from oldIndex to newIndex and mirrors the move in the page lists,
     * offset by defaultColumns.size(). A new fragment is built for the moved column rather than
     * reusing the old one. Example: with 3 default columns, moving 0 to 2 removes page 3 and
     * inserts the new page at 5, matching subscribedColumns after the move. Nothing is saved here.
     */
    public void reorderSubscribed(int oldIndex, int newIndex) {
        fragments.remove(defaultColumns.size() + oldIndex);
        tabTitles.remove(defaultColumns.size() + oldIndex);
        tabOrigins.remove(defaultColumns.size() + oldIndex);
        // Removal comes before insertion in every list, so newIndex counts positions in the
        // shortened list, in the page lists as well.
        SubscribeColumn temp = subscribedColumns.remove(oldIndex);
        subscribedColumns.add(newIndex, temp);
        Bundle bundle = new Bundle();
        bundle.putString("tagName", temp.getOriginsubscribe());
        bundle.putString("ename", temp.getEnName());
        bundle.putString("imageModule", temp.getAndroidTemplate());
        bundle.putSerializable("origin", originColumns);
        bundle.putString("openUrl", temp.getOpenUrl());
        String openType = temp.getOpenType();
        Fragment fragment;
        if ("2".equals(openType)) {
            bundle.putBoolean("hasTitle", false);
            fragment = WebFragment.newInstance(bundle);
        } else if ("3".equals(openType)) {
            bundle.putSerializable("share", temp.getShare());
            bundle.putString("showTitle", temp.getShowTitle());
            bundle.putBoolean("hasTitle", true);
            fragment = WebFragment.newInstance(bundle);
        } else {
            if (temp.getOriginsubscribe().equalsIgnoreCase("cat_306")) {
                fragment = VideoFragmentView.newInstance(bundle);
            } else {
                fragment = FragmentView.newInstance(bundle);
            }
        }
        fragments.add(defaultColumns.size() + newIndex, fragment);
        tabTitles.add(defaultColumns.size() + newIndex, temp.getCnName());
        tabOrigins.add(defaultColumns.size() + newIndex, temp.getOriginsubscribe());
        prefsEditor.putString(temp.getOriginsubscribe(), "");
        prefsEditor.commit();
        pagerAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();

    }

    /**
     * Source "1" removes the subscribed column at oldIndex and its page and appends the column to
     * unsubscribedColumns. Source "0" moves the unsubscribed column at oldIndex to the end of
     * subscribedColumns and appends a new page for it. Any other source only notifies the adapters
     * again.
     */
    public void moveColumnBetweenLists(String source, int oldIndex) {
        if ("1".equals(source)) { // source index is subscribed
            // moving to unsubscribed
            fragments.remove(defaultColumns.size() + oldIndex);
            tabTitles.remove(defaultColumns.size() + oldIndex);
            tabOrigins.remove(defaultColumns.size() + oldIndex);
            SubscribeColumn temp = subscribedColumns.remove(oldIndex);
            unsubscribedColumns.add(temp);
        } else if ("0".equals(source)) {// source index is unsubscribed
            // moving to subscribed
            SubscribeColumn temp = unsubscribedColumns.remove(oldIndex);
            subscribedColumns.add(temp);
            Bundle bundle = new Bundle();
            bundle.putString("tagName", temp.getOriginsubscribe());
            bundle.putString("ename", temp.getEnName());
            bundle.putString("imageModule", temp.getAndroidTemplate());
            bundle.putSerializable("origin", originColumns);
            bundle.putString("openUrl", temp.getOpenUrl());
            String openType = temp.getOpenType();
            Fragment fragment;
            if ("2".equals(openType)) {
                bundle.putBoolean("hasTitle", false);
                fragment = WebFragment.newInstance(bundle);
            } else if ("3".equals(openType)) {
                bundle.putSerializable("share", temp.getShare());
                bundle.putString("showTitle", temp.getShowTitle());
                bundle.putBoolean("hasTitle", true);
                fragment = WebFragment.newInstance(bundle);
            } else {
                if (temp.getOriginsubscribe().equalsIgnoreCase("cat_306")) {
                    fragment = VideoFragmentView.newInstance(bundle);
                } else {
                    fragment = FragmentView.newInstance(bundle);
                }
            }
            // Appending works because subscribed pages come last in the pager, so the new page
            // lands at defaultColumns.size() plus the column's new index.
            fragments.add(fragment);
            tabTitles.add(temp.getCnName());
            tabOrigins.add(temp.getOriginsubscribe());
            prefsEditor.putString(temp.getOriginsubscribe(), "");
            prefsEditor.commit();
        }
        pagerAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Requests only the permissions not yet granted (0 is PERMISSION_GRANTED). If all are already
     * granted, no request is made and onRequestPermissionsResult is not called for this code.
     */
    public void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        List<String> requests = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != 0) {
                requests.add(permissions[i]);
            }
        }
        if (requests.size() > 0) {
            ActivityCompat.requestPermissions(this, requests.toArray(new String[requests.size()]), requestCode);
        }
    }
}
