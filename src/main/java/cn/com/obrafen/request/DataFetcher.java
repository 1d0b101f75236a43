package cn.com.obrafen.request;

import android.content.Context;

import cn.com.drararel.callback.StatusListener;
import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.TagInfoList;

/**
 * Runs the older requests for the screens and hands each result to a DataCallback: the parsed
 * entry (column list, article list, version ...) when the request succeeded, null when it failed.
 */
public class DataFetcher {
    private final Context context;

    private DataFetcher(Context context) {
        this.context = context;
    }

    /**
     * A fetcher for the caller's context: the cache modes hand their results back on that
     * activity's UI thread (HttpCacheLoader), so it is kept per caller, not shared.
     */
    public static DataFetcher getInstance(Context context) {
        return new DataFetcher(context);
    }

    private interface Result {
        Entry get();
    }

    private void run(BaseApiTask task, CacheMode mode, final Result result, final DataCallback callback,
                     Context caller) {
        StatusListener listener = new StatusListener() {
            @Override
            public void onResult(boolean success, boolean fromCache) {
                if (callback != null) callback.setData(success ? result.get() : null);
            }
        };
        task.start(caller, mode, listener);
    }

    /** The column named tagName (a TagInfoList with that column first). */
    public void fetchTagByName(String tagName, CacheMode mode, DataCallback callback) {
        final ConfigurableRequest req = new ConfigurableRequest("", tagName, "", "",
                ConfigurableRequest.RequestType.TREE_CAT);
        run(req, mode, new Result() {
            public Entry get() { return req.getTagInfoList(); }
        }, callback, context);
    }

    /** The app's own information (a TagInfoList with the app first). */
    public void fetchAppInfo(CacheMode mode, DataCallback callback) {
        final ConfigurableRequest req = new ConfigurableRequest();
        run(req, mode, new Result() {
            public Entry get() { return req.getTagInfoList(); }
        }, callback, context);
    }

    /** The issues of column tagName (a TagInfoList). */
    public void getIssueList(String tagName, DataCallback callback) {
        final ConfigurableRequest req = new ConfigurableRequest("", tagName, "", "",
                ConfigurableRequest.RequestType.ISSUE_LIST);
        run(req, CacheMode.USE_HTTP_FIRST, new Result() {
            public Entry get() { return req.getTagInfoList(); }
        }, callback, context);
    }

    /** The child columns of tagName. */
    public void fetchTagList(String tagName, DataCallback callback) {
        fetchTagByName(tagName, CacheMode.USE_HTTP_FIRST, callback);
    }

    /** The articles of a column from offset, count at most (a TagArticleList). */
    public void fetchTagInfo(TagInfoList.TagInfo tagInfo, String offset, String count, String key,
                             CacheMode mode, DataCallback callback) {
        final JsonRequest req = new JsonRequest(tagInfo, offset, count, key);
        run(req, mode, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    public void fetchTagInfo(TagInfoList.TagInfo tagInfo, String offset, String count, String key,
                             DataCallback callback) {
        fetchTagInfo(tagInfo, offset, count, key, CacheMode.USE_CACHE_FIRST, callback);
    }

    /**
     * The articles of column tag from offset (a keyword for index pages), count at most; shown, the
     * articles loaded so far that the answer follows (not sent).
     */
    public void getTagArticleList(TagInfoList.TagInfo tag, String offset, String count,
                                  cn.com.obrafen.model.TagArticleList shown, DataCallback callback) {
        fetchTagInfo(tag, offset, count, "", callback);
    }

    /** The articles of column tagName and its sub-columns subTags, published up to publishTime. */
    public void fetchTagArticles(String tagName, String subTags, String offset, String publishTime,
                                 CacheMode mode, DataCallback callback) {
        final JsonRequest req = new JsonRequest();
        req.tagId = tagName;
        req.url = RequestUrls.getArticleTagUrl(tagName) + "?subtags=" + subTags + "&offset=" + offset
                + "&publishtime=" + publishTime;
        run(req, mode, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    /** One article by its id, as a TagArticleList holding it. */
    public void fetchArticleById(int articleId, DataCallback callback) {
        final JsonRequest req = new JsonRequest();
        req.cacheable = false;
        req.url = RequestUrls.getArticleListUrl() + "?articleid=" + articleId;
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    /**
     * The articles of column tagName (of its sub-column subTagId when that is not 0) after offset,
     * for user uid (a TagArticleList).
     */
    public void getTagArticles(int subTagId, String tagName, String offset, String publishTime, String key,
                               CacheMode mode, DataCallback callback, String uid, String token) {
        final JsonRequest req = new JsonRequest();
        req.tagId = tagName;
        req.url = RequestUrls.getArticleTagUrl(tagName) + "?subtags=" + (subTagId == 0 ? "" : subTagId)
                + "&offset=" + offset + "&publishtime=" + publishTime + "&uid=" + uid + "&token=" + token;
        run(req, mode, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    /** The marquee's news list, the ticker line of the index tabs (a TagArticleList). */
    public void getTickerList(DataCallback callback) {
        final JsonRequest req = new JsonRequest();
        req.cacheable = false;
        req.url = RequestUrls.getMarqueeUrl();
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    /** The articles whose title or summary holds query (a TagArticleList). */
    public void search(String query, DataCallback callback) {
        final JsonRequest req = new JsonRequest();
        req.cacheable = false;
        req.url = RequestUrls.getSearchUrl() + "?keywords=" + android.net.Uri.encode(query);
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    /** Articles found for a query that the caller has URL-encoded already (a TagArticleList). */
    public void searchTagArticles(String encodedQuery, DataCallback callback) {
        final JsonRequest req = new JsonRequest();
        req.cacheable = false;
        req.url = RequestUrls.getSearchUrl() + "?keywords=" + encodedQuery;
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return req.getTagArticleList(); }
        }, callback, context);
    }

    /** The columns user uid can subscribe, with their order and state (a SubscribeOrderList). */
    public void getSubscribeOrderList(CacheMode mode, DataCallback callback, String uid, String token,
                                      String channel) {
        final SubscribeOrderParser req = new SubscribeOrderParser(uid, "", channel);
        run(req, mode, new Result() {
            public Entry get() { return req.getOrderList(); }
        }, callback, context);
    }

    /** Saves user uid's subscribed columns (those not marked deleted), in the given order. */
    public void submitSubscribe(int appId, String uid,
                                java.util.List<cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn> columns,
                                DataCallback callback) {
        StringBuilder names = new StringBuilder();
        for (cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn column : columns) {
            if (column.getIsDelete() == 0) names.append(names.length() > 0 ? "," : "").append(column.getName());
        }
        final UrlRequest req = new UrlRequest(RequestUrls.getSubscribeTagsUrl());
        req.params.add(new android.util.Pair<String, String>("userid", uid));
        req.params.add(new android.util.Pair<String, String>("tagname", names.toString()));
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return new Entry(); }
        }, callback, context);
    }

    /** The ad list (an AdvList); it also becomes the list the article lists place ads from. */
    public void getAdvList(DataCallback callback) {
        final AdvListParser req = new AdvListParser(context);
        run(req, CacheMode.USE_HTTP_FIRST, new Result() {
            public Entry get() {
                cn.com.obrafen.CommonApplication.advList = req.getAdvList();
                return req.getAdvList();
            }
        }, callback, context);
    }

    /** The newest app version the server offers (a Version). */
    public void checkVersion(DataCallback callback) {
        final VersionRequest req = new VersionRequest();
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return req.getVersion(); }
        }, callback, context);
    }

    /**
     * Requests the profile of user uid. Its callers only wait for the answer, so the callback gets
     * an empty entry on success, null on failure.
     */
    public void loadUserInfo(Context caller, String uid, DataCallback callback) {
        final UrlRequest req = new UrlRequest(RequestUrls.getUserInfoUrl(uid));
        run(req, CacheMode.USE_HTTP_ONLY, new Result() {
            public Entry get() { return new Entry(); }
        }, callback, caller);
    }
}
