package com.ixneren.android.iweekly.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.base.BaseActivity;
import com.ixneren.android.iweekly.base.BaseViewModel;
import com.ixneren.android.iweekly.bean.AdvResponse;
import com.ixneren.android.iweekly.bean.Adver;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.Articletag;
import com.ixneren.android.iweekly.bean.CopyrightInfoResponse;
import com.ixneren.android.iweekly.bean.NewSubscriptionResponse;
import com.ixneren.android.iweekly.databinding.ActivityMainBinding;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.push.ZhuanTiReceive;
import com.ixneren.android.iweekly.service.MusicService;
import com.ixneren.android.iweekly.ui.adapter.FragmentAdapter;
import com.ixneren.android.iweekly.ui.fragment.AudioFragment;
import com.ixneren.android.iweekly.ui.fragment.BigBannerFragment;
import com.ixneren.android.iweekly.ui.fragment.CommonTagFragment;
import com.ixneren.android.iweekly.ui.fragment.ShiYeFragment;
import com.ixneren.android.iweekly.ui.fragment.VideoFragment;
import com.ixneren.android.iweekly.ui.fragment.WebFragment;
import com.ixneren.android.iweekly.ui.popupwindow.AiPopupWindow;
import com.ixneren.android.iweekly.ui.popupwindow.LinkageAdvPop;
import com.ixneren.android.iweekly.ui.popupwindow.MorePopupWindow;
import com.ixneren.android.iweekly.ui.popupwindow.NewSubscriptionPop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.ixneren.android.iweekly.util.ActivityLauncher;
import com.ixneren.android.iweekly.util.ApiParamHelper;
import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.ixneren.android.iweekly.util.ResponseCipher;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import com.ixneren.android.iweekly.adv.AdvManager;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.ixneren.android.iweekly.bus.MessageBus;

import com.ixneren.android.iweekly.util.AdTracker;
import com.ixneren.android.iweekly.config.ApiConfig;
import com.ixneren.android.iweekly.common.TagComparator;
import com.ixneren.android.iweekly.common.UserManager;

import com.ixneren.android.iweekly.helper.AppManager;
import com.ixneren.android.iweekly.navigation.ArticleNavigator;
import com.ixneren.android.iweekly.helper.ShareHelper;

public class MainActivity extends BaseActivity<BaseViewModel> implements View.OnClickListener {

    /**
     * Inflated in initViews; every handler and network callback below dereferences it, so none of
     * them may run before initViews.
     */
    public ActivityMainBinding binding;
    /**
     * Created lazily on the first subscription button tap and reused afterwards; showAiPopup and
     * tab taps dismiss it if it is showing.
     */
    public NewSubscriptionPop subscriptionPop;
    /**
     * Created once in showAiPopup and then reused, so a pending query set on it carries over
     * between openings.
     */
    public AiPopupWindow aiPopup;
    /**
     * Touch-down coordinates recorded in dispatchTouchEvent and compared against move events;
     * reset to 0 on up or cancel.
     */
    public int downX = 0, downY = 0;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0
     * guarantees that the first press only shows the toast.
     */
    public long lastBackPressTime = 0;
    /**
     * Filled by applySubscriptionResponse in the order default tags, then user-subscribed tags,
     * then unsubscribed tags, each group sorted by TagComparator; this order is what gets cached.
     */
    public final ArrayList<Articletag> allTags = new ArrayList<>();
    public final ArrayList<Articletag> defaultSubscribedTags = new ArrayList<>();
    public final ArrayList<Articletag> subscribedTags = new ArrayList<>();
    public final ArrayList<Articletag> unsubscribedTags = new ArrayList<>();
    /**
     * Parallel to tabNames and tagNames: FragmentAdapter pages and the TabLayoutMediator labels
     * are read by the same position.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so it can be read without an instance; true from onResume until onDestroy.
     */
    public static boolean isActivityVisible = false;
    public final ArrayList<String> tabNames = new ArrayList<>();
    public final ArrayList<String> tagNames = new ArrayList<>();
    /**
     * Parsed from the "adv" intent extra in handleIntent.
     */
    public Adver adver = new Adver();
    /**
     * Tags parsed from the cached JSON; setupTabs builds tabs from it and tabTagAt looks tags up
     * in it by name.
     */
    public ArrayList<Articletag> subscribedTagList = new ArrayList<>();
    public ZhuanTiReceive zhuanTiReceiver;
    public String allSubListJson = "";
    /**
     * Replaced by the AdvManager callback; until that arrives, tab selection scans this
     * default-constructed instance.
     */
    public AdvResponse advResponse = new AdvResponse();
    public final Gson gson = new Gson();
    /**
     * Membership end time as a string of seconds since the epoch; callers multiply it by 1000
     * before formatting.
     */
    public String endTime = "";
    /**
     * Null until onServiceConnected runs, so every player action checks it first.
     */
    public MusicService.MusicBinder musicService;
    /**
     * Tag name from a "selectColumn" message that arrived before any tab existed; setupTabs
     * consumes it.
     */
    public String pendingTag = "";

    @Override
    public int getBackgroundColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * 请求通知权限
     */
    public boolean requestNotificationPermission(int code) {
        // Below API 33 no runtime permission exists for notifications, so the method reports true
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Only request codes 102 and 103 actually show the system dialog; any other code
                // just returns false when the permission is not granted. A denial under 103 is
                // routed to the settings screen in onRequestPermissionsResult.
                if (code == 102 || code == 103) {
                    requestPermissions(
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            code);
                }
                return false;
            }
        }
        return true;
    }

    public final void initState() {
    }

    // 在 onKeyDown 方法中处理按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat from a held key, so holding back cannot count as
        // the second press. Returning true consumes the event, so the default back handling never
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();  // 调用返回键处理逻辑
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 处理返回键的逻辑
    public final void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Example: the last press was at 10000 ms. A press at 11500 gives a gap of 1500, which is
        // not over 2000, so the app exits. A press at 12500 gives 2500, so the toast shows again
        // and the timer restarts.
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.INSTANCE.exitApp();
        }
    }

    /**
     * Sees every touch before the children do. It only toggles paging on the pager and always
     * passes the event on through super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取当前触摸的X和Y坐标
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();

                // 计算水平和垂直移动的距离
                int deltaX = Math.abs(currentX - downX);
                int deltaY = Math.abs(currentY - downY);

                // 如果上下滑动距离大于左右滑动距离，禁止滑动
                if (binding.mainViewPager.isUserInputEnabled()) {
                    // Example: down at (100,100) and a move to (110,140) gives deltaX 10 and
                    // deltaY 40, so paging is switched off and vertical scrolling in the page is
                    // not taken over by a swipe. Equal deltas leave paging on. Once off, paging
                    // stays off until up or cancel.
                    if (deltaX < deltaY) {
                        binding.mainViewPager.setUserInputEnabled(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                downX = 0;
                downY = 0;
                // Re-enables paging so the next gesture starts fresh, whatever the previous
                // gesture decided.
                binding.mainViewPager.setUserInputEnabled(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = 0;
                downY = 0;
                binding.mainViewPager.setUserInputEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initState();

        // Uses code 102, so the dialog can appear, but a denial here does not open the
        // notification settings.
        requestNotificationPermission(102);

        // 读取首页tab缓存
        allSubListJson = PreferenceStore.INSTANCE.getString("allSubList", "");

        registerColumnSelectListener();

        // The flag defaults to false, so until another screen stores true, the user is sent to
        // NewSubscriptionActivity and this activity finishes without running its transition
        // animation.
        if (!PreferenceStore.INSTANCE.getBoolean("isFirstNewSub", false)) {
            ActivityLauncher.INSTANCE.start(this, NewSubscriptionActivity.class);
            overridePendingTransition(0, 0);
            finish();
        } else {
            handleIntent();
        }

        updateAiButton();

        loadAdvertisement();

        fetchUserPermission();

        fetchCopyrightInfo();

        fetchConfig();

        binding.mainTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        setClickListeners();

        setupDrawer();

        zhuanTiReceiver = new ZhuanTiReceive();

        // Not exported, so only broadcasts from this app reach the receiver; it is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter("android.intent.action.zhuanti");
        filter.addAction("android.intent.action.panoramic");
        ContextCompat.registerReceiver(this, zhuanTiReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Tabs are built when this request completes. On failure they are built from the cached
        // JSON read above.
        fetchColumnTags();

        Intent intent = new Intent(this, MusicService.class);
        // Starting the service as well as binding it lets it keep running after the unbind in
        // onDestroy; the bind delivers the binder to musicConnection.
        startService(intent);
        bindService(intent, musicConnection, BIND_AUTO_CREATE);
    }

    public final void loadAdvertisement() {
        // The callback only swaps the field; tabs already selected do not re-check for ads.
        AdvManager.getInstance().load(data -> advResponse = data);
    }

    /**
     * 获取配置信息
     */
    public final void fetchConfig() {
        // 调用 Call<ResponseBody> 的原始请求
        RetrofitApiKt.getIweeklyUrlApiService().getConfig().enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();

                        JSONObject object = new JSONObject(responseBody.string());

                        // The value is stored only when the key is present, so a response without
                        // "show_ai" leaves the previous setting in place.
                        if (object.has("show_ai")) {
                            String showAi = object.optString("show_ai");
                            PreferenceStore.INSTANCE.putString("show_ai", showAi);
                            updateAiButton();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    public final void fetchCopyrightInfo() {
        RetrofitApiKt.getIweeklyUrlApiService().getCopyrightInfo().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                // Any failure here, including a null body or a null nested object, ends in the
                // catch, and nothing after the failing step is stored.
                try {
                    String resultString = response.body().string();

                    Gson gson = new GsonBuilder().create();

                    CopyrightInfoResponse result = gson.fromJson(resultString, CopyrightInfoResponse.class);

                    if (result != null) {
                        int updateTime = result.getData().getUpdatetime();
                        int oldUpdateTime = PreferenceStore.INSTANCE.getInt("copyrightUpdateTime", 0);

                        // The settings are rewritten only when the server's update time differs
                        // from the stored one. Example: stored 0 and server 1700 write both keys;
                        // a second response with 1700 writes nothing.
                        if (oldUpdateTime != updateTime) {
                            PreferenceStore.INSTANCE.putInt("copyrightUpdateTime", result.getData().getUpdatetime());
                            PreferenceStore.INSTANCE.putString("copyrightInfo", new Gson().toJson(result.getData().getSetting()));
                        }

                        // The support email and the article detail URL are stored on every
                        // response where they are non-empty, whatever the update time.
                        if (!result.getData().getContact().getCs().getEmail().isEmpty()) {
                            PreferenceStore.INSTANCE.putString("contact_service_email", result.getData().getContact().getCs().getEmail());
                        }

                        if (!result.getData().getPush().getArticle().getUrl().isEmpty()) {
                            PreferenceStore.INSTANCE.putString("api_article_detail_url", result.getData().getPush().getArticle().getUrl());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    public final void handleIntent() {
        // A plain launch without extras skips all routing below.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        String advStr = getIntent().getStringExtra("adv");
        // The literal string "null" is treated the same as a missing extra.
        if (advStr != null && !advStr.isEmpty() && !advStr.equals("null")) {
            adver = AdTracker.INSTANCE.fromJson(advStr, Adver.class);
            if ("6".equals(adver.getPrintAdsType())) {
                LinkageAdvPop linkageAdvPop = new LinkageAdvPop(this, adver);
                linkageAdvPop.showPopupWindow();
            }
        }
        String tag = getIntent().getStringExtra("na_tag");

        String intent = getIntent().getStringExtra("intent");
        // An explicit article-detail intent forwards its four extras unchanged and returns, so any
        // na_tag on the same intent is ignored.
        if (intent != null && !intent.isEmpty() && intent.equals("articleDetail")) {
            String link = getIntent().getStringExtra("link");
            String articleId = getIntent().getStringExtra("articleId");
            String from = getIntent().getStringExtra("from");
            String tagname = getIntent().getStringExtra("tagName");
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("articleId", articleId);
            bundle.putString("from", from);
            bundle.putString("tagName", tagname);
            ActivityLauncher.INSTANCE.start(this, ArticleDetailActivity.class, bundle);
            return;
        }

        // Without a usable na_tag, a "link" extra is opened instead; with neither, nothing
        // happens.
        if (tag == null || tag.isEmpty() || tag.equals("null")) {
            String link = getIntent().getStringExtra("link");
            if (link != null && !link.isEmpty()) {
                ArticleNavigator.INSTANCE.openLink(this, link);
            }
            return;
        }
        String[] naTag = ArticleNavigator.INSTANCE.parseNaTag(tag);
        // The parsed tag must yield exactly two parts: the tag name, then the article id used to
        // build the URL. Anything else opens nothing. The "from" value is fixed at "2" for this
        // route.
        if (naTag != null && naTag.length == 2) {
            String link = ApiConfig.INSTANCE.getArticleUrl(naTag[1]);

            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("articleId", naTag[1]);
            bundle.putString("from", "2");
            bundle.putString("tagName", naTag[0]);
            ActivityLauncher.INSTANCE.start(this, ArticleDetailActivity.class, bundle);
        }
    }

    /**
     * Rebuilds every tab from the cached JSON rather than from the in-memory lists, so callers
     * must write the cache first. All four collections are cleared, so repeated calls do not
     * duplicate tabs.
     */
    public void setupTabs() {
        fragments.clear();
        tabNames.clear();
        tagNames.clear();
        subscribedTagList.clear();
        allSubListJson = PreferenceStore.INSTANCE.getString("allSubList", "");
        Gson gson = new Gson();
        if (!allSubListJson.isEmpty()) {
            subscribedTagList = gson.fromJson(allSubListJson, new TypeToken<ArrayList<Articletag>>() {}.getType());
        }
        int index = 0;
        int needSelectTabPos = 0;
        for (Articletag articletag : subscribedTagList) {
            // The position is counted over tabs only. pendingTag is consumed once and cleared
            // below, so a later rebuild does not reselect it.
            if (pendingTag.equals(articletag.getTagname()) && ("1".equals(articletag.getDefaultsubscribe()) || "1".equals(articletag.getIssubscribe()))) {
                needSelectTabPos = index;
            }
            // Only tags that are either default-subscribed or user-subscribed become tabs, and
            // index counts only those. Example: cache [A unsubscribed, B default, C subscribed]
            // with pendingTag "C" gives tabs B and C and a selected position of 1. If pendingTag
            // names a tag that is not a tab, position 0 is used.
            if ("1".equals(articletag.getDefaultsubscribe()) || "1".equals(articletag.getIssubscribe())) {
                tabNames.add(articletag.getPhoneColumnProperty().getCname());
                tagNames.add(articletag.getTagname());
                // openType takes precedence over columntype: "2" is a plain web page, and "3" is a
                // web page with a title and share data serialized to JSON. Otherwise columntype
                // chooses the fragment, and unknown types fall back to CommonTagFragment.
                if ("2".equals(articletag.getOpenType())) {
                    fragments.add(WebFragment.Companion.newInstance(false, "", "", articletag.getOpenUrl()));
                } else if ("3".equals(articletag.getOpenType())) {
                    Gson gson1 = new Gson();
                    String json = gson1.toJson(articletag.getShare());
                    fragments.add(WebFragment.Companion.newInstance(true, articletag.getShowTitle(), json, articletag.getOpenUrl()));
                } else if ("visualfield".equals(articletag.getColumntype())) {//视野
                    fragments.add(ShiYeFragment.newInstance(articletag.getTagname(), articletag.getPhoneColumnProperty().getEname(), articletag.getCatname()));
                } else if ("video".equals(articletag.getColumntype())) {//视频
                    fragments.add(VideoFragment.newInstance(articletag.getTagname(), articletag.getPhoneColumnProperty().getEname(), articletag.getCatname()));
                } else if ("audio".equals(articletag.getColumntype())) {//音频
                    fragments.add(AudioFragment.newInstance(articletag.getTagname(), articletag.getPhoneColumnProperty().getEname(), articletag.getCatname()));
                } else if ("normal".equals(articletag.getColumntype())) {//普通
                    fragments.add(CommonTagFragment.newInstance(articletag.getTagname(), articletag.getPhoneColumnProperty().getEname(), articletag.getCatname()));
                } else if ("bigBannerAndInfoList".equals(articletag.getColumntype())) {//大图banner+文章列表类型
                    fragments.add(BigBannerFragment.newInstance(articletag.getTagname(), articletag.getPhoneColumnProperty().getEname(), articletag.getCatname()));
                } else {
                    fragments.add(CommonTagFragment.newInstance(articletag.getTagname(), articletag.getPhoneColumnProperty().getEname(), articletag.getCatname()));
                }
                index++;
            }
        }

        pendingTag = "";

        FragmentAdapter adapter = new FragmentAdapter(this, fragments);
        binding.mainViewPager.setAdapter(adapter);

        // The configure lambda reads tabNames and tagNames by pager position, so they must have
        // the same size as fragments. The tab tag set here is what the selectColumn handler
        // matches against.
        new TabLayoutMediator(binding.mainTab, binding.mainViewPager, (tab, position) -> {
                    tab.setText(tabNames.get(position));
                    tab.setTag(tagNames.get(position));

                    View tabView = tab.view;
                    // Tapping any tab closes an open subscription popup, restoring its button
                    // icon, and closes an open AI popup.
                    tabView.setOnClickListener(v -> {
                        if (subscriptionPop != null && subscriptionPop.isShowing()) {
                            binding.ivSubscription.setImageResource(R.drawable.open_subscription_list);
                            subscriptionPop.dismiss();
                        }
                        if (aiPopup != null && aiPopup.isShowing()) {
                            aiPopup.dismiss();
                        }
                    });
                })
                .attach();

        // The listeners are attached before the initial position is set, so that selection goes
        // through the tab listener.
        setupPageAndTabListeners(needSelectTabPos);

        binding.mainViewPager.setCurrentItem(needSelectTabPos);
        // Selecting the tab triggers onTabSelected, which can show a tag ad and sets the pager
        // again without animation.
        TabLayout.Tab tab = binding.mainTab.getTabAt(needSelectTabPos);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * A message carries a tag name in obj. While no tabs exist yet, the name is parked in
     * pendingTag for the next setupTabs call.
     */
    public final void registerColumnSelectListener() {
        // 设置监听器
        MessageBus.getInstance().subscribe(this, "selectColumn", msg -> {
            String tagName = msg.obj.toString();
            int position;
            if (binding.mainTab.getTabCount() <= 0) {
                pendingTag = tagName;
                return;
            }

            position = -1;
            // A linear search over the tab tags set by the mediator; a name with no matching tab
            // leaves the current selection unchanged.
            for (int i = 0; i < binding.mainTab.getTabCount(); i++) {
                TabLayout.Tab tab1 = binding.mainTab.getTabAt(i);
                if (tab1 != null && tagName.equals(tab1.getTag())) {
                    position = i;
                    break;
                }
            }

            if (position > -1 && position < binding.mainTab.getTabCount()) {
                TabLayout.Tab selectTab = binding.mainTab.getTabAt(position);
                if (selectTab != null) {
                    selectTab.select();
                }
            }
        });
    }

    public final void applySubscriptionResponse(NewSubscriptionResponse result, Gson gson) {
        for (Articletag articletag : result.getArticletag()) {
            // An empty position value becomes "0", so every tag has a position before the
            // comparator runs.
            if(articletag.getPhoneColumnProperty().getPositionNum().isEmpty()) {
                articletag.getPhoneColumnProperty().setPositionNum("0");
            }

            // Only tag names starting with "cat" are kept. defaultsubscribe "1" takes precedence
            // over issubscribe, and tags whose issubscribe is neither "1" nor "0" are dropped.
            if (articletag.getTagname().startsWith("cat")) {
                if ("1".equals(articletag.getDefaultsubscribe())) {
                    defaultSubscribedTags.add(articletag);
                } else if ("1".equals(articletag.getIssubscribe())) {
                    subscribedTags.add(articletag);
                } else if ("0".equals(articletag.getIssubscribe())) {
                    unsubscribedTags.add(articletag);
                }
            }
        }

        Collections.sort(defaultSubscribedTags, new TagComparator());
        Collections.sort(subscribedTags, new TagComparator());
        Collections.sort(unsubscribedTags, new TagComparator());

        // 添加所有标签到列表
        allTags.addAll(defaultSubscribedTags);
        allTags.addAll(subscribedTags);
        allTags.addAll(unsubscribedTags);

        // Restores the user's own choices from the cache. Example: the server sends C with
        // issubscribe "0" but the cached C has "1", so C is marked "1". A cached "0" never clears
        // a server "1".
        if (!allSubListJson.isEmpty()) {
            subscribedTagList = gson.fromJson(allSubListJson, new TypeToken<ArrayList<Articletag>>() {
            }.getType());

            // 使用增强的 for 循环来检查订阅状态
            for (Articletag articletag : allTags) {
                // 检查当前标签是否在已订阅列表中
                for (Articletag subscribedTag : subscribedTagList) {
                    if (subscribedTag.getTagname().equals(articletag.getTagname()) && "1".equals(subscribedTag.getIssubscribe())) {
                        articletag.setIssubscribe("1");
                    }
                }
            }
        }

        // Cache latest local subscription
        String result1 = gson.toJson(allTags);
        // Must be written before setupTabs, which reads the tab list back from this key.
        PreferenceStore.INSTANCE.putString("allSubList", result1);

        setupTabs();
    }

    private void fetchUserPermission() {
        HashMap<String,Object> params = new HashMap<>();
        // Form fields that buildJsonBody turns into the request body; uid and token are empty
        // strings when the user is not logged in.
        params.put("appid", "20");
        params.put("uid", PreferenceStore.INSTANCE.getString("uid", ""));
        params.put("usertoken", PreferenceStore.INSTANCE.getString("token", ""));
        params.put("toid", "");

        RetrofitApiKt.getIweeklyBuyUrlApiService().getUserPermission("2", "1", MyApplication.appVersion, ApiParamHelper.INSTANCE.getDeviceId(this), buildJsonBody(params))
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String resultString = response.body().string();
                        String token = PreferenceStore.INSTANCE.getString("token", "");
                        // The key is the last eight characters of the stored token. A token
                        // shorter than eight characters makes substring throw, and the catch below
                        // absorbs it, so nothing is saved.
                        resultString = ResponseCipher.decrypt(token.substring(token.length() - 8), resultString);
                        JSONObject responseData = new JSONObject(resultString);
                        JSONObject error = responseData.optJSONObject("error");
                        // Only an error number of "0" is accepted; in that case endTime and the
                        // user info are updated together.
                        if ("0".equals(error.optString("no"))) {
                            JSONObject data = responseData.optJSONObject("data");
                            endTime = data.optString("endTime");
                            UserManager.getInstance().saveUserInfo(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Every registered view goes to onClick, which branches on the view id.
     */
    public final void setClickListeners() {
        binding.ivMine.setOnClickListener(this);
        binding.ivSubscription.setOnClickListener(this);
        binding.ivAi.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.rlAudioCircle.setOnClickListener(this);
        binding.rlAudio.setOnClickListener(this);
        binding.favoriteLayout.setOnClickListener(this);
        binding.rlPeriodicalSub.setOnClickListener(this);
        binding.rlLogoutAccount.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.ivHeadPic.setOnClickListener(this);
        binding.tvBig.setOnClickListener(this);
        binding.tvSmall.setOnClickListener(this);
        binding.tvPayEndTime.setOnClickListener(this);
        binding.rlPay.setOnClickListener(this);
    }

    public final void setupDrawer() {
        binding.mainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // A non-empty uid means logged in. This branch mirrors refreshUserHeader but also
                // refreshes the endTime field from UserManager.
                if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                    Glide.with(MainActivity.this).load(PreferenceStore.INSTANCE.getString("avatar", "")).placeholder(R.drawable.avatar_placeholder)
                            .transform(new CircleCrop()).into(binding.ivHeadPic);
                    binding.tvName.setText(PreferenceStore.INSTANCE.getString("nickName", ""));
                    binding.tvBig.setVisibility(View.GONE);
                    binding.tvSmall.setVisibility(View.VISIBLE);
                    binding.tvPayEndTime.setVisibility(View.VISIBLE);
                    endTime = UserManager.getInstance().getEndTime();
                    if (!endTime.isEmpty()) {
                        binding.tvBig.setVisibility(View.GONE);
                        binding.tvSmall.setVisibility(View.VISIBLE);
                        binding.tvPayEndTime.setVisibility(View.VISIBLE);
                        // Seconds are converted to milliseconds: "1700000000" becomes
                        // 1700000000000 before formatting. endTime must be numeric, because
                        // parseLong is not guarded here.
                        binding.tvPayEndTime.setText(DateFormatter.format(Long.parseLong(endTime) * 1000, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        binding.tvBig.setVisibility(View.VISIBLE);
                        binding.tvSmall.setVisibility(View.GONE);
                        binding.tvPayEndTime.setVisibility(View.GONE);
                    }
                } else {
                    binding.ivHeadPic.setImageResource(R.drawable.avatar_placeholder);
                    binding.tvName.setText("未登录");
                    binding.tvBig.setVisibility(View.VISIBLE);
                    binding.tvSmall.setVisibility(View.GONE);
                    binding.tvPayEndTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    public final void setupPageAndTabListeners(int initIntent) {
        binding.mainViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The bottom bar is hidden for web columns (openType "2" or "3") and shown for all
                // others. Positions past the last tab change nothing.
                Articletag articletag = tabTagAt(position);
                if (articletag != null) {
                    Analytics.trackTagView(articletag.getTagname(), articletag.getCatname());
                    if (!"2".equals(articletag.getOpenType()) &&
                            !"3".equals(articletag.getOpenType())) {
                        binding.linearLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.linearLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The bounds check keeps tagNames.get in range. Every type "4" ad whose tag name
                // matches the selected tab opens its own popup, so two matches show two popups.
                if (tab.getPosition() < tagNames.size()) {
                    for (Adver adver : advResponse.getAdver()) {
                        if ("4".equals(adver.getAdvType()) && adver.getTagname().equals(tagNames.get(tab.getPosition()))) {
                            LinkageAdvPop linkageAdvPop = new LinkageAdvPop(MainActivity.this, adver);
                            linkageAdvPop.showPopupWindow();
                        }
                    }
                }
                // Animation is off, so tapping a distant tab jumps straight to it instead of
                // sliding through the pages in between.
                binding.mainViewPager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Maps a pager position to its tag: first the name from tagNames, then the first tag with that
     * name in subscribedTagList. Returns null for positions out of range or names not found.
     */
    private Articletag tabTagAt(int position) {
        if (position < 0 || position >= tagNames.size()) {
            return null;
        }
        for (Articletag articletag : subscribedTagList) {
            if (tagNames.get(position).equals(articletag.getTagname())) {
                return articletag;
            }
        }
        return null;
    }

    public final void updateAiButton() {
        // Only the exact stored value "1" shows the button. It is called with the cached value at
        // startup and again after fetchConfig stores a new one.
        if ("1".equals(PreferenceStore.INSTANCE.getString("show_ai", ""))) {
            binding.ivAi.setVisibility(View.VISIBLE);
        } else {
            binding.ivAi.setVisibility(View.GONE);
        }
    }

    /**
     * 显示AI问答弹窗（底部导航ai按钮 / 信息流poster）
     */
    public void showAiPopup(String pendingQuery, String poster) {
        if (subscriptionPop != null && subscriptionPop.isShowing()) {
            binding.ivSubscription.setImageResource(R.drawable.open_subscription_list);
            subscriptionPop.dismiss();
        }
        // The navigation bar height is read only when the popup is first created, and the instance
        // is reused afterwards.
        if (aiPopup == null) {
            int safeBottom = binding.getRoot().getNavigationBarHeight();
            aiPopup = new AiPopupWindow(this, safeBottom);
        }
        // A null query leaves any query set earlier on the reused popup in place.
        if (pendingQuery != null) {
            aiPopup.setPendingQuery(pendingQuery);
        }
        if (!aiPopup.isShowing()) {
            aiPopup.showPopupWindow(binding.relativeLayout);
        }

        // The source is "nav_bottom" when no poster is given and "feed_ai_poster" otherwise.
        Analytics.trackAiOpen(poster == null ? "nav_bottom" : "feed_ai_poster", poster);
    }

    public final void bindArticle(Article article) {
        // An article with an empty id updates nothing. Images are set only when at least one
        // picture exists and the activity is not destroyed, because service callbacks can still
        // arrive late.
        if (article != null && !article.getArticleid().isEmpty()) {
            binding.rlAudio.setTitle(article.getTitle());
            if (!article.getPicture().isEmpty()) {
                if (!isDestroyed()) {
                    binding.rlAudio.setPic(article.getPicture().get(0).getUrl());
                    binding.rlAudioCircle.setPic(article.getPicture().get(0).getUrl());
                }
            }
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Registered with the service on connect; the service calls it to refresh the mini player's
     * article and display status.
     */
    public final MusicService.FloatViewListener musicListener = new MusicService.FloatViewListener() {
        @Override
        public void onUpdate() {
            if (musicService != null) {
                Article article = musicService.getCurrentArticle();
                bindArticle(article);
                updatePlayButtons(musicService.getFloatViewStatusValue());
            }
        }

        @Override
        public void onStatusChanged(int status) {
            updatePlayButtons(status);
        }
    };

    /**
     * Play shows the pause icon and pause shows the start icon, so the bar icon reflects the
     * current playback state.
     */
    public final MusicService.PlaybackListener playbackListener = new MusicService.PlaybackListener() {
        @Override
        public void onProgress(int current, int total, int durationMs) {
            binding.rlAudioCircle.setProgress(total);
        }

        @Override
        public void onPlayStarted(Article article) {
            bindArticle(article);
            binding.rlAudio.setPlayImage(R.mipmap.audio_pause);
        }

        @Override
        public void onPause() {
            binding.rlAudio.setPlayImage(R.mipmap.audio_start);
        }
    };

    /**
     * Registers both listeners with the binder and restores the last saved progress and play icon,
     * so the mini player matches a session that started earlier.
     */
    public final ServiceConnection musicConnection = new ServiceConnection() {
        @Override //连接成功时调用
        //连接成功时回调这个方法,在这个方法中得到这个Binder实例,既可以操作Service,从而达到控制Service的目的
        public void onServiceConnected(ComponentName name, IBinder binder) {
            //获取到Service中的实例
            musicService = (MusicService.MusicBinder) binder;
            musicService.addPlaybackListener(playbackListener);
            musicService.addFloatViewListener(musicListener);
            Article article = musicService.getCurrentArticle();

            // 获取当前文章的播放位置
            int currentPosition = PreferenceStore.INSTANCE.getInt("currentArticlePosition", 0);
            binding.rlAudioCircle.setProgress(currentPosition);

            if (musicService.isPlaying3()) {
                binding.rlAudio.setPlayImage(R.mipmap.audio_pause);
            }

            // 更新 UI，显示当前播放的媒体信息
            bindArticle(article);
            updatePlayButtons(musicService.getFloatViewStatusValue());
        }

        // Called only when the service connection drops unexpectedly, not on unbind.
        @Override //异常断开时调用
        public void onServiceDisconnected(ComponentName name) {
            if (musicService != null) {
                musicService.removePlaybackListener(playbackListener);
                musicService.removeFloatViewListener(musicListener);
            }
        }
    };

    /**
     * Status 0 shows only the circle, 1 only the bar, and 2 hides both; any other value leaves
     * visibility unchanged. onClick sets 1 from the circle, 0 from the bar image, and 2 on close.
     */
    public final void updatePlayButtons(int status) {
        if (status == 0) {
            binding.rlAudio.setVisibility(View.GONE);
            binding.rlAudioCircle.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            binding.rlAudio.setVisibility(View.VISIBLE);
            binding.rlAudioCircle.setVisibility(View.GONE);
        } else if (status == 2) {
            binding.rlAudio.setVisibility(View.GONE);
            binding.rlAudioCircle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads the toolbar avatar and the drawer header, so login or
        // profile changes made on other screens appear.
        isActivityVisible = true;

        String avatarUrl = PreferenceStore.INSTANCE.getString("avatar", "");
        if (!avatarUrl.isEmpty()) {
            Glide.with(this)
                    .load(avatarUrl)
                    .dontAnimate()
                    .placeholder(R.drawable.head_portrait)
                    .transform(new CircleCrop())
                    .into(binding.ivMine);
        } else {
            binding.ivMine.setImageResource(R.drawable.head_portrait);
        }

        // 刷新抽屉用户信息
        refreshUserHeader();
    }

    public final void refreshUserHeader() {
        if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
            Glide.with(this).load(PreferenceStore.INSTANCE.getString("avatar", ""))
                    .placeholder(R.drawable.avatar_placeholder)
                    .transform(new CircleCrop())
                    .into(binding.ivHeadPic);
            binding.tvName.setText(PreferenceStore.INSTANCE.getString("nickName", ""));
            // Uses a local copy, unlike the drawer listener, so the endTime field is left
            // unchanged.
            String endTime = UserManager.getInstance().getEndTime();
            if (!endTime.isEmpty()) {
                binding.tvBig.setVisibility(View.GONE);
                binding.tvSmall.setVisibility(View.VISIBLE);
                binding.tvPayEndTime.setVisibility(View.VISIBLE);
                binding.tvPayEndTime.setText(DateFormatter.format(Long.parseLong(endTime) * 1000, "yyyy-MM-dd HH:mm:ss"));
            } else {
                binding.tvBig.setVisibility(View.VISIBLE);
                binding.tvSmall.setVisibility(View.GONE);
                binding.tvPayEndTime.setVisibility(View.GONE);
            }
        } else {
            binding.ivHeadPic.setImageResource(R.drawable.avatar_placeholder);
            binding.tvName.setText("未登录");
            binding.tvBig.setVisibility(View.VISIBLE);
            binding.tvSmall.setVisibility(View.GONE);
            binding.tvPayEndTime.setVisibility(View.GONE);
        }
    }

    /**
     * Sends two POST requests one after the other without waiting: the tag name list to the tag
     * URL, then the names with their positions to the sort URL. Both responses are read, closed
     * and discarded.
     */
    public void syncTagOrder(StringBuffer tagNameList, StringBuffer positionList) {
        PostRequest<String> tagUrlRequest = OkGo.<String>post(ApiConfig.INSTANCE.getTagUrl());
        PostRequest<String> fetchRequest = tagUrlRequest.params("userid", PreferenceStore.INSTANCE.getString("uid", ""))
                .params("tagname", tagNameList.toString());

        // 回调中不处理逻辑
        fetchRequest.execute(new AbsCallback<String>() {
            public StringConvert converter = new StringConvert();
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // 仅转换响应，不处理业务逻辑
                String strData = converter.convertResponse(response);
                response.close();
                return strData;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // 空实现
            }
        });

        PostRequest<String> sortUrlRequest = OkGo.<String>post(ApiConfig.INSTANCE.getSortUrl());
        PostRequest<String> fetchRequest2 = sortUrlRequest.params("userid", PreferenceStore.INSTANCE.getString("uid", "")).
                params("tagname", tagNameList.toString()).
                params("position", positionList.toString());


        fetchRequest2.execute(new AbsCallback<String>() {
            public StringConvert converter = new StringConvert();
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // 仅转换响应，不处理业务逻辑
                String strData = converter.convertResponse(response);
                response.close();
                return strData;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // 空实现
            }
        });
    }

    public void fetchColumnTags() {
        RetrofitApiKt.getIweeklyUrlApiService().getColumnTagData("2", PreferenceStore.INSTANCE.getString("uid", ""),"",MyApplication.appVersion).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                // Stops if the activity is finishing, for example after the first-run redirect, so
                // tabs are not built for a closing screen.
                if (isFinishing()) {
                    return;
                }
                // Stays false for a failed status, a null body, an unparsable result or an
                // exception, and any of these falls back to the cached tabs.
                boolean applied = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        Gson gson = new GsonBuilder().create();
                        NewSubscriptionResponse result = gson.fromJson(response.body().string(), NewSubscriptionResponse.class);
                        if (result != null) {
                            applied = true;
                            applySubscriptionResponse(result, gson);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!applied) {
                    // 请求失败时使用本地缓存兜底
                    setupTabs();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (isFinishing()) {
                    return;
                }
                // 网络失败时使用本地缓存兜底
                setupTabs();
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_mine) {
            binding.mainDrawerLayout.openDrawer(Gravity.LEFT);
            Analytics.trackDrawerOpen();
        } else if (id == R.id.iv_more) {
            ShareHelper.share(this, this);
        } else if (id == R.id.iv_subscription) {
            // The subscription popup and the AI popup are never shown together; the button icon
            // shows whether the list is open or closed.
            if (aiPopup != null && aiPopup.isShowing()) {
                aiPopup.dismiss();
            }
            if (subscriptionPop == null) {
                subscriptionPop = new NewSubscriptionPop(this);
            }
            if (subscriptionPop.isShowing()) {
                binding.ivSubscription.setImageResource(R.drawable.open_subscription_list);
                subscriptionPop.dismiss();
            } else {
                binding.ivSubscription.setImageResource(R.drawable.close_subscription_list);
                subscriptionPop.showPopupWindow(binding.relativeLayout);
            }
        } else if (id == R.id.iv_ai) {
            showAiPopup(null, null);
        } else if (id == R.id.rl_audio_circle) {
            // Expands the circle into the bar and reports the first queued article as played.
            if (musicService != null) {
                musicService.setFloatViewStatus(1);
                if (musicService.getArticleList() != null && !musicService.getArticleList().isEmpty()) {
                    Analytics.trackPlay(musicService.getArticleList().get(0).getArticleid(), "yes");
                }
            }
        } else if (id == R.id.audio_play_close) {
            if (musicService != null) {
                musicService.setFloatViewStatus(2);
                musicService.pauseIfPlaying();
            }
        } else if (id == R.id.iv_audio_img) {
            if (musicService != null) {
                musicService.setFloatViewStatus(0);
            }
        } else if (id == R.id.iv_audio_play) {
            if (musicService != null) {
                Article article = musicService.getCurrentArticle();
                // A non-VIP article level with no audition URL on its first picture blocks
                // playback. Logged-in users go to the pay list and others to login; every other
                // case toggles play and pause.
                if (!UserManager.isVip(article.getLevel()) && (article.getPicture().isEmpty() || article.getPicture().get(0).getAuditionurl() == null || article.getPicture().get(0).getAuditionurl().isEmpty())) {
                    if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                        ActivityLauncher.INSTANCE.start(this, PayListActivity.class);
                    } else {
                        ActivityLauncher.INSTANCE.start(this, LoginActivity.class);
                    }
                } else {
                    musicService.togglePlayback();
                }
            }
        } else if (id == R.id.rl_audio) {
            if (musicService != null) {
                ActivityLauncher.INSTANCE.start(this, AudioPlayActivity.class);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        } else if (id == R.id.rl_periodical_sub) {
            ArticleNavigator.INSTANCE.openWebPage(this, ApiConfig.INSTANCE.periodicalSubUrl(), "刊物订阅");
            Analytics.trackPeriodicalSub();
        } else if (id == R.id.rl_logout_account) {
            if (PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                ActivityLauncher.INSTANCE.start(this, LoginActivity.class);
            } else {
                ArticleNavigator.INSTANCE.openWebPage(this, ApiConfig.INSTANCE.accountCancelUrl(), "注销账户");
            }
        } else if (id == R.id.favorite_layout) {//点击收藏，进入收藏页面
            ActivityLauncher.INSTANCE.start(this, CollectActivity.class);
        } else if (id == R.id.iv_head_pic || id == R.id.tv_name) {//点击头像进入我的页面
            if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                ActivityLauncher.INSTANCE.start(this, MineActivity.class);
            } else {
                ActivityLauncher.INSTANCE.start(this, LoginActivity.class);
            }
        } else if (id == R.id.tv_big || id == R.id.tv_small || id == R.id.tv_pay_endTime || id == R.id.rl_pay) {
            if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                ActivityLauncher.INSTANCE.start(this, PayListActivity.class);
            } else {
                ActivityLauncher.INSTANCE.start(this, LoginActivity.class);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The more menu's scan entry asks for the camera with code 1; granted, the scanner opens.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, cn.com.obrafen.zxing.activity.CaptureActivity.class));
        }
        // Only code 103 falls back to the app's notification settings on denial; code 102 from
        // initViews does not.
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()); // 传递应用包名
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered unconditionally in initViews, so the null check only covers
        // a failed registration.
        isActivityVisible = false;
        if (zhuanTiReceiver != null) {
            unregisterReceiver(zhuanTiReceiver);
        }
        // The listeners are removed from the service, which outlives this activity, and the
        // connection made in initViews is always unbound.
        if (musicService != null) {
            musicService.removePlaybackListener(playbackListener);
            musicService.removeFloatViewListener(musicListener);
        }
        unbindService(musicConnection);
        // The close event is logged on every destroy of this activity.
        Analytics.trackAppClose();
    }
}
