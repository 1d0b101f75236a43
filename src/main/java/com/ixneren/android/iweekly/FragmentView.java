/*
 * Shows one column's articles as a banner pager in a header above a RecyclerView feed, with two
 * layouts picked by the "imageModule" argument: mode 1 uses head_view with publish time and dot
 * indicator, and mode 2 uses fragment_shiye with a fixed-ratio pager. onCreate reads the
 * arguments, splits the column's in-cat ads by position and gets the gyroscope. onCreateView sizes
 * the views and starts the article requests. bindArticles then splits allArticles into banner and
 * feed lists, merges the ads in and installs the wrapped adapter. A handler message on a 6000 ms
 * delay drives banner auto-scroll, and gyroscope events scroll the current article's view
 * sideways.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.helper.CardActions;

import com.ixneren.android.iweekly.adapter.ArticleListAdapter;
import com.ixneren.android.iweekly.adapter.ExamplePagerAdapter2;
import com.ixneren.android.iweekly.adapter.MyGalleryPagerAdapter;
import com.ixneren.android.iweekly.helper.ArticleStore;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.ixneren.android.iweekly.widget.MyViewPager;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 栏目对应的fragment
 * 图片模式为1，显示ViewPager和右下角的小点。
 * 图片模式为2，为视觉流。
 */

public class FragmentView extends Fragment implements SensorEventListener {
    /**
     * Set in onCreateView by casting getActivity(), so the host activity must be a MainActivity2
     * or the cast throws ClassCastException.
     */
    MainActivity2 mainActivity;
    private TextView titleView;
    // 图片模式。
    int imageModule = 1;
    /**
     * Feed list; the banner header is added as a header item through wrapperAdapter, not as a
     * separate view.
     */
    RecyclerView recyclerView;
    private ArticleListAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the "ename" argument and upper-cased with Locale.ROOT in onCreateView, so a
     * missing argument makes that call throw NullPointerException.
     */
    private String eName;
    // 视觉流模式视频区域高度
    private int videoHeight = 0;
    // 视觉流模式视频模块图片宽度
    private int itemWidth = 0;
    /**
     * Glide loads the loading_article drawable into it while content is fetched.
     */
    ImageView loadingImage;

    /**
     * Taken from the serializable "origin" argument and handed unchanged to every
     * ArticleListAdapter built here.
     */
    private ArrayList<SubscribeOrderList.SubscribeColumn> originColumns;
    /**
     * Holds the IN_CAT list from CommonApplication.advList; loadAdArticles reassigns it on each
     * run.
     */
    private List<AdvList.AdvItem> advItems;

    /**
     * 内容数据
     */
    ArrayList<ArticleItem> allArticles = new ArrayList<>();
    /**
     * Items whose position id is 1, plus banner ads inserted by mergeArticles; every pager, dot
     * indicator and auto-scroll check reads its size.
     */
    ArrayList<ArticleItem> bannerArticles = new ArrayList<>();
    /**
     * Items whose position id is 2, plus feed ads; onLoadMore takes the paging offset from its
     * last element.
     */
    ArrayList<ArticleItem> feedArticles = new ArrayList<>();
    private ArrayList<ArticleItem> pendingArticles = new ArrayList<>();
    /**
     * Replaced by handleSubTags; selectedIndex picks the sub-tag whose id goes into refresh and
     * load-more requests.
     */
    List<TagInfoList.SubTagItem> subTags = new ArrayList<>();

    private TextView timeOrTagNameView;
    /**
     * 加载更多  刷新等
     */
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Wraps listAdapter so the header view is the first row; finishRefresh calls
     * notifyDataSetChanged on it, so bindArticles must have run first.
     */
    com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper wrapperAdapter;
    private LinearLayout catViewPagerLayout;
    private RelativeLayout shiyeViewPagerLayout;
    /**
     * 信号栏
     */
    private MagicIndicator headIndicator;
    private MagicIndicator shiyeIndicator;
    MagicIndicator subTagIndicator;
    ArticleStore tagDataHelper = new ArticleStore();
    // 子栏目选择器适配器
    private CommonNavigatorAdapter navigatorAdapter;
    // 所有广告文章
    private ArrayList<ArticleItem> posId1Ads=new ArrayList<>();
    /**
     * Ads with posId "2", merged into the feed by sort index.
     */
    private ArrayList<ArticleItem> posId2Ads=new ArrayList<>();
    /**
     * Every valid IN_CAT ad whose converted tag name contains tagName, before it is split by
     * posId.
     */
    private ArrayList<ArticleItem> adArticles=new ArrayList<>();
    private String tagName;
    /**
     * Kept from getArguments; onCreate dereferences it at once, so the fragment must be built
     * through newInstance with a non-null Bundle.
     */
    private Bundle arguments;
    private View shiyeView;
    private View headView;
    ViewPager headViewPager;
    ViewPager shiyeViewPager;
    /**
     * Chooses which scroll view onSensorChanged moves; while it is null, sensor events are
     * ignored.
     */
    ArticleItem currentArticle;
    MarqueeTextView headMarqueeText;
    MarqueeTextView shiyeMarqueeText;
    LinearLayout headMarqueeLayout;
    LinearLayout shiyeMarqueeLayout;
    TextView headDescView;
    TextView shiyeDescView;
    private MyGalleryPagerAdapter galleryAdapter;
    ExamplePagerAdapter2 pagerAdapter;
    ImageView videoIcon;
    ImageView linkShareIcon;
    ImageView linksIcon;
    TextView publishTimeView;
    ImageView timeIcon;
    /**
     * Base horizontal position; the scaled gyroscope offset is added to it on each sensor event.
     */
    int scrollOffset=0;
    int pendingCount = 0;
    long touchDownTime;
    /**
     * Index into subTags; it is read only when subTags is non-empty.
     */
    int selectedIndex;
    /**
     * Running sum of the gyroscope's values[1]; in this code only onSensorChanged changes it.
     */
    private float sensorOffset=0.0f;
    private int savedScrollX = 0;
    private SensorManager sensorManager;
    private Sensor gyroscopeSensor;

    /**
     * Milliseconds between automatic banner page changes.
     */
    private static final  int AUTO_SCROLL_DELAY = 6000;
    private static final int MSG_AUTO_SCROLL = 1;
    /**
     * Auto-scroll messages go through this handler; each start and stop first clears it with
     * removeCallbacksAndMessages(null), so at most one scroll message waits at a time.
     */
    private Handler mHandler = new AutoScrollHandler(this);
    long lastRefreshTime = 0;
    public int pageIndex = 0;
    /**
     * While true, startAutoScroll schedules nothing; onResume sets it when the current banner
     * video starts, and pausePlayback clears it.
     */
    public boolean videoPlaying;

    /**
     * Screen height minus a 49 dp bar and the status bar; e.g. 2160 px screen, density 3 (147 px)
     * and a 72 px status bar give 1941 px, from which the header heights below are derived.
     */
    private int contentHeight;
    //用来判断是否允许自动播放
    public boolean autoPlayEnabled = true;

    /**
     * Stays null and uid stays empty when the user is not logged in; uid is sent with every
     * article request.
     */
    private LoginData user = null;
    private String uid = "";
    /**
     * 初始化设置
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        tagName = arguments.getString("tagName");
        eName = arguments.getString("ename");
        // Only the strings "1" and "2" are accepted, so null or any other value keeps the default
        // of 1 and Integer.valueOf never meets a non-numeric string.
        if ("1".equals(arguments.getString("imageModule")) || "2".equals(arguments.getString("imageModule"))) {
            imageModule = Integer.valueOf(arguments.getString("imageModule"));
        }
        if (CardActions.isLogin(getActivity())) {
            user = UserStorage.getLoginUser(getActivity());
            uid = user.getUid();
        }
        // Must run after tagName is read, because ads are kept only when their tag name contains
        // tagName.
        loadAdArticles();
        originColumns = (ArrayList<SubscribeOrderList.SubscribeColumn>) arguments.getSerializable("origin");
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a gyroscope; onResume still passes this
        // value to registerListener.
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom, container, false);
        mainActivity = (MainActivity2) getActivity();
        // 获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // Mode 2 inflates the fragment_shiye header; every other mode falls through to head_view.
        if (imageModule == 2) {
            shiyeView = inflater.inflate(R.layout.fragment_shiye, container, false);
            subTagIndicator = (MagicIndicator) shiyeView.findViewById(R.id.sub_tag_indicator);
            TextView tagNameView = (TextView) shiyeView.findViewById(R.id.tag_name);
            Typeface mTypeFace;
            mTypeFace = Typeface.createFromAsset(mainActivity.getAssets(), "fontzipMin.ttf");
            tagNameView.setTypeface(mTypeFace);
            tagNameView.setText(eName.toUpperCase(Locale.ROOT));
            shiyeViewPager = (MyViewPager) shiyeView.findViewById(R.id.head_view_view_pager);
            shiyeDescView = (TextView) shiyeView.findViewById(R.id.article_desc_or_title);
            shiyeIndicator = (MagicIndicator) shiyeView.findViewById(R.id.head_view_magic_indicator);
            shiyeMarqueeText = (MarqueeTextView) shiyeView.findViewById(R.id.fragment_view_marquee);
            shiyeMarqueeLayout = (LinearLayout) shiyeView.findViewById(R.id.fragment_view_marquee_ll);
            shiyeMarqueeLayout.setVisibility(View.INVISIBLE);
            linkShareIcon = (ImageView) shiyeView.findViewById(R.id.fragment_view_linkshare);
            videoIcon = (ImageView) shiyeView.findViewById(R.id.fragment_view_vodeo);
            linksIcon = (ImageView) shiyeView.findViewById(R.id.fragment_view_links);
            // Pager width is screen width minus 36 dp; e.g. 1080 px at density 3 gives 1080 - 108
            // = 972 px.
            itemWidth = dm.widthPixels - dipToPx(mainActivity, 36);
            ViewGroup.LayoutParams relativeVounprLayoutParams = shiyeView.getLayoutParams();
            contentHeight = screenHeight - dipToPx(mainActivity, 49) - getStatusBarHeight(mainActivity);
            // The mode 2 header takes the content height minus 42 dp; with contentHeight 1941 at
            // density 3 that is 1941 - 126 = 1815 px.
            relativeVounprLayoutParams.height = contentHeight - dipToPx(mainActivity, 42);
            shiyeView.setLayoutParams(relativeVounprLayoutParams);
            // 为视觉流视频区域设置高度  高宽比1160/1000
            videoHeight = itemWidth * 1160 / 1000;
            shiyeViewPagerLayout = (RelativeLayout) shiyeView.findViewById(R.id.view_pager_layout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, videoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            shiyeViewPagerLayout.setLayoutParams(layoutParams);
        }
        else {
            // Mode 1 keeps the full screen width here and subtracts the 36 dp only when sizing the
            // pager.
            itemWidth = dm.widthPixels;
            contentHeight = screenHeight - dipToPx(getActivity(), 49) - getStatusBarHeight(getActivity());
            // Pager height in a 608:1080 ratio of the reduced width; for 1080 px at density 3, 972
            // * 608 / 1080 = 547 px.
            videoHeight = (itemWidth - dipToPx(getActivity(), 36)) * 608 / 1080;
            headView = inflater.inflate(R.layout.head_view, container, false);
            subTagIndicator = (MagicIndicator) headView.findViewById(R.id.sub_tag_indicator);
            /**初始化 */
            headDescView = (TextView) headView.findViewById(R.id.article_desc_or_title);
            timeIcon = (ImageView) headView.findViewById(R.id.time_icon);
            publishTimeView = (TextView) headView.findViewById(R.id.article_publish_time);
            headViewPager = (ViewPager) headView.findViewById(R.id.head_view_view_pager);
            LinearLayout viewPagerLayout = (LinearLayout) headView.findViewById(R.id.view_pager_layout);
            headMarqueeText = (MarqueeTextView) headView.findViewById(R.id.fragment_view_marquee);
            headMarqueeLayout = (LinearLayout) headView.findViewById(R.id.fragment_view_marquee_ll);
            // The pager container gets the full screen width and the same 608:1080 height computed
            // for videoHeight.
            viewPagerLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, (itemWidth - dipToPx(getActivity(), 36)) * 608 / 1080));
            catViewPagerLayout = (LinearLayout) headView.findViewById(R.id.cat_view_pager_layout);
            headIndicator = (MagicIndicator) headView.findViewById(R.id.head_view_magic_indicator);
            timeOrTagNameView = (TextView) headView.findViewById(R.id.time_or_tagname);
            Typeface mTypeFace1 = Typeface.createFromAsset(getActivity().getAssets(), "fontzipMin.ttf");
            timeOrTagNameView.setTypeface(mTypeFace1);
            timeOrTagNameView.setText(eName.toUpperCase(Locale.ROOT));
        }
        /**初始化*/
        loadingImage = (ImageView) view.findViewById(R.id.loading_article_img);
        com.bumptech.glide.Glide.with(this)
                .load(Integer.valueOf(R.drawable.loading_article))
                .into(loadingImage);

        /** viewpager触摸事件*/
        if (headViewPager!=null){
            headViewPager.setOnTouchListener(new FragmentTouchListener(this));
        }
        if (shiyeViewPager!=null) {
            shiyeViewPager.setOnTouchListener(new GalleryTouchListener(this));
        }
        refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager
        // set next.
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        // The request is asynchronous, so the refresh header and listeners below are set before
        // any response can arrive.
        requestArticles();
        // 下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setHeaderHeight(60.0F);
        // Pull-down and load-more events go to these helper listeners, each built with this
        // fragment.
        refreshLayout.setOnRefreshListener(new FragmentLoadMoreListener(this));
        refreshLayout.setOnLoadMoreListener(new FragmentRefreshListener(this));
        // 请求数据
        com.lzy.okgo.request.PostRequest magazineRequest = (com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.<String>post(RequestUrls.getTagArticlesUrl()).params("tagname", tagName, new boolean[0]);
        magazineRequest.execute(new FragmentDataCallback(this));
        return view;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so gyroscope events arrive only while the
        // fragment is resumed.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size check keeps the modulo below from dividing by zero.
        if (pagerAdapter!=null && pagerAdapter.videoViews!=null && bannerArticles.size()!=0) {
            int index = -1;
            if (shiyeViewPager!=null){
                index = shiyeViewPager.getCurrentItem();
            }
            else if (headViewPager!=null){
                index = headViewPager.getCurrentItem();
            }

            // Pager positions start at size * 100, so the modulo maps them back to a banner index;
            // e.g. 3 banners at item 301 give video key 1.
            FullScreenVideoView video = pagerAdapter.videoViews.get(index%bannerArticles.size());
            if (video != null) {
                video.start();
                videoPlaying = true;
                // The completion listener is set each time the video is started here.
                video.setOnCompletionListener(new FragmentVideoCompletionListener(this));
            }
        }
        sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * 根据陀螺仪数据横向滚动当前文章对应的视图
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (currentArticle != null) {
            int articleId = currentArticle.getArticleId();
            if (pagerAdapter!=null && pagerAdapter.scrollViews.containsKey(articleId)) {
                // values[1] is the gyroscope's angular speed around the y axis; it is summed per
                // event, not integrated over time.
                sensorOffset = sensorOffset + sensorEvent.values[1];
                // The int cast applies before the multiply, so the offset moves in 20 px steps;
                // e.g. sensorOffset 1.7 gives 1 * 20 = 20 px beyond scrollOffset.
                pagerAdapter.scrollViews.get(articleId).scrollTo(scrollOffset + (int) sensorOffset * 20, 0);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any pending auto-scroll message so none fires while the fragment is stopped.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Inserts each ad at its numeric sort index when that index fits the list; Integer.valueOf
     * throws NumberFormatException for a sort value that is not a number.
     */
    private void mergeArticles() {

        for (ArticleItem item : posId1Ads) {
            if (!TextUtils.isEmpty(item.getSort())&& (Integer.valueOf(item.getSort()) <= bannerArticles.size())) {
                // Banner ads that fit go to their index; e.g. with 3 banners a sort of "2" makes
                // the ad the third item, and a sort of "7" appends it at the end.
                bannerArticles.add( Integer.valueOf(item.getSort()), item);
            } else {
                bannerArticles.add(item);
            }
        }
        for (ArticleItem item:posId2Ads){
            if (!TextUtils.isEmpty(item.getSort())&& (Integer.valueOf(item.getSort()) <= feedArticles.size())){
                feedArticles.add(Integer.valueOf(item.getSort()),item);
            }
            else {
                // A feed ad whose sort is empty or too large goes to the front of the feed, not
                // the end as on the banner list.
                feedArticles.add(0,item);
            }
        }

    }

    /**
     * 根据内容调整轮播图及当前界面布局
     */
    private void refreshPagerVisibility() {
        // Rebuilds the dot indicator first so its circle count matches the current bannerArticles
        // size.
        setupCircleNavigator();
        if (bannerArticles.size() == 0&&posId1Ads.size()==0) {
            if (imageModule!=2){
            catViewPagerLayout.setVisibility(View.GONE);
            headDescView.setVisibility(View.GONE);
        }
            else {
            shiyeViewPagerLayout.setVisibility(View.GONE);
                shiyeDescView.setVisibility(View.GONE);
            }
        }
        else {
            if (imageModule!=2){
                // With banners present the pager's current item moves two positions forward.
                headViewPager.setCurrentItem(headViewPager.getCurrentItem() + 2);
                catViewPagerLayout.setVisibility(View.VISIBLE);
                headDescView.setVisibility(View.VISIBLE);
            }
            else{
                shiyeViewPager.setCurrentItem(shiyeViewPager.getCurrentItem()+2);
                shiyeViewPagerLayout.setVisibility(View.VISIBLE);
                shiyeDescView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定content到adapter
     */

    final void bindArticles() {
        for (ArticleItem item : allArticles) {
            if (item.getPosition().getId() == 1) {
                // Caps the banner at five items; later position-1 items are dropped here.
                if (bannerArticles.size() < 5) {
                    bannerArticles.add(item);
                }
            } else if (item.getPosition().getId() == 2) {
                feedArticles.add(item);
            }
        }
        // With no banner content and no banner ads, the header is collapsed to a quarter of the
        // content height minus 51 dp. In this case feed ads are inserted directly at their sort
        // index, or at the front when it does not fit, instead of through mergeArticles.
        if (bannerArticles.size()==0&&posId1Ads.size()==0){
            for (ArticleItem item:posId2Ads){
                if (!TextUtils.isEmpty(item.getSort())&& (Integer.valueOf(item.getSort()) <= feedArticles.size())){
                    feedArticles.add(Integer.valueOf(item.getSort()),item);
                }
                else {
                    feedArticles.add(0,item);
                }
            }
            if (imageModule != 2) {
                ViewGroup.LayoutParams params = headView.getLayoutParams();
                // With contentHeight 1941 px at density 3 this is 485 - 153 = 332 px.
                params.height = contentHeight / 4 - dipToPx(getActivity(), 51);
                headView.setLayoutParams(params);
                listAdapter = new ArticleListAdapter(feedArticles, contentHeight / 4, dipToPx(getActivity(), 150), itemWidth - dipToPx(getActivity(), 36),originColumns, getActivity());
                wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(listAdapter);
                wrapperAdapter.addHeaderView(headView);
                catViewPagerLayout.setVisibility(View.GONE);
                recyclerView.setAdapter(wrapperAdapter);
            } else {
                ViewGroup.LayoutParams params = shiyeView.getLayoutParams();
                params.height = contentHeight / 4 - dipToPx(getActivity(), 51);
                shiyeView.setLayoutParams(params);
                listAdapter = new ArticleListAdapter(feedArticles, contentHeight / 4, dipToPx(getActivity(), 150), itemWidth - dipToPx(getActivity(), 36),originColumns, getActivity());
                wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(listAdapter);
                wrapperAdapter.addHeaderView(shiyeView);
                shiyeViewPagerLayout.setVisibility(View.GONE);
                recyclerView.setAdapter(wrapperAdapter);
            }
        }
        else {
            // Reached only when banners or banner ads exist; after mergeArticles the banner list
            // is non-empty, which the get(0) calls in setupHeadViewPager rely on.
            mergeArticles();
            if (imageModule != 2) {
                setupHeadViewPager();
                ViewGroup.LayoutParams params = headView.getLayoutParams();
                // The header takes the content height minus 42 dp and a quarter; with 1941 px at
                // density 3, 1941 - 126 - 485 = 1330 px.
                params.height = contentHeight - dipToPx(getActivity(), 42) - contentHeight / 4;
                headView.setLayoutParams(params);
                listAdapter = new ArticleListAdapter(feedArticles, contentHeight / 4, dipToPx(getActivity(), 150), itemWidth - dipToPx(getActivity(), 36),originColumns, getActivity());
                wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(listAdapter);
                wrapperAdapter.addHeaderView(headView);
                catViewPagerLayout.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(wrapperAdapter);
            } else {
                setupHeadPager();
                ArticleItem item;
                // With a single banner the pager item is used directly; with more, positions near
                // size * 100 are mapped back by modulo.
                if (bannerArticles.size()>1) {
                    item = bannerArticles.get(shiyeViewPager.getCurrentItem() % bannerArticles.size());
                }
                else {
                    item=bannerArticles.get(shiyeViewPager.getCurrentItem());
                }
                // 判断广告
                if (item.getAdvSource() != null) {
                    List<String> links = new ArrayList<String>();
                    List<String> videos = new ArrayList<String>();
                    String temp;
                    for ( int i = 0; i<item.getSlateLinkList().size(); i++) {
                        temp = item.getSlateLinkList().get(i);
                        // Entries containing "video" keep only the text from their first "http"
                        // onward, and are dropped if they have none; other entries are kept as
                        // links if they contain "http" or "special".
                        if (temp.contains("video")){
                            if (temp.contains("http")) {
                                temp = temp.substring(temp.indexOf("http"),temp.length());
                                videos.add(temp);
                            }
                        }
                        else if (temp.contains("http") || temp.contains("special")) {
                            links.add(temp);
                        }
                    }
                    if (links.size() <= 0) {
                        linksIcon.setVisibility(View.GONE);
                    }
                    if (videos.size() <= 0) {
                        videoIcon.setVisibility(View.GONE);
                    }
                    // The share icon is hidden for ads even though its click listener is still
                    // set.
                    linkShareIcon.setVisibility(View.GONE);
                    linkShareIcon.setOnClickListener(new FragmentArticleClickListener(this,item));
                    linksIcon.setOnClickListener(new FragmentLinkClickListener(this, links, item));
                    videoIcon.setOnClickListener(new FragmentVideoClickListener(this, videos));
                }
                // Mode 2 passes itemWidth without subtracting 36 dp, because onCreateView already
                // removed it for this mode.
                listAdapter = new ArticleListAdapter(feedArticles, contentHeight / 4, dipToPx(mainActivity, 150), itemWidth, originColumns,mainActivity);
                wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(listAdapter);
                wrapperAdapter.addHeaderView(shiyeView);
                recyclerView.setAdapter(wrapperAdapter);
            }
        }
        // The refresh task runs 500 ms after the adapter is installed.
        new Handler().postDelayed(new FragmentRefreshTask(this), 500);
    }




    private void requestArticles() {
        // First page: sub-tag id 0 and an empty offset, HTTP before cache, with uid and the stored
        // token.
        DataFetcher.getInstance(getActivity()).getTagArticles(0, tagName, "", "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new FragmentDataListener(this),uid, ToastUtils.getToken(getActivity()));
    }


    final void requestTagInfo() {
        // Uses the application context, so the request does not depend on the fragment still being
        // attached.
        DataFetcher.getInstance(SlateApplication.appContext).getTickerList(new TagArticleTicker(this));
    }


    private void loadAdArticles() {
        // 这里只取in_cat的
        if (advItems != null) {
            advItems.clear();
        }
        if (posId1Ads!=null){
            posId1Ads.clear();
        }
        if (posId2Ads!=null){
            posId2Ads.clear();
        }
        if (CommonApplication.advList != null) {
            advItems = CommonApplication.advList.getAdvMap().get(AdvList.IN_CAT);
            if (advItems != null) {
                for (AdvList.AdvItem advItem : advItems) {
                    // Ads outside their schedule or with no sources are skipped before conversion.
                    if (isAdValid(advItem)) {
                        ArticleItem item = advItem.convertToArticleItem();
                        // This is a substring match, so a tagName contained in a longer ad tag
                        // name also matches.
                        if (item.getTagName().contains(tagName))
                            adArticles.add(item);
                    }
                }
            }
            // 拆
            for (ArticleItem item:adArticles){
                // posId values other than "1" and "2" (ignoring case) go to neither list and are
                // never shown.
                if ("1".equalsIgnoreCase(item.getPosId()))
                {
                    posId1Ads.add(item);
                }else if ("2".equalsIgnoreCase(item.getPosId()))
                {
                    posId2Ads.add(item);
                }
            }

        }
    }



    /**
     * 设置头视图视觉模式的view pager
     */
    private void setupHeadPager() {

        // The true flag selects the mode 2 pager style; the same adapter object is what onResume
        // and onSensorChanged read videos and scroll views from.
        pagerAdapter = new ExamplePagerAdapter2(bannerArticles, this, true, videoHeight);
        shiyeViewPager.setAdapter(pagerAdapter);
        if (bannerArticles.size()>1){
            // Starting at size * 100 lets the user swipe both ways; e.g. 4 banners start at item
            // 400, and 400 % 4 = 0 shows the first article.
            shiyeViewPager.setCurrentItem(bannerArticles.size()*100);
            // With several banners the description is set only when the first page is not an ad;
            // otherwise its visibility is left unchanged.
            if (bannerArticles.get(shiyeViewPager.getCurrentItem() % bannerArticles.size()).getAdvSource()==null){
                shiyeDescView.setVisibility(View.VISIBLE);
                shiyeDescView.setText(bannerArticles.get(shiyeViewPager.getCurrentItem() % bannerArticles.size()).getDesc());
            }
        }
        else {
            if (bannerArticles.get(shiyeViewPager.getCurrentItem()).getAdvSource()==null){
                shiyeDescView.setVisibility(View.VISIBLE);
                shiyeDescView.setText(bannerArticles.get(shiyeViewPager.getCurrentItem()).getDesc());
            }
            else {
                shiyeDescView.setVisibility(View.INVISIBLE);
            }
        }
        if (bannerArticles.size()>1){
            // A page listener is added only when there is more than one page to move between.
            shiyeViewPager.addOnPageChangeListener(new ArticlePageChangeListener(this));
        }
        setupCircleNavigator();
    }


    /**
     * 设置栏目名称模式指示器
     */
    private void setupNavigator() {
        subTagIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(subTagIndicator.getContext());
        // TagAdapter builds the tabs from this fragment, so subTags must be filled before this
        // runs.
        navigatorAdapter = new TagAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        subTagIndicator.setNavigator(commonNavigator);
    }

    /**
     * 设置图集模式指示器
     */
    private void setupCircleNavigator() {
        // Any exception, for example from an indicator that is null because its layout was not
        // inflated, is printed and not rethrown.
        try {
            CircleNavigator circleNavigator = new CircleNavigator(getActivity());
            // One dot per banner item, ads included after merging.
            circleNavigator.setCircleCount(bannerArticles.size());
            circleNavigator.setCircleColor(Color.WHITE);
            if (imageModule != 2) {
                headIndicator.setNavigator(circleNavigator);
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(headIndicator, headViewPager, bannerArticles.size());
            } else {
                shiyeIndicator.setNavigator(circleNavigator);
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(shiyeIndicator, shiyeViewPager, bannerArticles.size());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置头视图浏览模式的view pager
     */
    private void setupHeadViewPager() {

        // The false flag selects the mode 1 pager style.
        pagerAdapter = new ExamplePagerAdapter2(bannerArticles, this, false, videoHeight);
        headViewPager.setAdapter(pagerAdapter);
        if (bannerArticles.size()>1) {
            headViewPager.setCurrentItem(bannerArticles.size() * 100);
        }
        // Title and time always come from the first banner, which needs bannerArticles to be
        // non-empty.
        headDescView.setText(bannerArticles.get(0).getTitle());
        if (!TextUtils.isEmpty(bannerArticles.get(0).getInputtime()))
        {
            // inputtime is parsed as seconds since the epoch and passed to formatPublishTime.
            publishTimeView.setText(formatPublishTime(Integer.valueOf(bannerArticles.get(0).getInputtime())));
        }
        if (bannerArticles.get(0).getAdvSource()!=null)
        {
            // An ad shows the label "广告" in place of a time, hides the time icon and has its
            // impression tracked at once.
            publishTimeView.setText("广告");
            timeIcon.setVisibility(View.GONE);
            AdvTracker.trackImpressionList(bannerArticles.get(0), SlateApplication.appContext);
        }
        if (bannerArticles.size()>1)
        {
            headViewPager.addOnPageChangeListener(new FragmentPageChangeListener(this));
        }
        setupCircleNavigator();
    }

    /**
     * Schedules one auto-scroll message only with more than one banner, an existing pager, no
     * playing video and auto-play enabled; earlier messages are cleared first, so calls never
     * stack.
     */
    final void startAutoScroll() {

        try {
            if (bannerArticles.size() > 1) {
                if (imageModule != 2) {
                    if (headViewPager == null || !ValueUtils.listNotEmpty(bannerArticles))
                        return;
                    mHandler.removeCallbacksAndMessages(null);
                    if (!videoPlaying && autoPlayEnabled) {
                        mHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY);
                    }
                } else {
                    if (shiyeViewPager == null || !ValueUtils.listNotEmpty(bannerArticles))
                        return;
                    mHandler.removeCallbacksAndMessages(null);
                    if (!videoPlaying && autoPlayEnabled) {
                        mHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears pending auto-scroll messages, but only when there is more than one banner.
     */
    final void stopAutoScroll() {

        try {
            if (bannerArticles.size() > 1) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void pausePlayback() {
        // Clearing the flag first makes later startAutoScroll calls schedule nothing until
        // resumePlayback sets it again.
        autoPlayEnabled = false;
        stopAutoScroll();
        if (pagerAdapter == null) return;

        // Pauses every playing video the pager adapter holds, not only the current page's.
        for (Integer key : pagerAdapter.videoViews.keySet()) {
            FullScreenVideoView video = pagerAdapter.videoViews.get(key);
            if (video != null && video.isPlaying()) {
                video.pause();
                videoPlaying = false;
            }
        }
    }

    /**
     * 重新开始播放
     */

    public void resumePlayback() {
        autoPlayEnabled = true;
        startAutoScroll();
        if (recyclerView != null) {
            // Posted so it runs after the current main-thread work.
            new Handler().post(new ScrollToTopRunnable(this));
        }
    }

    public static int getNavBarHeight(Activity mActivity) {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = dm.heightPixels;
        // The variable named screenWidth holds the real display height, so this is the real height
        // minus the usable height; e.g. 2340 - 2160 = 180 px.
        return screenWidth - screenHeight;
    }


    final void onRefresh(final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        int id;
        // Uses the selected sub-tag's id when sub-tags exist, else 0 for the whole column.
        if (ValueUtils.listNotEmpty(subTags))
            id = subTags.get(selectedIndex).id;
        else
            id = 0;
        // Auto-scroll is stopped before reloading so the banner does not move while its data is
        // replaced.
        stopAutoScroll();
        DataFetcher.getInstance(getActivity())
                .getTagArticles(id, tagName, "", "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new FragmentListDataCallback(this, refreshLayout), uid, ToastUtils.getToken(getActivity()));
    }


    private void onLoadMore(final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

        // 根据子栏目id加载更多
        int id;
        if (ValueUtils.listNotEmpty(subTags))
            id = subTags.get(selectedIndex).id;
        else
            id = 0;
        // With an empty feed there is no offset to page from, so no request is sent.
        if (!ValueUtils.listNotEmpty(feedArticles))
            return;
        DataFetcher.getInstance(getActivity())
                .getTagArticles(id, tagName, feedArticles.get(feedArticles.size() - 1).getOffset(), "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new FragmentTagDataCallback(this, refreshLayout),uid, ToastUtils.getToken(getActivity()));

    }



    void handleSubTags(TagArticleList data) {
        // An empty or missing sub-tag list keeps the previous subTags and navigator as they are.
        if (ValueUtils.listNotEmpty(data.subTagItemList)) {
            subTags.clear();
            for (TagInfoList.SubTagItem item : data.subTagItemList) {
                subTags.add(item);
            }
            setupNavigator();
        }
    }


    /**
     * Fragment传递数据专用,唯一入口
     */
    public static FragmentView newInstance(Bundle data) {
        // Arguments must hold "tagName" and "ename"; "imageModule" and "origin" are read from the
        // same Bundle in onCreate.
        FragmentView fragment = new FragmentView();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * 停止刷新并添加后续数据
     *
     * @param refreshLayout 栏目对应的刷新器
     */
    void finishRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

        // Re-splits allArticles into the existing lists; this check allows the banner list to
        // reach six items, where bindArticles stops at five.
        for (ArticleItem item : allArticles) {
            if (item.getPosition().getId() == 1) {
                if (bannerArticles.size() <= 5) {
                    bannerArticles.add(item);
                }
            } else if (item.getPosition().getId() == 2) {
                feedArticles.add(item);
            }
        }
        mergeArticles();
        // The banner pager exists only if bindArticles went through the banner branch.
        if (pagerAdapter!= null) {
            pagerAdapter.notifyDataSetChanged();
            refreshPagerVisibility();
        }
        // Needs bindArticles to have created wrapperAdapter, or this throws NullPointerException.
        wrapperAdapter.notifyDataSetChanged();
        startAutoScroll();
        refreshLayout.finishRefresh();
    }

    public static int pxToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp; e.g. 300 px at density 3.0 gives 100.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns 0 for a null context; otherwise rounds, e.g. 49 dp at density 1.5 is 73.5 + 0.5,
     * cast to 74 px.
     */
    public static int dipToPx(Context context, float dip) {
        int value = 0;
        if (context != null) {
            final float scale = context.getResources().getDisplayMetrics().density;
            value = (int) (dip * scale + 0.5f);
        }
        return value;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        if (activity != null) {
            // Looks up the platform's status_bar_height dimension; a null activity gives 0.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 时间格式转换
     */
    String formatPublishTime(long time) {
        // time is in seconds; whole days since then, by integer division.
        long daysago = ((System.currentTimeMillis() / 1000 - time) / (24 * 3600));
        // A future time gives whole hours until it; e.g. 5400 s ahead gives "1小时后".
        if (System.currentTimeMillis() / 1000 - time < 0) {
            long hours = ((time - System.currentTimeMillis() / 1000) / 3600);
            return hours + "小时后";
        }
        if (daysago >= 1) {
            // One day or more shows the calendar date, formatted with the default locale and time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            return format.format(new Date(time * 1000));
        }
        long d = (System.currentTimeMillis() / 1000 - time) / 3600;
        // Under one hour shows minutes, e.g. 150 s ago gives "2分钟前"; otherwise whole hours, e.g.
        // 7300 s gives "2小时前".
        if (d == 0) {
            return ((System.currentTimeMillis() / 1000 - time) / 60) + "分钟前";
        } else
            return ((System.currentTimeMillis() / 1000 - time) / 3600) + "小时前";
    }

    protected boolean isAdValid(AdvList.AdvItem item) {
        // An ad is valid only inside its start/end schedule and with at least one source.
        if (AdvTracker.isOutsideSchedule(item.getStartTime(), item.getEndTime())) {
            return false;
        }
        if (!ValueUtils.listNotEmpty(item.getSourceList())) {
            return false;
        }
        return true;
    }

}
