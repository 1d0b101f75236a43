/*
 * Shows a tag's article list in a RecyclerView whose header holds the tag title, a sub-tag
 * indicator, a poster view and a scrolling marquee. initView reads the tag names from the
 * arguments, then starts the first list request and the marquee status check; pull-to-refresh and
 * load-more reuse the same list loader. A refresh clears the shared articles list, fills it with
 * position-2 articles and gives it to the adapter, then asks for ads, which are spliced into that
 * same list at their sort positions. The sub-tag index chosen in the indicator picks the category
 * id for later requests, and the network callbacks return early once the activity is gone.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixneren.android.iweekly.bean.SubTag;
import com.ixneren.android.iweekly.databinding.VideoFragmentHeadLayoutBinding;
import com.ixneren.android.iweekly.databinding.VideoFragmentLayoutBinding;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.adapter.VideoFragmentAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Locale;

import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.ixneren.android.iweekly.statusbar.StatusBarHelper;
import com.ixneren.android.iweekly.util.TimeParser;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import cn.com.obrafen.util.DensityUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ixneren.android.iweekly.adv.AdvManager;

import com.ixneren.android.iweekly.util.AdTracker;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.ixneren.android.iweekly.util.DeviceHelper;

/**
 * Function: 视频
 */
public class VideoFragment extends AudioServiceFragment<BaseViewModel> {

    /**
     * Set in onCreateView and cleared in onDestroyView; the list callbacks test it for null before
     * touching views.
     */
    public VideoFragmentLayoutBinding binding;
    public VideoFragmentHeadLayoutBinding headBinding;
    public View headView;
    public VideoFragmentAdapter adapter;

    public String tagName = "", enName = "", catName = "";
    /**
     * articles holds both fetched articles and inserted ad entries. It is cleared on each refresh
     * and grows on load-more.
     */
    public ArrayList<Article> articles = new ArrayList<>(), adArticles = new ArrayList<>();
    /**
     * Refilled only from a type "1" response. selectedIndex indexes into it, so while it is
     * non-empty the index must stay below its size or get(selectedIndex) throws.
     */
    public ArrayList<SubTag> subTags = new ArrayList<>();
    public int selectedIndex = 0;
    public int contentHeight = 0;

    /**
     * These static pass-throughs let other classes in this package, such as
     * TagTitleChangeListener, reach this instance's fields and private loaders.
     */
    public static ArrayList<Article> getArticles(VideoFragment fragment) {
        return fragment.articles;
    }

    public static VideoFragmentLayoutBinding getBinding(VideoFragment fragment) {
        return fragment.binding;
    }

    public static VideoFragmentHeadLayoutBinding getHeadBinding(VideoFragment fragment) {
        return fragment.headBinding;
    }

    public static ArrayList<SubTag> getSubTags(VideoFragment fragment) {
        return fragment.subTags;
    }

    public static String getTagName(VideoFragment fragment) {
        return fragment.tagName;
    }

    public static VideoFragmentAdapter getVideoAdapter(VideoFragment fragment) {
        return fragment.adapter;
    }

    public static void setSelectedIndex(VideoFragment fragment, int index) {
        fragment.selectedIndex = index;
    }

    public static void requestAds(VideoFragment fragment) {
        fragment.loadAds();
    }

    public static void loadArticles(VideoFragment fragment, boolean isRefresh, String type) {
        fragment.loadArticleList(isRefresh, type);
    }

    public static void requestMarqueeData(VideoFragment fragment) {
        fragment.loadMarqueeData();
    }

    public static void setupNavigator(VideoFragment fragment) {
        fragment.initNavigator();
    }

    /**
     * The argument keys must match the ones initView reads back; a key missing there becomes an
     * empty string.
     */
    public static VideoFragment newInstance(String tagName, String enName, String catName) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagname", tagName);
        bundle.putString("ename", enName);
        bundle.putString("catname", catName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_fragment_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();

        // Window height in pixels, minus what DensityUtil.dip2px returns for 49.0 and minus the
        // status bar height. For example, a 2000 px display, a 147 px result and a 75 px status
        // bar give 2000 - 147 - 75 = 1778.
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        contentHeight = metrics.heightPixels
                - DensityUtil.dip2px(requireContext(), 49.0F)
                - StatusBarHelper.INSTANCE.getStatusBarHeight(getActivity());

        if (getArguments() != null) {
            tagName = getArguments().getString("tagname", "");
            enName = getArguments().getString("ename", "");
            catName = getArguments().getString("catname", "");
        }

        adapter = new VideoFragmentAdapter(getActivity(), tagName, catName);

        binding.rvVideo.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvVideo.setAdapter(adapter);

        // Inflated without a parent because the adapter attaches it as the list header.
        // headBinding must exist before any callback updates the poster, marquee or indicator.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.video_fragment_head_layout, null);
        headBinding = VideoFragmentHeadLayoutBinding.bind(headView);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headView);

        headBinding.tvTagName.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        // Locale.ROOT keeps the uppercase form the same whatever the device locale is.
        headBinding.tvTagName.setText(enName.toUpperCase(Locale.ROOT));

        // Type "1" is the first load. It clears subTags so the request goes out with catid "0",
        // and its response refills subTags and builds the navigator.
        loadArticleList(true, "1");
        loadMarqueeStatus();

        binding.refreshVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Type "2" keeps subTags, so the id of the currently selected sub-tag is still
                // sent.
                loadArticleList(true, "2");
            }
        });
        binding.refreshVideo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more continues from the offset of the last non-ad item in the list.
                loadArticleList(false, "2");
            }
        });
    }

    @Override
    public BaseAudioAdapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvVideo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoFragmentLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late list callbacks see null here and return instead of touching the destroyed views.
        binding = null;
        headBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inserts ad entries into the article list. This is called after every refresh, whether its
     * request succeeded or not, and it also finishes the load-more state.
     */
    private void loadAds() {
        AdvManager.getInstance().load(new AdvManager.AdvCallback() {
            @Override
            public void onAdvLoaded(AdvResponse advResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A null response leaves the list as the refresh already showed it, and nothing
                // here finishes load-more.
                if (advResponse == null) {
                    return;
                }
                try {
                    ArrayList<Adver> advers = advResponse.getAdver();
                    // Ads are inserted in list order, so a later insert shifts earlier ones. With
                    // sorts "2" then "1", the first ad lands at index 1 and is pushed to index 2
                    // by the second.
                    for (Adver adver : advers) {

                        // An ad is kept only when its type is "3", its tagname contains this
                        // fragment's tagName, AdTracker accepts it and its position id is "2".
                        if (adver.getAdvType().equals("3")) {
                            if (adver.getTagname().contains(tagName)) {

                                if (AdTracker.INSTANCE.isValid(adver)) {
                                    if (adver.getPosId().equals("2")) {
                                        Article article = new Article();
                                        article.setAdver(adver);
                                        // The sort is 1-based: "1" goes to index 0, "0" or a
                                        // negative value clamps to 0, and a sort past the end,
                                        // such as "9" with 5 items, is appended. A non-numeric
                                        // sort throws, ends the loop and skips the adapter update
                                        // below.
                                        int adversort = Integer.parseInt(adver.getSort()) - 1;
                                        if (adversort < 0) {
                                            adversort = 0;
                                        }
                                        if (adversort < articles.size()) {
                                            articles.add(adversort, article);
                                        } else {
                                            articles.add(article);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The data is replaced rather than added to, because ads can sit at any
                    // position in the same list.
                    adapter.replaceData(articles);
                    binding.refreshVideo.finishLoadMore();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends one page request. Type "1" empties subTags so catid falls back to "0", a refresh
     * clears articles and uses offset "0", and load-more gets its offset from nextPageOffset. A
     * refresh then shows the whole list and fetches ads, while load-more passes only the new page
     * to the adapter.
     */
    private void loadArticleList(boolean isRefresh, String type) {

        String tags = tagName;

        if (type.equals("1")) {
            subTags.clear();
        }

        String catid = "0";
        if (subTags.size() > 0) {
            // selectedIndex comes from the indicator; if the chosen sub-tag has an empty id, catid
            // stays "0".
            String id = subTags.get(selectedIndex).getId();
            if (!id.isEmpty()) {
                catid = id;
            }
        }

        String offset = "0";

        // The list is cleared before the request. If the request then fails, the ads loaded
        // through onListFailed are inserted into the empty list.
        if (isRefresh) {
            articles.clear();
        } else {
            offset = nextPageOffset(articles);
        }

        String uid = PreferenceStore.getString("uid", "");
        String authres = DeviceHelper.getDeviceId();
        String model = MyApplication.appVersion;

        Call<ResponseBody> call = RetrofitApiKt.getIweeklyUrlApiService()
                .getTagCatIndexShiYe(tags, "2", offset, "", uid, catid, authres, model);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A response that arrives after onDestroyView finds binding null and is dropped.
                if (getActivity() == null || getActivity().isFinishing() || binding == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {

                    try {
                        ResponseBody responseBody = response.body();
                        Gson gson = new GsonBuilder().create();
                        ArticleResponse articleResponse;
                        String str = responseBody.string();
                        articleResponse = gson.fromJson(str, ArticleResponse.class);
                        if (articleResponse != null) {
                            ArrayList<Article> articles1 = new ArrayList<>();
                            // Only the first article tag is read. An empty articletag list throws,
                            // and the catch below handles it as a failed request.
                            Articletag articletag = articleResponse.getArticletag().get(0);
                            ArrayList<Article> articleList = articletag.getArticle();
                            for (Article article : articleList) {
                                // Only articles at position id 2 are kept. On load-more they also
                                // go into articles1, so only the new page reaches adapter.addData.
                                if (article.getPosition().getPositionid() == 2) {
                                    articles.add(article);
                                    if (!isRefresh) {
                                        articles1.add(article);
                                    }
                                }
                            }
                            // finishRefresh runs for both kinds of request.
                            binding.refreshVideo.finishRefresh();
                            if (isRefresh) {
                                if (type.equals("1")) {
                                    for (SubTag subTag : articletag.getSub_tag()) {
                                        subTags.add(subTag);
                                    }
                                }

                                // The list is shown before any ads arrive; loadAds later replaces
                                // it again with the ads spliced in.
                                adapter.replaceData(articles);

                                loadAds();

                                // Only the first poster is shown, and an empty poster list hides
                                // the view.
                                if (!(articletag.getPosterList().isEmpty())) {
                                    headBinding.aiPosterView.setVisibility(View.VISIBLE);
                                    headBinding.aiPosterView.setAiPosterData(articletag.getPosterList().get(0), articletag.getTagname());
                                } else {
                                    headBinding.aiPosterView.setVisibility(View.GONE);
                                }
                            } else {
                                if (!articles1.isEmpty()) {
                                    adapter.addData(articles1);
                                }
                                binding.refreshVideo.finishLoadMore();
                            }
                            // The navigator is rebuilt only after subTags has been refilled from
                            // this response.
                            if (type.equals("1")) {
                                initNavigator();
                            }
                        } else {
                            // An empty body parses to null and is handled like a failed request.
                            onListFailed(isRefresh);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onListFailed(isRefresh);
                    }
                } else {
                    onListFailed(isRefresh);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (getActivity() == null || getActivity().isFinishing() || binding == null) {
                    return;
                }
                onListFailed(isRefresh);
            }
        });
    }

    /**
     * Even when the list request fails, the spinners are stopped, and a refresh still loads the
     * ads.
     */
    private void onListFailed(boolean isRefresh) {
        binding.refreshVideo.finishRefresh();
        binding.refreshVideo.finishLoadMore();
        // A failed load-more adds no ads, so the list keeps its current content.
        if (isRefresh) {
            loadAds();
        }
    }

    /**
     * Asks whether the marquee is on for this tag. "1" in the data field shows the marquee and
     * loads its text, and any other value hides it. A reply without a data field, or a failed
     * call, leaves the header unchanged.
     */
    private void loadMarqueeStatus() {
        Call<ResponseBody> call = RetrofitApiKt.getIweeklyUrlApiService().getMarqueeStatus("2", "android", tagName);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                try {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if (response.isSuccessful() && response.body() != null) {
                        final JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("data")) {// 存在此字段
                            final String status = jsonObject.optString("data");
                            if ("1".equals(status)) {
                                loadMarqueeData();
                                headBinding.fragmentViewMarqueeLl.setVisibility(View.VISIBLE);
                            } else {
                                headBinding.fragmentViewMarqueeLl.setVisibility(View.GONE);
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
     * Builds the marquee line from the first article tag. Each article becomes its HH:mm input
     * time, a space, its title and four trailing spaces, and the whole text gets twelve leading
     * spaces.
     */
    private void loadMarqueeData() {
        Call<ResponseBody> call = RetrofitApiKt.getIweeklyUrlApiService().getMarqueeData("20", "2");
        call.enqueue(new Callback<ResponseBody>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                try {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        Gson gson = new GsonBuilder().create();
                        String str = responseBody.string();
                        ArticleResponse articleResponse = gson.fromJson(str, ArticleResponse.class);
                        StringBuilder stringBuilder = new StringBuilder();
                        // A null parse result or an empty tag list throws here and is caught,
                        // which leaves the marquee text unchanged.
                        ArrayList<Article> articles = articleResponse.getArticletag().get(0).getArticle();
                        for (Article article : articles) {
                            // The input time is in seconds and is scaled to milliseconds for
                            // formatting. "HH" is the 24-hour clock.
                            String shorttime = DateFormatter.format(TimeParser.INSTANCE.parse(article.getInputtime()) * 1000L, "HH:mm");
                            stringBuilder.append(shorttime).append(" ").append(article.getTitle()).append("    ");
                        }

                        headBinding.fragmentViewMarquee.setText("            " + stringBuilder.toString());
                        // A TextView marquee scrolls only while the view is selected, so this call
                        // starts the scrolling.
                        headBinding.fragmentViewMarquee.setSelected(true);
                        final String url = "slate://web/" + articleResponse.getArticletag().get(0).getLink();
                        if (!url.isEmpty()) {
                            headBinding.fragmentViewMarquee.setOnClickListener(view -> {
                            });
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
     * Each call makes a new CommonNavigator with a fresh TagNavigatorAdapter bound to this
     * fragment, and replaces the indicator's previous navigator.
     */
    private void initNavigator() {

        headBinding.subTagIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new TagNavigatorAdapter(this));
        headBinding.subTagIndicator.setNavigator(commonNavigator);
    }

}
