/*
 * Runs an audio section screen: a RecyclerView list whose single header holds a banner carousel, a
 * sub-tag row, an optional scrolling marquee and a poster view. initView reads the arguments,
 * builds the list adapter and header, then starts the first article load and the marquee status
 * check; pull-to-refresh and load-more call loadArticles again. loadArticles fetches articles,
 * sorts them into pagerArticles for the banner and articles for the list, and passes the result to
 * insertAdverts, or an empty Articletag after a failure. insertAdverts merges matching ads into
 * both lists on refresh, pushes the list to the adapter, fills sub-tags and builds the navigator
 * on the first load, and sets up the banner. The three lists and selectedIndex are shared by the
 * network callbacks, the banner page callback and the nested navigator classes.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.ixneren.android.iweekly.bean.SubTag;
import com.ixneren.android.iweekly.databinding.ActivityMainBinding;
import com.ixneren.android.iweekly.databinding.AudioFragmentLayoutBinding;
import com.ixneren.android.iweekly.databinding.CommonFragmentHeadLayoutBinding;
import com.ixneren.android.iweekly.databinding.PopAudioPlayBinding;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.adapter.AudioFragmentAdapter;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.adapter.CommonBannerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.ixneren.android.iweekly.util.ActivityLauncher;
import com.ixneren.android.iweekly.util.ApiParamHelper;
import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.ixneren.android.iweekly.util.TimeParser;

import okhttp3.ResponseBody;

import org.json.JSONArray;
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

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.ixneren.android.iweekly.util.DeviceHelper;

/**
 * ClassName: AudioFragment
 * 音频主界面
 */
public class AudioFragment extends AudioServiceFragment<BaseViewModel> {

    //列表  2
    public final ArrayList<Article> articles = new ArrayList<>();
    //首页轮播图 1
    public final List<Article> pagerArticles = new ArrayList<>();
    //头部子标签列表
    public final ArrayList<SubTag> subTags = new ArrayList<>();

    //当前选择的子标签位置
    public int selectedIndex = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; insertAdverts checks it, together with
     * headBinding, before touching any view.
     */
    public AudioFragmentLayoutBinding layoutBinding;//列表布局
    public AudioFragmentAdapter fragmentAdapter;//Recycler列表
    /**
     * Inflated in initView with no parent, then added to fragmentAdapter as its only header after
     * existing headers are removed.
     */
    public View headView;//头部布局 轮播
    public CommonFragmentHeadLayoutBinding headBinding;
    public CommonBannerAdapter bannerAdapter;//普通轮播图适配器
    public ActivityMainBinding mainBinding;
    public PopAudioPlayBinding playBinding;

    // 默认栏目信息
    public String tagName = "";
    /**
     * Shown upper-cased as the header title.
     */
    public String enName = "";
    /**
     * Passed to the list adapter and to every banner analytics call, next to tagName.
     */
    public String catName = "";

    public final Gson gson = new Gson();

    /**
     * Built and registered on the first setupBanner call for a view and reset in onDestroyView, so
     * each new header gets exactly one registration.
     */
    private ViewPager2.OnPageChangeCallback bannerPageCallback;

    /**
     * The three values are stored under "tagname", "ename" and "catname", the keys initView reads
     * back; s becomes tagName, which keys the article request, the marquee request and the ad
     * filter.
     */
    public static AudioFragment newInstance(String s, String ename, String catName) {
        Bundle bundle = new Bundle();
        bundle.putString("tagname", s);
        bundle.putString("ename", ename);
        bundle.putString("catname", catName);
        AudioFragment fragment = new AudioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_fragment_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments, as when the fragment is built outside newInstance, the three names
        // stay "" and the requests are sent with an empty tag.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tagName = arguments.getString("tagname", "");
            enName = arguments.getString("ename", "");
            catName = arguments.getString("catname", "");
        }
        // The list and its adapter are created before the header, because the header is attached
        // to this adapter.
        layoutBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mActivity));
        fragmentAdapter = new AudioFragmentAdapter(mActivity, tagName, catName);
        layoutBinding.rvAudio.setAdapter(fragmentAdapter);

        // Starts with an empty list; setupBanner gives it pagerArticles once a load finishes.
        bannerAdapter = new CommonBannerAdapter(requireContext(), this, new ArrayList<>());

        headView = LayoutInflater.from(getContext()).inflate(R.layout.common_fragment_head_layout, null);
        headBinding = CommonFragmentHeadLayoutBinding.bind(headView);
        //添加头部
        fragmentAdapter.removeAllHeaderView();
        // The header is the adapter's first row, so the banner and sub-tags scroll away with the
        // list.
        fragmentAdapter.addHeaderView(headView);

        headBinding.tvTagName.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        // Locale.ROOT makes the upper-casing the same on every device locale.
        headBinding.tvTagName.setText(enName.toUpperCase(Locale.ROOT));

        headBinding.headerIndicator.setSelectedColor(Color.BLACK);
        headBinding.headerShiyeViewpager.setIndicatorView(headBinding.headerIndicator, false);
        headBinding.headerShiyeViewpager.setAutoPlay(true);
        headBinding.headerShiyeViewpager.setPageMargin(DensityUtil.dip2px(requireContext(), 8.0F));

        // The first load passes enable "1": loadArticles clears subTags, and insertAdverts refills
        // them and builds the navigator. Later refresh and load-more calls pass "2", so the
        // sub-tag row and selectedIndex stay as they are.
        loadArticles(true, "1");
        loadMarqueeStatus();

        layoutBinding.refreshAudio.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh keeps the current sub-tag and reloads page one for it.
                loadArticles(true, "2");
            }
        });
        layoutBinding.refreshAudio.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more appends to the list and leaves the banner and sub-tags unchanged.
                loadArticles(false, "2");
            }
        });
    }

    @Override
    public BaseAudioAdapter getAdapter() {
        // Hands the list adapter to AudioServiceFragment; it is null until initView has run.
        return fragmentAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return layoutBinding.rvAudio;
    }

    /**
     * @param articletag 数据
     *                   加载文章后调用此方法插入广告
     */
    public final void insertAdverts(Articletag articletag, boolean isRefresh, String enable) {
        // Run at the end of each article load, whether it worked or failed, so it also stops the
        // refresh and load-more indicators. The callback does nothing if the activity is gone or
        // the bindings were cleared by onDestroyView.
        AdvManager.getInstance().load(new AdvManager.AdvCallback() {
            @Override
            public void onAdvLoaded(AdvResponse advResponse) {
                if (getActivity() == null || getActivity().isFinishing() || layoutBinding == null || headBinding == null) {
                    return;
                }
                try {
                    if (advResponse != null) {
                        ArrayList<Adver> advers = advResponse.getAdver();
                        for (Adver adver : advers) {
                            try {
                                // The ad's tagname is matched by substring, so an ad listing
                                // several tags in one string matches any tag it contains.
                                if (adver.getTagname() != null && adver.getTagname().contains(tagName)) {
                                    // Ads that AdTracker rejects are skipped before any position
                                    // is computed.
                                    if (AdTracker.INSTANCE.isValid(adver)) {
                                        Article article = new Article();
                                        int position = 0;
                                        // Ads are merged only on refresh; on load-more the loop
                                        // runs but adds nothing, so ads are not repeated on later
                                        // pages.
                                        if (isRefresh) {
                                            if ("1".equals(adver.getPosId())) {
                                                //这是一个轮播图的广告
                                                article.setAdver(adver);
                                                // The sort value is 1-based. For example, sort "3"
                                                // inserts at index 2, while "0" or a negative value
                                                // clamps to index 0. A value past the end appends. A
                                                // non-numeric sort throws here, and the catch below
                                                // then skips this ad.
                                                position = Integer.parseInt(adver.getSort());
                                                position -= 1;
                                                if (position < 0) position = 0;
                                                if (position < pagerArticles.size()) {
                                                    pagerArticles.add(position, article);
                                                } else {
                                                    pagerArticles.add(article);
                                                }
                                            } else if ("2".equals(adver.getPosId())) {
                                                //这是列表广告
                                                article.setAdver(adver);
                                                // Same 1-based sort rule as the banner ads above.
                                                // For example, sort "1" puts the ad ahead of all
                                                // list articles.
                                                position = Integer.parseInt(adver.getSort());
                                                position -= 1;
                                                if (position < 0) position = 0;
                                                if (position < articles.size()) {
                                                    articles.add(position, article);
                                                } else {
                                                    articles.add(article);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // A bad sort value drops only this ad; the loop moves on to the
                                // next one.
                                e.printStackTrace();
                            }
                        }
                    }
                    if (isRefresh) {
                        // On refresh the adapter gets the whole merged list, ads included. On
                        // load-more the new page was already appended with addData in
                        // loadArticles, so nothing is replaced here.
                        fragmentAdapter.replaceData(articles);
                        // Sub-tags are filled only on the first load; loadArticles clears the
                        // list when it runs with enable "1".
                        if ("1".equals(enable)) {
                            for (SubTag subTag : articletag.getSub_tag()) {
                                subTags.add(subTag);
                            }
                        }
                        // Ends the pull-to-refresh animation once the new data is in the adapter.
                        layoutBinding.refreshAudio.finishRefresh();
                    }
                    layoutBinding.refreshAudio.finishLoadMore();
                    if ("1".equals(enable)) {
                        // The navigator reads subTags when it is built, so it is built only after
                        // the loop above has filled them.
                        setupNavigator();
                    }
                    // Runs on every load, including load-more, so the carousel interval follows
                    // the latest Articletag.
                    setupBanner(articletag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both indicators are finished again after the try block, so they stop even when
                // an exception cut the steps above short.
                layoutBinding.refreshAudio.finishRefresh();
                layoutBinding.refreshAudio.finishLoadMore();
            }
        });
    }

    // Section: 核心数据加载逻辑
    //获取内容 positionid 1 是首页轮播 2 是列表
    public final void loadArticles(boolean isRefresh, String enable) {
        // enable "1" marks the first load for this view; clearing here means the request below
        // always asks for sub-tag "0".
        if ("1".equals(enable)) {
            subTags.clear();
        }
        String subTag = "0";
        String offset = "0";
        if (!subTags.isEmpty()) {
            // selectedIndex is written by TitleChangeListener.onSelected when a sub-tag title is
            // selected. An empty id falls back to "0", the same value sent when there are no
            // sub-tags.
            subTag = subTags.get(selectedIndex).getId();
            if (subTag.isEmpty()) {
                subTag = "0";
            }
        }
        // Refresh empties both lists before the request returns. Load-more takes its offset from
        // the last non-ad item in articles, or "0" when there is none.
        if (isRefresh) {
            pagerArticles.clear();
            articles.clear();
        } else {
            offset = nextPageOffset(articles);
        }
        final String finalFileName = enable;
        // The request carries the tag, the paging offset, the stored "uid" preference, the chosen
        // sub-tag id, the device id and the app version.
        RetrofitApiKt.getIweeklyUrlApiService().getTagCatIndexShiYe(
                tagName,
                "2",
                offset,
                "",
                PreferenceStore.INSTANCE.getString("uid", ""),
                subTag,
                DeviceHelper.getDeviceId(),
                MyApplication.appVersion
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A response that arrives after the activity has gone is dropped without touching
                // views or lists.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Failed or bodiless responses still go through insertAdverts, so ads are merged
                // and the refresh indicators are stopped.
                if (!response.isSuccessful() || response.body() == null) {
                    insertAdverts(new Articletag(), isRefresh, finalFileName);
                    return;
                }

                try {
                    ArticleResponse articleResponse = new GsonBuilder().create().fromJson(response.body().string(), ArticleResponse.class);
                    if (articleResponse != null) {
                        // Only the first Articletag is used; an empty list throws, and the catch
                        // below treats that as a failure.
                        Articletag articletag = articleResponse.getArticletag().get(0);
                        ArrayList<Article> articlelist = new ArrayList<>();
                        for (Article article : articletag.getArticle()) {
                            // Banner articles are kept only on refresh and capped at 9 before ads
                            // are merged. For example, 12 banner articles keep the first 9, and
                            // banner ads added later can push the total past 9.
                            if (article.getPosition().getPositionid() == 1) {
                                if (isRefresh) {
                                    if (pagerArticles.size() < 9) {
                                        pagerArticles.add(article);
                                    }
                                }
                            } else if (article.getPosition().getPositionid() == 2) {
                                // On load-more each list article goes both into articlelist, which
                                // is appended to the adapter now, and into articles, so later
                                // offsets and ad positions count it. On refresh it goes only into
                                // articles, which insertAdverts pushes with replaceData.
                                if (!isRefresh) {
                                    articlelist.add(article);
                                }
                                //不轮播的 插入到列表数据中
                                articles.add(article);
                            }
                        }
                        if (!articlelist.isEmpty()) {
                            //添加列表内容
                            fragmentAdapter.addData(articlelist);
                        }
                        insertAdverts(articletag, isRefresh, finalFileName);
                        // The poster view is updated only on refresh and shows the first poster
                        // with the tag name; on load-more it keeps what it shows.
                        if (isRefresh) {
                            if (!articletag.getPosterList().isEmpty()) {
                                headBinding.aiPosterView.setVisibility(View.VISIBLE);
                                headBinding.aiPosterView.setAiPosterData(articletag.getPosterList().get(0), articletag.getTagname());
                            } else {
                                headBinding.aiPosterView.setVisibility(View.GONE);
                            }
                        }
                        syncCollectState();
                    } else {
                        // An empty body parses to null and is handled like a failed request.
                        insertAdverts(new Articletag(), isRefresh, finalFileName);
                    }
                } catch (Exception e) {
                    // A parse or processing error still ends in insertAdverts, so the UI is not
                    // left in a loading state.
                    e.printStackTrace();
                    insertAdverts(new Articletag(), isRefresh, finalFileName);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Network failures are handled like bad responses, so the indicators are still
                // finished.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                insertAdverts(new Articletag(), isRefresh, finalFileName);
            }
        });
    }

    /**
     * Asks whether the marquee is enabled for this tag. "1" in the "data" field loads the text and
     * shows the row; any other value hides it with INVISIBLE, which keeps its space. A missing
     * "data" field or a failed call leaves visibility as it was.
     */
    public final void loadMarqueeStatus() {
        RetrofitApiKt.getIweeklyUrlApiService().getMarqueeStatus("2", "android", tagName)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("data")) {
                                    if ("1".equals(jsonObject.optString("data"))) {
                                        //开启音频时间轴
                                        loadMarqueeData();
                                        headBinding.fragmentViewMarqueeLl.setVisibility(View.VISIBLE);
                                    } else {
                                        headBinding.fragmentViewMarqueeLl.setVisibility(View.INVISIBLE);
                                    }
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
     * Builds one scrolling line out of the returned articles: each becomes its time as HH:mm, a
     * space, its title and four spaces, and the whole line is led by twelve spaces. Two articles
     * give "            08:30 A    09:15 B    ".
     */
    public final void loadMarqueeData() {
        RetrofitApiKt.getIweeklyUrlApiService().getMarqueeData("20", "2")
                .enqueue(new Callback<ResponseBody>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    ArticleResponse articleResponse = new GsonBuilder().create().fromJson(response.body().string(), ArticleResponse.class);
                                    StringBuilder stringBuilder = new StringBuilder();
                                    Articletag articletag = articleResponse.getArticletag().get(0);
                                    for (Article datum : articletag.getArticle()) {
                                        // TimeParser's result is multiplied by 1000 before
                                        // formatting, so it is treated as seconds and turned into
                                        // milliseconds.
                                        stringBuilder.append(DateFormatter.format((TimeParser.INSTANCE.parse(datum.getInputtime())) * 1000L, "HH:mm"));
                                        stringBuilder.append(" ");
                                        // 显示文字
                                        stringBuilder.append(datum.getTitle());
                                        stringBuilder.append("    "); // 多加几个空格隔开
                                    }
                                    headBinding.fragmentViewMarquee.setText("            " + stringBuilder);
                                    // An Android TextView set to marquee only scrolls while it is
                                    // selected, so this starts the scrolling.
                                    headBinding.fragmentViewMarquee.setSelected(true);
                                    //跳转连接
                                    String type = "slate://web/" + articletag.getLink();
                                    if (!type.isEmpty()) {
                                        headBinding.fragmentViewMarquee.setOnClickListener(v -> {
                                        });
                                    }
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


    // Section: UI 组件构建
    public final void setupNavigator() {
        // A new CommonNavigator is built each time this runs; it is called only on first loads,
        // after subTags has been filled.
        headBinding.subTagIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // The adapter holds the fragment itself, so its count and titles read subTags as it is
        // now.
        commonNavigator.setAdapter(new TagNavigatorAdapter(this));
        headBinding.subTagIndicator.setNavigator(commonNavigator);
    }

    /**
     * Collects the "url" field of each object in the array. Elements that are not objects are
     * skipped, and an object without "url" adds "". For example, [{"url":"a"}, 5, {}] gives ["a",
     * ""].
     */
    public final List<String> parseUrls(JSONArray urls) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < urls.length(); i++) {
            JSONObject obj = urls.optJSONObject(i);
            if (!JSONObject.NULL.equals(obj) && obj != null) {
                list.add(obj.optString("url"));
            }
        }
        return list;
    }

    public final void setupBanner(Articletag articetag) {
        // carousel_time is in seconds; 0 falls back to 6 seconds. For example, a value of 4 gives
        // a 4000 ms interval.
        if (articetag.getCarousel_time() == 0) {
            headBinding.headerShiyeViewpager.setInterval(6000L);
        } else {
            headBinding.headerShiyeViewpager.setInterval(articetag.getCarousel_time() * 1000);
        }
        // Registered once per header view; later calls only reuse it, which keeps exposure events
        // from being sent twice for one page change.
        if (bannerPageCallback == null) {
            bannerPageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // The title falls back in order: ad name, then article title, then description.
                    // Ads show "广告" with the clock icon hidden, and their exposure is reported on
                    // every selection. A refresh empties pagerArticles before the banner gets the
                    // new list, so a page past its end is skipped.
                    if (position < pagerArticles.size()) {
                        // The title is first set from the ad name, or cleared, and then replaced
                        // by the article title or, failing that, its description when either is
                        // non-empty.
                        if (!pagerArticles.get(position).getAdver().getName().isEmpty()) {
                            headBinding.tvTitle.setText(pagerArticles.get(position).getAdver().getName());

                        } else {
                            headBinding.tvTitle.setText("");
                        }
                        if (!pagerArticles.get(position).getTitle().isEmpty()) {
                            headBinding.tvTitle.setText(pagerArticles.get(position).getTitle());
                        } else if (!pagerArticles.get(position).getDesc().isEmpty()) {
                            headBinding.tvTitle.setText(pagerArticles.get(position).getDesc());
                        }
                        // A non-empty ad id is how an entry is marked as an ad; normal articles
                        // show their formatted input time with the clock icon.
                        if (!pagerArticles.get(position).getAdver().getAdvId().isEmpty()) {
                            headBinding.tvTime.setText("广告");
                            headBinding.ivTime.setVisibility(View.INVISIBLE);
                            AdTracker.INSTANCE.reportExposure(pagerArticles.get(position).getAdver().getPlatformMonitoring());
                        } else {
                            headBinding.ivTime.setVisibility(View.VISIBLE);
                            headBinding.tvTime.setText(ApiParamHelper.INSTANCE.formatTime(Long.parseLong(pagerArticles.get(position).getInputtime())));
                        }
                        // Each page selection sends a banner exposure event with the tag,
                        // category, article id, ad id and page index.
                        Analytics.trackBannerExposure(tagName, catName, pagerArticles.get(position).getArticleid(), pagerArticles.get(position).getAdver().getAdvId(), String.valueOf(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            };
            headBinding.headerShiyeViewpager.registerOnPageChangeCallback(bannerPageCallback);
        }
        // With no banner items the banner, its indicator, the time row and the title are all
        // hidden, so the header shrinks to the remaining views.
        if (pagerArticles.size() == 0) {
            headBinding.headerShiyeViewpager.setVisibility(View.GONE);
            headBinding.headerIndicator.setVisibility(View.GONE);
            headBinding.llTime.setVisibility(View.GONE);
            headBinding.tvTitle.setVisibility(View.GONE);
        } else {
            headBinding.llTime.setVisibility(View.VISIBLE);
            headBinding.tvTitle.setVisibility(View.VISIBLE);
            headBinding.headerShiyeViewpager.setVisibility(View.VISIBLE);
            headBinding.headerIndicator.setVisibility(View.VISIBLE);
            // The adapter gets pagerArticles itself, so the page callback's indexes and the
            // adapter's pages point at the same list.
            bannerAdapter.setList(pagerArticles);
            headBinding.headerShiyeViewpager.setAdapter(bannerAdapter, 0);
        }

        // The click listener is set again on each setupBanner call and reads the pager's current
        // page, not the position passed to the lambda.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击轮播图
            int currentPosition = headBinding.headerShiyeViewpager.getCurrentPager();
            Article article = pagerArticles.get(currentPosition);
            Analytics.trackBannerClick(tagName, catName, article.getArticleid(), article.getAdver().getAdvId(), String.valueOf(currentPosition));
            //有广告 全参数上报  没有的上报阅读
            if (!pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getAdver().getAdvId().isEmpty()) {
                AdTracker.INSTANCE.reportClick(pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getAdver().getPlatformMonitoring());
                try {
                    //点击上报
                    Link link = pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getAdver().getSourceH().get(0).getLinks().get(1);
                    AdTracker.INSTANCE.openLandingPage(requireContext(), link.getUrl(), link.getLandingPagePostback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }if ("6".equals(pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getProperty().getType())) {
                //链接直接跳转
                List<?> link = (List<?>) pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getLinks();
                if (!link.isEmpty()) {
                    for (Object stringStringLinkedTreeMap : (List<?>) link.get(0)) {
                        for (Map.Entry<?, ?> entry : ((LinkedTreeMap<?, ?>) stringStringLinkedTreeMap).entrySet()) {
                            if ("url".equals(entry.getKey())) {
                                //跳转
                                ArticleNavigator.openLink(requireContext(), (String) entry.getValue());
                            }
                        }
                        // Stops after the first map, so at most one link is opened per click.
                        break;
                    }
                }
            }else {
                // Other articles open ArticleDetailActivity with the web URL, the article id, the
                // tag name and from "1", then send an article click event.
                Bundle bundle = new Bundle();
                bundle.putString("link", pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getWeburl());
                bundle.putString("articleId", pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getArticleid());
                bundle.putString("from", "1");
                bundle.putString("tagName", pagerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getTagname());
                ActivityLauncher.INSTANCE.start(getActivity(), ArticleDetailActivity.class, bundle);
                Analytics.trackArticleClick(article.getArticleid(), article.getTagname(), article.getArticleid(), "page_single_column", "0");
            }
        });
    }

    /**
     * Feeds the sub-tag row from the fragment's subTags: one title per sub-tag, with selection
     * shown by TitleChangeListener.
     */
    public static class TagNavigatorAdapter extends CommonNavigatorAdapter {
        private final AudioFragment audioFragment;

        public TagNavigatorAdapter(AudioFragment fragment) {
            audioFragment = fragment;
        }

        @Override
        public int getCount() {
            return audioFragment.subTags.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            TextView titleView = new TextView(context);
            titleView.setText(audioFragment.subTags.get(index).getName());
            commonPagerTitleView.setContentView(titleView);
            // The listener changes this title's background and color and records which index is
            // selected.
            commonPagerTitleView.setOnPagerTitleChangeListener(new TitleChangeListener(this,titleView));

            // The indicator is moved to the tapped index first. TitleChangeListener.onSelected is
            // what writes selectedIndex, and the refresh then uses it to pick the sub-tag id sent
            // with the request.
            commonPagerTitleView.setOnClickListener(v -> {
                audioFragment.headBinding.subTagIndicator.onPageSelected(index);
                audioFragment.headBinding.subTagIndicator.onPageScrolled(index, 0, 0);
                audioFragment.loadArticles(true, "2");
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator line is drawn; the selected title is marked only by its background and
            // text color.
            return null;
        }
    }

    /**
     * Gives the selected title a blue fill with white text and the others a stroked outline with
     * black text. It also writes the fragment's selectedIndex, the only place in this file that
     * does.
     */
    public static class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
        private final TagNavigatorAdapter navigator;
        private final TextView titleView;

        public TitleChangeListener(TagNavigatorAdapter navigator,TextView view) {
            this.navigator = navigator;
            this.titleView = view;
        }

        @Override
        public void onSelected(int index, int totalCount) {
            titleView.setBackgroundResource(R.drawable.shape_blue);
            titleView.setTextColor(Color.WHITE);
            // loadArticles reads this index to choose the sub-tag id, so a selection has to happen
            // before the refresh it starts.
            navigator.audioFragment.selectedIndex = index;
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            titleView.setBackgroundResource(R.drawable.shape_stroke);
            titleView.setTextColor(Color.BLACK);
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }
    }

    // ----------------------- 生命周期处理 -----------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView reads layoutBinding.rvAudio and refreshAudio, so this binding has to exist
        // before it runs.
        layoutBinding = AudioFragmentLayoutBinding.inflate(inflater, container, false);
        return layoutBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these are null, late ad callbacks hit insertAdverts's null check and return before
        // touching views.
        layoutBinding = null;
        headBinding = null;
        mainBinding = null;
        playBinding = null;
        // Reset so the next view's banner registers a new page callback.
        bannerPageCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headBinding != null) {
            // Stops banner autoplay while the fragment is paused; headBinding is null before
            // initView and after onDestroyView.
            headBinding.headerShiyeViewpager.stopLoop();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        if (headBinding != null) {
            // Restarts the autoplay that onPause stopped.
            headBinding.headerShiyeViewpager.startLoop();
        }
    }
}
