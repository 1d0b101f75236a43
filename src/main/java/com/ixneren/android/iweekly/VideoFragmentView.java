/*
 * Shows the articles of one tag, named by the "tagName" argument, in a vertical RecyclerView under
 * a refresh layout. Its header view holds the upper-cased English name, a marquee and a sub-tag
 * indicator. onCreate must run first, reading the arguments, the login state and the in-category
 * adverts. onCreateView then measures the screen and starts the first article request and the
 * tag-config POST. Results return through the Video* listener classes, which call the
 * package-private methods here. Requests for a sub-tag use the id at subTagIndex, or 0 when no
 * sub-tags are known.
 */
package com.ixneren.android.iweekly;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.AdvTracker;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.helper.CardActions;

import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideoFragmentView extends Fragment {
    RecyclerView recyclerView;
    com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper pageLoader;
    MagicIndicator tagIndicator;
    com.ixneren.android.iweekly.adapter.ArticleAdapter adapter;
    View headView;
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Read from the "origin" argument in onCreate.
     */
    ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns;
    MarqueeTextView marqueeText;
    View marqueeContainer;
    /**
     * Articles shown by the list. loadMoreArticles takes the offset of the last element, and
     * insertSortedArticles places advert articles into it by index.
     */
    ArrayList<ArticleItem> articleItems = new ArrayList<>();
    /**
     * Sub-tags from the latest response that carried any; subTagIndex indexes into this list.
     */
    List<TagInfoList.SubTagItem> subTagItems = new ArrayList<>();
    private TextView subtitleView;
    private Bundle arguments;
    private String tagName;
    private TextView titleView;
    private ArrayList<ArticleItem> cachedArticles = new ArrayList<>();
    private LoginData user = null;  // not null when a user is logged in
    private String userId = "";     // user id when a user is logged in
    private TextView tagNameView;
    private String englishName;
    MainActivity2 activity;
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter;
    /**
     * Must stay below subTagItems.size() whenever that list is non-empty, since it is passed to
     * get() to pick the request tag id.
     */
    int subTagIndex;
    int contentHeight;
    /**
     * Zero until onCreateView sets it from the screen width.
     */
    int itemWidth;
    int halfScreenHeight = 0;
    /**
     * The IN_CAT advert list from CommonApplication.advList, as read by the last
     * collectAdvArticles call.
     */
    private List<AdvList.AdvItem> advItemList;
    /**
     * Tag adverts whose posId is "2"; insertSortedArticles places these into articleItems.
     */
    private ArrayList<ArticleItem> topAdvArticles = new ArrayList<>();
    /**
     * Valid in-category adverts, converted to articles, whose tag name contains this fragment's
     * tagName.
     */
    private ArrayList<ArticleItem> tagAdvArticles = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor to be re-created; use newInstance to supply
     * the arguments.
     */
    public VideoFragmentView() {
        itemWidth = 0;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle argument) {
        super.onCreate(argument);
        // onCreate assumes the arguments were set, as newInstance does.
        arguments = getArguments();
        tagName = arguments.getString("tagName");
        englishName = arguments.getString("ename");
        // Only a logged-in user supplies a uid; otherwise userId stays "" and every article
        // request is sent with that.
        if (CardActions.isLoggedIn(getActivity())) {
            user = UserStorage.getLoginUser(getActivity());
            userId = user.getUid();
        }
        subscribeColumns = (ArrayList<SubscribeOrderList.SubscribeColumn>) arguments.getSerializable("origin");
        // Adverts are collected in onCreate, before onCreateView issues any request, so the advert
        // lists exist before article results can arrive.
        collectAdvArticles();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The host must be a MainActivity2; the cast fails for any other activity.
        activity = (MainActivity2) getActivity();
        View rootView = layoutInflater.inflate(R.layout.fragment_custom, viewGroup, false);
        headView = layoutInflater.inflate(R.layout.head_view_video, viewGroup, false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        halfScreenHeight = screenHeight / 2;
        // 16*2 + 2*2 = 36 dp, converted by dipToPx, is taken off the screen width.
        itemWidth = dm.widthPixels - FragmentView.dipToPx(getActivity(), 16 * 2 + 2 * 2);
        headView.getLayoutParams();

        // For example, with a 1920 px screen, 3 px per dp and a 72 px status bar: 1920 - 147 - 72
        // - 126 - 144 = 1431.
        contentHeight = screenHeight - FragmentView.dipToPx(getActivity(), 49)//bottom height
                - FragmentView.getStatusBarHeight(getActivity())//top height
                - FragmentView.dipToPx(getActivity(), 42)//custom view Padding Top and bottom
                - FragmentView.dipToPx(getActivity(), 48);//custom view title height
        ;
        marqueeText = (MarqueeTextView) headView.findViewById(R.id.fragment_view_marquee);
        marqueeContainer = headView.findViewById(R.id.fragment_view_marquee_ll);
        tagNameView = (TextView) headView.findViewById(R.id.time_or_tagname);
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fontzipMin.ttf");// 从asset目录载入字体文件
        tagNameView.setTypeface(type);
        // Locale.ROOT keeps the upper-casing independent of the device language.
        tagNameView.setText(englishName.toUpperCase(Locale.ROOT));
        refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tagIndicator = (MagicIndicator) headView.findViewById(R.id.sub_tag_indicator);
        //set recyclerview divider
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The first page is requested before the refresh listeners are attached; VideoDataListener
        // handles its result.
        requestArticles();
        refreshLayout.setRefreshHeader((com.scwang.smart.refresh.layout.api.RefreshHeader) new ClassicsHeader(getActivity()));
        refreshLayout.setHeaderHeight(60.0F);
        // Pull-down and load-more gestures each get their own listener class, and each calls back
        // into this fragment.
        refreshLayout.setOnRefreshListener(new VideoLoadMoreListener(this));
        refreshLayout.setOnLoadMoreListener(new VideoRefreshListener(this));
        // Scroll events go to VideoScrollListener. Next, the tag's configuration is requested by
        // POST with the tag name, and VideoDataCallback handles the response.
        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.<String>post(RequestUrls.getTagConfigUrl()).params("tagname", tagName, new boolean[0]))
                .execute(new VideoDataCallback(this));
        return rootView;
    }

    /**
     * Advert articles are inserted in topAdvArticles order, so each insertion shifts the positions
     * after it. With 5 articles, sort "3" lands at index 3 and sort "5" is appended at the end,
     * while sort "9" goes to the front.
     */
    final void insertSortedArticles() {
        for (ArticleItem item : topAdvArticles) {
            if (!TextUtils.isEmpty(item.getSort()) && Integer.valueOf(item.getSort()) <= articleItems.size()) {
                articleItems.add(Integer.valueOf(item.getSort()), item);
            } else {
                // if no sort defined or sort out of range, put it in front
                articleItems.add(0, item);
            }
        }
    }

    /**
     * Requests the first page of the main tag: tag id 0, an empty offset, HTTP tried before the
     * cache, plus the user id and token.
     */
    private void requestArticles() {
        DataFetcher.getInstance(getActivity()).getTagArticles(0, tagName, "", "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new VideoDataListener(this), userId,
                ToastUtils.getToken(getActivity()));
    }

    /**
     * Uses SlateApplication.appContext rather than getActivity(), so a context exists even while
     * the fragment is detached; VideoArticleDataListener receives the ticker list.
     */
    final void refreshData() {
        DataFetcher.getInstance(SlateApplication.appContext).getTickerList(new VideoArticleDataListener(this));
    }

    /**
     * Builds the advert article lists from the global CommonApplication.advList. Each IN_CAT
     * advert that passes isAdvValid is converted and kept in tagAdvArticles when its tag name
     * contains tagName. Entries whose posId equals "2", ignoring case, are then copied into
     * topAdvArticles. With no global list, nothing is added.
     */
    private void collectAdvArticles() {
        if (advItemList != null) advItemList.clear();
        if (topAdvArticles != null) topAdvArticles.clear();
        AdvList mainAdvList = CommonApplication.advList;
        if (mainAdvList != null) {
            advItemList = mainAdvList.getAdvMap().get(AdvList.IN_CAT);
            if (advItemList != null) {
                for (AdvList.AdvItem item : advItemList) {
                    if (!isAdvValid(item)) continue;
                    ArticleItem articleItem = item.convertToArticleItem();
                    // This is a substring match: a tagName of "video" also picks adverts tagged
                    // "videos".
                    if (articleItem.getTagName().contains(tagName)) {
                        tagAdvArticles.add(articleItem);
                    }
                }
            }
            for (ArticleItem advItem : tagAdvArticles) {
                if ("2".equalsIgnoreCase(advItem.getPosId())) {
                    topAdvArticles.add(advItem);
                }
            }
        }
    }

    /**
     * Shows the indicator and gives it a new CommonNavigator whose TagPagerAdapter is built from
     * this fragment; updateSubTags calls this each time it receives sub-tags.
     */
    private void setupSubTagIndicator() {
        tagIndicator.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(tagIndicator.getContext());
        navigatorAdapter = new TagPagerAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        tagIndicator.setNavigator(commonNavigator);
    }

    /**
     * Posts VideoScrollTopRunnable to a Handler on the calling thread's looper, so the scroll runs
     * after the current message. Does nothing before onCreateView has set recyclerView.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            new Handler().post(new VideoScrollTopRunnable(this));
        }
    }

    /**
     * Reloads from the first page for the selected sub-tag, or tag id 0 when none exist.
     * VideoRefreshListener2 receives the result along with the triggering layout.
     */
    final void loadSubTagArticles(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        int tagId = 0;
        if (ValueUtils.listNotEmpty(subTagItems)) {
            tagId = subTagItems.get(subTagIndex).id;
        }
        DataFetcher.getInstance(getActivity()).getTagArticles(tagId, tagName, "", "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST, new VideoRefreshListener2(this, refreshLayout),
                userId, ToastUtils.getToken(getActivity()));
    }

    public void onFragmentHidden() {
    }

    /**
     * onCreate reads "tagName", "ename" and "origin" from this bundle.
     */
    public static VideoFragmentView newInstance(Bundle argument) {
        VideoFragmentView fragment = new VideoFragmentView();
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * The list is replaced only when the response carries sub-tags; otherwise the previous
     * sub-tags and indicator stay.
     */
    void updateSubTags(TagArticleList tagArticleList) {
        if (ValueUtils.listNotEmpty(tagArticleList.subTagItemList)) {
            subTagItems.clear();
            for (TagInfoList.SubTagItem item : tagArticleList.subTagItemList) {
                subTagItems.add(item);
            }
            setupSubTagIndicator();
        }
    }

    /**
     * Pages onward from the offset of the last loaded article, for the selected sub-tag or tag id
     * 0. With nothing loaded there is no offset to send, so no request is made.
     */
    void loadMoreArticles(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (!ValueUtils.listNotEmpty(articleItems)) {
            return;
        }
        int tagId = 0;
        if (ValueUtils.listNotEmpty(subTagItems)) {
            tagId = subTagItems.get(subTagIndex).id;
        }
        DataFetcher.getInstance(getActivity()).getTagArticles(tagId, tagName, articleItems.get(articleItems.size() - 1).getOffset(), "", null, HttpCacheLoader.CacheMode.USE_HTTP_FIRST,
                new VideoLoadMoreListener2(this, refreshLayout), userId, ToastUtils.getToken(getActivity()));
    }

    /**
     * 格式化输出时间
     */
    private String formatTime(long inputTime) {
        // inputTime is in epoch seconds, and the whole days elapsed choose the format. For
        // example, 7,200 s ago gives diff 0 and "2小时前" (2 hours ago), while 90,000 s ago gives
        // diff 1 and a date. Under an hour the hour count is 0.
        long time = System.currentTimeMillis() / 1000L;
        long diff = (time - inputTime) / (60 * 60 * 24);
        if (diff >= 1) {
            // Uses the default locale and time zone; inputTime is scaled to milliseconds for Date.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            return format.format(new Date(inputTime * 1000));
        }
        return ((int) ((time - inputTime) / (60 * 60))) + "小时前";
    }

    /**
     * 检查广告是否可以显示
     *
     * @param adv 广告item
     * @return 是否显示
     */
    protected boolean isAdvValid(AdvList.AdvItem adv) {
        // An advert passes only inside its start and end schedule and only with at least one
        // source entry; failing either check rejects it.
        if (AdvTracker.isOutsideSchedule(adv.getStartTime(), adv.getEndTime())) {
            return false;
        }
        if (!ValueUtils.listNotEmpty(adv.getSourceList())) {
            return false;
        }
        return true;
    }
}
