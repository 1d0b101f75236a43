/*
 * Builds and drives one page of the home pager, whose column is either a web page (group 7) or an
 * article list fetched through DataFetcher. Loading runs as a chain: loadColumn or loadTag starts
 * a fetch whose ArticleListLoadCallback calls loadTagArticles, and ArticleRefreshCallback then
 * calls showWithSolo. That step loads layout data once through LayoutLoader and SoloLoadCallback,
 * and dispatchArticles displays the result, sometimes after a MarqueeLoadCallback fetch. The
 * fields loaded, tagInfo, tagList and columnData carry state across these steps. destroy must undo
 * the observer registrations made in the constructor.
 */
package cn.com.obrafen.views.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.data.manager.TagInfoManager;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.adapter.IndexViewPagerAdapter;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.listener.ToggleListener;
import cn.com.obrafen.views.solo.SoloState;
import cn.com.obrafen.views.solo.SoloView;
import cn.com.obrafen.views.video.LayoutLoader;
import cn.com.obrafen.views.widget.VerticalGalleryView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 首页专区view
 * 
 */
public class IndexPagerItem implements Observer, IndexViewPagerAdapter.PagerLifecycle {

    /**
     * 上下文环境
     */
     protected Context context;

    /**
     * PagerView布局文件
     */
    private RelativeLayout itemLayout;

    /**
     * PagerView
     */
    public ColumnListView pagerView;

    /**
     * 子专区
     */
    protected TagInfoList tagList;
    /**
     * 子专区说明
     */
    private SoloState soloView;
    /**
     * Holds the child-column header built by showSolo; headDivider below it is shown only for a
     * missing or white header colour.
     */
    private FrameLayout headFrame;
    private FrameLayout contentFrame;
    private View headDivider;
    /**
     * 显示文章总布局
     */
    private View contentLayout;

    /**
     * 栏目对象
     */
    protected TagInfo tagInfo;

    /**
     * 栏目adapter
     */
    protected IndexViewPagerAdapter pagerAdapter;

    /**
     * 自由流款式显示view
     */
    private VerticalGalleryView weeklyView;
    /**
     * Visible only for group 7 columns; PageStateListener maps its page states onto the loading
     * and error views.
     */
    private IndexWebView webView;

    /**
     * 错误显示view
     */
    private View errorView;
    
    private View placeholderView;

    /**
     * 该pager是否已经被加载过。用于判断是否需要加载页面
     */
    protected boolean loaded;

    private WebView loadingWebView; // 用于显示加载期的背景

    /**
     * Set only by selectChild, so it stays 0 until a child is chosen.
     */
    private int columnIndex; 
    
    /**
     * Both flags are copied into a ColumnListView (as hasHeader and showTopPic) only when
     * showArticles creates one, so changing them later does not affect an existing list.
     */
    public boolean headerEnabled = false;
    
    public boolean footerEnabled = false;

    /**
     * Set by onLayoutDataLoaded or SoloLoadCallback. Once it is non-null, showWithSolo uses it
     * directly instead of loading layout data again, and showArticles requires it to be set.
     */
    LayoutData columnData;

    /**
     * constructor
     * 
     */
    public IndexPagerItem(Context context, TagInfo tag, IndexViewPagerAdapter adapter) {
        this.context = context;
        pagerAdapter = adapter;
        tagInfo = tag;
        loaded = false;
        // Resets a static index shared by all SoloState users back to -1 each time any page is
        // built.
        SoloState.selectedIndex = -1;
        // initViews reads context and tagInfo, so both must be assigned before it runs.
        initViews();
        // destroy removes these registrations under the same conditions; a page that is never
        // destroyed stays registered.
        if (AppConfig.getAppType() == 1) {
            ViewsApplication.appObservable.addObserver(this);
        }
        if (context instanceof ViewsMainActivity) {
            ((ViewsMainActivity) context).showSplash().addObserver(this);
        }
    }
    
    /**
     * Refreshes go straight to showArticles. A first display takes the marquee path only when the
     * layout enables marquee and the tag name is cat_15, and MarqueeLoadCallback then calls
     * showArticles itself.
     */
    void dispatchArticles(TagArticleList articles, boolean refresh) {
        if (refresh) {
            showArticles(articles, refresh);
            return;
        }
        if (columnData != null && columnData.getList().getMarquee() == 1
                && articles.getTagName().equals("cat_15")) {
            loadMarquee(articles, refresh);
        } else {
            showArticles(articles, refresh);
        }
    }

    /**
     * Replaces the page content with the articles and marks the page loaded, so columnData must
     * already be set. Free-flow layouts rebuild a VerticalGalleryView every time. Other layouts
     * reload the existing ColumnListView on a refresh and build a new one otherwise.
     */
    final void showArticles(TagArticleList articles, boolean refresh){
        hideAll();
        if (columnData.getList().getFreeFlow() == 1) { // 自由流款式
            showSolo(columnData);
            contentFrame.removeAllViews();
            itemLayout.setBackgroundColor(Color.BLACK);
            weeklyView = new VerticalGalleryView(context);
            contentFrame.addView(weeklyView.getView());
            weeklyView.setData(articles, columnData);
            // Clears the flag that loadColumn and selectChild set to true for this column.
            CacheManager.getInstance().put("OpenColumn_" + tagInfo.getTagName(), false);
        } else {// 其他款式
            // An existing list reloads in place with true; a newly built list receives the
            // caller's refresh value, which is true only if pagerView was still null.
            if (pagerView != null && refresh) {
                pagerView.loadData(articles, tagList, true, columnData);
            } else {
                contentFrame.removeAllViews();
                pagerView = new ColumnListView(context, this);
                pagerView.hasHeader = headerEnabled;
                pagerView.showTopPic = footerEnabled;
                contentFrame.addView(pagerView.asView());
                pagerView.loadData(articles, tagList, refresh, columnData);
            }
        }
        loaded = true;
    }
    
    /**
     * 组件初始化
     */
    @SuppressLint("InflateParams")
         private void initViews() {
        // With no tag nothing is inflated, so itemLayout and the child views stay null and getView
        // returns null.
        if (tagInfo == null) {
            return;
        }
        itemLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                AppResources.LayoutRes.index_view_pager_item, null);
        itemLayout.setTag(this);
        // App id 20 uses the weekly layout with no error view, so errorView stays null there and
        // every use of it checks for null.
        if (AppConfig.getAppId() != 20) {
            contentLayout = itemLayout.findViewById(AppResources.IdRes.pager_item_layout);
            loadingWebView = (WebView) itemLayout
                    .findViewById(AppResources.IdRes.pager_item_loading_webview); // 背景
            loadingWebView.loadUrl("file:///android_asset/bg_column_activity.svg");
            loadingWebView.setBackgroundColor(Color.BLACK);
            loadingWebView.setHorizontalScrollBarEnabled(false);
            loadingWebView.setVerticalScrollBarEnabled(false);
            errorView = itemLayout.findViewById(AppResources.IdRes.pager_item_error);
        } else {
            contentLayout = itemLayout
                    .findViewById(AppResources.IdRes.pager_item_layout_weekly);
            loadingWebView = (WebView) itemLayout
                    .findViewById(AppResources.IdRes.pager_item_loading_webview); // 背景
            loadingWebView.setBackgroundColor(Color.BLACK);
            loadingWebView.setHorizontalScrollBarEnabled(false);
            loadingWebView.setVerticalScrollBarEnabled(false);
            loadingWebView.loadUrl("file:///android_asset/bg_column_activity.svg");
            contentLayout.setVisibility(View.VISIBLE);
        }

        headFrame = (FrameLayout)  itemLayout
                .findViewById(AppResources.IdRes.pager_item_head_frame);
        contentFrame = (FrameLayout) itemLayout
                .findViewById(AppResources.IdRes.pager_item_frame);

        headDivider = itemLayout.findViewById(AppResources.IdRes.pager_item_head_frame_divider);
        if (errorView != null) {
            errorView.setOnClickListener(new RetryClickListener(this));
        }
        webView = (IndexWebView) itemLayout.findViewById(AppResources.IdRes.pager_item_webview);
        webView.setProcessListener(new PageStateListener(this));
        // Group 7 columns show the web view; all other columns show the content frame with the
        // loading background until data arrives.
        if (tagInfo.getGroup() == 7) {
            contentFrame.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            contentFrame.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            showContent();
        }
    }

    /**
     * 获得专区view
     * 
     * @return
     */
    public View getView() {
        return itemLayout;
    }

    /**
     * 获取专区名
     * 
     * @return
     */
    protected String getTitle() {
        // Uses the merged name and falls back to the tag name when the merged name is null or
        // empty.
        String name = tagInfo.getMergeName(true);
        if (TextUtils.isEmpty(name)) {
            name = tagInfo.getTagName();
        }
        return name;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
    
    /**
     * 加载子栏目文章
     * 
     */
    protected void loadChildren() {
        // Uses the subscribed children of this tag and loads only the first one; an empty list
        // loads nothing.
        tagList = AppValue.ensubscriptColumnList.getChildHasSubscriptTagInfoList(tagInfo.getTagName());
        if (ValueUtils.listNotEmpty(tagList.getList())) {
            loadTag(tagList.getList().get(0));
        }
    }

    /**
     * 获得静止的view
     * @return
     */
    public List<View> getViews() {
        // Always contains headFrame, followed by the list's header views or the gallery's pager;
        // the list is used when both exist.
        List<View> list = new ArrayList<View>();
        list.add(headFrame);
        if (pagerView != null) {
            list.addAll(pagerView.getHeaderViews());
        } else if (weeklyView != null) {
            list.add(weeklyView.getViewPager());
        }
        return list;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    /**
     * 加载失败显示
     * 
     */
    public void showError() {
        // Web columns just hide everything; other columns replace the loading background with the
        // error view, which exists only outside app id 20.
        if (tagInfo.getGroup() == 7) {
            hideAll();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            if (errorView != null) {
                loadingWebView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示加载背景
     */
    public void showContent() {
        // 加载背景
        contentLayout.setVisibility(View.VISIBLE);
        loadingWebView.setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        // Only one content view is paused: the list when it exists, otherwise the gallery.
        // onResume mirrors this.
        if (pagerView != null) {
            pagerView.setScrollDisabled(true);
            pagerView.onPageStateChanged(ViewsMainActivity.ActivityState.PAUSE);
        } else if (weeklyView != null) {
            weeklyView.setScrollLocked(true);
        } 
    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        if (pagerView != null) {
            pagerView.setScrollDisabled(false);
            pagerView.onPageStateChanged(ViewsMainActivity.ActivityState.RESUME);
        } else if (weeklyView != null) {
            weeklyView.setScrollLocked(false);
            
        } 
    }

    @Override
    public void update(Observable observable, Object data) {
        // Activity state changes go to the list; any other notification scrolls the list to index
        // -1, or selects IndexView.PAGE_SELECTED in the gallery.
        if (data instanceof ViewsMainActivity.ActivityState) {
            if (pagerView != null) {
                pagerView.onPageStateChanged((ViewsMainActivity.ActivityState) data);
            }
        } else {
            if (pagerView != null) {
                pagerView.scrollToIndex(-1);
            } else if (weeklyView != null) {
                weeklyView.selectPage(IndexView.PAGE_SELECTED);
            }
        }
    }

    final void loadTagArticles(TagInfo tag, String keyword, final boolean showLoading,
            final boolean showError, final ToggleListener adapter, TagArticleList articles) {
        // Replaces this page's current tag, so after a child load tagInfo refers to that child.
        // The fetch carries the articles from the first call and passes showError as refresh and
        // showLoading as hasFooter to ArticleRefreshCallback.
        tagInfo = tag;

        DataFetcher.getInstance(context).getTagArticleList(tag, keyword, "", articles,
                new ArticleRefreshCallback(this, showError, showLoading, adapter));
    }

    final void showWithSolo(final TagArticleList tagArticleList,
            final boolean refresh) {
        // Layout data is loaded only while columnData is null. That load is asynchronous, and
        // SoloLoadCallback continues through dispatchArticles, so the marquee step can only happen
        // on this path.
        if (columnData != null) {
            showArticles(tagArticleList, refresh);
            return;
        }
        LayoutLoader loader = new LayoutLoader(context, tagArticleList,
                new SoloLoadCallback(this, tagArticleList, refresh));
        loader.load();
    }
    
    private void loadMarquee(TagArticleList articles, final boolean refresh) {
        // Fetches the marquee tag's articles with no keyword and no prior list;
        // MarqueeLoadCallback merges them into articles before showing.
        DataFetcher
                .getInstance(context)
                .getTagArticleList(
                        AppValue.getMarqueeTagInfo(),
                        "",
                        "",
                        null,
                        new MarqueeLoadCallback(this, articles, refresh));
    }

    /**
     * 加载文章
     */
    public void loadColumn(String keyword, final boolean showLoading,
            final boolean showError, final ToggleListener adapter, TagArticleList articles) {
        // 专区类型是URL，直接加载
        if (tagInfo.getGroup() == 7) {
            // Web columns reload their link on every call, because this check comes before the
            // loaded test.
            if (!TextUtils.isEmpty(tagInfo.getLink())) {
                webView.setData(tagInfo.getLink());
            } else {
                showError();
            }
            return;
        }
        if (loaded) { // 已经加载过
            return;
        }

        // 设置专区资源状态
        CacheManager.getInstance().put(
                "OpenColumn_" + tagInfo.getTagName(), true);
        // 加载子专区文章
        if (tagInfo.showChildren()) {
            // showChildren() decides between loading the first child and loading this tag's own
            // list.
            loadChildren();
        }
        // 获得专区文章
        else {
            loadTagWithCallback(tagInfo, keyword, showLoading, showError,
                    adapter, articles);
        }
    }

    /**
     * 释放资源
     * 
     */
    public void destroy() {
        // Clearing loaded lets a later loadColumn fetch again.
        loaded = false;
        if (pagerView != null && pagerView.getHeadView() != null) {
            pagerView.getHeadView().release();
        }
        // These conditions must stay identical to the constructor's so that each observer is
        // actually removed.
        if (AppConfig.getAppType() == 1) {
            ViewsApplication.appObservable.deleteObserver(this);
        }
        if (context instanceof ViewsMainActivity) {
            ((ViewsMainActivity) context).showSplash().deleteObserver(this);
        }
    }

    /**
     * 隐藏所有
     * 
     */
    public void hideAll() {
        // Called once content or a web page is ready, and by showArticles before it rebuilds the
        // content.
        contentLayout.setVisibility(View.GONE);
        loadingWebView.setVisibility(View.GONE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** A web column shows its page in the web view instead of the article list. */
    public boolean hasWebContent() {
        return webView.getVisibility() == View.VISIBLE;
    }

    /** What the column list reports: loading, loaded, failed, its layout, nothing new. */
    public void showLoading() {
        showContent();
    }

    public void dismissLoading() {
        hideAll();
    }

    public void onLoadSuccess() {
        hideAll();
    }

    public void onLoadError() {
        showError();
    }

    public void onLayoutDataLoaded(LayoutData config) {
        columnData = config;
    }

    public void onColumnUpToDate(ColumnListView list) {
        hideAll();
    }

    /**
     * 刷新数据
     * 
     * @param articles
     */
    public void refreshArticles(TagArticleList articles) {
        // Shows the loading background, then displays the given articles as a first load. The
        // posted ResetFlagRunnable clears the list's enabled flag one second later. new Handler()
        // binds to the calling thread's looper, so this must run on a thread that has one, such as
        // the main thread.
        showContent();
        showWithSolo(articles, false);
        notifyCallback(null, false, false, true);
        Handler h = new Handler();
        h.postDelayed(new ResetFlagRunnable(this), 1000L);
    }

    /**
     * 刷新同一个栏目
     * 
     * @param adapter
     *            刷新带回调函数
     */
    public void refreshWithCallback(ToggleListener adapter) {
        // Clearing loaded is required because loadColumn returns early for loaded pages. With
        // showLoading true no loading background appears, the second fetch is not a refresh, and
        // the result reaches adapter.onVisibleChanged.
        loaded = false;
        loadColumn("", true, false, adapter, null);
    }

    // 网页专区可见时交给网页处理
    public boolean checkWebBack() {
        // checkBack runs only when the web view is visible.
        return webView.getVisibility() == View.VISIBLE && webView.checkBack();
    }
    
    /**
     * With showError true the second fetch runs as a refresh, so an existing list reloads in place
     * and adapter.onEnabledChanged gets the result.
     */
    public void refreshWithKeyword(ToggleListener adapter, String keyword, TagArticleList articles) {
        loaded = false;
        loadColumn(keyword, false, true, adapter, articles);
    }
    
    /**
     * 切换子专区
     * 
     * @param index
     */
    public void selectChild(int index, int columnIndex) {
        // index must be non-negative and tagList non-null; an index past the end only clears
        // loaded and stores columnIndex.
        loaded = false;
        this.columnIndex = columnIndex;
        if (tagList.getList().size() > index) {
            CacheManager.getInstance().put(
                    "OpenColumn_" + tagInfo.getTagName(), true);
            loadTag(tagList.getList().get(index));
        }
    }

    /**
     * 显示trunk
     */
    public void showSolo(LayoutData columnData) {
        // Builds the header at most once per page. It returns when there is no child list, when
        // the colour type is 0, or when a header already exists. The divider is hidden before the
        // needsSolo check, so a column without a header ends with no divider.
        if (tagList == null || columnData.getColorInfo().getType() == 0) {
            return;
        }
        if (soloView != null) {
            return;
        }
        headFrame.removeAllViews();
        headDivider.setVisibility(View.GONE);
        if (!needsSolo()) {
            return;
        }
        soloView = new SoloView(context, this, columnData);
        soloView.setData(tagList, tagInfo.getTagName());
        headFrame.addView(soloView.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        String color = columnData.getColorInfo().getColor();
        if (TextUtils.isEmpty(color) || color.equalsIgnoreCase("#FFFFFFFF")) {
            headDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示trunk
     * 
     * @return
     */
    protected boolean needsSolo() {
        // Level 2 tags follow their parent's showChildren(), looked up through TagInfoManager; all
        // other tags use their own.
        if (tagInfo.getTagLevel() == 2) {
            return TagInfoManager.getInstance(context)
                    .getTagInfo(tagInfo.getParent(), "", true)
                    .showChildren();
        }
        return tagInfo.showChildren();
    }
    
    /**
     * 加载专区数据
     * 
     * @param tagInfo
     */
    protected void loadTag(TagInfo tagInfo) {
        // A plain load: no keyword, both flags false and no adapter, so the loading background and
        // the error view are used.
        loadTagWithCallback(tagInfo, "", false, false, null, null);
    }

    protected void loadTagWithCallback(final TagInfo tagInfo,
            String keyword, final boolean showLoading, final boolean showError,
            final ToggleListener adapter, TagArticleList articles) {
        // Only plain loads show the loading background, while flagged refreshes keep the current
        // content visible during the fetch. The first fetch passes null as its article list, and
        // the given articles travel in the callback to the second fetch.
        if (!showLoading && !showError)
            showContent();
        DataFetcher.getInstance(context).getTagArticleList(tagInfo, keyword, "", null,
                new ArticleListLoadCallback(this, tagInfo, keyword, showLoading,
                        showError, adapter, articles));
    }

    /**
     * 通知adapter加载结果
     * 
     * @param adapter
     * @param receivedData
     *            是否取得数据
     */
    final void notifyCallback(ToggleListener adapter, final boolean isEnabled,
            final boolean showLoading, boolean receivedData) {
        // isEnabled takes priority: when true the result goes to onVisibleChanged, otherwise
        // showLoading sends it to onEnabledChanged, and with both false the adapter is not told.
        // For example, refreshWithCallback arrives with isEnabled true and refreshWithKeyword with
        // showLoading true.
        if (adapter == null) {
            return;
        }
        if (isEnabled) {
            adapter.onVisibleChanged(receivedData);
        } else if (showLoading) {
            adapter.onEnabledChanged(receivedData);
        }
    }
}
