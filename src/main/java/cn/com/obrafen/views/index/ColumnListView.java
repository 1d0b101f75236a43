/*
 * Shows one column's articles in a list that refreshes from the top and loads more at the bottom,
 * with headers built from a layout config. loadData stores the config and tag, or first fetches a
 * config through LayoutLoader when none is given. It then builds headers and the adapter once in
 * setupListViews, merges a subscribed column's top articles on a first load, and passes the result
 * to appendArticles. appendArticles merges each page into the accumulated tagArticleList, keeps
 * endOffset for the next page, picks the articles for the head view, and lets loadTagNames fill
 * the adapter and request tag colours. When the nav type is not 0, scrolling moves the main
 * activity's navigation bar.
 */
package cn.com.obrafen.views.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.db.dao.TagArticleCache;
import cn.com.obrafen.data.manager.TagInfoManager;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.request.JsonRequest;
import cn.com.obrafen.request.TagColorRequest;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.CacheKeyEncoder;
import cn.com.obrafen.util.ReadUtil;
import cn.com.obrafen.util.UpdateTimeCache;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.listener.ToggleListener;
import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.index.adapter.ArticleViewHolder;
import cn.com.obrafen.views.index.head.BaseIndexHeadView;
import cn.com.obrafen.views.index.head.IndexViewHead;
import cn.com.obrafen.views.solo.SoloHead;
import cn.com.obrafen.views.solo.SoloIndexHead;
import cn.com.obrafen.views.video.LayoutLoader;
import cn.com.obrafen.views.video.VideoController;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.views.widget.HideNavListView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带底部刷新的栏目列表视图
 */
public class ColumnListView implements ToggleListener,
        AbsListView.OnScrollListener {
    /**
     * 底部刷新的视图
     */
    public HideNavListView listView;
    /**
     * Configured head view built in setupListViews, or null when ViewImageHelper creates none;
     * refreshHeadData feeds it the selected articles.
     */
    private BaseIndexHeadView headView;
    private TagInfoList.TagInfo tagInfo;
    /**
     * Taken from the top of the window's visible display frame in initListView and subtracted from
     * the header's screen Y in onScroll.
     */
    private int windowTop; // 顶部信息栏高度
    /**
     * Spacer header supplied by the main activity; its position on screen drives the nav offset
     * while the list is near the top.
     */
    private View headerView;
    String tagName = "";
    /**
     * Paging cursor from the last page, passed back as the start of the next request; an empty
     * value turns load-more off.
     */
    String endOffset = "";
    /**
     * Articles chosen for the head view; a first page clears them and a load-more page adds to
     * them.
     */
    private List<ArticleItem> articleList = new ArrayList<ArticleItem>();
    /**
     * Stops setupListViews from adding headers and an adapter a second time until resetListView
     * clears it.
     */
    private boolean dataLoading = false;// 是否正在加载布局
    /**
     * Header views that belong to the scrolling area; a head view that is not multi-item is taken
     * out of this list.
     */
    public List<View> headerViews = new ArrayList<View>();
    /**
     * Accumulates every page merged by appendArticles; its group mode decides whether earlier data
     * travels with later requests.
     */
    private TagArticleList tagArticleList = new TagArticleList();
    /**
     * Last offset applied by scrollToIndex; it starts at -1, which scrollToIndex never produces,
     * so the first call always scrolls.
     */
    private int selectedPosition = -1;
    private boolean scrollDisabled = false; // 是否禁止scroll事件
    public boolean enabled = true;
    public boolean hasHeader = false;
    public boolean showTopPic = false;
    Context context;
    ArticleAdapter adapter;
    LayoutData config;
    /**
     * Optional pager item that hears about loading state, layout data and refresh requests; calls
     * on it are null-checked.
     */
    IndexPagerItem callback;
    /**
     * 视频本地播放
     */
    private VideoController viewLoader;

    /**
     * 查找列表中可见的视频文章
     */
    private ArticleItem findVideoItem() {
        // Ends with the last fully visible video row found, unless an article without a video link
        // stops the scan first.
        ArticleItem item = null;
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            // Only rows whose top is on screen are checked, and head rows are skipped.
            if (view.getTop() >= 0 && !(view instanceof IndexViewHead)) {
                if (!(view.getTag(AppResources.IdRes.adapter_article) instanceof ArticleItem)) {
                    continue;
                }
                ArticleItem article = (ArticleItem) view
                        .getTag(AppResources.IdRes.adapter_article);
                // Articles without pictures are passed over and do not stop the scan.
                if (ValueUtils.listNotEmpty(article.getPicList())) {
                    // The first picture-bearing row whose first picture has no video link ends the
                    // search with null, even if a later row has a video.
                    if (TextUtils.isEmpty(article.getPicList().get(0)
                            .getVideolink())) {
                        return null;
                    } else {
                        // The row must end above the screen bottom and carry a holder with a
                        // renderer; a later match replaces an earlier one.
                        if (view.getBottom() <= SlateApplication.screenHeight
                                && view.getTag() instanceof ArticleViewHolder
                                && (((ArticleViewHolder) view.getTag())
                                .getRenderer() != null)) {
                            item = article;
                        }
                    }
                }
            }
        }
        return item;
    }

    /**
     * Returns 0 when no spacer header was added, so onScroll then offsets by minus windowTop.
     */
    private int getHeaderScreenY() {
        if (headerView == null) {
            return 0;
        }
        int[] location = new int[2];
        headerView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 请求数据
     */
    private void requestTagArticles() {
        // Looks up the tag by the stored name with the HTTP-only cache mode; TagInfoDataCallback
        // receives the result.
        DataFetcher.getInstance(context).fetchTagByName(tagName, HttpCacheLoader.CacheMode.USE_HTTP_ONLY,
                new TagInfoDataCallback(this));
    }

    /**
     * 初始化列表视图
     */
    private void initListView() {
        // Casts context to Activity, so a non-Activity context throws here.
        Rect rect = new Rect();
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        windowTop = rect.top;
        listView = new HideNavListView(context);
        // Nav type 1 adds the spacer now, before any other header; nav type 0 adds it first thing
        // in setupListViews.
        if (SlateApplication.appConfig.getNavType() == 1) {
            // 添加顶部信息栏的空白区域
            addTopSpacer();
        }
        listView.setParam(true, true, true);
        listView.setScrollOptions(true, false);
        listView.setCheck_angle(true);
        listView.setCheckScrollView(this);
        // Pull-to-refresh and bottom loading are handled by listener objects that hold this view.
        listView.setonRefreshListener(new RefreshListener(this));
        listView.setCallBack(new FooterLoadListener(this));
    }

    /**
     * Hands paging to the pager item from the stored endOffset; without a callback nothing
     * happens.
     */
    final void dispatchLoad() {
        if (callback != null) {
            // 如果依据发布时间分组，将已有数据一并传入
            if (TextUtils.equals(tagArticleList.getViewbygroup(),
                    "byinputtime")) {
                callback.refreshWithKeyword(this, endOffset, tagArticleList);
            } else {
                callback.refreshWithKeyword(this, endOffset, null);
            }
        }
    }

    /** Forgets the built list so that the next loadData builds its headers and adapter anew. */
    final void resetListView() {
        dataLoading = false;
    }

    /**
     * Uses the stored tagName, which stays empty until loadData has run.
     */
    final void reloadTagArticles() {
        requestTagArticles();
    }

    /**
     * 更新headview
     */
    private void refreshHeadData() {
        if (headView != null) {
            // 清除headview的padding
            headView.setPadding(0, 0, 0, 0);
            headView.invalidate();
            // Passes the articles picked in appendArticles and the tag info looked up in loadData.
            headView.setData(articleList, tagInfo);
            // The head stays a list header; only headerViews drops it.
            if (!headView.isMultiItem() && headerViews.contains(headView)) {
                headerViews.remove(headView);
            }
        }
    }

    /**
     * 滚动时调整导航栏位置
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Nav offsets are left alone while a refresh is running.
        if (listView.isRefreshing()) {
            return;
        }
        // 此模式下滑动时不改变ActionBar的显示
        if (SlateApplication.appConfig.getNavType() == 0) {
            return;
        }
        if (scrollDisabled) {
            return;
        }
        // Past the second item the bar is pushed up by its full height; otherwise it follows the
        // spacer, e.g. a header at screen Y 100 with windowTop 60 gives offset 40.
        if (context instanceof ViewsMainActivity) {
            if (firstVisibleItem > 1) {
                ((ViewsMainActivity) context).setNavOffset(-IndexView.barHeight);
            } else {
                ((ViewsMainActivity) context).setNavOffset(getHeaderScreenY() - windowTop);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    /**
     * Without a pager item, loading, layout and paging callbacks are skipped.
     */
    public ColumnListView(Context context) {
        this(context, null);
    }

    /**
     * The list is built at once, so the context must already be an Activity.
     */
    public ColumnListView(Context context, IndexPagerItem callback) {
        this.context = context;
        this.callback = callback;
        viewLoader = new VideoController(context);
        initListView();
    }

    /**
     * 加载文章所属的标签信息
     */
    private void loadTagNames(TagArticleList entry, boolean loadMore) {
        // 如果是加载更多,并且没有返回数据
        if (loadMore && entry.getMap().isEmpty()) {
            // 关闭刷新
            listView.setLoadMoreEnabled(false);
        }
        // This local list shadows the field and collects the whole page for the adapter, not the
        // head selection.
        List<ArticleItem> articleList = new ArrayList<ArticleItem>();
        // 如果配置文件中的content未配置
        if (!ValueUtils.listNotEmpty(config.getContent().getPosition())) {
            // With no content positions, every group is added in the map's key order.
            for (int index : entry.getMap().keySet()) {
                articleList.addAll(entry.getMap().get(index));
            }
        } else {// 如果配置文件中的content已配置
            // Otherwise only the configured list positions are taken, in config order, and missing
            // ones are skipped.
            for (int p : config.getList().getPosition()) {
                if (ValueUtils.mapContains(entry.getMap(), p)) {
                    articleList.addAll(entry.getMap().get(p));
                }
            }
        }
        String tagNames = "";
        // Builds one comma-joined string of tagname fields with each new name put in front; one
        // trailing comma is trimmed, so items "a," then "b" give "b,a". Items whose tagname is
        // empty, a single space, missing or unparsable are skipped.
        for (int i = 0; i < articleList.size(); i++) {
            try {
                JSONObject object = new JSONObject(articleList.get(i)
                        .getJsonObject());
                if (!object.getString("tagname").equals("")
                        && !object.getString("tagname").equals(" ")) {
                    String tagname = object.getString("tagname");
                    if (tagname.endsWith(",")) {
                        tagname = tagname.substring(0, tagname.length() - 1);
                    }
                    if (tagNames.equals("")) {
                        tagNames = tagname;
                    } else {
                        tagNames = tagname + "," + tagNames;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 当前tagList中存在tagName
        if (!tagNames.equals("")) {
            List<String> tagNameList = new ArrayList<String>();
            // Splits at commas and skips names already kept, then appends the remaining piece as
            // is: "b,a,b,c" becomes "b,a,c".
            if (tagNames.contains(",")) {
                // 分割tagList
                do {
                    int dotIndex = tagNames.indexOf(",");
                    // 如果tagNameList中不包含已经存在的,则将项加入到列表中
                    if (!tagNameList.contains(tagNames.substring(0, dotIndex))) {
                        tagNameList.add(tagNames.substring(0, dotIndex));
                    }
                    tagNames = tagNames.substring(dotIndex + 1,
                            tagNames.length());
                } while (tagNames.contains(","));
                // 将剩余的一项加入到列表中
                tagNameList.add(tagNames);
                tagNames = "";
                // List转String
                for (int i = 0; i < tagNameList.size(); i++) {
                    // 如果当前过程为首项,则直接赋值,之后的以","连接
                    if (i == 0) {
                        tagNames = tagNameList.get(i);
                    } else {
                        tagNames += "," + tagNameList.get(i);
                    }
                }
            } else {// 不存在","
                tagNameList.add(tagNames);
            }
            // A TagColorRequest for the joined names starts only when at least one name was found;
            // ShareResultCallback gets the result.
            TagColorRequest request = new TagColorRequest(tagNames);
            request.start(context, HttpCacheLoader.CacheMode.USE_HTTP_ONLY,
                    new ShareResultCallback(this, request));
        }
        // A first page replaces the adapter content and, when not empty, scrolls to the default
        // offset; a load-more page is appended.
        if (!loadMore) {
            adapter.clear();
            if (ValueUtils.listNotEmpty(articleList)) {
                adapter.addAll(articleList);// 将文章列表加入adapter中
                scrollToIndex(-1);
            }
        } else {// 滚动加载
            adapter.addAll(articleList);
        }

    }

    /**
     * Only the main activity supplies the spacer, and nothing is added when it returns null.
     */
    private void addTopSpacer() {
        if (context instanceof ViewsMainActivity) {
            headerView = ((ViewsMainActivity) context)
                    .getHeaderView();
            if (headerView != null) {
                listView.addHeaderView(headerView);
            }
        }
    }

    /**
     * Also runs at the start of every configured load: hides the pager's loading state and clears
     * CacheKeyEncoder.
     */
    final void onPause() {
        if (callback != null) {
            callback.dismissLoading();
        }
        CacheKeyEncoder.clear(context);
    }

    /**
     * 刷新页面headview
     */
    private void adjustHeadPadding() {
        if (headView != null) {
            headView.adjustPadding();
        }
    }

    public List<View> getHeaderViews() {
        return headerViews;
    }

    public void scrollToTop() {
        listView.setSelection(0);
    }

    /**
     * Header order is fixed: spacer for nav type 0, config description, solo strip, configured
     * head, then topic picture; a fresh adapter is set last.
     */
    private void setupListViews(TagArticleList tagArticleList, TagInfoList tagList) {
        if (dataLoading) {
            return;
        }
        // 开启正在加载页面的标志
        dataLoading = true;
        if (SlateApplication.appConfig.getNavType() == 0) {
            // 添加顶部信息栏高度占用的空间
            addTopSpacer();
        }
        // 配置文件中的简介描述ui不为空时则将其添加进来
        if (!TextUtils.isEmpty(config.getTextStyle().getData())) {
            ArticleHost host = new ArticleHost(context, null);
            View head = host.createView(config.getTextStyle().getData(), null,
                    config.getDescription());
            head.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            host.setTagInfo(tagInfo);
            listView.addHeaderView(head);
        }
        SoloHead solo = null;
        // The solo strip needs a non-empty tag list and colour-info type 0.
        if (tagList != null && ValueUtils.listNotEmpty(tagList.getList())
                && config.getColorInfo().getType() == 0) {
            solo = new SoloIndexHead(context,
                    callback, config);
        }
        // The pager is told about the layout before the solo strip and head view are added.
        if (callback != null) {
            callback.onLayoutDataLoaded(config);
        }
        // 添加solo头部视图
        if (solo != null) {
            solo.setData(tagList, tagArticleList.getTagName());
            listView.addHeaderView(solo.getView());
            listView.setScrollView(solo.getView());
            headerViews.add(solo.getView());
        }
        // 根据配置文件生成头部视图
        headView = ViewImageHelper.createHeadView(context, config);
        if (headView != null) {
            listView.addHeaderView(headView);
            listView.setScrollView(headView);
            headerViews.add(headView);
        }
        // 在显示专题标识时,若存在专题图片则加载专题图片
        if (showTopPic && tagArticleList.getBgPic() != null) {
            View view = LayoutInflater.from(context).inflate(
                    AppResources.LayoutRes.zhuanti_layout, null);
            ImageView iv = (ImageView) view.findViewById(AppResources.IdRes.zhuanti_layout_pic);
            // With a cached bitmap the height is scaled to screen width, e.g. 400x200 on a
            // 1080-wide screen gives 540; multiplying first keeps integer precision.
            Bitmap bitmap = SlateApplication.imageLoader.getMemoryCache()
                    .get(tagArticleList.getBgPic());
            if (bitmap != null) {
                int h = bitmap.getHeight() * SlateApplication.screenWidth
                        / bitmap.getWidth();
                iv.getLayoutParams().height = h;
                iv.setImageBitmap(bitmap);
            } else {
                // Without a cached bitmap, BgImageLoadTask fills the image later.
                new BgImageLoadTask(this, tagArticleList, iv).execute();
            }
            // The video marker shows when the list has videos; tapping the picture goes to
            // VideoLinkClickListener.
            if (tagArticleList.getVideos() != null) {
                view.findViewById(AppResources.IdRes.zhuanti_layout_vid).setVisibility(
                        View.VISIBLE);
            }
            listView.addHeaderView(view);
            view.setOnClickListener(new VideoLinkClickListener(this, tagArticleList));
        }
        // 使用adapter重新适配文章列表数据
        adapter = ViewImageHelper.createAdapter(context, config,
                CommonArticleActivity.OpenType.Default);
        listView.setAdapter(adapter);
    }

    /**
     * Loads as a first page, not a load-more.
     */
    public void loadData(TagArticleList tagArticleList, TagInfoList tagList) {
        loadData(tagArticleList, tagList, false, null);
    }

    /**
     * 载入列表文章数据
     *
     * @param tagArticleList 文章列表数据
     * @param loadMore       是否加载更多数据
     */
    public void loadData(TagArticleList tagArticleList, TagInfoList tagList,
                         boolean loadMore, LayoutData config) {
        // Set before anything else because setupListViews, appendArticles and loadTagNames all
        // read it.
        this.config = config;
        // 记录此tagName
        tagName = tagArticleList.getTagName();
        // Looked up by name; loadWithSubscribe reads its name on a first load, so it must not be
        // null there.
        tagInfo = TagInfoManager.getInstance(context).getTagInfo(tagName, "",
                true);
        // Without a layout config, LayoutLoader obtains one first and hands the same
        // arguments to ViewLoadCallback. The two-argument loadData always takes this path.
        if (this.config != null) {
            // Clears the pager's loading state and CacheKeyEncoder before building.
            onPause();
            setupListViews(tagArticleList, tagList);
            loadWithSubscribe(tagArticleList, loadMore);
        } else {
            new LayoutLoader(context, tagArticleList,
                    new ViewLoadCallback(this, tagArticleList, tagList,
                            loadMore)).load();
        }

    }

    // 加载订阅用户的订阅栏目
    void loadWithSubscribe(TagArticleList tagArticleList, boolean loadMore) {
        // 订阅栏目时,在列表中合并订阅栏目的最新文章数据
        if (!loadMore && ViewImageHelper.isSubscribed(context, tagInfo.getTagName())) {
            // The cache key uses the same tag, "5" and null arguments as the network fetch in
            // loadSubscribeMerge; a non-empty cached list is merged without a request.
            Entry entry = TagArticleCache
                    .getInstance(context).getCachedEntry(
                            new JsonRequest(tagInfo, "", "5",
                                    null), "", "",
                            false, "subscribe_top_article");
            if (entry instanceof TagArticleList
                    && ValueUtils
                    .listNotEmpty(((TagArticleList) entry).getArticleList())) {
                mergeSubscribeArticles(tagArticleList, (TagArticleList) entry,
                        loadMore);
            } else {
                loadSubscribeMerge(tagArticleList, loadMore, tagInfo);
            }
        } else {
            // Load-more pages and unsubscribed columns merge no subscription data.
            mergeSubscribeArticles(tagArticleList, null, loadMore);
        }
    }

    // 如果本地没有缓存则从服务器请求最新的订阅栏目数据
    private void loadSubscribeMerge(TagArticleList tagArticleList,
                                    boolean loadMore, TagInfoList.TagInfo tag) {
        // 如果订阅栏目的标识符(SubscriptTagMergeName)为空时则不加载
        if (TextUtils
                .isEmpty(AppValue.ensubscriptColumnList.getSubscriptTagMergeName())) {
            mergeSubscribeArticles(tagArticleList, null, loadMore);
        } else {
            // 显示加载状态
            if (callback != null) {
                // Loading shows through the pager item or, without one, as a toast.
                callback.showLoading();
            } else {
                ToastUtils.showLoading(context, true);
            }
            // ArticleDataCallback gets the page together with the original list and loadMore flag.
            DataFetcher.getInstance(context).getTagArticleList(tag, "", "5",
                    null, new ArticleDataCallback(this, tagArticleList, loadMore));
        }
    }

    /**
     * merge订阅栏目文章的基本数据
     */
    void mergeSubscribeArticles(TagArticleList tagArticleList,
                                        TagArticleList subscribe, boolean loadMore) {
        // subscribe may be null here; insertSubscribeArticle receives it along with the flag true.
        TagArticleList tmp = tagArticleList.copy();
        tmp.insertSubscribeArticle(context, subscribe, true);
        appendArticles(tmp, loadMore);
    }


    /**
     * 将列表滚动到指定的偏移位置
     */
    public void scrollToIndex(int position) {
        // Nav type 0 always jumps to the top and ignores position.
        if (SlateApplication.appConfig.getNavType() == 0) {
            listView.setSelection(0);
            return;
        }
        // -1 picks IndexView.defaultOffset, and offsets below 2 become 0: 1 gives 0, 30 gives 30;
        // repeating the last offset does nothing.
        int offset = position == -1 ? IndexView.defaultOffset : position;
        offset = offset < 2 ? 0 : offset;
        if (selectedPosition == offset) {
            return;
        }
        selectedPosition = offset;
        // Places list position 2 at that distance from the top.
        listView.setSelectionFromTop(2, offset);
    }

    /**
     * Sends each impression URL through AdvTracker; a null or empty list sends nothing.
     */
    private void reportImpressions(List<String> list) {
        if (ValueUtils.listNotEmpty(list)) {
            for (String url : list) {
                AdvTracker.sendImpressionUrl(url);
            }
        }
    }

    /**
     * 根据tag信息请求文章列表
     */
    void fetchTagInfoArticles(TagInfoList.TagInfo tagInfo) {
        // Null tag info requests nothing.
        if (tagInfo == null) {
            return;
        }
        TagArticleList historyTagList = null;
        // 如果是按时间分组,必须将前面的数据一起请求
        if (TextUtils
                .equals(tagArticleList.getViewbygroup(),
                        "byinputtime")) {
            historyTagList = tagArticleList;
        }
        // Continues from endOffset; TagArticleLoadCallback receives the page.
        DataFetcher
                .getInstance(context)
                .getTagArticleList(tagInfo, endOffset, "", historyTagList,
                        new TagArticleLoadCallback(this));
    }

    /**
     * 将第一次得到的tagArticleList的文章列表数据与原有逻辑的tagArticleList合并
     */
    private void appendArticles(TagArticleList tagArticleList, boolean fulled) {
        // Also turns load-more off when no group has data and back on otherwise.
        hasArticleData(tagArticleList);
        // 数据合并
        this.tagArticleList.addTagArticleList(tagArticleList);
        // 如果以分类名为分组
        if (TextUtils.equals(tagArticleList.getViewbygroup(),
                "bycatname")) {
            // 取消刷新
            listView.setLoadMoreEnabled(false);
        }
        // An empty offset means the last page; otherwise load-more finishes and the next request
        // starts there.
        endOffset = tagArticleList.getEndOffset();
        if (!TextUtils.isEmpty(endOffset)) {
            listView.onLoadMoreFinished();
        } else {
            // 关掉刷新
            listView.setLoadMoreEnabled(false);
        }
        // fulled is the load-more flag: a first page clears the head selection, a later page adds
        // to it.
        if (!fulled) {
            articleList.clear();
        }
        // 配置文件中content为空
        if (!ValueUtils.listNotEmpty(config.getContent().getPosition())) {
            adjustHeadPadding();
        } else {
            for (int p : config.getContent().getPosition()) {
                if (tagArticleList.hasData(p)) {
                    // 如果数量大于5
                    if (tagArticleList.getMap().get(p).size() > 5) {
                        List<ArticleItem> items = tagArticleList.getMap().get(p);
                        // 当前category除广告文章外的文章数,遇到第五条正常文章时记为其后一项的索引
                        int noAdItems = 0;
                        // A group with five or more regular articles is cut after its fifth regular
                        // article. noAdItems ends as the fifth regular item's index plus one. With
                        // eight regular items it is 5, so items 0 to 4 are kept. With an ad at
                        // index 0 followed by regular items it is 6, so items 0 to 5 are kept, the
                        // ad included. Fewer than five regular items keep the count below 5, and
                        // the whole group is kept.
                        for (int i = 0; i < items.size(); i++) {
                            // 判断是否为营销
                            if (items.get(i).getAdvSource() == null) {
                                noAdItems += 1;
                                if (noAdItems == 5) {
                                    noAdItems = i + 1;
                                    break;
                                }
                            }
                        }
                        if (noAdItems < 5) {
                            articleList.addAll(items);
                        } else {
                            // 取出前五条正常文章(含其间的广告)
                            articleList.addAll(items.subList(0, noAdItems));
                        }
                    } else {
                        // 添加现有的文章列表
                        articleList.addAll(tagArticleList.getMap().get(p));
                    }
                }
            }
            // The head gets data only when something was selected and hasHeader is false.
            if (articleList.size() > 0 && !hasHeader) {
                refreshHeadData();
            } else {
                adjustHeadPadding();
            }
        }
        // tagName
        loadTagNames(tagArticleList, fulled);
        ReadUtil.saveReadTag(context, tagArticleList.getTagName());
        reportImpressions(tagArticleList.getImpressionUrlList());
        // 延时100ms后执行
        new Handler().postDelayed(new FooterCheckRunnable(this), 100);
        // Resets this tag's OpenColumn_ flag in CacheManager to false.
        clearLoadCacheTag();
    }

    private void clearLoadCacheTag() {
        if (tagInfo != null) {
            CacheManager.getInstance().put(
                    "OpenColumn_" + tagInfo.getTagName(), false);
        }
    }

    /**
     * 请求tag的文章列表
     */
    public void loadTagInfo(TagInfoList.TagInfo tagInfo) {
        // Unlike fetchTagInfoArticles, no earlier data is sent; TagArticleDataListener gets the
        // page with this tag info.
        if (tagInfo == null) {
            return;
        }
        DataFetcher
                .getInstance(context)
                .getTagArticleList(tagInfo, endOffset, "", null,
                        new TagArticleDataListener(this, tagInfo));
    }

    public HideNavListView getListView() {
        return listView;
    }

    /**
     * 判断tagArticle中是否存在文章
     */
    private boolean hasArticleData(TagArticleList tagArticleList) {
        boolean hasData = false;
        // An empty map returns false without touching load-more.
        if (tagArticleList.getMap().isEmpty()) {
            return hasData;
        }
        for (int index : tagArticleList.getMap().keySet()) {
            if (tagArticleList.hasData(index)) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            listView.setLoadMoreEnabled(false);
        } else {
            // Re-enabling goes through onEnabledChanged, which turns bottom loading on.
            onEnabledChanged(true);
        }
        return hasData;
    }

    /**
     * 设置是否忽略scroll事件
     */
    public void setScrollDisabled(boolean disabled) {
        scrollDisabled = disabled;
    }

    public View asView() {
        return listView;
    }

    /**
     * 设置底部刷新状态
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            listView.setLoadMoreEnabled(true);// 启用底部刷新
        } else {
            listView.stopLoadMore();// 停止底部刷新,关闭进度条
        }
    }

    /**
     * The visible flag is ignored; the nav is always hidden at offset 0.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        // 隐藏nav
        listView.showNav(false, 0);
    }

    /**
     * Pause and resume are forwarded to the head view cast to IndexViewHead; other states are
     * ignored.
     */
    public void onPageStateChanged(ViewsMainActivity.ActivityState state) {
        if (state == ViewsMainActivity.ActivityState.PAUSE) {
            ((IndexViewHead) headView)
                    .onActivityStateChanged(ViewsMainActivity.ActivityState.PAUSE);
        } else if (state == ViewsMainActivity.ActivityState.RESUME) {
            ((IndexViewHead) headView)
                    .onActivityStateChanged(ViewsMainActivity.ActivityState.RESUME);
        }
    }

    private void checkUpdateTime(TagInfoList.TagInfo tagInfo) {
        tagInfo.getColoumnupdatetime();
        // Compares the cached update time for tagName with the tag's article update time.
        String articleTime = tagInfo.getArticleupdatetime(); // 文章时间
        // 获取版本缓存
        UpdateTimeCache.loadUpdateTime(context, tagName);
        String src = UpdateTimeCache.getUpdateTime(context, tagName);
        // 根据版本判断是否需要重新加载网络数据
        if (!TextUtils.equals(src, articleTime)) {
            // A mismatch only hides the nav through onVisibleChanged.
            onVisibleChanged(true);
        } else {
            // A match records the tag in AppValue, writes the article time into both times of the
            // pager's tag info, then reports the column up to date.
            AppValue.updateTagInfoUpdateTime(tagInfo);
            if (callback != null && callback.getTagInfo() != null) {
                callback.getTagInfo().setColoumnupdatetime(articleTime);
                callback.getTagInfo().setArticleupdatetime(articleTime);
            }
            if (callback != null) {
                callback.onColumnUpToDate(this);
            }
        }
    }

    public BaseIndexHeadView getHeadView() {
        return headView;
    }

}
