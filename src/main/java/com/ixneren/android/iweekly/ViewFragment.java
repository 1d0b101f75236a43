/*
 * Runs the main cover screen: a paged slideshow of articles with a linked ad pager below it, a
 * date and title bar, a progress line, a ticker, a recommendations panel that slides up, and a
 * full-screen big-image dialog. handleArticleList takes a TagArticleList, cuts it down to the
 * first twelve non-ad items plus the ads among them, and hands that to the pager through
 * setupPagerData. It then builds the ad images in initAdvertisements. onPageSelected drives the
 * bottom bar, the buttons, the progress line and a delayed refresh for each page shown. The shared
 * articles list is read by nearly every method, and the gyroscope pans the current article's
 * scroll view. initViews must run before initData, because initData uses the views it finds.
 */
package com.ixneren.android.iweekly;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.DensityUtil;
import cn.com.obrafen.util.ViewUtil;
import cn.com.obrafen.views.index.IndexPagerItem;
import cn.com.obrafen.views.video.AnimHelper;
import cn.com.obrafen.views.video.VideoController;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.obrafen.widget.LoopPagerAdapter;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.adapter.MyGalleryPagerAdapter;
import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;
import com.ixneren.android.iweekly.widget.ShiYeViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for page changes on its own pager and for gyroscope events, which pan the image of the
 * current article sideways.
 */
public class ViewFragment extends Fragment implements PageChangeListener,
        SensorEventListener {

    private View rootView;
    private RelativeLayout shiyeLayout;
    private RelativeLayout pagerLayout;
    private LinearLayout recommendContentLayout;
    private LinearLayout bottomLayout;
    private LinearLayout marqueeLayout;
    private LinearLayout shiyeBottomLayout;
    private LinearLayout shiyeButtonLayout;
    MarqueeTextView marqueeView;
    private TextView entryDescView;
    private TextView entryTimeView;
    private Button coverLineRightButton;
    private ImageButton linkShareButton;
    private ImageButton videoButton;
    private ImageButton linksButton;
    private TextView dayView;
    private TextView monthView;
    public GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener = new ViewFragmentGestureListener(this);
    /**
     * True while shiyeLayout is slid up off screen; toggleShiYe flips it.
     */
    public boolean expanded = false;
    /**
     * Lets toggleShiYe build the recommendation column only on the first expansion.
     */
    private boolean firstExpand = true;
    private IndexPagerItem recommendView;
    public ShiYeViewPager viewPager;
    ShiYeViewPager indexPager;
    MainActivity mainActivity;
    boolean autoScrolling;
    /**
     * Carries the delayed refresh runnables posted by scheduleRefresh; onStop and each new
     * schedule clear it.
     */
    Handler handler = new Handler();
    /**
     * Screen height left under the pager, the status bar and a fixed 109dp strip; set in initData
     * and used as the height of each ad image.
     */
    private int availableHeight = 0;
    /**
     * Maps the two-digit month of a "yyyy-MM-dd" string to a three-letter label for monthView.
     */
    private Map<String, String> monthNames;
    /**
     * Every item under key 2 of the last article list, ads included.
     */
    private List<ArticleItem> fullArticles;
    /**
     * Non-ad items from fullArticles, with later items whose description matches an earlier one
     * (ignoring case) removed.
     */
    private List<ArticleItem> uniqueArticles;
    /**
     * The first twelve non-ad items, in list order.
     */
    private List<ArticleItem> topArticles;
    /**
     * The items shown in the pager: a prefix of fullArticles that ends at its twelfth non-ad item.
     */
    public List<ArticleItem> articles;
    private List<TagInfoList.TagInfo> tagInfos;
    private SpecialReceiver specialReceiver;
    /**
     * Pixel width the progress line has been animated to; onPageSelected animates from it to the
     * new width.
     */
    private int progressWidth;
    private int currentProgressWidth;
    private SensorManager sensorManager;
    private Sensor gyroSensor;
    /**
     * Running sum of gyroscope y-axis readings; onSensorChanged turns it into a horizontal scroll
     * offset.
     */
    private float scrollOffset = 0;
    /**
     * Scroll position that centers the current article's scroll view; set in onPageSelected.
     */
    private int baseScrollX = 0;
    /**
     * Ad pager image per position, filled by initAdvertisements.
     */
    Map<Integer, ImageView> advViews;
    private static final int MSG_AUTO_SCROLL = 1;
    /**
     * Delay in milliseconds before the auto-scroll message fires.
     */
    private static final int AUTO_SCROLL_DELAY = 6000;
    public static final int MAX_ITEMS = 100;
    private List<Integer> pendingIndexes = new ArrayList<>();
    /**
     * Item on the page last selected; the sensor callback pans only this item's view.
     */
    ArticleItem currentArticle;
    /**
     * Receives MSG_AUTO_SCROLL; start and stop both clear its queue first.
     */
    private Handler autoScrollHandler = new ViewFragmentHandler(this);

    /**
     * Does nothing without a pager or articles. Clearing the queue first keeps at most one
     * auto-scroll message pending, so repeated calls restart the 6-second wait rather than
     * stacking messages.
     */
    final void startAutoScroll() {
        if (viewPager == null)
            return;
        if (ValueUtils.listNotEmpty(articles)) {
            if (articles.get(viewPager.getCurrentItem()).getAdvSource() != null) {
                articles.get(viewPager.getCurrentItem()).getAdvSource().getVideolink();
            }
            autoScrolling = true;
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY);
        }
    }

    final void stopAutoScroll() {
        autoScrollHandler.removeCallbacksAndMessages(null);
        autoScrolling = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews runs before initData because initData uses viewPager, pagerLayout and
        // indexPager, which initViews looks up.
        rootView = inflater.inflate(R.layout.fragment_view, container, false);
        // The cast requires the host activity to be a MainActivity; toggleShiYe and initData
        // depend on its fields.
        mainActivity = (MainActivity) getActivity();
        initViews(rootView);
        initData();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        mainActivity.unregisterReceiver(specialReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering here keeps the gyroscope active only while the
        // fragment is in the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // sensorManager and gyroSensor are set in initData, which runs from onCreateView before
        // the fragment resumes.
        sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Pans only when the current article has a scroll view in the pager adapter. The (int) cast
     * applies to scrollOffset before the multiply, so the view moves in 20-pixel steps: an offset
     * of 1.7 truncates to 1 and gives baseScrollX + 20.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (currentArticle != null) {
            int id = currentArticle.getArticleId();
            if (viewPager.adapter.scrollViews.containsKey(id)) {
                scrollOffset = scrollOffset + event.values[1];
                viewPager.adapter.scrollViews.get(id).scrollTo(baseScrollX + (int) scrollOffset * 20, 0);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Cancels the pending auto-scroll and refresh work, so neither fires while the fragment is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        autoScrollHandler.removeCallbacksAndMessages(null);
        autoScrolling = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hides the whole root view when the host marks this fragment as not visible, and shows it
     * again when the host marks it visible.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Forwards the "zhuanti" broadcast to SpecialActivity. It points the received intent at that
     * class, so any extras the broadcast carried reach the activity.
     */
    class SpecialReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals("android.intent.action.zhuanti")) return;
            intent.setClass(mainActivity, SpecialActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens a full-screen dialog whose big-image pager starts at currentPosition. It sorts the
     * current article's links into video links and plain links, and shows the video, link and
     * panoramic buttons that apply. The page listener and the button listeners receive these same
     * list objects.
     */
    final void showBigImageDialog(int currentPosition) {
        List<String> slateLinkList = new ArrayList<>();
        List<String> itemlist = new ArrayList<>();
        View contentView = mainActivity.getLayoutInflater().inflate(R.layout.dialog_shiye, null, false);
        Dialog dialog = new Dialog(mainActivity, R.style.FullScreenDialog);
        dialog.setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.show();
        View closeView = contentView.findViewById(R.id.dialog_shiye_close);
        closeView.setOnClickListener(new DismissDialogClickListener(this, dialog));
        ImageView panoramicButton = (ImageView) contentView.findViewById(R.id.dialog_shiye_panoramic);
        ImageView linkButton = (ImageView) contentView.findViewById(R.id.dialog_shiye_link);
        ImageView videoButton = (ImageView) contentView.findViewById(R.id.dialog_shiye_video);
        ImageView shareButton = (ImageView) contentView.findViewById(R.id.dialog_shiye_share);
        RelativeLayout bigContentView = (RelativeLayout) contentView.findViewById(R.id.dialog_shiye_big);
        RecyclerView videoList = (RecyclerView) contentView.findViewById(R.id.dialog_shiye_list);
        ShiYeViewBigImgPager slideShowPager = (ShiYeViewBigImgPager) contentView.findViewById(R.id.dialog_shiye_picture);
        // Errors while filling the pager are only printed; the dialog stays open and the steps
        // below go on.
        try {
            slideShowPager.setOffscreenPageLimit(1);
            slideShowPager.setDataForPager(articles);
            slideShowPager.setCurrentItem(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sizes the pager to the current image, from the memory cache or through a background
        // load.
        loadCoverImage(slideShowPager, slideShowPager.getCurrentItem());
        itemlist.clear();
        slateLinkList.clear();
        for (int i = 0; i < articles.get(slideShowPager.getCurrentItem()).getSlateLinkList().size(); i++) {
            String link = articles.get(slideShowPager.getCurrentItem()).getSlateLinkList()
                    .get(i);
            if (link.contains("video") || link.contains("mp4")) {
                itemlist.add(link.substring(Math.max(0, link.indexOf("http")), link.length()));
                videoButton.setVisibility(View.VISIBLE);
            } else {
                slateLinkList.add(link);
                linkButton.setVisibility(View.VISIBLE);
            }
        }
        if (itemlist.size() == 0) {
            // Used only when no slate link was a video. It needs a non-empty pic list whose first
            // entry has a non-null video link.
            if (!articles.get(slideShowPager.getCurrentItem()).getPicList().get(0).getVideolink().equals("")) {
                itemlist.add(articles.get(slideShowPager.getCurrentItem()).getPicList().get(0).getVideolink());
                videoButton.setVisibility(View.VISIBLE);
            }
        }

        // A value of 1 marks a panoramic item.
        if (articles.get(slideShowPager.getCurrentItem()).getIsPanoramic() == 1) {
            panoramicButton.setVisibility(View.VISIBLE);
        }

        slideShowPager.addOnPageChangeListener(new ViewFragmentPageListener2(this, slideShowPager, shareButton, bigContentView,
                videoList, itemlist, slateLinkList, videoButton, linkButton, panoramicButton));

        linkButton.setOnClickListener(new ImageDialogClickListener(this, slateLinkList, slideShowPager, dialog));

        videoButton.setOnClickListener(new ViewVideoClickListener(this, itemlist, dialog));


        shareButton.setOnClickListener(new PagerArticleClickListener(this, slideShowPager));
        panoramicButton.setOnClickListener(new PanoramicLaunchListener(this, slideShowPager));
    }

    /**
     * Builds one ImageView per article for the ad pager. It returns early when there is no ad list
     * or the subscription column list is empty. With 3 articles and one scheduled ad of sort "2":
     * i=0 puts the ad at key 2; i=1 puts a blank view at free key 0; i=2 puts one at free key 1.
     */
    private void initAdvertisements() {
        if (CommonApplication.advList == null) return;
        if (AppValue.ensubscriptColumnList == null
                || !ValueUtils.listNotEmpty(AppValue.ensubscriptColumnList.getList())) {
            return;
        }
        List<AdvList.AdvItem> advItems = new ArrayList<>();
        if (CommonApplication.advList.getAdvMap().containsKey(AdvList.SHIYE_BOTTOM)) {
            // Ads for the bottom slot; without that key the list stays empty and every position
            // gets a blank image.
            advItems = (List) CommonApplication.advList.getAdvMap().get(AdvList.SHIYE_BOTTOM);
        }
        for (int i = 0; i < articles.size(); i++) {
            ImageView imageview = new ImageView(mainActivity);
            imageview.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, availableHeight));
            imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Positions beyond the ad count get a blank view at the lowest free key, not at i,
            // because scheduled ads go in under their sort value.
            if (i > advItems.size() - 1) {
                for (int j = 0; j < articles.size(); j++) {
                    if (!advViews.containsKey(j)) {
                        advViews.put(j, imageview);
                        break;
                    }
                }
                continue;
            }
            AdvList.AdvItem item = advItems.get(i);
            // Ads outside their start and end window, and ads without sources, still take position
            // i as a blank view.
            if (AdvTracker.isOutsideSchedule(item.getStartTime(),
                    item.getEndTime())) {
                advViews.put(i, imageview);
                continue;
            }
            if (!ValueUtils.listNotEmpty(item.getSourceList())) {
                advViews.put(i, imageview);
                continue;
            }
            SlateApplication.imageLoader.displayImage(item
                    .getSourceList().get(0).getUrl(), imageview);
            // A scheduled ad is keyed by its sort value, so it can replace a view already at that
            // key.
            advViews.put(ValueUtils.parseInt(item.getSort()), imageview);

            if (item.getSourceList().get(0).getLink().length() > 0) {
                for (int j = 0; j < item.getSourceList().get(0).getLink()
                        .length(); j++) {
                }
                // Only ads whose first source has a link respond to taps.
                imageview.setOnClickListener(new ViewFragmentAdClickListener(this, item));
            }
        }
        // The adapter is set only after advViews is filled, since it reads that map.
        indexPager.setAdapter(new ViewFragmentPagerAdapter(this));
        indexPager.addOnPageChangeListener(new ViewFragmentLoopListener(this));
    }

    private void loadTagData() {
        // Requests the ticker list and passes the result to a callback bound to this fragment.
        DataFetcher.getInstance(SlateApplication.context).getTickerList(new ViewFragmentMarqueeCallback(this));

    }

    /**
     * Resets the lists and ad map, sizes and links the two pagers, registers the broadcast
     * receiver, and gets the gyroscope. It is called once from onCreateView.
     */
    private void initData() {
        articles = new ArrayList<>();
        fullArticles = new ArrayList<>();
        uniqueArticles = new ArrayList<>();
        topArticles = new ArrayList<>();
        advViews = new HashMap<>();
        CacheManager.getInstance().put("OpenVision", true);
        AnalyticsEvents.logShowShiye(getActivity());
        viewPager.setOffscreenPageLimit(1);
        viewPager.setListener(this);
        ViewGroup.LayoutParams lp = pagerLayout.getLayoutParams();
        // Pager height is 1.16 times the screen width. Multiplying before dividing keeps the
        // integer math from truncating 1160/1000 to 1; a 1080-pixel screen gives 1252.
        lp.height = 1160 * SlateApplication.screenWidth / 1000;
        viewPager.setSize(SlateApplication.screenWidth, 1160
                * SlateApplication.screenWidth / 1000);
        viewPager.clickEnabled = true;
        // toggleShiYe reads this list; an empty list turns that toggle into a no-op.
        tagInfos = ((MainActivity) getActivity()).fixedColumns;
        loadTagData();
        specialReceiver = new SpecialReceiver();
        // Unregistered in onDestroy.
        mainActivity.registerReceiver(specialReceiver, new IntentFilter("android.intent.action.zhuanti"));
        //广告ViewPager
        indexPager.setOffscreenPageLimit(1);
        // Each pager is given a reference to the other, so the main pager and the ad pager can act
        // on each other.
        indexPager.setViewPager(viewPager);
        indexPager.setOnTouchListener(new ViewFragmentTouchBlocker(this));
        viewPager.setViewPager(indexPager);
        viewPager.setFocusable(false);
        viewPager.setFocusableInTouchMode(false);
        viewPager.setOnTouchListener(new ViewFragmentTouchBlockerAlt(this));

        // Runs SetTouchListenerTask after 3 seconds. It uses a separate Handler, so the clear of
        // handler in onStop does not cancel it.
        new Handler().postDelayed(new SetTouchListenerTask(this), 3000);

        // Space left below the pager. With a 1920-pixel screen, a 72-pixel status bar, 109dp at
        // 327 pixels and a 1252-pixel pager, this is 1920 - 72 - 327 - 1252 = 269.
        availableHeight = SlateApplication.screenHeight
                - SlateApplication.statusBarHeight
                - DensityUtil.dip2px(SlateApplication.context, 109.0F)
                - (1160 * SlateApplication.screenWidth / 1000);
        monthNames = new HashMap<String, String>();
        monthNames.put("01", "JAN");
        monthNames.put("02", "FEB");
        monthNames.put("03", "MAR");
        monthNames.put("04", "APR");
        monthNames.put("05", "MAY");
        monthNames.put("06", "JUN");
        monthNames.put("07", "JUL");
        monthNames.put("08", "AUG");
        monthNames.put("09", "SEP");
        monthNames.put("10", "OCT");
        monthNames.put("11", "NOV");
        monthNames.put("12", "DEC");


        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    /**
     * Gives the pager its data, sets the progress line to one page's share of the screen width (12
     * items on 1080 pixels gives 90), starts auto-scroll and schedules a refresh for page 0.
     */
    private void setupPagerData() {
        viewPager.setDataForPager(articles);
        progressWidth = articles.size() == 0 ? SlateApplication.screenWidth : Math.round(SlateApplication.screenWidth / articles.size());
        AnimHelper.translate(coverLineRightButton, 0, progressWidth);
        startAutoScroll();
        scheduleRefresh(0);
        viewPager.setClickListener(new ViewFragmentPageListener(this));

    }

    /**
     * Only the settling state triggers work. It refreshes the page the pager is settling on; any
     * error there is printed and ignored.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {

        } else if (arg0 == ViewPager.SCROLL_STATE_IDLE) {


        } else if (arg0 == ViewPager.SCROLL_STATE_SETTLING) {

            try {
                scheduleRefresh(viewPager.getCurrentItem());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Slides shiyeLayout up by one screen height to expand it, or back down to collapse it, over
     * 300 ms. Expanding hides the activity logo, but collapsing does not show it again here. The
     * first expansion builds the recommendation column from the tag named "cat_191"; if no tag
     * matches, nothing is built and later expansions do not try again.
     */
    public void toggleShiYe() {
        if (tagInfos.size() == 0)
            return;
        if (expanded) {
            expanded = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(shiyeLayout, "translationY",
                    new float[]{-SlateApplication.screenHeight, 0f});
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            expanded = true;
            ((MainActivity) getActivity()).logoImage.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(shiyeLayout, "translationY",
                    new float[]{0f, -SlateApplication.screenHeight});
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            if (firstExpand) {
                firstExpand = false;
                for (int i = 0; i < tagInfos.size(); i++) {
                    if (tagInfos.get(i).getTagName().equals("cat_191")) {
                        recommendView = new IndexPagerItem(
                                getActivity(), tagInfos.get(i), null);
                        recommendView.headerEnabled = true;
                        recommendView.loadColumn("", false, false, null, null);
                        recommendContentLayout.removeAllViews();
                        recommendContentLayout.addView(recommendView.getView());
                        break;
                    }
                }
            }
        }
    }


    /**
     * Loads the article list in cache-first mode through a callback bound to this fragment.
     */
    public void loadCachedData() {
        ViewFragmentDataCallback callback = new ViewFragmentDataCallback(this, this.getActivity());
        callback.load(HttpCacheLoader.CacheMode.USE_CACHE_FIRST);
    }

    /**
     * Looks up the views used elsewhere in the fragment and builds the gesture detector from
     * gestureListener.
     */
    private void initViews(View rootView) {
        shiyeLayout = (RelativeLayout) rootView
                .findViewById(R.id.fragment_view_shiye);
        recommendContentLayout = (LinearLayout) rootView
                .findViewById(R.id.fragment_view_recommend_content);
        shiyeButtonLayout = (LinearLayout) rootView
                .findViewById(R.id.fragment_view_shiye_button);
        shiyeBottomLayout = (LinearLayout) rootView
                .findViewById(R.id.fragment_view_shiye_bottom);
        marqueeLayout = (LinearLayout) rootView.findViewById(R.id.fragment_view_marquee_ll);
        viewPager = (ShiYeViewPager) rootView
                .findViewById(R.id.fragment_view_pager);
        entryDescView = (TextView) rootView
                .findViewById(R.id.fragment_view_entrydesc);
        entryTimeView = (TextView) rootView
                .findViewById(R.id.fragment_view_entrytime);
        coverLineRightButton = (Button) rootView
                .findViewById(R.id.fragment_view_coverlineright_line);
        linkShareButton = (ImageButton) rootView
                .findViewById(R.id.fragment_view_linkshare);
        videoButton = (ImageButton) rootView
                .findViewById(R.id.fragment_view_vodeo);
        linksButton = (ImageButton) rootView
                .findViewById(R.id.fragment_view_links);
        dayView = (TextView) rootView
                .findViewById(R.id.fragment_view_day);
        monthView = (TextView) rootView
                .findViewById(R.id.fragment_view_month);
        marqueeView = (MarqueeTextView) rootView.findViewById(R.id.fragment_view_marquee);
        indexPager = (ShiYeViewPager) rootView
                .findViewById(R.id.fragment_view_idv);

        gestureDetector = new GestureDetector(getActivity(), gestureListener);

        pagerLayout = (RelativeLayout) rootView
                .findViewById(R.id.fragment_view_pager_rl);
    }

    /**
     * Takes the image URL from the ad source or from the first pic. On a cache hit, height becomes
     * the scaled bitmap height plus 500: an 800x600 bitmap on a 1080-pixel screen gives
     * 600*1080/800 + 500 = 1310. On a miss, a background task loads the image.
     */
    void loadCoverImage(ShiYeViewBigImgPager slideShowPager, int position) {
        String imageUrl;
        if (articles.get(position).getAdvSource() != null) {
            imageUrl = articles.get(position).getAdvSource().getUrl();
        } else {
            imageUrl = articles.get(position).getPicList().get(0).getUrl();
        }
        List<Bitmap> cached = com.nostra13.universalimageloader.utils.MemoryCacheUtils
                .findCachedBitmapsForImageUri(imageUrl, SlateApplication.imageLoader.getMemoryCache());
        Bitmap bitmap = cached.isEmpty() ? null : cached.get(0);
        if (bitmap == null) {
            ViewFragmentBitmapLoadTask task = new ViewFragmentBitmapLoadTask(this, imageUrl, slideShowPager);
            task.execute();
        } else {
            int height = (bitmap.getHeight()
                    * SlateApplication.screenWidth / bitmap
                    .getWidth()) + 500;
            slideShowPager.getLayoutParams().height = height;
            // The assignment inside the call sets the layout width to the screen width and also
            // passes that width to setSize.
            slideShowPager.setSize(
                    slideShowPager.getLayoutParams().width = SlateApplication.screenWidth,
                    height);
        }

    }

    /**
     * Debounces refreshes. Each call drops any pending runnable, so quick page changes refresh
     * only the last position, 500 ms after it settles.
     */
    private void scheduleRefresh(int currentPosition) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ViewFragmentRefreshRunnable(this, currentPosition), 500);
    }

    /**
     * If the list has no key 2, fullArticles keeps its previous value, which is an empty list on
     * the first call.
     */
    public void handleArticleList(TagArticleList list) {
        if (list.hasData(2)) {
            fullArticles = (List) list.getMap().get(2);
            if (fullArticles.size() > 12) {
                int j = 0;
                // Finds the index just past the twelfth non-ad item. With 15 items and ads at
                // indexes 3 and 7, the twelfth non-ad is at 13, so j becomes 14 and articles keeps
                // items 0 to 13. With fewer than twelve non-ads, j stays below 12 and the whole
                // list is kept.
                for (int i = 0; i < fullArticles.size(); i++) {
                    if (fullArticles.get(i).getAdvSource() == null) {
                        j++;
                        if (j == 12) {
                            j = i + 1;
                            break;
                        }
                    }
                }
                // subList returns a view backed by fullArticles, not a copy.
                articles = fullArticles.subList(0, j < 12 ? fullArticles.size() : j);
            } else
                articles = fullArticles;
        }
        if (fullArticles.size() > 0) {
            for (int i = 0; i < fullArticles.size(); i++) {
                if (fullArticles.get(i).getAdvSource() == null) {
                    uniqueArticles.add(fullArticles.get(i));
                }
            }
        }
        if (uniqueArticles.size() > 0) {
            for (int i = 0; i < 12 && i < uniqueArticles.size(); i++) {
                topArticles.add(uniqueArticles.get(i));
            }
        }
        // Removes a later entry whose description matches an earlier one, ignoring case; each
        // description compared must be non-null.
        for (int x = 0; x < uniqueArticles.size(); x++) {
            for (int y = x + 1; y < uniqueArticles.size(); y++) {
                if (uniqueArticles.get(x).getDesc()
                        .equalsIgnoreCase(uniqueArticles.get(y).getDesc())) {
                    uniqueArticles.remove(y);

                }
            }
        }
        // The pager is filled only when there is at least one item.
        if (ValueUtils.listNotEmpty(fullArticles)) {
            setupPagerData();
        }


        // formatDate returns "yyyy-MM-dd". Characters 5-6 are the month, 2-3 the last two digits
        // of the year and 8-9 the day, which gives labels such as "JAN'" followed by the two year
        // digits.
        if (articles.size() > 0 && articles.get(0).getInputtime() != null && !articles.get(0).getInputtime().equals("")) {

            String time = formatDate(articles.get(0).getInputtime());
            monthView.setText(monthNames.get(time.substring(5, 7)) + "'"
                    + time.substring(2, 4));
            dayView.setText(time.substring(8, 10));
        }
        // Runs after articles is set, because it makes one ad view per article.
        initAdvertisements();
    }

    /**
     * Ignores positions outside articles. Ad items show the button row, with link and video
     * buttons only when such links exist. Other items show the description, title and date, and
     * re-center their scroll view. After either branch, it animates the progress line, schedules a
     * refresh and records an impression.
     */
    @Override
    public void onPageSelected(int arg0) {
        if (!ValueUtils.listNotEmpty(articles) || articles.size() <= arg0)
            return;
        currentArticle = articles.get(arg0);
        if (currentArticle.getAdvSource() != null) {
            List<String> slateLinkList = new ArrayList<>();
            List<String> itemlist = new ArrayList<>();
            for (int i = 0; i < currentArticle.getSlateLinkList().size(); i++) {
                String link = currentArticle.getSlateLinkList()
                        .get(i);
                // Here a video link must contain both "video" and "http"; links without "http" go
                // to neither list.
                if (link.contains("video") && link.contains("http")) {
                    itemlist.add(link.substring(link.indexOf("http"), link.length()));
                } else if (link.contains("http")) {
                    slateLinkList.add(link);
                }
            }
            if (slateLinkList.size() > 0) {
                linksButton.setVisibility(View.VISIBLE);
            } else {
                linksButton.setVisibility(View.GONE);
            }
            if (itemlist.size() > 0) {
                videoButton.setVisibility(View.VISIBLE);
            } else {
                videoButton.setVisibility(View.GONE);
            }
            shiyeBottomLayout.setVisibility(View.GONE);
            shiyeButtonLayout.setVisibility(View.VISIBLE);
            linkShareButton.setOnClickListener(new ViewFragmentItemClickListener(this));

            linksButton.setOnClickListener(new ViewFragmentLinkClickListener(this, slateLinkList));
            videoButton.setOnClickListener(new ViewFragmentVideoClickListener(this, itemlist));
        } else {
            shiyeBottomLayout.setVisibility(View.VISIBLE);
            shiyeButtonLayout.setVisibility(View.GONE);
            entryDescView.setText(currentArticle.getDesc());
            entryTimeView.setText(currentArticle.getTitle());
            if (currentArticle.getInputtime() != null && !currentArticle.getInputtime().equals("")) {
                String time = formatDate(currentArticle.getInputtime());
                monthView.setText(monthNames.get(time.substring(5, 7)) + "'"
                        + time.substring(2, 4));
                dayView.setText(time.substring(8, 10));
            }

            if (viewPager.adapter.scrollViews.containsKey(currentArticle
                    .getArticleId())) {
                // Centers wide content: a measured width of 1600 on a 1080-pixel screen gives a
                // base scroll of (1600 - 1080) / 2 = 260.
                baseScrollX = (ViewUtil.measure(viewPager.adapter.scrollViews
                        .get(currentArticle.getArticleId()))[0] - SlateApplication.screenWidth) / 2;
                viewPager.adapter.scrollViews
                        .get(currentArticle.getArticleId()).scrollTo(
                        baseScrollX, 0);

            }
        }
        // Integer division runs before Math.round, so the result is already truncated. For page
        // index 2 of 12 on 1080 pixels, this gives 1080 * 3 / 12 = 270.
        currentProgressWidth = Math.round(SlateApplication.screenWidth * (arg0 + 1) / articles.size());
        AnimHelper.translate(coverLineRightButton, progressWidth, currentProgressWidth);
        progressWidth = currentProgressWidth;
        scheduleRefresh(arg0);
        AdvTracker.trackImpression(currentArticle);
    }

    /**
     * A 13-character value is read as epoch milliseconds, and any other length as epoch seconds
     * multiplied by 1000. Long.parseLong throws NumberFormatException on non-digits. The date is
     * formatted in the default time zone.
     */
    private String formatDate(String read_time) {
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
        long time;
        if (read_time.length() == 13) {
            time = Long.parseLong(read_time);
        } else {
            long timeTmp = Long.parseLong(read_time);
            time = timeTmp * 1000;
        }
        Date myDate = new Date(time);
        return sdfSource.format(myDate);
    }

    /**
     * Online, the WebView follows normal HTTP caching. Offline, it uses any cached copy and goes
     * to the network only when there is none.
     */
    private void configureWebCache(CommonWebView webView) {
        if (ToastUtils.isNetworkAvailable(getActivity())) {
            webView.getSettings().setCacheMode(
                    WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(
                    WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    /**
     * Returns true only when every check passes and the web ad at currentPosition has started
     * loading. Any missing item, adapter, tag map or web view returns false before anything
     * changes.
     */
    public boolean tryLoadAdvWeb(int currentPosition,
                                 final ViewPager indexPager) {
        if (articles == null || articles.size() <= currentPosition)
            return false;
        ArticleItem item = articles.get(currentPosition);
        if (item.getAdvSource() == null || TextUtils.isEmpty(item.getAdvSource().getUrl()))
            return false;

        if (!ValueUtils.listNotEmpty(item.getPicList()))
            return false;

        if (indexPager == null || indexPager.getAdapter() == null
                || !(indexPager.getAdapter() instanceof LoopPagerAdapter)) {
            return false;
        }
        LoopPagerAdapter wrappedAdapter = (LoopPagerAdapter) indexPager
                .getAdapter();
        if (!(wrappedAdapter.getWrappedAdapter() instanceof MyGalleryPagerAdapter)) {
            return false;
        }
        final HashMap<String, View> tagMap = ((MyGalleryPagerAdapter) ((LoopPagerAdapter) indexPager
                .getAdapter()).getWrappedAdapter()).getViewTags();
        if (tagMap == null)
            return false;
        // 非广告
        if (item.isAdv() != 2) {
            return false;
        }
        if (!ValueUtils.mapContains(tagMap, "adv_webview"))
            return false;
        View o = tagMap.get("adv_webview");
        if (!(o instanceof WebView))
            return false;
        CommonWebView webView = (CommonWebView) o;
        // The cache mode is set before loading, so an offline device can show a cached copy of the
        // ad.
        configureWebCache(webView);
        webView.setLoadListener(new ViewFragmentWebListener(this));
        o.setVisibility(View.VISIBLE);
        // Hides the image and video views in the same page, so the web view shows on its own.
        setMapVisibility(tagMap, false);
        // The impression URL is sent before the ad page starts loading.
        AdvTracker.sendImpressionUrl(item.getAdvTracker()
                .getImpressionUrl());
        webView.setIsWebAdv(true, item.getAdvTracker());
        webView.loadUrl(item.getAdvSource().getUrl());

        return true;
    }

    /**
     * Sets the five known tagged views to VISIBLE when isAdv is true and to GONE otherwise; keys
     * missing from the map are skipped.
     */
    private void setMapVisibility(HashMap<String, View> map, boolean isAdv) {
        if (map.containsKey("image"))
            map.get("image").setVisibility(isAdv ? View.VISIBLE : View.GONE);
        if (map.containsKey("adv_image"))
            map.get("adv_image").setVisibility(
                    isAdv ? View.VISIBLE : View.GONE);
        if (map.containsKey("audio_img"))
            map.get("audio_img").setVisibility(isAdv ? View.VISIBLE : View.GONE);
        if (map.containsKey("video_switch"))
            map.get("video_switch").setVisibility(
                    isAdv ? View.VISIBLE : View.GONE);
        if (map.containsKey("video_img"))
            map.get("video_img").setVisibility(isAdv ? View.VISIBLE : View.GONE);
    }


    /**
     * Only checks; it starts no playback. It returns true when the item's first pic has a video
     * link and the ad pager's tag map holds a FullScreenVideoView under "video".
     */
    public boolean canPlayVideo(int currentPosition,
                                final ViewPager indexPager,
                                final VideoController controller) {
        if (articles == null || articles.size() <= currentPosition)
            return false;
        ArticleItem item = articles.get(currentPosition);
        if (!ValueUtils.listNotEmpty(item.getPicList())) {
            return false;

        }
        if (TextUtils.isEmpty(item.getPicList().get(0).getVideolink())) {
            return false;
        }
        if (indexPager == null || indexPager.getAdapter() == null
                || !(indexPager.getAdapter() instanceof LoopPagerAdapter)) {
            return false;
        }

        LoopPagerAdapter wrappedAdapter = (LoopPagerAdapter) indexPager
                .getAdapter();
        if (!(wrappedAdapter.getWrappedAdapter() instanceof MyGalleryPagerAdapter)) {
            return false;
        }
        final HashMap<String, View> tagMap = ((MyGalleryPagerAdapter) ((LoopPagerAdapter) indexPager
                .getAdapter()).getWrappedAdapter()).getViewTags();
        if (tagMap == null) {
            return false;
        }
        if (!ValueUtils.mapContains(tagMap, "video")) {
            return false;
        }
        View o = tagMap.get("video");
        if (!(o instanceof FullScreenVideoView)) {
            return false;
        }
        return true;
    }

}
