/*
 * Shows one tag's articles as a refreshable list whose header holds an auto-playing banner
 * carousel, an optional marquee line, and wide images that pan as the phone turns. fetchArticles
 * splits server entries by position id: positionid 1 fills articleList, which feeds the carousel,
 * and positionid 2 fills bannerArticles, which feeds the list. After a refresh, loadAds inserts
 * ads into both lists and calls setupBanner, which binds the carousel and registers its page
 * callback only once per header. onPageSelected sets currentArticle, which onSensorChanged pans
 * and openArticle opens. onResume registers the gyroscope listener and onPause removes it.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.base.BaseViewModel;
import com.ixneren.android.iweekly.bean.AdvResponse;
import com.ixneren.android.iweekly.bean.Adver;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.ArticleResponse;
import com.ixneren.android.iweekly.bean.Articletag;
import com.ixneren.android.iweekly.bean.Link;
import com.ixneren.android.iweekly.databinding.ShiyeBannerItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.ShiyeFragmentLayoutBinding;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.OnlineVideoActivity;
import com.ixneren.android.iweekly.ui.activity.VrVideoActivity;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.adapter.BigBannerAdapter;
import com.ixneren.android.iweekly.ui.adapter.ShiyeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.ixneren.android.iweekly.util.ActivityLauncher;
import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.ixneren.android.iweekly.util.TimeParser;
import com.ixneren.android.iweekly.util.ViewUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import cn.com.obrafen.util.DensityUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ixneren.android.iweekly.util.AdTracker;

import com.ixneren.android.iweekly.navigation.ArticleNavigator;
import com.ixneren.android.iweekly.helper.ShareHelper;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.ixneren.android.iweekly.util.DeviceHelper;

import com.ixneren.android.iweekly.adv.AdvManager;

/**
 * Implements SensorEventListener itself, so onResume and onPause register and unregister this
 * fragment directly with the SensorManager.
 */
public class BigBannerFragment extends AudioServiceFragment<BaseViewModel> implements SensorEventListener {
    public boolean initialized = false;
    public String tagName = "";
    public String enName = "";
    public String catName = "";

    /**
     * Despite its name, holds the entries shown in the RecyclerView below the header: positionid 2
     * articles plus ads with posId "2".
     */
    public ArrayList<Article> bannerArticles = new ArrayList<Article>();
    /**
     * Entries for the header carousel: positionid 1 articles, which the fetch stops adding at 12,
     * plus ads with posId "1". Carousel page positions are used directly as indexes into this
     * list.
     */
    public List<Article> articleList = new ArrayList<>();
    public BigBannerAdapter bannerAdapter;
    public ShiyeAdapter listAdapter;
    public SensorManager sensorManager;
    public Sensor gyroscope;
    /**
     * Header view inflated on each initView and added to listAdapter. setupBanner removes it again
     * when the carousel has nothing to show.
     */
    public View bannerView;
    /**
     * Running sum of gyroscope y-axis readings. Each event adds its value with no time scaling, so
     * how far the image pans depends on how many events arrive.
     */
    public float scrollOffset = 0;
    /**
     * Stores the three strings under the keys that initView reads back. Any key missing there
     * falls back to an empty string.
     */
    public static BigBannerFragment newInstance(String tagname, String categoryEName, String categoryName) {
        BigBannerFragment fragment = new BigBannerFragment();
        Bundle args = new Bundle();
        args.putString("tagname", tagname);
        args.putString("ename", categoryEName);
        args.putString("catname", categoryName);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because callbacks and lifecycle methods reach the views
        // through it. onDestroyView sets it back to null.
        fragmentBinding = ShiyeFragmentLayoutBinding.inflate(inflater, container, false);
        return fragmentBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // Names the same layout that onCreateView inflates through the binding.
        return R.layout.shiye_fragment_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // Arguments are read before the adapters are built because ShiyeAdapter receives tagName
        // and catName when it is constructed.
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            tagName = baseBundle.getString("tagname", "");
            enName = baseBundle.getString("ename", "");
            catName = baseBundle.getString("catname", "");
        }
        listAdapter = new ShiyeAdapter(getActivity(), tagName, catName);
        bannerAdapter = new BigBannerAdapter(requireActivity(), this, new ArrayList<>());
        fragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        fragmentBinding.recyclerView.setAdapter(listAdapter);
        bannerView = LayoutInflater.from(getContext()).inflate(R.layout.shiye_banner_item_layout, null);
        bannerBinding = ShiyeBannerItemLayoutBinding.bind(bannerView);
        // A new header means a new pager, so the flag is cleared to let setupBanner register its
        // page callback on this pager.
        pageCallbackRegistered = false;
        // Headers are removed first so that running initView again does not stack banner headers.
        listAdapter.removeAllHeaderView();
        listAdapter.addHeaderView(bannerView);
        // Locale.ROOT keeps the upper-casing independent of the device language.
        bannerBinding.tagNameText.setText(enName.toUpperCase(Locale.ROOT));
        bannerBinding.tagNameText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        bannerBinding.indicator.setSelectedColor(Color.BLACK);
        bannerBinding.bannerPager.setIndicatorView(bannerBinding.indicator, false);
        bannerBinding.bannerPager.setAutoPlay(true);
        // 8 dp converted to pixels for the current screen density.
        bannerBinding.bannerPager.setBannerRadius(DensityUtil.dip2px(requireContext(), 8.0F));
        // Starts the first load. The carousel and list are filled only once its callback, and then
        // loadAds, has run.
        fetchArticles(true);
        loadMarqueeStatus();

        // Pull-to-refresh reloads from the start; load-more asks for the next page.
        fragmentBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchArticles(true);
            }
        });
        fragmentBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchArticles(false);
            }
        });
    }

    /**
     * Hands the list adapter and RecyclerView to the base fragment.
     */
    @Override
    public BaseAudioAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return fragmentBinding.recyclerView;
    }

    /**
     * Runs after a refresh has filled both lists. It inserts matching ads into them, then builds
     * the carousel and pushes the list. The tag passed in only supplies carousel_time to
     * setupBanner.
     */
    public final void loadAds(Articletag tag) {
        AdvManager.getInstance().load(new AdvManager.AdvCallback() {
            @Override
            public void onAdvLoaded(AdvResponse response) {
                // With no ad answer the banner and list are still set up, without ads.
                if (response == null) response = new AdvResponse();
                try {
                    for (Adver adver : response.getAdver()) {
                        // An ad is used only if its tagname contains this fragment's tagName. With
                        // tagName empty, any non-null tagname contains it.
                        if (adver.getTagname() == null || !adver.getTagname().contains(tagName)) continue;
                        // 校验广告是否有效
                        if (!AdTracker.INSTANCE.isValid(adver)) continue;
                        // A sort that is not a number leaves out only this ad.
                        int sort;
                        try {
                            sort = Integer.parseInt(adver.getSort());
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        // posId "1" ads go into the carousel at their 1-based sort position. With
                        // 5 entries, sort 3 inserts at index 2, sort 0 or 1 at index 0, and sort 6
                        // is dropped because it exceeds the size.
                        if ("1".equals(adver.getPosId())) {
                            Article banner = new Article();
                            banner.setAdver(adver);
                            if (sort <= articleList.size()) {
                                articleList.add(Math.max(0, sort - 1), banner);
                            }
                        } else if ("2".equals(adver.getPosId())) {
                            Article banner = new Article();
                            banner.setAdver(adver);
                            sort -= 1;
                            if (sort < 0) sort = 0;
                            if (sort < bannerArticles.size()) {
                                bannerArticles.add(sort, banner);
                            } else {
                                bannerArticles.add(banner);
                            }
                        }
                    }
                    // Ads are inserted before the carousel is bound and the list is pushed, so
                    // both views show them in place. An exception before this point skips all
                    // three steps, leaving the list as fetchArticles set it.
                    setupBanner(tag);
                    listAdapter.replaceData(bannerArticles);
                    syncCollectState();
                } catch (Exception e) {e.printStackTrace();}
            }
        });
    }

    /**
     * A refresh clears both lists and asks from offset "0". Load-more continues from the offset of
     * the last list entry that is not an ad, or from "0" if there is none.
     */
    public final void fetchArticles(boolean refresh) {
        String offsetId = "0";
        if (refresh) {
            articleList.clear();
            bannerArticles.clear();
        } else {
            // Load-more asks for the page after what the list already holds. The carousel list is
            // not cleared, so it keeps its entries.
            offsetId = nextPageOffset(bannerArticles);
        }
        // The request runs asynchronously. Everything in the callback happens after initView has
        // returned.
        RetrofitApiKt.getIweeklyUrlApiService().getTagCatIndexShiYe(tagName, "2", offsetId,
                "", PreferenceStore.getString("uid", ""),
                "", DeviceHelper.getDeviceId(), MyApplication.channel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        // A response body can be read only once, so it is read into a string first
                        // and then parsed.
                        String responseStr = responseBody.string();
                        Gson gson = new GsonBuilder().create();
                        ArticleResponse articleResponse = gson.fromJson(responseStr, ArticleResponse.class);
                        if (articleResponse != null) {
                            ArrayList<Article> addArticles = new ArrayList<>();
                            ArrayList<Articletag> articletagList = articleResponse.getArticletag();
                            // Only the first Articletag is read. An empty list throws here, and
                            // the catch ends the load without calling loadAds.
                            Articletag resTag = articletagList.get(0);
                            ArrayList<Article> articleArrayList = resTag.getArticle();
                            int len = articleArrayList.size();
                            for (int i = 0; i < len; i++) {
                                Article a = articleArrayList.get(i);
                                // Entries are split by position id: 1 goes to the carousel list
                                // until it holds 12, 2 goes to the list, and any other id is
                                // skipped.
                                if (a.getPosition().getPositionid()==1) {
                                    if (articleList.size() < 12) {
                                        articleList.add(a);
                                    }
                                } else if (a.getPosition().getPositionid()==2) {
                                    // On load-more only the new list entries are appended to the
                                    // adapter. On refresh the whole list is replaced.
                                    if (!refresh) addArticles.add(a);
                                    bannerArticles.add(a);
                                }
                            }
                            if (refresh) {
                                // The list is shown at once. loadAds then replaces it again with
                                // ads inserted and builds the carousel.
                                listAdapter.replaceData(bannerArticles);
                                loadAds(resTag);
                            } else if (addArticles.size() > 0) {
                                listAdapter.addData(addArticles);
                            }
                            syncCollectState();
                            if (fragmentBinding.refreshLayout != null) {
                                fragmentBinding.refreshLayout.finishRefresh();
                                fragmentBinding.refreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        if (fragmentBinding.refreshLayout != null) {
                            fragmentBinding.refreshLayout.finishRefresh();
                            fragmentBinding.refreshLayout.finishLoadMore();
                        }
                        // With no usable response to a refresh, the banner is still built from whatever the
                        // lists hold. An empty Articletag gives carousel_time 0, so the 6 s
                        // default applies.
                        if (refresh) loadAds(new Articletag());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether parsing succeeded or threw, so the spinners stop even after an
                    // exception. The null check covers a view destroyed before the response
                    // arrived.
                    if (fragmentBinding != null && fragmentBinding.refreshLayout != null) {
                        fragmentBinding.refreshLayout.finishRefresh();
                        fragmentBinding.refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As with an unsuccessful response, a failed refresh still calls loadAds with an
                // empty tag. A failed load-more only stops the spinners.
                if (refresh) loadAds(new Articletag());
                if (fragmentBinding != null && fragmentBinding.refreshLayout != null) {
                    fragmentBinding.refreshLayout.finishRefresh();
                    fragmentBinding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Asks whether the marquee is on for this tag. "1" in data loads the text and shows it; any
     * other value hides it as INVISIBLE, so its space is kept. A response without data changes
     * nothing, and failures are ignored.
     */
    private void loadMarqueeStatus(){
        RetrofitApiKt.getIweeklyUrlApiService().getMarqueeStatus("2", "android", tagName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        JSONObject object = new JSONObject(responseBody.string());
                        if (object.has("data")){
                            if ("1".equals(object.optString("data"))){
                                loadMarqueeData();
                                bannerBinding.marqueeLayout.setVisibility(View.VISIBLE);
                            }else {
                                bannerBinding.marqueeLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }

    public ShiyeBannerItemLayoutBinding bannerBinding;
    public ShiyeFragmentLayoutBinding fragmentBinding;
    /**
     * The last tag passed to setupBanner. The page callback is registered only once, so it reads
     * carousel_time from here to pick up later refreshes.
     */
    private Articletag bannerTag;
    /**
     * Stops setupBanner from adding another page callback on each refresh.
     */
    private boolean pageCallbackRegistered = false;

    @SuppressLint("SetTextI18n")
    private void loadMarqueeData(){
        RetrofitApiKt.getIweeklyUrlApiService().getMarqueeData("20", "2").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        Gson gson = new GsonBuilder().create();
                        ArticleResponse articleResponse = gson.fromJson(responseBody.string(), ArticleResponse.class);
                        StringBuilder builder = new StringBuilder();
                        // Every entry is joined into one string, so all titles scroll past
                        // together in the single marqueeText.
                        ArrayList<Article> articleArrayList = articleResponse.getArticletag().get(0).getArticle();
                        for (Article a : articleArrayList){
                            // inputtime is in seconds and is scaled to milliseconds. "HH:mm" is a
                            // 24-hour clock, giving entries like "09:30 Title" followed by four
                            // spaces.
                            builder.append(DateFormatter.format(TimeParser.INSTANCE.parse(a.getInputtime())*1000L,"HH:mm")).append(" ").append(a.getTitle()).append("    ");
                        }
                        // The leading spaces put a gap before the first entry. A TextView marquee
                        // runs only while the view is selected, hence setSelected(true).
                        bannerBinding.marqueeText.setText("            "+builder);
                        bannerBinding.marqueeText.setSelected(true);
                        String url = "slate://web/"+articleResponse.getArticletag().get(0).getLink();
                        if (!url.isEmpty()){
                            bannerBinding.marqueeText.setOnClickListener(view->{
                            });
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }




    /**
     * Binds the carousel to the current articleList. loadAds calls it after every refresh, so each
     * step here must tolerate running again: the scroll-view map is cleared, the page callback is
     * added once, and the click listeners are set anew.
     */
    private void setupBanner(Articletag tag) {
        // Cached scroll views belong to pages of the previous data. Clearing them keeps
        // onPageSelected and onSensorChanged from panning stale views.
        if (bannerAdapter != null && bannerAdapter.getScrollViewMap() != null){
            bannerAdapter.getScrollViewMap().clear();
        }
        // carousel_time is in seconds: 5 gives 5000 ms, and 0 uses 6000 ms.
        if (tag.getCarousel_time() == 0) {
            bannerBinding.bannerPager.setInterval(6000L);
        } else {
            bannerBinding.bannerPager.setInterval(tag.getCarousel_time() * 1000L);
        }

        bannerTag = tag;
        if (!pageCallbackRegistered) {
        pageCallbackRegistered = true;
        bannerBinding.bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // A page of view type 3 refreshes the page before it. Any other page reapplies the
                // interval from bannerTag and then stops the loop.
                if (bannerAdapter.getItemViewType(position) == 3) {
                    bannerAdapter.notifyItemChanged(position-1);
                }else{
                    if (bannerTag.getCarousel_time() == 0) {
                        bannerBinding.bannerPager.setInterval(6000L);
                    } else {
                        bannerBinding.bannerPager.setInterval(bannerTag.getCarousel_time() * 1000L);
                    }
                    stopAutoScroll();
                }
                // The pager position indexes articleList directly, which is the list that
                // setNewData binds below.
                currentArticle = articleList.get(position);
                // An ad's name takes precedence and is centred. Otherwise, a non-empty title shows
                // the description with default alignment, and an empty title clears the text.
                if(!(articleList.get(position)).getAdver().getName().isEmpty()){
                    bannerBinding.titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    bannerBinding.titleText.setText(articleList.get(position).getAdver().getName());
                }else{
                    if(!(articleList.get(position)).getTitle().isEmpty()) {
                        bannerBinding.titleText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                        bannerBinding.titleText.setText(articleList.get(position).getDesc());
                    }else{
                        bannerBinding.titleText.setText("");
                    }
                }
                // A non-empty ad id marks the page as an ad. The ad label is shown, and an
                // exposure is reported each time the page is selected.
                if (!(articleList.get(position)).getAdver().getAdvId().isEmpty()) {
                    bannerBinding.advText.setVisibility(View.VISIBLE);
                    AdTracker.INSTANCE.reportExposure(
                            articleList.get(position).getAdver().getPlatformMonitoring());
                } else {
                    bannerBinding.advText.setVisibility(View.INVISIBLE);
                }
                // A page with a cached wide scroll view is scrolled by half the distance its left
                // edge lies past the screen width. With the edge at x=1500 and a 1080 px screen,
                // scrollX is (1500 - 1080) / 2 = 210.
                if (bannerAdapter.getScrollViewMap().containsKey(currentArticle.getArticleid())){
                    View scrollView = bannerAdapter.getScrollViewMap().get(currentArticle.getArticleid());
                    int location = ViewUtils.getLocationOnScreen(scrollView)[0];
                    scrollX = (location - MyApplication.screenWidth)/2;
                    HorizontalScrollView scroll = bannerAdapter.getScrollViewMap().get(currentArticle.getArticleid());
                    scroll.scrollTo(scrollX, 0);
                }
                // Exposure analytics are sent only while the fragment is visible, so pages turned
                // while it is hidden are not counted.
                if(isVisible()){
                    Analytics.trackBannerExposure(tagName,catName,currentArticle.getArticleid(),
                            currentArticle.getAdver().getAdvId(),String.valueOf(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        }

        // With no carousel entries the whole header is removed, including the tag name and
        // marquee.
        if (articleList.size() == 0) {
            listAdapter.removeAllHeaderView();
        } else {
            bannerAdapter.setNewData(articleList);
            // The carousel starts on page 0.
            bannerBinding.bannerPager.setAdapter(bannerAdapter, 0);
        }

        bannerAdapter.addChildClickViewIds(R.id.iv_video_link, R.id.iv_video_play, R.id.iv_video_share, R.id.iv_adv_item_link, R.id.iv_adv_item_share);
        // Tapping a page and the banner click callback both open the page the pager currently
        // shows, not the position passed in.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> openArticle());
        // Each child button reads the ad of the current pager page and its first sourceH entry.
        bannerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The video link opens the second entry of links, and the item link opens the
                // first. A missing entry only prints a stack trace.
                case R.id.iv_video_link:
                    try {
                        Link link = articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getLinks().get(1);
                        AdTracker.INSTANCE.openLandingPage(requireContext(), link.getUrl(), link.getLandingPagePostback());
                    } catch (Exception e) { e.printStackTrace(); }
                    break;
                // Both share buttons build the same text: title, description and web URL separated
                // by three spaces, plus a fixed app suffix.
                case R.id.iv_video_share:
                case R.id.iv_adv_item_share:
                    String title = articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getTitle();
                    String desc = articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getDesc();
                    String link = articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getWeburl();
                    String imgUrl = articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getShareImg();
                    String cont = title + "   " + desc + "   阅读全文:" + link + "--分享来自iweekly Android版";
                    ShareHelper.share(requireActivity(), title, desc, link, imgUrl, cont);
                    break;
                case R.id.iv_video_play:
                    // Panoramic videos ("1") go to VrVideoActivity under the key "url"; other
                    // videos go to OnlineVideoActivity under "vPath".
                    if (articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().isPanoramic().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getVideolink());
                        ActivityLauncher.INSTANCE.start(getActivity(), VrVideoActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("vPath", articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getVideolink());
                        ActivityLauncher.INSTANCE.start(getActivity(), OnlineVideoActivity.class, bundle);
                    }
                    break;
                case R.id.iv_adv_item_link:
                    try {
                        Link pl = articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getLinks().get(0);
                        AdTracker.INSTANCE.openLandingPage(requireContext(), pl.getUrl(), pl.getLandingPagePostback());
                    } catch (Exception e) { e.printStackTrace(); }
                    break;
            }
        });
        bannerAdapter.setOnBannerClickListener(new BigBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position, int rawPosition) {
                openArticle();
            }
        });
    }

    public int scrollX = 0;
    public Article currentArticle;
    public int pageIndex = 0;
    public int pageCount = 0;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Pans only after a page has been selected and only if its article has a cached scroll
        // view. values[1] is the rotation rate around the device's y axis in rad/s. The running
        // sum is truncated before scaling, so a sum of 2.7 scrolls to 330 + 2 * 30 = 390, and -1.5
        // scrolls to 330 - 30 = 300.
        if (currentArticle != null){
            String articleId = currentArticle.getArticleid();
            // 根据陀螺仪读数横向滚动当前条目
            scrollOffset += event.values[1];
            if (bannerAdapter != null && bannerAdapter.getScrollViewMap().containsKey(articleId)){
                View ssv = bannerAdapter.getScrollViewMap().get(articleId);
                HorizontalScrollView sv = (HorizontalScrollView) ssv;
                sv.scrollTo(330 + (int) scrollOffset * 30, 0);
            }
        }
    }

    public int carouselIndex = 0;
    /**
     * Moves the carousel forward one page, animated, only when the current page is an ad. It does
     * this at most once, because autoScrolled is then set and is not reset in this class.
     */
    public void scrollToNext() {
        if (!autoScrolled && !articleList.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getAdvId().equals("")) {
            bannerBinding.bannerPager.setCurrentItem(bannerBinding.bannerPager.getCurrentPager() + 1, true);
            autoScrolled = true;
        }
    }

    /**
     * Opens the entry of the page the pager currently shows, tracking the click before branching.
     * Ads go through ArticleNavigator after a click report, type "6" articles open a URL from
     * their links, and all others open ArticleDetailActivity.
     */
    public final void openArticle() {
        int position = bannerBinding.bannerPager.getCurrentPager();
        Article article = articleList.get(position);
        Analytics.trackBannerClick(tagName,catName,article.getArticleid(),
                article.getAdver().getAdvId(),String.valueOf(position));

        // 动态广告banner（adv_id非空）点击上报
        if (!article.getAdver().getAdvId().isEmpty()) {
            AdTracker.INSTANCE.reportClick(article.getAdver().getPlatformMonitoring());
            ArticleNavigator.openArticle(requireContext(), article);
            return;
        }

        if ("6".equals(article.getProperty().getType())) {
            // links is untyped, so Gson has parsed it into nested lists of LinkedTreeMap objects.
            // Only the first map of the first inner list is read, and its "url" value is opened.
            // An empty inner list opens nothing.
            List<?> links = (List<?>) article.getLinks();
            if (links.isEmpty()) return;
            List<?> ll = (List<?>) links.get(0);
            for (Object l : ll) {
                for (Map.Entry<?, ?> e : ((LinkedTreeMap<?, ?>) l).entrySet()) {
                    if ("url".equals(e.getKey())) {
                        ArticleNavigator.openLink(requireContext(), (String) e.getValue());
                        break;
                    }
                }
                break;
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("link", article.getWeburl());
            bundle.putString("articleId", article.getArticleid());
            bundle.putString("from", "1");
            bundle.putString("tagName", article.getTagname());
            ActivityLauncher.INSTANCE.start(getActivity(), ArticleDetailActivity.class, bundle);
            Analytics.trackArticleClick(article.getArticleid(), article.getTagname(),
                    article.getArticleid(), "page_single_column", "0");
        }
    }
    public boolean autoScrolled = false;
    /**
     * Halts autoplay. The null check lets it be called after onDestroyView.
     */
    public void stopAutoScroll() {
        if (bannerBinding != null) bannerBinding.bannerPager.stopLoop();
    }

    @Override
    public void onDestroyView() {
        // Bindings are cleared so that callbacks arriving after the view is gone see null.
        super.onDestroyView();
        fragmentBinding = null;
        bannerBinding = null;
    }

    @Override
    public void onPause() {
        // Stops autoplay and the gyroscope while the fragment is not in the foreground. onResume
        // registers the listener again.
        super.onPause();
        pauseAutoScroll();
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        // The sensor manager is looked up and the listener registered on every resume, pairing
        // with the unregister in onPause. SENSOR_DELAY_GAME delivers events faster than the
        // default rate, and since each event adds to scrollOffset, the pan moves further per
        // second.
        super.onResume();
        stopAutoScroll();
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Same effect as stopAutoScroll; onPause calls this one.
     */
    public void pauseAutoScroll() {
        if (bannerBinding != null) bannerBinding.bannerPager.stopLoop();
    }

    @Override
    public void initData() {}
}
