/*
 * Asks the server for the latest articles of a column and keeps only those whose id ArticleDb does
 * not find. The new ids are grouped by tag name and also collected into one flat unread list
 * without repeats, both held in a LastestArticleId that callers read afterwards. The raw response
 * is cached under a prefix, suffixed with the tag id when one is given.
 */
package cn.com.obrafen.request;

import android.content.Context;
import android.text.TextUtils;

import cn.com.obrafen.db.ArticleDb;
import cn.com.obrafen.model.LastestArticleId;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.CacheFileUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取指定栏目的最新文章列表
 * 
 */
public class UnreadArticleRequest extends BaseApiTask {

    private LastestArticleId latestArticle;

    private String url;

    private ArticleDb articleDb;

    private static final String CACHE_KEY_PREFIX = AppConfig.getUnreadCachePrefix();

    private String tagId;

    protected UnreadArticleRequest(Context context, String tag) {
        super();
        url = RequestUrls.getUnreadUrl(tag);
        articleDb = ArticleDb.getInstance(context);
        latestArticle = new LastestArticleId();
        tagId = tag;
    }

    @Override
    protected void parseJson(JSONObject object) {
        // The map is handed to latestArticle only once some tag yields ids, so a reply with no new
        // articles leaves any earlier map in place.
        HashMap<String, ArrayList<Integer>> unReadedArticles = new HashMap<String, ArrayList<Integer>>();

        JSONArray array = object.optJSONArray("articletag");
        if (isEmpty(array)) {
            return;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = array.optJSONObject(i);
            if (isEmpty(obj)) {
                continue;
            }
            String tagName = obj.optString("tagname");
            JSONArray articles = obj.optJSONArray("article");
            if (isEmpty(articles)) {
                continue;
            }
            int articleCount = articles.length();
            ArrayList<Integer> ids = new ArrayList<Integer>();
            for (int j = 0; j < articleCount; j++) {
                JSONObject article = articles.optJSONObject(j);
                if (isEmpty(article)) {
                    continue;
                }
                // A missing articleid reads as 0 and is looked up like any other, and an index of
                // -1 counts as not stored.
                int articleId = article.optInt("articleid");
                // 如果文章数据库中不存在该文章
                if (articleDb.findArticleIndex(articleId) == -1) {
                    ids.add(articleId);
                    // An article listed under two tags appears once in the flat list but under
                    // both tags in the map.
                    if (!latestArticle.getUnReadedId().contains(articleId)) {
                        latestArticle.getUnReadedId().add(articleId);
                    }
                }

            }

            if (ids.size() > 0) {
                // When two entries share a tag name, the later id list replaces the earlier one.
                unReadedArticles.put(tagName, ids);
                latestArticle.setUnReadedArticles(unReadedArticles);
            }
        }
    }

    @Override
    protected String getCachePath() {
        // For example, tag id 12 gives the prefix plus "_12", while an empty or null tag id gives
        // the bare prefix.
        return TextUtils.isEmpty(tagId) ? CACHE_KEY_PREFIX : CACHE_KEY_PREFIX + "_" + tagId;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    public LastestArticleId getLatestArticle() {
        return latestArticle;
    }

    @Override
    protected void saveCache(String text) {
        CacheFileUtil.writeTextCache(getCachePath(), text);
    }
}
