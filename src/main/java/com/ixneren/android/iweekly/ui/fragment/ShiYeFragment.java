/*
 * Shows one tag's feed as a scrolling list of articles, with a carousel header above it, filled
 * from network calls and mixed with ads. initView reads the arguments, builds both adapters,
 * attaches the header and starts loadArticles(true) and loadMarqueeStatus; a refresh reloads from
 * offset 0, and load-more appends the next page. On a refresh, loadArticles hands off to
 * loadAdverts, which inserts matching ads into bannerItems and articles and then calls setupBanner
 * to bind the carousel and its click handlers. The page callback stores the selected banner
 * article in currentArticle, which the gyroscope handler reads to pan that page's wide image.
 * onResume and onPause start and stop both the carousel loop and the sensor listener.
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
import com.ixneren.android.iweekly.ui.activity.OnlineVideoActivity;
import com.ixneren.android.iweekly.ui.activity.PanoramicActivity;
import com.ixneren.android.iweekly.ui.activity.ShiyeBigImgActivity;
import com.ixneren.android.iweekly.ui.activity.VrVideoActivity;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.adapter.ShiYeBannerAdapter;
import com.ixneren.android.iweekly.ui.adapter.ShiyeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.ixneren.android.iweekly.util.ActivityLauncher;
import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.ixneren.android.iweekly.util.TimeParser;
import com.ixneren.android.iweekly.util.ViewUtils;

import com.ixneren.android.iweekly.util.DeviceHelper;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import cn.com.obrafen.util.DensityUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ixneren.android.iweekly.adv.AdvManager;

import com.ixneren.android.iweekly.util.AdTracker;

import com.ixneren.android.iweekly.navigation.ArticleNavigator;
import com.ixneren.android.iweekly.helper.ShareHelper;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ShiYeFragment extends AudioServiceFragment<BaseViewModel> implements SensorEventListener {

    /**
     * Inflated in onCreateView and cleared in onDestroyView; the network callbacks test it because
     * they may finish after the view is gone.
     */
    public ShiyeFragmentLayoutBinding binding;
    /**
     * Tag sent with the article and marquee requests, and matched by substring against each ad's
     * tagname in loadAdverts.
     */
    public String tagName = "";

    /**
     * Shown upper-cased as the header's tag label.
     */
    public String enName = "";
    /**
     * Passed to the list adapter and to every banner analytics call.
     */
    public String catName = "";

    /**
     * List adapter that carries the banner as its only header; getAdapter hands it to the base
     * class.
     */
    public ShiyeAdapter listAdapter;

    /**
     * Banner header view, inflated without a parent so the list adapter can attach it.
     */
    public View bannerView;
    public ShiyeBannerItemLayoutBinding bannerBinding;
    public ShiYeBannerAdapter bannerAdapter;

    /**
     * Banner article of the page last selected; onSensorChanged uses its article id to find the
     * image to pan, and it stays null until a page is selected.
     */
    public Article currentArticle = null;

    /**
     * List articles for all loaded pages plus inserted list ads, in display order; a refresh
     * clears it, and the adapter is given this same list.
     */
    public ArrayList<Article> articles = new ArrayList<>();
    /**
     * Carousel entries: up to 12 articles plus banner ads. An index here is a pager position,
     * which the click handlers rely on.
     */
    public List<Article> bannerItems = new ArrayList<>();


    public Sensor gyroscope;
    /**
     * Both are looked up in onResume; the listener is removed in onPause.
     */
    public SensorManager sensorManager;

    /**
     * Running sum of the gyroscope's y-axis readings; the banner image's scroll position is
     * derived from it.
     */
    public float scrollOffset = 0.0f;

    public boolean hasLoaded = false;
    public int lastScrollX = 0;
    public int pageIndex = 0;
    /**
     * Last centering offset computed when a banner page is selected.
     */
    public int scrollX = 0;
    public int maxScrollX = 0;

    /**
     * Set once advanceBanner has moved the carousel; nothing in this class clears it.
     */
    public boolean autoScrolled = false;

    /**
     * Tag whose carousel_time the page callback reads; it is replaced on each setupBanner call.
     */
    private Articletag bannerTag = new Articletag();
    /**
     * Banner binding that already has the page callback, so a repeated setupBanner does not
     * register a second one.
     */
    private ShiyeBannerItemLayoutBinding callbackBinding;


    /**
     * Packs the three names under the keys that initView reads back, so they survive fragment
     * recreation.
     */
    public static ShiYeFragment newInstance(String tagname, String ename,String catname) {
        ShiYeFragment fragment = new ShiYeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagname", tagname);
        bundle.putString("ename", ename);
        bundle.putString("catname", catname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shiye_fragment_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        // Arguments are read before the adapters are built because ShiyeAdapter takes tagName and
        // catName; missing keys fall back to empty strings.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagName = bundle.getString("tagname", "");
            enName = bundle.getString("ename", "");
            catName = bundle.getString("catname", "");
        }

        listAdapter = new ShiyeAdapter(getActivity(), tagName, catName);
        bannerAdapter = new ShiYeBannerAdapter(requireActivity(), this, new ArrayList<>());
        // Uses the binding inflated in onCreateView, so this method must run after the view has
        // been created.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(listAdapter);

        bannerView = LayoutInflater.from(getContext()).inflate(R.layout.shiye_banner_item_layout, null);
        bannerBinding = ShiyeBannerItemLayoutBinding.bind(bannerView);
        // Clearing first keeps exactly one banner header when initView runs again on a recreated
        // view.
        listAdapter.removeAllHeaderView();
        listAdapter.addHeaderView(bannerView);

        // The English name is shown upper-cased, without locale-specific rules.
        bannerBinding.tagNameText.setText(enName.toUpperCase(Locale.ROOT));
        bannerBinding.tagNameText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        bannerBinding.indicator.setSelectedColor(Color.BLACK);
        bannerBinding.bannerPager.setIndicatorView(bannerBinding.indicator, false);
        bannerBinding.bannerPager.setAutoPlay(true);
        // The 8 dp page margin is converted to pixels for the current screen density.
        bannerBinding.bannerPager.setPageMargin(DensityUtil.dip2px(requireContext(), 8f));
        // Both requests run at the same time; their callbacks fill different parts of the header
        // and list.
        loadArticles(true);
        loadMarqueeStatus();


        // Pull to refresh clears both lists and reloads from offset 0, which also reruns the ad
        // pass and rebuilds the banner.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadArticles(true);
            }
        });

        // Load-more appends the next page without touching the banner setup.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadArticles(false);
            }
        });

    }

    /**
     * Requests one page of articles for tagName, splits it between bannerItems and articles, and
     * updates the list. isNew marks a refresh (lists cleared, offset "0", ads and banner rebuilt)
     * as opposed to a load-more page.
     */
    private void loadArticles(boolean isNew) {
        String offset = "0";
        if (isNew) {
            bannerItems.clear();
            articles.clear();
        } else {
            // The next page starts at the offset of the last article held that is not an ad; a
            // refresh always restarts at "0".
            offset = nextPageOffset(articles);
        }
        // Sends the tag, a fixed "2", the page offset, the stored uid (empty when none is stored),
        // the device id and the app version.
        Call<ResponseBody> call = RetrofitApiKt.getIweeklyUrlApiService().getTagCatIndexShiYe(tagName, "2", offset, "", PreferenceStore.INSTANCE.getString("uid", ""), "", DeviceHelper.getDeviceId(), MyApplication.appVersion);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback may arrive after the user has left; nothing is touched when the
                // activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {

                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        Gson gson = new GsonBuilder().create();
                        // The body can be read only once, so it is read straight into Gson.
                        ArticleResponse res = gson.fromJson(body.string(), ArticleResponse.class);

                        // A null parse result updates nothing; the finally block still stops the
                        // refresh and load-more indicators.
                        if (res != null) {

                            // Holds only this response's list articles, so a load-more appends
                            // just them.
                            ArrayList<Article> newArticles = new ArrayList<>();
                            // Only the first articletag is read. If the list is empty, get(0)
                            // throws into the catch below; the indicators are finished in finally.
                            Articletag tag = res.getArticletag().get(0);


                            // position 1 goes to the banner (at most 12), position 2 to the list
                            for (Article article : tag.getArticle()) {
                                // Articles with any other position id are skipped.
                                if (article.getPosition().getPositionid() == 1) {
                                    if(bannerItems.size()<12) {
                                        bannerItems.add(article);
                                    }
                                } else if (article.getPosition().getPositionid() == 2) {
                                    // On refresh the adapter is later given the whole list. On
                                    // load-more only this page is appended to it, while articles
                                    // still grows so that the next offset comes from its last
                                    // non-ad element.
                                    if (!isNew) {
                                        newArticles.add(article);
                                    }
                                    articles.add(article);
                                }
                            }


                            // On refresh the list first shows articles without ads; loadAdverts
                            // later inserts ads into the same list and sets it again.
                            if (isNew) {
                                listAdapter.setNewData(articles);
                                // Only the first poster is shown; with none, the poster view is
                                // hidden.
                                if (!tag.getPosterList().isEmpty()) {
                                    bannerBinding.posterView.setVisibility(View.VISIBLE);
                                    bannerBinding.posterView.setAiPosterData(tag.getPosterList().get(0), tag.getTagname());
                                } else {
                                    bannerBinding.posterView.setVisibility(View.GONE);
                                }

                                loadAdverts(tag);

                            } else {
                                if (newArticles.size() > 0) {
                                    listAdapter.addData(newArticles);
                                }
                            }

                            syncCollectState();
                            if (binding.refreshLayout != null) {
                                binding.refreshLayout.finishLoadMore();
                                binding.refreshLayout.finishRefresh();
                            }
                        }
                    } else {
                        // A non-success status finishes the indicators and returns, and the
                        // finally block runs once more.
                        if (binding.refreshLayout != null) {
                            binding.refreshLayout.finishLoadMore();
                            binding.refreshLayout.finishRefresh();
                        }
                        // A failed refresh still runs the ad pass, against an empty Articletag,
                        // so any matching ads are shown.
                        if (isNew) {
                            loadAdverts(new Articletag());
                        }
                        return;
                    }
                } catch (Exception exp) {
                    // Parse errors and an empty articletag list land here, leaving the lists as
                    // filled so far.
                    exp.printStackTrace();
                } finally {
                    // The view may be destroyed by now, so binding is checked before the
                    // indicators are finished.
                    if (binding != null && binding.refreshLayout != null) {
                        binding.refreshLayout.finishLoadMore();
                        binding.refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Returns once the view or the activity is gone.
                if (binding == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Same as a failed response: a refresh runs the ad pass against an empty
                // Articletag, and the indicators are finished.
                if (isNew) {
                    loadAdverts(new Articletag());
                }

                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Asks whether the marquee is on for this tag. Data "1" loads the text and shows the strip;
     * any other value hides it but keeps its space. A reply without data, an error status or a
     * failure leaves the visibility as it was.
     */
    private void loadMarqueeStatus() {
        Call<ResponseBody> call = RetrofitApiKt.getIweeklyUrlApiService().getMarqueeStatus("2", "android", tagName);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                try {
                    if (!response.isSuccessful()) return;

                    ResponseBody body = response.body();

                    // The reply is read as a JSON object whose "data" field carries the switch.
                    JSONObject jsonObject = new JSONObject(body.string());
                    if (!jsonObject.has("data")) {
                        return;
                    }
                    String data = jsonObject.optString("data");
                    if ("1".equals(data)) {
                        loadMarqueeData();
                        bannerBinding.marqueeLayout.setVisibility(View.VISIBLE);

                    } else {
                        bannerBinding.marqueeLayout.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Builds one scrolling line from the returned articles, each shown as a time and a title.
     * Articles "A" at 09:05 and "B" at 10:30 give twelve spaces, then "09:05 A    10:30 B    ".
     */
    private void loadMarqueeData() {
        Call<ResponseBody> call = RetrofitApiKt.getIweeklyUrlApiService().getMarqueeData("20", "2");
        call.enqueue(new Callback<ResponseBody>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                try {
                    if (!response.isSuccessful()) return;

                    ResponseBody body = response.body();

                    Gson gson = new GsonBuilder().create();
                    ArticleResponse res = gson.fromJson(body.string(), ArticleResponse.class);

                    StringBuilder builder = new StringBuilder();

                    // Only the first articletag is read; an empty list throws into the catch, and
                    // the text stays unchanged.
                    for (Article article : res.getArticletag().get(0).getArticle()) {
                        builder.append(DateFormatter.format(TimeParser.INSTANCE.parse(article.getInputtime()) * 1000L, "HH:mm"));
                        builder.append(" ");
                        builder.append(article.getTitle());
                        builder.append("    ");
                    }

                    bannerBinding.marqueeText.setText("            " + builder);
                    // A marquee TextView scrolls only while selected, so selecting it starts the
                    // ticker.
                    bannerBinding.marqueeText.setSelected(true);

                    String link = res.getArticletag().get(0).getLink();
                    if (!("slate://web/" + link).isEmpty()) {
                        // the marquee is clickable but the click does nothing
                        bannerBinding.marqueeText.setOnClickListener(view -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches ads through AdvManager. Its callback inserts the ones for this tag into bannerItems
     * and articles, then rebuilds the banner and resets the list. It runs only on the refresh
     * path, after the lists were cleared and refilled.
     */
    private void loadAdverts(Articletag articletag) {
        AdvManager.getInstance().load(new AdvManager.AdvCallback() {
            @Override
            public void onAdvLoaded(AdvResponse advResponse) {

                // With no ad answer the banner and list are still set up, without ads.
                if (advResponse == null) advResponse = new AdvResponse();


                try {
                    List<Adver> advers = advResponse.getAdver();

                    // Matching is by substring: an ad with tagname "art,design" is kept for
                    // tagName "art", and an empty tagName matches every ad that has a tagname.
                    for (Object obj : advers) {
                        Adver adver = (Adver) obj;
                        if (adver.getTagname() != null && adver.getTagname().contains(tagName)) {
                            if (AdTracker.INSTANCE.isValid(adver)) {
                                // A sort that is not a number leaves out only this ad.
                                int sort;
                                try {
                                    sort = Integer.parseInt(adver.getSort());
                                } catch (NumberFormatException e) {
                                    continue;
                                }
                                // Ads of type "10" go to the banner; the others go to the list
                                // only when their position id is "2", and the rest are dropped.
                                if ("10".equals(adver.getAdvType())) {
                                    Article article = new Article();
                                    article.setAdver(adver);
                                    // Sort is 1-based and the ad is inserted only where the list
                                    // already reaches. With 5 banner items, sort 5 goes to index 4
                                    // and sort 6 is dropped.
                                    if (sort <= bannerItems.size()) {
                                        bannerItems.add(Math.max(0, sort - 1), article);
                                    }
                                } else if ("2".equals(adver.getPosId())) {
                                    Article article = new Article();
                                    article.setAdver(adver);
                                    // Unlike banner ads, list ads that reach here are always
                                    // placed. With 3 articles, sort 2 goes to index 1, sort 0 or
                                    // below to index 0, and sort 9 is appended. Each insertion
                                    // shifts later items, so the ads land in the order AdvManager
                                    // returns them.
                                    int position = sort - 1;
                                    if(position<0) {
                                        position = 0;
                                    }
                                    if (position < articles.size()) {
                                        articles.add(position, article);
                                    } else {
                                        articles.add(article);
                                    }
                                }
                            }
                        }
                    }

                    // The banner is built only after the ad inserts, so the pager's pages include
                    // banner ads.
                    setupBanner(articletag);

                    // Resets the list so the inserted ads are displayed.
                    listAdapter.setNewData(articles);

                    syncCollectState();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds bannerItems to the carousel and wires its page, click, child-click and image-click
     * handlers; it is run from loadAdverts after the ads are inserted.
     */
    private void setupBanner(Articletag articletag) {
        // Clears the adapter's map from article id to wide-image scroll view, so old entries are
        // no longer panned or centered.
        if (bannerAdapter != null && bannerAdapter.getScrollViewMap() != null) {
            bannerAdapter.getScrollViewMap().clear();
        }

        // carousel_time is in seconds, with 0 meaning a 6-second default: a value of 4 gives 4000
        // ms.
        if (articletag.getCarousel_time() == 0) {
            bannerBinding.bannerPager.setInterval(6000L);
        } else {
            bannerBinding.bannerPager.setInterval(articletag.getCarousel_time() * 1000L);
        }

        // The page callback is registered once per banner view and reads the latest tag.
        bannerTag = articletag;
        if (callbackBinding != bannerBinding) {
        callbackBinding = bannerBinding;
        bannerBinding.bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For view type 3 only the previous page is rebound, and the loop is not restarted
                // here. Any other page reapplies the latest tag's interval and restarts the loop.
                int viewType = bannerAdapter.getItemViewType(position);
                if (viewType == 3) {
                    bannerAdapter.notifyItemChanged(position - 1);
                } else {
                    if (bannerTag.getCarousel_time() == 0) {
                        bannerBinding.bannerPager.setInterval(6000L);
                    } else {
                        bannerBinding.bannerPager.setInterval(bannerTag.getCarousel_time() * 1000L);
                    }
                    startBanner();
                }

                currentArticle = bannerItems.get(position);

                // An ad name wins and is centered; otherwise, when the article has a title, its
                // desc is shown with gravity alignment; else the caption is cleared.
                if (!bannerItems.get(position).getAdver().getName().isEmpty()) {
                    bannerBinding.titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    bannerBinding.titleText.setText(bannerItems.get(position).getAdver().getName());
                } else if (!bannerItems.get(position).getTitle().isEmpty()) {
                    bannerBinding.titleText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                    bannerBinding.titleText.setText(bannerItems.get(position).getDesc());
                } else {
                    bannerBinding.titleText.setText("");
                }

                // A non-empty ad id marks the page as an ad: the ad label shows, and an exposure
                // is reported each time the page is selected.
                if (!bannerItems.get(position).getAdver().getAdvId().isEmpty()) {
                    bannerBinding.advText.setVisibility(View.VISIBLE);
                    AdTracker.INSTANCE.reportExposure(bannerItems.get(position).getAdver().getPlatformMonitoring());
                } else {
                    bannerBinding.advText.setVisibility(View.INVISIBLE);

                }

                // center the wide image of the selected page
                if (bannerAdapter.getScrollViewMap().containsKey(currentArticle.getArticleid())) {
                    // The offset is half the distance by which the scroll view's left edge on
                    // screen lies beyond the screen width: a view at x 2160 on a 1080-wide screen
                    // gives (2160 - 1080) / 2 = 540.
                    scrollX = (ViewUtils.getLocationOnScreen(bannerAdapter.getScrollViewMap().get(currentArticle.getArticleid()))[0] - MyApplication.screenWidth) / 2;
                    HorizontalScrollView scrollView = bannerAdapter.getScrollViewMap().get(currentArticle.getArticleid());
                    scrollView.scrollTo(scrollX, 0);
                }

                // Exposure is tracked only while the fragment is visible.
                if (isVisible())
                Analytics.trackBannerExposure(tagName, catName, currentArticle.getArticleid(), currentArticle.getAdver().getAdvId(), String.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        }

        // With no entries the whole header is removed, marquee and poster included, and only
        // initView adds it back.
        if (bannerItems.size() == 0) {
            listAdapter.removeAllHeaderView();
        } else {
            bannerAdapter.setList(bannerItems);
            // Starts the pager at page 0 with the new entries.
            bannerBinding.bannerPager.setAdapter(bannerAdapter, 0);
        }

        bannerAdapter.addChildClickViewIds(R.id.iv_video_link, R.id.iv_video_play, R.id.iv_video_share, R.id.iv_adv_item_link, R.id.iv_adv_item_share);
        // The pager's current page, not the callback position, picks the entry. An entry without
        // an article id is treated as an ad: a click is reported and ArticleNavigator opens it.
        // Otherwise the whole banner list goes as JSON, with the current index, to the big image
        // screen.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {

            int currentItem = bannerBinding.bannerPager.getCurrentPager();
            Article article = bannerItems.get(currentItem);
            Analytics.trackBannerClick(tagName, catName, article.getArticleid(), article.getAdver().getAdvId(), String.valueOf(currentItem));

            if (bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getArticleid().isEmpty()) {
                AdTracker.INSTANCE.reportClick(bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getPlatformMonitoring());
                ArticleNavigator.openArticle(requireContext(), bannerItems.get(bannerBinding.bannerPager.getCurrentPager()));
            } else {
                Gson gson = new Gson();
                String itemstr = gson.toJson(bannerItems);
                Bundle bundle = new Bundle();
                bundle.putString("data", itemstr);
                bundle.putInt("position", bannerBinding.bannerPager.getCurrentPager());
                ActivityLauncher.INSTANCE.start(getActivity(), ShiyeBigImgActivity.class, bundle);
            }
        });

        bannerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_video_link:
                    try {
                        // The video link button uses the second link and the item link button the
                        // first; a missing entry throws and is only logged.
                        Link link = bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getLinks().get(1);
                        AdTracker.INSTANCE.openLandingPage(requireContext(), link.getUrl(), link.getLandingPagePostback());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.iv_video_play:
                    // isPanoramic "1" opens the VR player with the key "url"; anything else opens
                    // the online player with "vPath".
                    if (bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().isPanoramic().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url",bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getVideolink());
                        ActivityLauncher.INSTANCE.start(getActivity(), VrVideoActivity.class,bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("vPath",bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getVideolink());
                        ActivityLauncher.INSTANCE.start(getActivity(), OnlineVideoActivity.class,bundle);
                    }
                    break;
                case R.id.iv_adv_item_share:
                case R.id.iv_video_share:
                    // Both share buttons use the first sourceH entry. The message is the title,
                    // desc and web url joined by three spaces, followed by a fixed trailing
                    // phrase.
                    String title = bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getTitle();
                    String desc = bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getDesc();
                    String weburl = bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getWeburl();
                    ShareHelper.share(requireActivity(), title, desc, weburl, bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getShareImg(), title + "   " + desc + "   阅读全文:" + weburl + "--分享来自iweekly Android版");
                    break;
                case R.id.iv_adv_item_link:
                    try {
                        Link link = bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getLinks().get(0);
                        AdTracker.INSTANCE.openLandingPage(requireContext(), link.getUrl(), link.getLandingPagePostback());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        });

        bannerAdapter.setImageClickListener(new ShiYeBannerAdapter.OnImageClickListener() {
            @Override
            public void onBannerClick(int type, int position) {

                int currentItem = bannerBinding.bannerPager.getCurrentPager();
                Article article = bannerItems.get(currentItem);
                Analytics.trackBannerClick(tagName, catName, article.getArticleid(), article.getAdver().getAdvId(), String.valueOf(currentItem));

                if (type == 1) {
                    Gson gson = new Gson();
                    String itemstr = gson.toJson(bannerItems);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", itemstr);
                    bundle.putInt("position", bannerBinding.bannerPager.getCurrentPager());
                    ActivityLauncher.INSTANCE.start(getActivity(), ShiyeBigImgActivity.class, bundle);
                } else {
                    AdTracker.INSTANCE.reportClick(bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getPlatformMonitoring());
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getSourceH().get(0).getUrl());
                    ActivityLauncher.INSTANCE.start(getActivity(), PanoramicActivity.class,bundle);

                }
            }
        });

    }

    /**
     * Gives the base class this fragment's list adapter; getRecyclerView below does the same for
     * the list view.
     */
    @Override
    public BaseAudioAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching it to the container; the fragment returns the root.
        binding = ShiyeFragmentLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Both bindings are dropped, so later callbacks and startBanner and pauseBanner see null.
        super.onDestroyView();
        binding = null;
        bannerBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the carousel loop that onPause stopped.
        startBanner();

        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Registered on each resume at game rate and removed in onPause, so events arrive only
        // while the fragment is resumed.
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    public void onPause() {
        super.onPause();

        pauseBanner();

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    // tilting the device pans the wide image of the current banner page
    @Override
    public void onSensorChanged(SensorEvent event) {

        // No page selected yet means there is nothing to pan.
        if (currentArticle != null) {

            String articleId = currentArticle.getArticleid();

            // values[1] is the angular speed around the y axis; adding up each sample keeps a
            // rough running tilt.
            scrollOffset += event.values[1];


            if (bannerAdapter != null && bannerAdapter.getScrollViewMap().containsKey(articleId)) {
                HorizontalScrollView scrollView = bannerAdapter.getScrollViewMap().get(articleId);
                // The cast binds to scrollOffset before the multiply: an offset of 2.7 scrolls to
                // 2 * 30 + 330 = 390 pixels.
                scrollView.scrollTo((int) scrollOffset * 30 + 330, 0);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void startBanner() {
        // bannerBinding is null after onDestroyView, which makes this a no-op.
        if (bannerBinding != null) {
            bannerBinding.bannerPager.startLoop();
        }
    }

    /**
     * Moves the carousel one page forward, smoothly, at most once per fragment, and only while the
     * current entry is an ad with a non-empty ad id.
     */
    public void advanceBanner() {
        if (autoScrolled || bannerItems.get(bannerBinding.bannerPager.getCurrentPager()).getAdver().getAdvId().equals("")) {
            return;
        }
        bannerBinding.bannerPager.setCurrentItem(bannerBinding.bannerPager.getCurrentPager() + 1, true);
        autoScrolled = true;
    }

    public void pauseBanner() {
        // Same null guard as startBanner.
        if (bannerBinding != null) {
            bannerBinding.bannerPager.stopLoop();
        }
    }

}
