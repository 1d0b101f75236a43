package cn.com.obrafen.request;

import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The articles of one column (tag): the first "articletag" entry's link and articles go into
 * tagArticleList. A request that is not cacheable reads no stored copy.
 */
public class JsonRequest extends BaseApiTask {
    protected String url = "";
    protected String appId = "";
    protected String tagId = "";
    protected boolean cacheable = true;
    protected boolean autoRefresh = true;
    public TagArticleList tagArticleList = new TagArticleList();

    public JsonRequest() {
    }

    /** The articles of tagInfo from offset, count at most; key names the cache entry. */
    public JsonRequest(TagInfoList.TagInfo tagInfo, String offset, String count, String key) {
        tagId = tagInfo.getTagName();
        url = RequestUrls.tagUrl(tagInfo, count, offset);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected String getCachePath() {
        return cacheable ? AppConfig.getTagCachePath(url) : null;
    }

    @Override
    protected void parseJson(JSONObject json) {
        JSONArray array = json.optJSONArray("articletag");
        if (!isEmpty(array)) parseTags(array);
    }

    protected void parseTags(JSONArray array) {
        JSONObject tag = array.optJSONObject(0);
        if (isNullObject(tag)) return;
        tagArticleList.setLink(tag.optString("link"));
        JSONArray articles = tag.optJSONArray("article");
        if (isEmpty(articles)) return;
        for (int i = 0; i < articles.length(); i++) {
            JSONObject obj = articles.optJSONObject(i);
            if (isNullObject(obj)) continue;
            ArticleItem article = new ArticleItem();
            article.setJsonObject(obj.toString());
            article.setArticleId(obj.optInt("articleid", -1));
            article.setTitle(obj.optString("title", ""));
            article.setDesc(obj.optString("desc", ""));
            article.setAppid(obj.optInt("appid", ValueUtils.parseIntOrDefault(appId, AppConfig.getAppId())));
            article.setInputtime(obj.optString("inputtime"));
            article.setUpdateTime(obj.optString("updatetime"));
            article.setOffset(obj.optString("offset"));
            tagArticleList.getArticleList().add(article);
        }
    }

    /** The articles of the answer stored for this request by an earlier run; null when none is. */
    public TagArticleList readCached() {
        String text = cn.com.obrafen.util.CacheFileUtil.readTextCache(getCachePath());
        if (text == null || text.isEmpty()) return null;
        try {
            parseJson(new JSONObject(text));
        } catch (org.json.JSONException e) {
            return null;
        }
        return tagArticleList;
    }

    public TagArticleList getTagArticleList() {
        return tagArticleList;
    }
}
