/*
 * Requests the article list and parses only the first entry of the "articletag" array into one
 * TagArticleList, making one ArticleItem per element of that entry's "article" array. Nothing is
 * cached, since saveCache does nothing and getCachePath returns null. Callers read the result
 * through either the public field or getTagArticleList.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章列表页，组装文章列表中的请求信息
 * 
 */
public class ArticleListRequest extends AdvSlotManager {

    private String url = "";

    public TagArticleList tagArticleList;

    public ArticleListRequest() {
        url = RequestUrls.getArticleListUrl();
        tagArticleList = new TagArticleList();
    }

    @Override
    protected void parseJson(JSONObject object) {
        JSONArray array = object.optJSONArray("articletag");
        // With no tag array the list stays as the constructor made it, with no link and no
        // articles.
        if (isEmpty(array)) {
            return;
        }
        try {
            JSONObject o = array.getJSONObject(0);
            tagArticleList.setLink(o.optString("link"));
            JSONArray articles = o.optJSONArray("article");
            // The null check means an entry without an "article" array keeps its link but adds no
            // articles.
            for (int j = 0; articles != null && j < articles.length(); j++) {
                ArticleItem article = new ArticleItem();
                JSONObject obj1 = articles.getJSONObject(j);
                // The raw JSON text of each article is stored alongside the fields pulled out of
                // it.
                article.setJsonObject(obj1.toString());
                article.setArticleId(obj1.optInt("articleid", -1));
                article.setIsPanoramic(obj1.optInt("is_panoramic", -1));
                article.setTitle(obj1.optString("title", ""));
                article.setDesc(obj1.optString("desc", ""));
                // A missing appid falls back to the configured app id, while a missing articleid
                // or is_panoramic becomes -1.
                article.setAppid(obj1.optInt("appid", AppConfig.getAppId()));
                article.setInputtime(obj1.optString("inputtime"));
                article.setSourceId(obj1.optString("sourceid"));
                article.setUpdateTime(obj1.optString("updatetime"));
                tagArticleList.getArticleList().add(article);
            }
        } catch (JSONException e) {
            // A malformed element stops the loop, and articles already added stay in the list.
            e.printStackTrace();
        }
    }

    @Override
    protected String getUrl() {
        return url;
    }

    public TagArticleList getTagArticleList() {
        return tagArticleList;
    }

    @Override
    protected void saveCache(String text) {
    }

    @Override
    protected String getCachePath() {
        return null;
    }
}
