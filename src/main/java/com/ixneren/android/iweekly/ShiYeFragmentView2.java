/*
 * Shows one tag's articles as a header carousel of pictures and videos above a pull-to-refresh
 * list. onCreate reads the tag from the arguments and filters the cached ad list. onCreateView
 * sizes the header from the screen and starts the requests. Package-visible entry points such as
 * bindAdvertisements, onTagArticlesLoaded and onRefreshFinished split the loaded `articles` into
 * `displayArticles` for the carousel and `secondaryArticles` for the list, then merge in the ads
 * by their sort index. A Handler posts MSG_AUTO_SCROLL to turn the carousel; it is held back while
 * a video plays or auto-scroll is off, and cleared in onStop. Gyroscope events shift a scroll view
 * of the current article while the fragment is resumed.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ShiYeFragmentView2 extends Fragment implements SensorEventListener {
    /**
     * The `what` value of the auto-scroll message; scheduleAutoScroll keeps at most one of these
     * pending.
     */
    private static final int MSG_AUTO_SCROLL = 1;
    /**
     * Delay in milliseconds before each auto-scroll message is delivered.
     */
    private static final int AUTO_SCROLL_DELAY = 6000;
    TextView descOrTitle;
    private TextView subtitleView;
    private TextView titleView;
    private TextView titleTextView;
    RelativeLayout iconRangeLayout;
    MarqueeTextView marqueeText;
    View marqueeLayout;
    private View headerView;
    RecyclerView recyclerView;
    private LinearLayout container;
    private LinearLayoutManager layoutManager;
    MainActivity2 mainActivity;
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    ExamplePagerAdapter2 pagerAdapter;
    ImageView linkShareIcon;
    ImageView videoIcon;
    ImageView linkIcon;
    MyViewPager viewPager;
    private Bundle arguments;
    private RelativeLayout viewPagerLayout;
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter;
    private RelativeLayout catViewPagerLayout;
    /**
     * Filled by onTagArticlesLoaded; when empty, refresh and loadMore send tag id 0 instead of a
     * sub-tag id.
     */
    List<TagInfoList.SubTagItem> subTags = new ArrayList<>();
    // headview子标签指示
    MagicIndicator subTagIndicator;
    // 轮播图指示器
    private MagicIndicator headIndicator;
    private Button actionButton;
    /**
     * Index into subTags used to pick the sub-tag id for refresh and loadMore, so it must stay
     * below subTags.size() whenever subTags is non-empty.
     */
    int subTagIndex;
    /**
     * Read by onSensorChanged; while it is null, sensor events change nothing.
     */
    ArticleItem currentArticle;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private MyGalleryPagerAdapter galleryAdapter;
    // 当前tag下的内容
    ArrayList<ArticleItem> articles = new ArrayList<>();
    // 展示数据列表
    ArrayList<ArticleItem> displayArticles = new ArrayList<>();
    // 排除广告的
    ArrayList<ArticleItem> headArticles = new ArrayList<>();
    // 列表文章
    ArrayList<ArticleItem> secondaryArticles = new ArrayList<>();
    private ArrayList<ArticleItem> tempArticles = new ArrayList<>();
    /**
     * Base horizontal scroll added to the sensor-driven offset in onSensorChanged.
     */
    int scrollOffset = 0;
    ArticleStore dataStore = new ArticleStore();
    private ArticleListAdapter articleAdapter;
    com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper adapterWrapper;
    // 主页营销内容
    private ArrayList<ArticleItem> advTopArticles = new ArrayList<>();
    // 分类页营销内容
    private ArrayList<ArticleItem> advInCatArticles = new ArrayList<>();
    private ArrayList<ArticleItem> pendingArticles = new ArrayList<>();
    int unusedCount = 0;
    long lastRefreshTime = 0;
    /**
     * 主页广告资源列表
     */
    private List<AdvList.AdvItem> shiYeAdvs = new ArrayList<>();
    /**
     * 分类页广告资源列表
     */
    private List<AdvList.AdvItem> inCatAdvs = new ArrayList<>();

    public int pageIndex = 0;
    /**
     * Cleared by pauseVideo and set by resumeAutoScroll; scheduleAutoScroll posts nothing while it
     * is false.
     */
    public boolean autoScrollEnabled = true;
    /**
     * Set when onResume starts a carousel video and cleared when pauseVideo pauses one; while
     * true, scheduleAutoScroll posts no message.
     */
    public boolean isVideoPlaying;
    private LoginData user = null;
    private String userId = "";
    /**
     * Screen width minus 36dp, set in onCreateView; the carousel width and the horizontal ad icon
     * margins are scaled from it.
     */
    int displayWidth = 0;
    /** The screen's density; the ad icons are sized by it. */
    float density;
    private String tagName;
    private float scrollDelta = 0;
    /**
     * Carousel height, derived as displayWidth × 1160 / 1000; the vertical ad icon margins are
     * scaled from it.
     */
    int imageHeight = 0;
    double aspectRatio = (double) 1500 / 1000;
    /**
     * Display height minus 49dp and the status bar; it sets the header height, and a quarter of it
     * is passed to the list adapter.
     */
    private int screenHeight;
    /**
     * All pending messages are dropped in onStop, stopHandler and before each reschedule.
     */
    private Handler handler = new AutoScrollHandler2(this);
    /**
     * Read from the "origin" argument and handed to the list adapter unchanged.
     */
    private ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns;
    private String englishName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: create the fragment through newInstance with a bundle holding
        // "tagName", "ename" and "origin"; otherwise this line or the upper-casing in onCreateView
        // fails.
        arguments = getArguments();
        tagName = arguments.getString("tagName");
        englishName = arguments.getString("ename");
        // Only a logged-in user supplies a uid; otherwise userId stays "" in every article
        // request.
        if (CardActions.isLogin(getActivity())) {
            user = UserStorage.getLoginUser(getActivity());
            userId = user.getUid();
        }
        // 主页广告列表
        loadAdvList();
        subscribeColumns = (ArrayList<SubscribeOrderList.SubscribeColumn>) arguments.getSerializable("origin");
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // The sensor requested is the gyroscope, so values[1] in onSensorChanged is the rotation
        // rate about the device's y axis.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root holds the refresh layout and list; the second layout is the carousel
        // header, which is attached later as the list's first row in bindAdvertisements.
        View inflate = inflater.inflate(R.layout.fragment_custom, container, false);
        headerView = inflater.inflate(R.layout.fragment_shiye, container, false);
        mainActivity = (MainActivity2) getActivity();
        TextView tagNameText = (TextView) headerView.findViewById(R.id.tag_name);
        Typeface typeFace = Typeface.createFromAsset(mainActivity.getAssets(), "fontzipMin.ttf");
        tagNameText.setTypeface(typeFace);
        // Uses the root locale so the upper-casing doesn't depend on the device language.
        tagNameText.setText(englishName.toUpperCase(Locale.ROOT));

        iconRangeLayout = (RelativeLayout) headerView.findViewById(R.id.icon_range_layout);
        // viewPager的container
        viewPager = (MyViewPager) headerView.findViewById(R.id.head_view_view_pager);
        // 视频图片的标题
        descOrTitle = (TextView) headerView.findViewById(R.id.article_desc_or_title);
        // 点指示
        headIndicator = (MagicIndicator) headerView.findViewById(R.id.head_view_magic_indicator);
        // 跑马灯
        marqueeText = (MarqueeTextView) headerView.findViewById(R.id.fragment_view_marquee);
        // 跑马灯布局
        marqueeLayout = headerView.findViewById(R.id.fragment_view_marquee_ll);
        // 链接分享
        linkShareIcon = (ImageView) headerView.findViewById(R.id.fragment_view_linkshare);
        // 线上视频
        videoIcon = (ImageView) headerView.findViewById(R.id.fragment_view_vodeo);
        // 外链
        linkIcon = (ImageView) headerView.findViewById(R.id.fragment_view_links);
        // 查看屏幕显示宽高
        DisplayMetrics m = new DisplayMetrics();
        // These metrics exclude system bars on most devices, which is why getNavigationBarHeight
        // compares them with getRealMetrics.
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(m);
        // 屏幕宽度
        int screenWidth = m.widthPixels;
        // 屏幕高度
        int displayHeight = m.heightPixels;
        density = m.density;
        // 图片大图的宽，高度减去左右间距
        displayWidth = screenWidth - dpToPx(mainActivity, 36);
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Example at density 3: 2340 − 147 − 72 (status bar) = 2121px.
        screenHeight = displayHeight - dpToPx(mainActivity, 49) - getStatusBarHeight(mainActivity);
        // 头部视图高度
        params.height = screenHeight - dpToPx(mainActivity, 42);
        headerView.setLayoutParams(params);
        // 图片高度
        imageHeight = displayWidth * 1160 / 1000;
        viewPagerLayout = (RelativeLayout) headerView.findViewById(R.id.view_pager_layout);
        // 分类列表
        catViewPagerLayout = (RelativeLayout) headerView.findViewById(R.id.cat_view_pager_layout);
        // 子tag
        subTagIndicator = (MagicIndicator) headerView.findViewById(R.id.sub_tag_indicator);
        // Fixes the carousel frame to displayWidth × imageHeight and centres it, so icon margins
        // computed from those sizes line up with the image.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(displayWidth, imageHeight);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewPagerLayout.setLayoutParams(lp2);
        refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) inflate.findViewById(R.id.refreshLayout);
        //获取到列表
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // The value 1 is the vertical orientation, which draws dividers between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(mainActivity, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        // 加载主页tag内容
        ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.<String>post(RequestUrls.getTagUrl()).params("tagname", tagName, new boolean[0]))
                .execute(new ShiYeFragmentJsonCallback(this));
        // 控制列表滑动
        recyclerView.addOnScrollListener(new ShiYeFragmentScrollListener(this));
        // 获取内容
        loadTagArticles();
        //设置 Header 为经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(mainActivity));
        // Pull-down distance for the classic header.
        refreshLayout.setHeaderHeight(60f);
        refreshLayout.setOnRefreshListener(new ShiYeFragmentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ShiYeFragmentViewRefreshListener(this));
        // Touches on the carousel go to ShiYeFragmentViewTouchListener with this fragment.
        viewPager.setOnTouchListener(new ShiYeFragmentViewTouchListener(this));
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so sensor events arrive only while the
        // fragment is resumed.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video on the visible carousel page, if there is one; all three conditions
        // must hold because the adapter is only built once carousel data has arrived.
        if (pagerAdapter != null && pagerAdapter.videoViews != null
                && ValueUtils.listNotEmpty(displayArticles)) {
            int currItem = viewPager.getCurrentItem();
            // Pager positions repeat the list, so the remainder maps to a carousel entry; e.g.
            // position 1205 with 12 entries gives entry 5.
            int mod = currItem % (displayArticles.size());
            FullScreenVideoView view = pagerAdapter.videoViews.get(mod);
            if (view != null) {
                view.start();
                isVideoPlaying = true;
                view.setOnCompletionListener(new ShiYeFragmentViewCompletionListener(this));
            }
        }
        // SENSOR_DELAY_GAME delivers events often enough for the sensor-driven scrolling to look
        // smooth.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // Because isVideoPlaying may have just been set, this posts nothing when a video was
        // restarted above.
        scheduleAutoScroll();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (currentArticle != null) {
            int id = currentArticle.getArticleId();
            if (pagerAdapter.scrollViews.containsKey(id)) {
                // The rotation rate is summed into scrollDelta, so the scroll position tracks the
                // total tilt.
                scrollDelta += event.values[1];
                // The cast applies before multiplying, so only whole units move the view: 0.9
                // gives 0, 2.5 gives 40 pixels.
                int offset = 20 * (int) scrollDelta;
                pagerAdapter.scrollViews.get(id).scrollTo(offset + scrollOffset, 0);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping pending messages stops auto-scroll while the fragment is stopped; onResume
        // schedules it again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Home ads go into the carousel at their sort index, and ads with an empty sort or an index
     * past the end are appended. For example, with 5 entries, sort "2" inserts at index 2 and sort
     * "9" appends. Category ads go into the list at their sort index only when it is below the
     * list size; otherwise they go to the front, so with 3 list items sort "3" lands at index 0. A
     * sort that isn't an integer throws NumberFormatException. Ads are not counted against the
     * 12-entry carousel cap.
     */
    private void mergeArticles() {
        for (ArticleItem article : advTopArticles) {
            if (TextUtils.isEmpty(article.getSort()) || Integer.valueOf(article.getSort()) > displayArticles.size()) {
                displayArticles.add(article);
            } else {
                displayArticles.add(Integer.valueOf(article.getSort()), article);
            }
        }
        for (ArticleItem article : advInCatArticles) {
            if (!TextUtils.isEmpty(article.getSort()) && Integer.valueOf(article.getSort()) < secondaryArticles.size()) {
                secondaryArticles.add(Integer.valueOf(article.getSort()), article);
            } else {
                secondaryArticles.add(0, article);
            }
        }
    }

    /**
     * 更新指示器、头部tab
     */
    private void refreshPages() {
        // The dot indicator is rebuilt first so its count matches the current carousel size.
        initCircleNavigator();
        // With no carousel entries, the adapter's cached video, scroll and panorama views are
        // dropped and the title and category areas are hidden.
        if (displayArticles.size() == 0) {
            pagerAdapter.videoViews.clear();
            pagerAdapter.scrollViews.clear();
            pagerAdapter.panoramaViews.clear();
            descOrTitle.setVisibility(View.GONE);
            catViewPagerLayout.setVisibility(View.GONE);
        } else {
            // 滑动头部下一屏
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 2);
            descOrTitle.setVisibility(View.VISIBLE);
            catViewPagerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 主页tag内容广告，分类管理广告
     */
    final void bindAdvertisements() {
        // Position id 1 goes to the carousel, capped at 12, and to headArticles with no cap.
        // Position id 2 goes to the list, and any other id is ignored.
        for (ArticleItem currentArticle : articles) {
            if (currentArticle.getPosition().getId() == 1) {
                if (displayArticles.size() < 12) { // 头部最多放12个
                    displayArticles.add(currentArticle);
                }
                headArticles.add(currentArticle); // 头部文章
            } else if (currentArticle.getPosition().getId() == 2) {
                secondaryArticles.add(currentArticle); // 列表文章
            }
        }
        // Ads are merged, the pager is built, icons are added and the list adapter is attached
        // only when at least one carousel entry exists; otherwise the list is left without an
        // adapter.
        if (displayArticles.size() != 0) {
            mergeArticles();
            initPagerAdapter();
            // Once the pager holds the 100 × size position set in initPagerAdapter, the remainder
            // is 0, so the icons are built for the first carousel entry.
            final ArticleItem article = displayArticles.get(viewPager.getCurrentItem() % (displayArticles.size()));
            if (article.getAdvSource() != null) {
                // Removes icons left from an earlier call before new ones are added.
                iconRangeLayout.removeAllViews();
                List<String> linksList = new ArrayList<>();
                List<String> videoList = new ArrayList<>();
                // 从视频和外链中分离出视频链接
                for (int i = 0; i < article.getSlateLinkList().size(); i++) {
                    String url = article.getSlateLinkList().get(i);
                    if (url.contains("video")) {
                        if (url.contains("http")) {
                            String u = url.substring(url.indexOf("http"), url.length());
                            videoList.add(u);
                        }
                    } else if (url.contains("http") || url.contains("special")) {
                        linksList.add(url);
                    }
                }
                // 外链
                if (linksList.size() > 0 && "2".equals(article.getAdvSource().getShowLinkIcon())) {
                    // Custom placement needs both margins present and non-negative; otherwise the
                    // built-in icon in the layout is shown instead.
                    if (!TextUtils.isEmpty(article.getAdvSource().getLinkIconMarginLeft()) && !TextUtils.isEmpty(article.getAdvSource().getLinkIconMarginTop())) {
                        if (Double.valueOf(article.getAdvSource().getLinkIconMarginLeft()) >= 0 && Double.valueOf(article.getAdvSource().getLinkIconMarginTop()) >= 0) {
                            ImageView imageView = new ImageView(getActivity());
                            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Margins are given against a 1000 × 1160 image and scaled to the real
                            // frame, after the fraction is cut off. For example, left "500.7"
                            // becomes 500, and 972 × 500 / 1000 = 486; top 580 with imageHeight
                            // 1127 gives 1127 × 580 / 1160 = 563.
                            int marginLeft = displayWidth * Double.valueOf(article.getAdvSource().getLinkIconMarginLeft()).intValue() / 1000;
                            int marginTop = (imageHeight * (Double.valueOf(article.getAdvSource().getLinkIconMarginTop())).intValue()) / 1160;
                            lp3.setMargins(marginLeft, marginTop, 0, 0);
                            imageView.setLayoutParams(lp3);
                            // The literal text "null" means no icon URL was given, so the bundled
                            // drawable is used.
                            if (!"null".equals(article.getAdvSource().getLinkIconUrl())) {
                                // Glide is given the application context, so the load doesn't
                                // depend on this fragment's lifecycle; AdvIconBitmapTarget
                                // receives the bitmap together with the article and view.
                                AdvIconBitmapTarget target = new AdvIconBitmapTarget(this, article, imageView);
                                com.bumptech.glide.Glide.with(SlateApplication.appContext)
                                        .asBitmap().load(article.getAdvSource().getLinkIconUrl())
                                        .into(target);
                            } else {
                                imageView.setImageResource(R.drawable.btn_vision_link);
                            }
                            imageView.setOnClickListener(new PlayAudioClickListener(this, linksList, article));
                            iconRangeLayout.addView(imageView);
                        } else {
                            linkIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linkIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    linkIcon.setVisibility(View.GONE);
                }
                // 线上视频
                if (videoList.size() > 0 && "2".equals(article.getAdvSource().getShowvideoIcon())) {
                    if (!TextUtils.isEmpty(article.getAdvSource().getVideoIconMarginLeft()) && !TextUtils.isEmpty(article.getAdvSource().getVideoIconMarginTop())) {
                        if (Double.valueOf(article.getAdvSource().getVideoIconMarginLeft()) >= 0 && Double.valueOf(article.getAdvSource().getVideoIconMarginTop()) >= 0) {
                            ImageView imageView = new ImageView(getActivity());
                            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int marginLeft = displayWidth * (Double.valueOf(article.getAdvSource().getVideoIconMarginLeft())).intValue() / 1000;
                            int marginTop = (imageHeight * (Double.valueOf(article.getAdvSource().getVideoIconMarginTop())).intValue()) / 1160;
                            lp3.setMargins(marginLeft, marginTop, 0, 0);
                            imageView.setLayoutParams(lp3);
                            if (!"null".equals(article.getAdvSource().getVideoIconUrl())) {
                                VideoIconBitmapTarget target = new VideoIconBitmapTarget(this, article, imageView);
                                com.bumptech.glide.Glide.with(SlateApplication.appContext)
                                        .asBitmap().load(article.getAdvSource().getVideoIconUrl())
                                        .into(target);
                            } else {
                                imageView.setImageResource(R.drawable.btn_vision_video);
                            }
                            imageView.setOnClickListener(new OnlineVideoClickListener(this, videoList));
                            iconRangeLayout.addView(imageView);
                        } else {
                            videoIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        videoIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    videoIcon.setVisibility(View.GONE);
                }
                // 分享
                if ("2".equals(article.getAdvSource().getShowShareIcon())) {
                    if (!TextUtils.isEmpty(article.getAdvSource().getShareIconMarginLeft()) && !TextUtils.isEmpty(article.getAdvSource().getShareIconMarginTop())) {
                        if (Double.valueOf(article.getAdvSource().getShareIconMarginLeft()) >= 0 && Double.valueOf(article.getAdvSource().getShareIconMarginTop()) >= 0) {
                            ImageView imageView = new ImageView(getActivity());
                            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            int marginLeft = displayWidth * (Double.valueOf(article.getAdvSource().getShareIconMarginLeft())).intValue() / 1000;
                            int marginTop = (imageHeight * (Double.valueOf(article.getAdvSource().getShareIconMarginTop())).intValue()) / 1160;
                            lp3.setMargins(marginLeft, marginTop, 0, 0);
                            imageView.setLayoutParams(lp3);
                            if (!"null".equals(article.getAdvSource().getShareIconUrl())) {
                                ShareIconBitmapTarget target = new ShareIconBitmapTarget(this, article, imageView);
                                com.bumptech.glide.Glide.with(SlateApplication.appContext)
                                        .asBitmap().load(article.getAdvSource().getShareIconUrl())
                                        .into(target);
                            } else {
                                imageView.setImageResource(R.drawable.btn_vision_share);
                            }
                            imageView.setOnClickListener(new ArticleClickListener(this, article));
                            iconRangeLayout.addView(imageView);
                        } else {
                            linkShareIcon.setVisibility(View.VISIBLE);
                        }

                    } else {
                        linkShareIcon.setVisibility(View.VISIBLE);
                    }
                }
                // 分享
                linkShareIcon.setOnClickListener(new ArticleTapClickListener(this, article));
                // 外链
                linkIcon.setOnClickListener(new ArticleOpenClickListener(this, linksList, article));
                // 视频
                videoIcon.setOnClickListener(new OnlineVideoClickListener2(this, videoList));
            }
            // The list adapter gets a quarter of screenHeight, 150dp in pixels and the carousel
            // width as its size inputs.
            articleAdapter = new ArticleListAdapter(secondaryArticles, screenHeight / 4, dpToPx(mainActivity, 150), displayWidth, subscribeColumns, mainActivity);
            adapterWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(articleAdapter);
            // The carousel header becomes the list's first row, so it scrolls away with the list.
            adapterWrapper.addHeaderView(headerView);
            recyclerView.setAdapter(adapterWrapper);
        }
        // Posted after 500 ms even when no carousel data arrived; new Handler() binds to the
        // calling thread's looper.
        new Handler().postDelayed(new ShiYeRefreshRunnable(this), 500);
    }

    /**
     * 获取当前标签的文章
     */
    private void loadTagArticles() {
        // Tag id 0 with an empty offset asks for the first page; USE_HTTP_FIRST prefers the
        // network, and the result goes to TagArticleDataListener.
        DataFetcher.getInstance(mainActivity).getTagArticles(0, tagName, "", "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new TagArticleDataListener(this), userId, ToastUtils.getToken(mainActivity));
    }

    /**
     * 加载广告列表
     */
    final void loadAdvFromServer() {
        // 获取广告列表
        DataFetcher.getInstance(SlateApplication.appContext).getAdvList(new ShiYeFragmentViewDataCallback(this));
    }

    /**
     * 从广告列表中筛选当前标签的广告
     */
    private void loadAdvList() {
        // Empties the current lists before they are replaced with the map entries from the cached
        // ad list below.
        if (shiYeAdvs != null) {
            shiYeAdvs.clear();
        }
        if (inCatAdvs != null) {
            inCatAdvs.clear();
        }
        if (CommonApplication.advList != null) {
            shiYeAdvs = CommonApplication.advList.getAdvMap().get(AdvList.SHIYE);
            if (shiYeAdvs != null) {
                for (AdvList.AdvItem advItem : shiYeAdvs) {
                    // Skips ads outside their schedule or with no sources; see isAdvValid.
                    if (!isAdvValid(advItem)) {
                        continue;
                    }
                    ArticleItem article = advItem.convertToArticleItem();
                    // Uses substring containment, so a tag name that is part of a longer tag name
                    // also matches.
                    if(article.getTagName().contains(tagName)){
                        advTopArticles.add(article);
                    }
                }
            }
            inCatAdvs = CommonApplication.advList.getAdvMap().get(AdvList.IN_CAT);
            if (inCatAdvs != null) {
                for (AdvList.AdvItem advItem : inCatAdvs) {
                    if (!isAdvValid(advItem)) {
                        continue;
                    }
                    ArticleItem article = advItem.convertToArticleItem();
                    if(article.getTagName().contains(tagName)){
                        advInCatArticles.add(article);
                    }
                }
            }
        }
    }

    /**
     * 初始化子标签指示器
     */
    private void initSubTagIndicator() {
        // Called only once the response has sub-tags, so the indicator stays in its layout state
        // until then.
        subTagIndicator.setVisibility(View.VISIBLE);
        CommonNavigator navigator = new CommonNavigator(subTagIndicator.getContext());
        navigatorAdapter = new TagIndicatorAdapter(this);
        navigator.setAdapter(navigatorAdapter);
        subTagIndicator.setNavigator(navigator);
    }

    /**
     * 轮播图指示器
     */
    private void initCircleNavigator() {
        CircleNavigator navigator = new CircleNavigator(mainActivity);
        // One dot for each carousel entry, not for each pager position.
        navigator.setCircleCount(displayArticles.size());
        navigator.setCircleColor(0xFFFFFFFF);
        headIndicator.setNavigator(navigator);
        // The carousel size is passed along with the pager.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(headIndicator, viewPager, displayArticles.size());
    }

    /**
     * 轮播图
     */
    private void initPagerAdapter() {
        // The adapter shares displayArticles itself, so later changes to that list need
        // notifyDataSetChanged, as onRefreshFinished does.
        pagerAdapter = new ExamplePagerAdapter2(displayArticles, this, true, imageHeight);
        viewPager.setAdapter(pagerAdapter);
        // Starting at a multiple of the size keeps position % size at 0, the first entry; e.g. 12
        // entries start at 1200.
        viewPager.setCurrentItem(100 * displayArticles.size());
        // The description text is set either way; only non-ad entries also force the title view
        // visible.
        if (displayArticles.get(viewPager.getCurrentItem() % (displayArticles.size())).getAdvSource() == null) {
            descOrTitle.setVisibility(View.VISIBLE);
            descOrTitle.setText(displayArticles.get(viewPager.getCurrentItem() % (displayArticles.size())).getDesc());
        } else {
            descOrTitle.setText(displayArticles.get(viewPager.getCurrentItem() % (displayArticles.size())).getDesc());
        }
        // Adds a new listener on every call, since the listener isn't removed here.
        viewPager.addOnPageChangeListener(new ShiYePageChangeListener(this));
        initCircleNavigator();
    }

    /**
     * 停止handler
     */
    final void stopHandler() {
        try {
            // Clears every queued message and runnable on this handler, including the auto-scroll
            // message.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播中有视频播放暂停
     */
    public void pauseVideo() {
        // Auto-scroll is turned off first, so scheduleAutoScroll posts nothing until
        // resumeAutoScroll turns it back on.
        autoScrollEnabled = false;
        stopHandler();
        // Before carousel data arrives there is nothing to pause.
        if (pagerAdapter == null) {
            return;
        }
        // 遍历暂停所有视频
        Set<Integer> keys = pagerAdapter.videoViews.keySet();
        for (Integer key : keys) {
            FullScreenVideoView video = pagerAdapter.videoViews.get(key);
            if (video != null && video.isPlaying()) {
                video.pause();
                // isVideoPlaying is cleared only if at least one video was actually playing.
                isVideoPlaying = false;
            }
        }
    }

    /**
     * 回滚顶部
     */
    public void resumeAutoScroll() {
        autoScrollEnabled = true;
        scheduleAutoScroll();
        if (recyclerView != null) {
            // Posted so the list is scrolled to the top on a later pass of the message loop;
            // ScrollToTopRunnable2 receives this fragment.
            new Handler().post(new ScrollToTopRunnable2(this));
        }
    }

    /**
     * 启动轮播
     */
    public void scheduleAutoScroll() {
        try {
            // Runs only once the pager exists and the carousel has entries. Removing first means
            // repeated calls never stack more than one pending message.
            if (viewPager != null && ValueUtils.listNotEmpty(displayArticles)) {
                handler.removeCallbacksAndMessages(null);
                if (!isVideoPlaying && autoScrollEnabled) {
                    handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多内容
     */
    private void loadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayoutReference) {
        // With an empty list there is no last item to take an offset from, so nothing is
        // requested.
        if (!ValueUtils.listNotEmpty(secondaryArticles)) {
            return;
        }
        int tagId = ValueUtils.listNotEmpty(subTags) ? subTags.get(subTagIndex).id : 0;

        // The offset of the last list item marks where the next page starts; LoadMoreDataListener
        // receives the refresh layout to finish it.
        DataFetcher.getInstance(mainActivity).getTagArticles(tagId, tagName, secondaryArticles.get(secondaryArticles.size() - 1).getOffset(), "",
                null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new LoadMoreDataListener(this, refreshLayoutReference), userId, ToastUtils.getToken(mainActivity));
    }

    /**
     * 刷新列表数据
     */
    final void refresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayoutReference) {
        int tagId = ValueUtils.listNotEmpty(subTags) ? subTags.get(subTagIndex).id : 0;
        // Auto-scroll stops for the duration of the refresh; onRefreshFinished schedules it again.
        stopHandler();
        // An empty offset asks for the first page of the selected sub-tag, or of tag id 0 when
        // there are no sub-tags.
        DataFetcher.getInstance(mainActivity).getTagArticles(tagId, tagName, "", "",
                null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new RefreshDataListener(this, refreshLayoutReference), userId, ToastUtils.getToken(mainActivity));
    }

    public static ShiYeFragmentView2 newInstance(Bundle bundle) {
        // The bundle must carry the keys that onCreate reads.
        ShiYeFragmentView2 sYFragmentView2 = new ShiYeFragmentView2();
        sYFragmentView2.setArguments(bundle);
        return sYFragmentView2;
    }

    /**
     * 加载新闻文章回调
     */
    void onTagArticlesLoaded(TagArticleList tagArticleList) {
        // A response without sub-tags leaves the previous sub-tags and indicator unchanged.
        if (ValueUtils.listNotEmpty(tagArticleList.subTagItemList)) {
            subTags.clear();
            for (TagInfoList.SubTagItem item : tagArticleList.subTagItemList) {
                subTags.add(item);
            }
            // 显示子tag指示器
            initSubTagIndicator();
        }
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Compares the usable height with the real height. For example, a real height of 2400 and
        // a usable height of 2274 give 126.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels - usableHeight;
    }

    /**
     * 刷新列表回调
     */
    void onRefreshFinished(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Uses the same position-id split as bindAdvertisements, except that headArticles isn't
        // filled here.
        for (ArticleItem currentArticle : articles) {
            if (currentArticle.getPosition().getId() == 1) {
                // This path uses the same < 12 limit as bindAdvertisements.
                if (displayArticles.size() < 12) {
                    displayArticles.add(currentArticle);
                }
            } else if (currentArticle.getPosition().getId() == 2) {
                secondaryArticles.add(currentArticle); // 列表文章
            }
        }
        // 合并广告
        mergeArticles();
        // The pager and list adapters exist only after bindAdvertisements found carousel entries.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();// 更新head显示的内容
            refreshPages();// 更新page显示的指示器
        }
        if (adapterWrapper != null) {
            adapterWrapper.notifyDataSetChanged();
        }
        scheduleAutoScroll();
        // refreshLayout here is the parameter, which shadows the field of the same name.
        refreshLayout.finishRefresh();
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest whole number; e.g. 300px at density 3 gives (int) 100.5
        // = 100dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest whole number; e.g. 36dp at density 2.75 gives (int)
        // 99.5 = 99px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取系统状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        // Looks up the platform dimension by name; if it is missing, the identifier is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 时间格式化
     */
    private String formatTime(long dateString) {
        // The input is in Unix seconds; the pattern is formatted with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date current = new Date(System.currentTimeMillis());
        long now = current.getTime() / 1000;
        long delta = now - dateString;
        long day = delta / (24 * 3600);
        // A gap of a whole day or more gives the date; e.g. a delta of 90000 s gives day 1.
        if (day >= 1) {
            return sdf.format(new Date(dateString * 1000));
        } else {
            int hour = (int) day * 24;
            return hour + "小时前";
        }
    }

    protected boolean isAdvValid(final AdvList.AdvItem advItem) {
        boolean result = true;
        // An ad is valid only while inside its schedule and with at least one source; the schedule
        // check runs first.
        if (AdvTracker.isOutsideSchedule(advItem.getStartTime(), advItem.getEndTime())) {
            result = false;
        } else if (!ValueUtils.listNotEmpty(advItem.getSourceList())) {
            result = false;
        }
        return result;
    }

    private void loadBigImage(final ShiYeViewBigImgPager v, int position) {
        String pic = "";
        // Ads use their source URL; other entries need at least one picture, since the first one
        // is read.
        if (displayArticles.get(position).getAdvSource() != null) {
            pic = displayArticles.get(position).getAdvSource().getUrl();
        } else {
            pic = displayArticles.get(position).getPicList().get(0).getUrl();
        }
        // Looks in Universal Image Loader's memory cache only; a cache miss hands the load to
        // ShiYeBitmapLoadTask.
        List<Bitmap> cached = com.nostra13.universalimageloader.utils.MemoryCacheUtils
                .findCachedBitmapsForImageUri(pic, SlateApplication.imageLoader.getMemoryCache());
        Bitmap bitmap = cached.isEmpty() ? null : cached.get(0);
        if (bitmap == null) {
            new ShiYeBitmapLoadTask(this, pic, v).execute();
        } else {
            // Scales the bitmap height to the screen width and adds 500. For example, a 1000 ×
            // 1500 bitmap on a 1080px screen gives 1500 × 1080 / 1000 + 500 = 2120.
            int height = bitmap.getHeight() * SlateApplication.screenWidth / bitmap.getWidth() + 500;
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.height = height;
            params.width = SlateApplication.screenWidth;
            v.setSize(params.width, height);
        }
    }
}
