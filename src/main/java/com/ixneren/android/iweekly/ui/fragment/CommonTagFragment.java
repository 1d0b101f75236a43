/*
 * Shows one tag's article feed as a RecyclerView with a header that holds a banner carousel, an
 * optional scrolling news line, a poster view and a sub-tag indicator. initView reads the
 * arguments, builds the list and header, then starts the first load with mark "1" and the
 * scrolling-line check; pull-to-refresh and load-more call loadArticles again with mark "2".
 * loadArticles fetches articles and sorts them into bannerArticles and listArticles by position
 * id. Unless the host activity is gone, every outcome then passes to applyAdverts, which merges
 * ads, updates the adapter, ends the refresh layout, builds the navigator on mark "1" and rebinds
 * the banner through setupBanner. The sub-tag navigator reads subTags and writes tagIndex through
 * the static accessors, and the next load uses tagIndex to pick the sub-tag id.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ixneren.android.iweekly.databinding.CommonFragmentHeadLayoutBinding;
import com.ixneren.android.iweekly.databinding.CommonFragmentLayoutBinding;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.adapter.CommonBannerAdapter;
import com.ixneren.android.iweekly.ui.adapter.CommonFragmentAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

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

public class CommonTagFragment extends AudioServiceFragment<BaseViewModel> {

    /**
     * Set in onCreateView and nulled in onDestroyView, which is why the refresh-finishing calls in
     * the load callbacks check it for null first.
     */
    public CommonFragmentLayoutBinding binding;
    /**
     * Filled from the "tagname" argument. applyAdverts keeps an ad when its tag name contains this
     * value, so an empty tagName matches every ad that has a tag name.
     */
    public String tagName = "";
    public String eName = "";
    public String catName = "";
    /**
     * Also returned by getAdapter to the base class. It holds headView as its only header.
     */
    public CommonFragmentAdapter listAdapter;
    public CommonBannerAdapter bannerAdapter;
    /**
     * Bound to headView in initView and nulled in onDestroyView; the network callbacks,
     * setupBanner and initNavigator write to it.
     */
    public CommonFragmentHeadLayoutBinding headBinding;
    public View headView;
    /**
     * Holds the list entries in display order, including inserted ads. The offset of the last
     * entry that is not an ad is the paging cursor for load-more.
     */
    public final ArrayList<Article> listArticles = new ArrayList<>();
    /**
     * Holds items with position id 1, at most 9 per refresh, plus banner ads. onPageSelected and
     * the banner click handler index into it by page number, so it must stay in step with what the
     * banner shows.
     */
    public final List<Article> bannerArticles = new ArrayList<>();
    /**
     * Cleared only by a load with mark "1". applyAdverts appends the response's sub-tags only on
     * such a load.
     */
    public final ArrayList<SubTag> subTags = new ArrayList<>();

    /**
     * Index into subTags of the selected sub-tag, written by TitleChangeListener.onSelected. While
     * subTags is non-empty it must be below subTags.size(), because loadArticles indexes with it
     * without a range check.
     */
    public int tagIndex = 0;

    /**
     * Registered once per header view by setupBanner and dropped with the view.
     */
    private ViewPager2.OnPageChangeCallback bannerPageCallback;

    /**
     * These static accessors let TagNavigatorAdapter and TitleChangeListener read the sub-tags and
     * header, record the selected index and trigger a reload without access to private members.
     */
    public static ArrayList<SubTag> getSubTags(CommonTagFragment fragment) {
        return fragment.subTags;
    }

    public static CommonFragmentHeadLayoutBinding getHeadBinding(CommonTagFragment fragment) {
        return fragment.headBinding;
    }

    public static void setTagIndex(CommonTagFragment fragment, int index) {
        fragment.tagIndex = index;
    }

    /**
     * The navigator passes mark "2", so subTags survive the reload and tagIndex picks the sub-tag
     * id sent with the request.
     */
    public static void reloadArticles(CommonTagFragment fragment, boolean isRefresh, String mark) {
        fragment.loadArticles(isRefresh, mark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments, all three names stay "".
        if (bundle != null) {
            tagName = bundle.getString("tagname", "");
            eName = bundle.getString("ename", "");
            catName = bundle.getString("catname", "");
        }
        binding.rvCommon.setLayoutManager(new LinearLayoutManager(mActivity));
        listAdapter = new CommonFragmentAdapter(getActivity(), tagName, catName);
        binding.rvCommon.setAdapter(listAdapter);

        // Starts with an empty list; setupBanner hands it bannerArticles once a load has finished.
        bannerAdapter = new CommonBannerAdapter(requireActivity(),this,new ArrayList<>());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        headView = inflater.inflate(R.layout.common_fragment_head_layout, null);
        headBinding = CommonFragmentHeadLayoutBinding.bind(headView);
        // Clears the adapter's headers first, so the list carries only this single header.
        listAdapter.removeAllHeaderView();
        listAdapter.addHeaderView(headView);
        // Style 0 is Typeface.NORMAL.
        headBinding.tvTagName.setTypeface(Typeface.create("sans-serif-light",0));
        // Uppercased without locale-specific rules.
        headBinding.tvTagName.setText(eName.toUpperCase(Locale.ROOT));

        headBinding.headerIndicator.setSelectedColor(Color.BLACK);
        headBinding.headerShiyeViewpager.setIndicatorView(headBinding.headerIndicator,false);
        headBinding.headerShiyeViewpager.setAutoPlay(true);
        // The 8 dp page gap is converted to pixels for the current screen density.
        headBinding.headerShiyeViewpager.setPageMargin(DensityUtil.dip2px(requireContext(),8.0F));
        // Mark "1" clears subTags, so this request asks for sub-tag "0", and its callback rebuilds
        // the sub-tag navigator.
        loadArticles(true, "1");
        // Runs independently of the article load; it only sets the visibility and content of the
        // scrolling line in the header.
        loadMarqueeStatus();
        binding.refreshCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout twinkRefreshLayout) {
                // Mark "2" keeps subTags and tagIndex, so a pull-to-refresh reloads the sub-tag
                // that is currently selected.
                loadArticles(true, "2");
            }
        });
        binding.refreshCommon.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout twinkRefreshLayout) {
                // isRefresh false keeps both lists and requests the next page, which is appended
                // to the adapter.
                loadArticles(false, "2");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = CommonFragmentLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bannerPageCallback is reset with the views, so setupBanner registers a fresh callback on
        // the next header's pager instead of skipping it.
        binding = null;
        headBinding = null;
        bannerPageCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The header may not exist yet, so the banner's auto-play loop is stopped only when it
        // does; onResume restarts it under the same check.
        if (headBinding != null) {
            headBinding.headerShiyeViewpager.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headBinding != null) {
            headBinding.headerShiyeViewpager.startLoop();
        }
    }

    /**
     * Together with getRecyclerView, this gives the base audio fragment the list it works on.
     */
    @Override
    public BaseAudioAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvCommon;
    }

    /**
     * Asks AdvManager for ads and does all its work in the callback. Ads are merged only on a
     * refresh: a load-more still ends the spinner and rebinds the banner but inserts no ads.
     * Ending the refresh layout a second time after the try block means an exception in the merge
     * cannot leave the spinner running.
     */
    private void applyAdverts(final Articletag articletag, final boolean isRefresh, final String mark) {
        AdvManager.getInstance().load(new AdvManager.AdvCallback() {
                             @Override
                             public void onAdvLoaded(AdvResponse advResponse) {
                                 try {
                                     // A null response skips the merge, but the list, sub-tags,
                                     // navigator and banner below are still updated.
                                     if (advResponse != null) {
                                         ArrayList<Adver> adverList = advResponse.getAdver();
                                         for (Adver adver : adverList) {
                                             if (adver.getTagname() != null && adver.getTagname().contains(tagName)) {
                                                 if (AdTracker.INSTANCE.isValid(adver)) {
                                                     Article article = new Article();
                                                     // On load-more, the Article built above is dropped,
                                                     // so ads never appear in appended pages.
                                                     if (isRefresh) {
                                                         // posId 为 "1" 插入轮播，为 "2" 插入列表
                                                         if ("1".equals(adver.getPosId())) {
                                                             article.setAdver(adver);
                                                             int sort;
                                                             try {
                                                                 // sort is 1-based. For sort "3" with five banner
                                                                 // items, index 2 places the ad third; "0", a
                                                                 // negative value or non-numeric text gives an index
                                                                 // below 0, and the ad is appended.
                                                                 sort = Integer.parseInt(adver.getSort()) - 1;
                                                             } catch (Exception e) {
                                                                 sort = -1;
                                                             }
                                                             if (sort >= 0 && sort < bannerArticles.size()) {
                                                                 bannerArticles.add(sort, article);
                                                             } else {
                                                                 bannerArticles.add(article);
                                                             }
                                                         } else if ("2".equals(adver.getPosId())) {
                                                             article.setAdver(adver);
                                                             // As in the banner branch, a non-numeric sort
                                                             // appends the ad to the end of the list.
                                                             int sort;
                                                             try {
                                                                 sort = Integer.parseInt(adver.getSort()) - 1;
                                                             } catch (Exception e) {
                                                                 sort = listArticles.size();
                                                             }
                                                             // Unlike the banner, a sort of "0" or below puts the
                                                             // ad at the top. For sort "8" with five list items,
                                                             // index 7 is past the end, so the ad is appended.
                                                             if (sort < 0) {
                                                                 sort = 0;
                                                             }
                                                             if (sort < listArticles.size()) {
                                                                 listArticles.add(sort, article);
                                                             } else {
                                                                 listArticles.add(article);
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                     if (isRefresh) {
                                         // On refresh, the server's list items were added only to
                                         // listArticles, so this call is the point where they
                                         // reach the adapter, with the ads already in place.
                                         listAdapter.setNewData(listArticles);
                                         if ("1".equals(mark)) {
                                             // loadArticles cleared subTags for mark "1", so this
                                             // refills them from the response rather than
                                             // duplicating them.
                                             for (SubTag subTag: articletag.getSub_tag()) {
                                                 subTags.add(subTag);
                                             }
                                         }
                                         if (binding != null) {
                                             binding.refreshCommon.finishRefresh();
                                         }
                                     }
                                     if (binding != null) {
                                         // Runs for refresh and load-more alike, since either
                                         // gesture may have started the footer animation.
                                         binding.refreshCommon.finishLoadMore();
                                     }
                                     if ("1".equals(mark)) {
                                         // Runs after subTags is filled, so the navigator's
                                         // getCount sees the new sub-tags.
                                         initNavigator();
                                     }
                                     // Also runs on load-more, where it rebinds the unchanged
                                     // banner list and re-applies the interval.
                                     setupBanner(articletag);
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                                 if (binding != null) {
                                     binding.refreshCommon.finishRefresh();
                                     binding.refreshCommon.finishLoadMore();
                                 }
                             }
                         });
    }

    /**
     * A refresh clears both lists and requests from offset "0". Load-more requests from the offset
     * of the last list item that is not an ad. Mark "1" also clears subTags, so subtagId falls back
     * to "0". Every path ends in applyAdverts.
     */
    private void loadArticles(final boolean isRefresh, final String mark) {
        // mark 为 "1" 表示首次加载，重新获取子标签
        if ("1".equals(mark)) {
            subTags.clear();
        }
        String subtagId = "0";
        String offset = "0";
        // With sub-tags present, the request uses the selected one's id; an empty id falls back to
        // "0", the same as having no sub-tags.
        if (subTags.size() > 0) {
            subtagId = subTags.get(tagIndex).getId();
            if (subtagId.isEmpty()) {
                subtagId = "0";
            }
        }
        if (isRefresh) {
            // Both lists are emptied before the request, so a failed refresh leaves only whatever
            // ads applyAdverts inserts.
            bannerArticles.clear();
            listArticles.clear();
        } else {
            offset = nextPageOffset(listArticles);
        }
        // The uid comes from preferences and defaults to "". Retrofit delivers these callbacks on
        // the main thread, so views are touched directly.
        RetrofitApiKt.getIweeklyUrlApiService().getTagCatIndexShiYe(tagName, "2",
                offset, "", PreferenceStore.INSTANCE.getString("uid", ""), subtagId, DeviceHelper.getDeviceId(), MyApplication.appVersion).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // When the host activity is gone or finishing, nothing is updated, including the
                // refresh layout.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // An empty Articletag lets applyAdverts still merge ads, end the spinner and
                // rebind the banner.
                applyAdverts(new Articletag(), isRefresh, mark);
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // string() consumes the body, so it is read only once here.
                        ArticleResponse articleResponse = gson.fromJson(response.body().string(), ArticleResponse.class);
                        if (articleResponse != null) {
                            // An empty articletag array makes get(0) throw; the catch below then
                            // takes the failure path.
                            Articletag articletag = articleResponse.getArticletag().get(0);
                            ArrayList<Article> articles = new ArrayList<>();
                            for (Article article : articletag.getArticle()) {
                                // Position id 1 feeds the banner and 2 feeds the list; any other
                                // id is dropped. For example, a refresh returning 12 items with id
                                // 1 keeps only the first 9.
                                if (article.getPosition().getPositionid() == 1) {
                                    if (isRefresh && bannerArticles.size() < 9) {
                                        bannerArticles.add(article);
                                    }
                                } else if (article.getPosition().getPositionid() == 2) {
                                    // On load-more, new items go both to listArticles, which moves
                                    // the paging cursor, and to the adapter through addData. On
                                    // refresh they go only to listArticles, which applyAdverts
                                    // later sets as the whole data.
                                    if (!isRefresh) {
                                        articles.add(article);
                                    }
                                    listArticles.add(article);
                                }
                            }
                            if (articles.size() > 0) {
                                listAdapter.addData(articles);
                            }
                            // The ad merge and banner binding happen in AdvManager's callback, not
                            // at this point, so the poster update below does not wait for them.
                            applyAdverts(articletag, isRefresh, mark);
                            //刷新时才更新专题信息
                            if (isRefresh) {
                                // Only the first poster in the list is shown, and the poster view
                                // is hidden when there are none.
                                if (!articletag.getPosterList().isEmpty()) {
                                    headBinding.aiPosterView.setVisibility(View.VISIBLE);
                                    headBinding.aiPosterView.setAiPosterData(articletag.getPosterList().get(0), articletag.getTagname());
                                } else {
                                    headBinding.aiPosterView.setVisibility(View.GONE);
                                }
                            }
                            syncCollectState();
                        } else {
                            // An empty body parses to null and is handled like a network failure.
                            applyAdverts(new Articletag(), isRefresh, mark);
                        }
                    } catch (Exception e) {
                        // Parse errors and missing fields take the same path as a network failure.
                        e.printStackTrace();
                        applyAdverts(new Articletag(), isRefresh, mark);
                    }
                } else {
                    applyAdverts(new Articletag(), isRefresh, mark);
                }
            }
        });
    }

    /**
     * A "data" value of "1" shows the scrolling line and loads its content, and any other value
     * hides it. A missing "data" key, a failed call or an unsuccessful response leaves the
     * visibility as it was.
     */
    private void loadMarqueeStatus() {
        RetrofitApiKt.getIweeklyUrlApiService().getMarqueeStatus("2", "android", tagName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("data")) {
                            String data = jsonObject.optString("data");
                            if ("1".equals(data)) {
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
        });
    }

    @SuppressLint("SetTextI18n")
    private void loadMarqueeData() {
        RetrofitApiKt.getIweeklyUrlApiService().getMarqueeData("20", "2").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        Gson gson = new GsonBuilder().create();
                        ArticleResponse articleResponse = gson.fromJson(response.body().string(), ArticleResponse.class);
                        StringBuilder newss = new StringBuilder();
                        // An empty articletag array throws here; the catch leaves the scrolling
                        // line's text unchanged.
                        Articletag articletag = articleResponse.getArticletag().get(0);
                        for (Article article : articletag.getArticle()) {
                            // inputtime is in seconds, hence the factor 1000. "HH" is a 24-hour
                            // clock, so 14:05 shows as "14:05".
                            String time = DateFormatter.format(TimeParser.INSTANCE.parse(article.getInputtime()) * 1000L, "HH:mm");
                            newss.append(time).append(" ").append(article.getTitle()).append("    ");
                        }
                        // The leading spaces push the first entry in from the edge when scrolling
                        // starts.
                        headBinding.fragmentViewMarquee.setText("            " + newss);
                        // A TextView with marquee ellipsizing scrolls only while it is selected or
                        // focused.
                        headBinding.fragmentViewMarquee.setSelected(true);
                        String url = "slate://web/" + articleResponse.getArticletag().get(0).getLink();
                        if (!url.isEmpty()) {
                            headBinding.fragmentViewMarquee.setOnClickListener(v -> {

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new CommonNavigator on each mark "1" load. The indicator is made visible even when
     * the response had no sub-tags.
     */
    private void initNavigator() {
        headBinding.subTagIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new TagNavigatorAdapter(this));
        headBinding.subTagIndicator.setNavigator(commonNavigator);
    }

    /**
     * The argument keys must match the ones initView reads, or the names fall back to "".
     */
    public static CommonTagFragment newInstance(String tagName, String eName, String catName) {
        CommonTagFragment fragment = new CommonTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagname", tagName);
        bundle.putString("ename", eName);
        bundle.putString("catname", catName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collects the "url" string of each element; a missing "url" gives "".
     */
    private List<String> parseUrls(JSONArray array) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            // optJSONObject yields null for entries that are not objects, so those entries are
            // skipped.
            if (!JSONObject.NULL.equals(jsonObject) && jsonObject != null) {
                urls.add(jsonObject.optString("url"));
            }
        }
        return urls;
    }

    private void setupBanner(Articletag articletag) {
        // 设置轮播间隔时间，未配置时为 6 秒
        if (articletag.getCarousel_time() == 0) {
            headBinding.headerShiyeViewpager.setInterval(6000L);
        } else {
            headBinding.headerShiyeViewpager.setInterval(articletag.getCarousel_time() * 1000);
        }
        // Registered once per header view, so each page change reports its exposure once.
        if (bannerPageCallback == null) {
            bannerPageCallback =
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The title priority is title, then desc, then the ad name, because each
                        // later non-empty value overwrites the earlier one. A refresh empties
                        // bannerArticles before the banner gets the new list, so a page past its
                        // end is skipped.
                        if (position < bannerArticles.size()) {
                            if (bannerArticles.get(position).getAdver().getName() != null &&
                                    !bannerArticles.get(position).getAdver().getName().isEmpty()) {
                                headBinding.tvTitle.setText(bannerArticles.get(position).getAdver().getName());
                            } else {
                                headBinding.tvTitle.setText("");
                            }
                            if (!bannerArticles.get(position).getTitle().isEmpty()) {
                                headBinding.tvTitle.setText(bannerArticles.get(position).getTitle());
                            } else if (!bannerArticles.get(position).getDesc().isEmpty()) {
                                headBinding.tvTitle.setText(bannerArticles.get(position).getDesc());
                            }
                            if (!bannerArticles.get(position).getAdver().getAdvId().isEmpty()) {
                                headBinding.tvTime.setText("广告");
                                headBinding.ivTime.setVisibility(View.INVISIBLE);
                                AdTracker.INSTANCE.reportExposure(bannerArticles.get(position).getAdver().getPlatformMonitoring());
                            } else {
                                headBinding.ivTime.setVisibility(View.VISIBLE);
                                headBinding.tvTime.setText(ApiParamHelper.INSTANCE.formatTime(Long.parseLong(bannerArticles.get(position).getInputtime())));
                            }
                            Analytics.trackBannerExposure(tagName,
                                    eName,
                                    bannerArticles.get(position).getArticleid(),
                                    bannerArticles.get(position).getAdver().getAdvId(),
                                    String.valueOf(position)
                            );
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
            headBinding.headerShiyeViewpager.registerOnPageChangeCallback(bannerPageCallback);
        }
        // With no banner items, the pager, indicator, time row and title are all hidden, and the
        // adapter keeps its previous list.
        if (bannerArticles.size() == 0) {
            headBinding.headerShiyeViewpager.setVisibility(View.GONE);
            headBinding.headerIndicator.setVisibility(View.GONE);
            headBinding.llTime.setVisibility(View.GONE);
            headBinding.tvTitle.setVisibility(View.GONE);
        } else {
            headBinding.llTime.setVisibility(View.VISIBLE);
            headBinding.headerShiyeViewpager.setVisibility(View.VISIBLE);
            headBinding.headerIndicator.setVisibility(View.VISIBLE);
            headBinding.tvTitle.setVisibility(View.VISIBLE);
            bannerAdapter.setList(bannerArticles);
            // Rebinding the adapter with the current list shows the merged banner and its ads.
            headBinding.headerShiyeViewpager.setAdapter(bannerAdapter, 0);

        }

        // A new listener is set on every setupBanner call, and it reads bannerArticles at the time
        // of the click.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is taken from the pager's current page rather than from the position
            // argument, and every lookup below uses the same page.
            int i = headBinding.headerShiyeViewpager.getCurrentPager();
            Article article = bannerArticles.get(i);
            Analytics.trackBannerClick(tagName,
                    catName,
                    article.getArticleid(),
                    article.getAdver().getAdvId(),
                    String.valueOf(i));
            Article banner = bannerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager());
            // A non-empty advId marks an ad: the click is reported first, and then its landing
            // page opens.
            if (!banner.getAdver().getAdvId().isEmpty()) {
                AdTracker tracker = AdTracker.INSTANCE;
                tracker.reportClick(banner.getAdver().getPlatformMonitoring());
                // A missing source or link list throws, and the catch leaves the click with no
                // navigation after the report.
                try {
                    // 有视频时跳转第二个链接，否则跳转第一个
                    if (banner.getAdver().getSourceH().get(0).getVideolink().isEmpty()) {
                        Link link = banner.getAdver().getSourceH().get(0).getLinks().get(0);
                        tracker.openLandingPage(requireContext(),link.getUrl(),link.getLandingPagePostback());
                    } else {
                        Link link = banner.getAdver().getSourceH().get(0).getLinks().get(1);
                        tracker.openLandingPage(requireContext(),link.getUrl(),link.getLandingPagePostback());
                    }
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 类型 "6" 打开链接中的 url，其余进入文章详情
                if ("6".equals(bannerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getProperty().getType())) {
                    // links is used as Gson produced it: its first element is a list of maps. The
                    // break means only the first map is read, and any "url" entry in that map is
                    // opened.
                    List links = (List) bannerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getLinks();
                    if (!links.isEmpty()) {
                        List<LinkedTreeMap<String, String>> list = (List<LinkedTreeMap<String, String>>) links.get(0);
                        for (LinkedTreeMap<String, String> map : list) {
                            for (Map.Entry<String, String> mm : map.entrySet()) {
                                if ("url".equals(mm.getKey())) {
                                    ArticleNavigator.openLink(requireContext(),mm.getValue());
                                }
                            }
                            break;
                        }
                    }
                } else {
                    // Every other non-ad item opens the article detail screen with its web link,
                    // id and tag, with "from" set to "1".
                    Bundle bundles = new Bundle();
                    bundles.putString("link", bannerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getWeburl());
                    bundles.putString("articleId", bannerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getArticleid());
                    bundles.putString("from", "1");
                    bundles.putString("tagName", bannerArticles.get(headBinding.headerShiyeViewpager.getCurrentPager()).getTagname());
                    ActivityLauncher.INSTANCE.start(getActivity(), ArticleDetailActivity.class, bundles);

                    Analytics.trackArticleClick(
                            article.getArticleid(),
                            article.getTagname(),
                            article.getArticleid(),
                            "page_single_column",
                            "0"
                    );
                }

            }
        });
    }

}
