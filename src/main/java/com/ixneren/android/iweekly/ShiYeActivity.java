/*
 * Shows a paged list of articles with auto-play, a progress line, per-page pictures and link
 * buttons, fixed-column shortcuts along the bottom and an optional floating ad. Data arrives
 * through update: an event of type 2 carries the article list, which onArticleListLoaded passes to
 * showArticles to fill the portrait pager and the landscape controller. An event of type 1
 * rebuilds the bottom columns. Page changes flow through onPageSelected and a debounced runnable
 * on delayHandler, and rotation swaps the portrait frame for the landscape controller. The
 * activity ends through returnWithTag, which reports the chosen column name to the caller.
 */
package com.ixneren.android.iweekly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.launch.AppPushManager;
import cn.com.obrafen.launch.BaseLoader;
import cn.com.obrafen.manager.app.AppObservable.ObserverEvent;
import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AdvList.AdvItem;
import cn.com.obrafen.model.AdvList.AdvPosInfo;
import cn.com.obrafen.model.AdvList.AdvSource;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.ArticleItem.Picture;
import cn.com.obrafen.model.LastestArticleId;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.video.AnimHelper;
import cn.com.obrafen.views.video.VideoController;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.obrafen.widget.LoopPagerAdapter;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.adapter.MyGalleryPagerAdapter;
import com.ixneren.android.iweekly.adapter.PictureAdapter;
import com.ixneren.android.iweekly.util.SlateLinkHelper;
import com.ixneren.android.iweekly.widget.ShiYeLandController;
import com.ixneren.android.iweekly.widget.ShiYeViewPager;
import com.ixneren.android.iweekly.widget.TouchLoadingImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ShiYeActivity extends BaseActivity
        implements PageChangeListener, View.OnClickListener, Observer {

    /**
     * Message code that startAutoPlay posts to autoPlayHandler; ShiYeActivityHandler decides what
     * it does.
     */
    private static final int MSG_AUTO_PLAY = 1;
    /**
     * Milliseconds before the queued auto-play message is delivered, so 6000 means six seconds.
     */
    private static final int AUTO_PLAY_DELAY = 6000;
    public static final int DEFAULT_PAGE_SIZE = 100;

    /**
     * Holds at most one pending page-update runnable, because schedulePageSelect clears it before
     * posting and onStop clears it too.
     */
    @SuppressLint("HandlerLeak")
    Handler delayHandler = new Handler();

    private ShiYeActivity thisActivity;
    Context context;

    ShiYeViewPager mainPager;
    private ShiYeLandController landViewHelper;
    private RelativeLayout pagerContainer;
    private RelativeLayout mainFrame;
    TextView entryDescText;
    TextView entryTitleText;
    private TextView titleText;
    private LinearLayout columnBottomLayout;
    private LinearLayout linksLayout;
    private RecyclerView bottomPicRecycler;
    private PictureAdapter picAdapter;
    private Button rightLineButton;
    private ImageButton shareButton;
    /**
     * Pixel offset that the right_line indicator is animated to for the page just selected.
     */
    private int currentProgressWidth;
    /**
     * Start offset for the next indicator animation; onPageSelected sets it to
     * currentProgressWidth after each move.
     */
    private int lastProgressWidth;
    /**
     * One view per fixed column after the first, each tagged with its TagInfo, which onClick and
     * updateUnreadBadges read back.
     */
    View[] bottomItemViews;
    VideoController videoManager;
    /**
     * Articles behind the pager; positions passed to onPageSelected, playVideoIfNeeded and
     * showAdvWebView index into this list.
     */
    List<ArticleItem> articleItems;
    /**
     * Once set, showFloatingAdv returns early, so this activity instance adds the floating ad at
     * most once.
     */
    private ImageView floatingAdvView;

    /**
     * Static, so it stays set for the life of the process after the first onCreate has stored the
     * "OpenVision" flag.
     */
    public static boolean visionOpened = false;
    public static boolean isFirstLaunch;

    /**
     * Seconds since the epoch, recorded in onStop; 0 means the activity has not been stopped yet,
     * and onResume then skips its timeout check.
     */
    private long lastStopTime = 0L;
    boolean autoPlaying;

    /**
     * Only fed from onTouchEvent while the portrait frame is visible.
     */
    private GestureDetector gestureDetector = new GestureDetector(
            new ShiYeGestureListener(this));

    @SuppressLint("HandlerLeak")
    private Handler autoPlayHandler = new ShiYeActivityHandler(this);

    @Override
    public void onRefresh() {
    }

    /**
     * Takes the list stored under key 2 of the data map, or an empty list. The share button is
     * shown either way, but with an empty list showArticles is skipped, so the pager is not given
     * new data.
     */
    void onArticleListLoaded(TagArticleList data) {
        shareButton.setVisibility(View.VISIBLE);
        if (data.hasData(2)) {
            articleItems = data.getMap().get(2);
        } else {
            articleItems = new ArrayList<>();
        }
        if (ValueUtils.listNotEmpty(articleItems)) {
            showArticles();
        }
    }

    /**
     * Fills both the portrait pager and the landscape controller with the same list, so a page
     * index means the same article in either orientation.
     */
    private void showArticles() {
        mainPager.setDataForPager(articleItems);
        landViewHelper.setItems(articleItems);
        findViewById(R.id.coverquotation).setVisibility(View.VISIBLE);
        // Each page's share of the indicator width; the division is integer division before
        // Math.round, so a 1080 px screen with 4 articles gives 270, and with 7 articles 1080/7
        // truncates to 154.
        lastProgressWidth = articleItems.size() == 0 ? SlateApplication.screenWidth
                : Math.round(SlateApplication.screenWidth / articleItems.size());
        // Moves the indicator from 0 to one page's width, which marks the first page.
        AnimHelper.translate(rightLineButton, 0, lastProgressWidth);
        // initViews locks portrait, and this releases the lock only once there are articles to
        // show, so rotation is possible only after data has loaded.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Applies the layout for whichever orientation the device is already in.
        updateOrientation();
        startAutoPlay();
        schedulePageSelect(0);
    }

    /**
     * Orientations other than landscape and portrait fall through and change nothing.
     */
    private void updateOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            enterPortrait();
        }
    }

    /**
     * Stops video, goes full screen, hides the portrait frame and opens the landscape controller
     * on the page the portrait pager was showing.
     */
    private void enterLandscape() {
        videoManager.stop();
        System.out.println("横屏");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainFrame.setVisibility(View.GONE);
        landViewHelper.setVisible(true);
        landViewHelper.setPage(mainPager.getCurrentItem());
    }

    /**
     * Clears the full-screen flag through the window attributes and also clears
     * FLAG_LAYOUT_NO_LIMITS. It then moves the portrait pager, without animation, to the page
     * reached in landscape and queues the page update for it.
     */
    private void enterPortrait() {
        System.out.println("竖屏");
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mainFrame.setVisibility(View.VISIBLE);
        landViewHelper.setVisible(false);
        mainPager.setCurrentItem(landViewHelper.getCurrentPage(), false);
        schedulePageSelect(mainPager.getCurrentItem());
    }

    /**
     * Loads with USE_CACHE_FIRST; the callback gets this activity as both of its arguments.
     */
    private void loadCachedData() {
        new ShiYeActivityDataCallback(this, this)
                .load(HttpCacheLoader.CacheMode.USE_CACHE_FIRST);
    }

    /**
     * Gives each bottom item's badge the number of unread articles for its tag name when the
     * column's app id is 20 and the name is a key of the unread map, and "0" otherwise. For
     * example, an unread map holding three ids under a column's tag name gives that badge "3". It
     * returns early when there are no latest ids or no bottom items yet.
     */
    final void updateUnreadBadges() {
        LastestArticleId latestArticleIds = CommonApplication.lastestArticleId;
        if (latestArticleIds == null)
            return;
        Map<String, ? extends List<?>> unreadMap = latestArticleIds.getUnReadedArticles();
        if (bottomItemViews == null)
            return;

        for (int i = 0; i < bottomItemViews.length; i++) {
            View view = bottomItemViews[i];
            TextView badgeTextView = (TextView) view
                    .findViewById(R.id.main_bottom_item_size);
            badgeTextView.setBackgroundResource(R.drawable.ico_badge_1);
            TagInfoList.TagInfo tagInfo = (TagInfo) view.getTag();
            if (tagInfo.getAppId() == 20
                    && unreadMap.containsKey(tagInfo.getTagName())) {
                badgeTextView.setText(""
                        + unreadMap.get(tagInfo.getTagName()).size());
            } else {
                badgeTextView.setText("0");
            }
        }
    }

    /**
     * Keeps only columns whose isFix is 1, in list order. The first names the title bar and each
     * later one becomes a bottom item, so 4 fixed columns give a title plus 3 items. With one
     * fixed column no item view is built, and the array from any earlier build is left as it was.
     */
    final void refreshBottomColumns() {
        columnBottomLayout.removeAllViews();
        List<TagInfo> tagList = new ArrayList<TagInfo>();

        for (int i = 0; i < AppValue.ensubscriptColumnList.getList().size(); i++) {
            if (AppValue.ensubscriptColumnList.getList().get(i).getIsFix() == 1) {
                tagList.add(AppValue.ensubscriptColumnList.getList().get(i));
            }
        }

        if (ValueUtils.listNotEmpty(tagList)) {
            titleText.setText(tagList.get(0).getColumnProperty().getCname());
            if (tagList.size() > 1) {
                bottomItemViews = new View[tagList.size() - 1];
                for (int i = 1; i < tagList.size(); i++) {
                    bottomItemViews[i - 1] = createBottomItem(tagList.get(i));
                    bottomItemViews[i - 1].setOnClickListener(thisActivity);
                    columnBottomLayout.addView(bottomItemViews[i - 1]);
                }
            }
        }
        // Badges and the floating ad both depend on the column list just read, so they are
        // refreshed after it.
        updateUnreadBadges();
        showFloatingAdv();
    }

    /**
     * Does nothing without a pager or articles. Clearing pending messages before posting keeps a
     * single auto-play message queued however often this is called, and exceptions are only
     * printed.
     */
    final void startAutoPlay() {
        try {
            if (mainPager == null || !ValueUtils.listNotEmpty(articleItems))
                return;
            autoPlaying = true;
            autoPlayHandler.removeCallbacksAndMessages(null);
            autoPlayHandler.sendEmptyMessageDelayed(MSG_AUTO_PLAY,
                    AUTO_PLAY_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any queued auto-play message and marks auto-play as off.
     */
    final void stopAutoPlay() {
        try {
            autoPlayHandler.removeCallbacksAndMessages(null);
            autoPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The transition is set right after finish so it applies to this activity's exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Only bottom column items carry a TagInfo tag, so other clicks routed here do nothing; a
     * column tap ends the activity with that column's tag name.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof TagInfoList.TagInfo) {
            try {
                returnWithTag(((TagInfoList.TagInfo) view.getTag()).getTagName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one bottom column item that is a fifth of the screen wide, for example 216 px on a
     * 1080 px screen, and tagged with its TagInfo.
     */
    @SuppressLint("InflateParams")
    private View createBottomItem(TagInfoList.TagInfo tagInfo) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(
                R.layout.index_bottom_item, null);
        lp.width = SlateApplication.screenWidth / 5;
        String name = tagInfo.getColumnProperty().getCname();
        byte[] b = name.getBytes();
        // 栏目名超过 6 个字节时按字符截断到不超过 6 个字节
        if (b.length > 6) {
            // Each pass drops the last code point until the default-charset byte length is at most
            // 6; with Android's UTF-8 a three-character CJK name (9 bytes) is cut to two
            // characters (6 bytes).
            while (name.getBytes().length > 6) {
                name = name.substring(0, name.offsetByCodePoints(name.length(), -1));
            }
        }
        ((TextView) view.findViewById(R.id.main_bottom_item_name)).setText(name);
        view.setTag(tagInfo);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Ignores positions outside the list. Otherwise it shows the article's title and description,
     * its picture strip and one link button per slate link, moves the progress line, queues the
     * delayed page update and records an ad impression for the item.
     */
    @Override
    public void onPageSelected(int position) {
        if (!(ValueUtils.listNotEmpty(articleItems) && articleItems.size() > position))
            return;
        ArticleItem item = articleItems.get(position);
        entryDescText.setText(item.getDesc());
        entryTitleText.setText(item.getTitle());
        updatePicList(position);
        linksLayout.removeAllViews();
        if (ValueUtils.listNotEmpty(item.getSlateLinkList())) {
            for (String link : item.getSlateLinkList()) {
                // Each button gets its own copy carrying one link, so binding one link never
                // changes the shared item or another button's data.
                ArticleItem itemClone = item.copy();
                itemClone.setSlateLink(link);
                ImageButton shareBtn = new ImageButton(this);
                shareBtn.setBackgroundColor(Color.TRANSPARENT);
                shareBtn.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dp5), 0);
                SlateLinkHelper.bindLinkButton(this, link, itemClone, shareBtn);
                // bindLinkButton decides the button's visibility, and only visible buttons are
                // added.
                if (shareBtn.getVisibility() == View.VISIBLE)
                    linksLayout.addView(shareBtn);
            }
        }
        // Integer math in pixels: on a 1080 px screen with 4 articles, position 1 gives 1080 * 2 /
        // 4 = 540, so the line animates from the previous 270 to 540, and the last page reaches
        // the full width.
        this.currentProgressWidth = Math.round(SlateApplication.screenWidth * (position + 1)
                / articleItems.size());
        AnimHelper.translate(rightLineButton,
                lastProgressWidth, currentProgressWidth);
        lastProgressWidth = currentProgressWidth;
        schedulePageSelect(position);
        AdvTracker.trackImpression(item);
    }

    /**
     * Shows the horizontal strip only when the article has more than one picture. Each call builds
     * a new adapter whose click listener knows this picture list and article.
     */
    private void updatePicList(int position) {
        if (ValueUtils.listNotEmpty(articleItems) && articleItems.size() > position) {
            ArticleItem item = articleItems.get(position);
            List<Picture> picList = item.getPicList();
            if (picList.size() > 1) {
                bottomPicRecycler.setVisibility(View.VISIBLE);
                picAdapter = new PictureAdapter(context, picList);
                picAdapter.setOnItemClickListener(new ShiYeActivityGalleryListener(this, picList, item));
                bottomPicRecycler.setAdapter(picAdapter);
            } else {
                bottomPicRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Debounces page updates: a new call cancels the pending one, so after quick swipes from page
     * 0 to 2 within 500 ms only the runnable for page 2 runs.
     */
    private void schedulePageSelect(final int position) {
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(new ShiYeActivityUpdateRunnable(this, position),
                500L);
    }

    /**
     * Shows the first FU_DONG ad over the portrait frame when an ad list and columns exist, the
     * item is inside its schedule, is visible for the first column's tag name, has a source and no
     * floating view has been added yet. The view takes the source's width and height, is placed by
     * the item's left and top margins, and its impression URL is sent when it is added.
     */
    private void showFloatingAdv() {
        if (CommonApplication.advList == null
                || AppValue.ensubscriptColumnList == null
                || !ValueUtils.listNotEmpty(AppValue.ensubscriptColumnList.getList()))
            return;
        if (!CommonApplication.advList.getAdvMap().containsKey(AdvList.FU_DONG))
            return;
        List<AdvItem> advItems = CommonApplication.advList.getAdvMap().get(
                AdvList.FU_DONG);
        if (!ValueUtils.listNotEmpty(advItems))
            return;
        AdvItem advItem = advItems.get(0);
        if (AdvTracker.isOutsideSchedule(advItem.getStartTime(),
                advItem.getEndTime()))
            return;
        if (!AdvTracker.isAdvVisible(0, advItem, AppValue.ensubscriptColumnList
                .getList().get(0).getTagName()))
            return;
        if (!ValueUtils.listNotEmpty(advItem.getSourceList()))
            return;
        // Coming after the other checks, this keeps repeated column refreshes from stacking a
        // second ad view.
        if (floatingAdvView != null)
            return;
        AdvSource adv = advItem.getSourceList().get(0);
        Log.e("shiye fudong", advItem.getSourceList().get(0).getUrl());
        ImageView advView = new ImageView(this);
        SlateApplication.imageLoader.displayImage(adv.getUrl(), advView);
        AdvPosInfo posInfo = advItem.getPosInfo();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                adv.getWidth(), adv.getHeight());
        lp.setMargins(posInfo.getLeft(), posInfo.getTop(), 0, 0);
        advView.setLayoutParams(lp);
        mainFrame.addView(advView);
        floatingAdvView = advView;
        advView.setOnClickListener(new ShiYeAdClickListener(this, advItem));
        AdvTracker.sendImpressionUrl(advItem.getTracker()
                        .getImpressionUrl());
    }

    /**
     * A first back press ends the activity with an empty tag name instead of the default back
     * handling; repeated key events fall through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnWithTag("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPageName() {
        return ShiYeActivity.class.getName();
    }

    /**
     * Registers as an observer under the page name before initViews, and onDestroy removes the
     * registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonApplication.dataObservable.register(this, getPageName());
        initViews();
        if (!visionOpened) {
            CacheManager.getInstance().put(
                    "OpenVision", true);
            visionOpened = true;
        }
        AnalyticsEvents.logShowShiye(this);
    }

    /**
     * Locks portrait until articles arrive and sizes the pager area to a 4:3 box, so a 1080 px
     * screen gives 810 px for both the pager container and the bottom pager. It registers
     * listeners with ViewsApplication under "MainActivity" along with a page callback. If the push
     * loader is missing or finished it builds the columns and loads cached data now; otherwise
     * they wait for update to deliver them.
     */
    public void initViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        thisActivity = this;
        context = this;
        videoManager = new VideoController(this);
        bottomPicRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomPicRecycler.setLayoutManager(layoutManager);
        mainFrame = (RelativeLayout) findViewById(R.id.main_frame);
        landViewHelper = new ShiYeLandController(this,
                findViewById(R.id.main_land_view));
        mainPager = (ShiYeViewPager) findViewById(R.id.main_pager);
        mainPager.setOffscreenPageLimit(1);
        mainPager.setListener(this);
        pagerContainer = (RelativeLayout) findViewById(R.id.main_pager_rl);
        int pagerHeight = SlateApplication.screenWidth * 3 / 4;
        pagerContainer.getLayoutParams().height = pagerHeight;
        findViewById(R.id.main_bottom_pager).getLayoutParams().height = pagerHeight;
        mainPager.setSize(SlateApplication.screenWidth, pagerHeight);
        titleText = (TextView) findViewById(R.id.main_titlebar_text);
        entryDescText = (TextView) findViewById(R.id.entrydesc);
        entryTitleText = (TextView) findViewById(R.id.entrytitle);
        columnBottomLayout = (LinearLayout) findViewById(R.id.column_bottom);
        rightLineButton = (Button) findViewById(R.id.right_line);
        shareButton = (ImageButton) findViewById(R.id.linkshare);
        linksLayout = (LinearLayout) findViewById(R.id.links_ll);
        shareButton.setOnClickListener(new ShiYeActivityPlayClickListener(this));
        ViewsApplication.addListener("MainActivity", new ShiYeActivityStateListener(this));
        ViewsApplication.pageCallback = new ShiYeActivityPageCallback(this);
        BaseLoader loader = AppPushManager.getInstance(this).getLoader();
        if (loader == null || loader.getLoadState().done) {
            refreshBottomColumns();
            loadCachedData();
        }
    }

    /**
     * Points the "image" view at the picture at posInArticle; null or empty tags, a missing image
     * view or an out-of-range index change nothing.
     */
    void bindPicture(ArticleItem item, int posInArticle,
                             Map<String, View> tags) {
        if (tags == null || tags.isEmpty())
            return;
        TouchLoadingImage tiv = (TouchLoadingImage) tags.get("image");
        if (tiv != null) {
            List<Picture> pictureList = item.getPicList();
            if (pictureList.size() > posInArticle) {
                Picture pic = pictureList.get(posInArticle);
                tiv.setUrl(pic.getUrl());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 离开超过 600 秒后回到第一页
        if (lastStopTime != 0) {
            // Seconds, to match lastStopTime: a stop at 1000 and a resume at 1700 gives 700, which
            // is at least 600, so the pager jumps to page 0 without animation.
            long now = System.currentTimeMillis() / 1000;
            long duration = now - lastStopTime;
            if (duration >= 600 && mainPager != null) {
                try {
                    mainPager.setCurrentItem(0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records when the activity left the screen and cancels both the auto-play message and any
     * pending page update, so neither runs while it is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        this.lastStopTime = System.currentTimeMillis() / 1000;
        autoPlayHandler.removeCallbacksAndMessages(null);
        autoPlaying = false;
        delayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Dragging pauses the video, settling reschedules the page update, idle does nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            videoManager.pause(false);
        else if (state == ViewPager.SCROLL_STATE_IDLE) {

        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
            schedulePageSelect(mainPager.getCurrentItem());
        }
    }

    /**
     * In landscape the portrait frame is hidden and touches go to the default handling; in
     * portrait every event goes to the gesture detector and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mainFrame.getVisibility() != View.VISIBLE)
            return super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Stops video before finishing, and returns RESULT_OK with the column tag name and "SHIYE" as
     * from_activity so the caller can tell where the result came from.
     */
    void returnWithTag(String tagName) {
        Log.e("stop**************", "BBBBBBBBBB");
        videoManager.stop();
        Intent intent = new Intent();
        intent.putExtra("TAG_NAME", tagName);
        intent.putExtra("from_activity", "SHIYE");
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonApplication.dataObservable.deleteObserver(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the portrait or landscape layout for the new configuration.
        updateOrientation();
    }

    /**
     * Ignores anything that is not an ObserverEvent; type 2 with a TagArticleList loads articles,
     * type 1 rebuilds the bottom columns, and other types are dropped.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof ObserverEvent))
            return;
        ObserverEvent event = (ObserverEvent) data;
        switch (event.type) {
            case 2:
                if (event.data instanceof TagArticleList) {
                    onArticleListLoaded((TagArticleList) event.data);
                }
                break;
            case 1:
                Log.e("视野foot_column data", "视野foot_column data");
                refreshBottomColumns();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the article has a video link on its first picture and the pager is a
     * LoopPagerAdapter wrapping a MyGalleryPagerAdapter. The adapter's view tags must also hold a
     * FullScreenVideoView under "video". Every failed check returns false without touching the
     * controller.
     */
    public boolean playVideoIfNeeded(int posInList, ViewPager pager,
                                     VideoController videoController) {
        if (ShiYeActivity.this.articleItems == null
                || ShiYeActivity.this.articleItems.size() <= posInList)
            return false;
        ArticleItem item = articleItems.get(posInList);
        if (!ValueUtils.listNotEmpty(item.getPicList()))
            return false;
        if (TextUtils.isEmpty(item.getPicList().get(0).getVideolink()))
            return false;
        if (pager == null || !(pager.getAdapter() instanceof LoopPagerAdapter))
            return false;
        LoopPagerAdapter adapter = (LoopPagerAdapter) pager.getAdapter();
        if (!(adapter.getWrappedAdapter() instanceof MyGalleryPagerAdapter))
            return false;
        MyGalleryPagerAdapter galleryAdapter = (MyGalleryPagerAdapter) adapter
                .getWrappedAdapter();
        HashMap<String, View> tags = galleryAdapter.getViewTags();
        if (tags == null)
            return false;
        if (!ValueUtils.mapContains(tags, "video"))
            return false;
        if (!(tags.get("video") instanceof FullScreenVideoView))
            return false;
        // Compares references, so only the very same article object counts as already loaded. It
        // then plays when the Wi-Fi auto-video setting is on and pauses when it is off; any other
        // article stops the current video and sets up the new one.
        if (videoController.getArticle() == item) {
            if (ConfigUtil.isWifiAutoVideo(context))
                videoController.play();
            else
                videoController.pause(false);
        } else {
            Log.e("stop**************", "9999999999999");
            videoController.stop();
            videoController.setupVideo(tags, item);
        }
        return true;
    }

    /**
     * Returns true only for an article whose isAdv is 2, that has an ad source URL and pictures,
     * and whose gallery view tags hold a WebView under "adv_webview". In that case it hides the
     * picture and video views, sends the impression URL, marks the web view as a web ad and loads
     * the ad URL.
     */
    public boolean showAdvWebView(int posInList, ViewPager pager) {
        if (articleItems == null || articleItems.size() <= posInList)
            return false;
        ArticleItem item = articleItems.get(posInList);
        if (item.getAdvSource() == null
                || TextUtils.isEmpty(item.getAdvSource().getUrl()))
            return false;
        if (!ValueUtils.listNotEmpty(item.getPicList()))
            return false;
        if (pager == null || !(pager.getAdapter() instanceof LoopPagerAdapter))
            return false;
        LoopPagerAdapter adapter = (LoopPagerAdapter) pager.getAdapter();
        if (!(adapter.getWrappedAdapter() instanceof MyGalleryPagerAdapter))
            return false;
        MyGalleryPagerAdapter galleryAdapter = (MyGalleryPagerAdapter) adapter
                .getWrappedAdapter();
        HashMap<String, View> tags = galleryAdapter.getViewTags();
        if (tags == null)
            return false;
        if (item.isAdv() != 2)
            return false;

        if (!ValueUtils.mapContains(tags, "adv_webview"))
            return false;
        View webview = tags.get("adv_webview");
        if (!(webview instanceof WebView))
            return false;
        CommonWebView cwebview = (CommonWebView) webview;
        applyCacheMode(cwebview);
        cwebview.setLoadListener(new ShiYeWebListener(this));
        webview.setVisibility(View.VISIBLE);
        setMediaVisibility(tags, false);
        AdvTracker.sendImpressionUrl(item.getAdvTracker()
                .getImpressionUrl());
        cwebview.setIsWebAdv(true, item.getAdvTracker());
        cwebview.loadUrl(item.getAdvSource().getUrl());
        return true;
    }

    /**
     * Uses the normal cache policy when the network is available, and prefers cached content when
     * it is not.
     */
    private void applyCacheMode(CommonWebView webview) {
        if (ToastUtils.isNetworkAvailable(this)) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    /**
     * Sets each of the five known media views, where its key is present, to visible or gone;
     * missing keys are skipped.
     */
    private void setMediaVisibility(HashMap<String, View> tags, boolean show) {
        if (tags.containsKey("image")) {
            tags.get("image").setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (tags.containsKey("adv_image")) {
            tags.get("adv_image").setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (tags.containsKey("audio_img")) {
            tags.get("audio_img").setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (tags.containsKey("video_switch")) {
            tags.get("video_switch").setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (tags.containsKey("video_img")) {
            tags.get("video_img").setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
