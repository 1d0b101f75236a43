/*
 * Loads the articles for a tag, column and category, and parses the "articletag" array into a
 * fresh TagArticleList with the inherited parseTags. The raw text is written to a tag cache file
 * named by the given key.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.CacheFileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagArticleRequest extends JsonRequest {

    private String cacheKey = "";

    public TagArticleRequest(String key, String tagId, String columnId,
            String categoryId) {
        super();
        // The tag id is stored in appId and the column id in tagId, and appId is then passed to
        // the URL builder.
        this.appId = tagId;
        this.tagId = columnId;
        // This constructor sets cacheable and autoRefresh to false, while the key-only constructor
        // below sets neither.
        cacheable = false;
        url = RequestUrls.getTagArticleUrl(appId, columnId, categoryId);
        tagArticleList = new TagArticleList();
        cacheKey = key;
        autoRefresh = false;
    }
    
    @Override
    protected void parseJson(JSONObject jsonObject){
        JSONArray array = jsonObject.optJSONArray("articletag");
        if (isEmpty(array)) {
            return;
        }
        parseTags(array);
    }
    
    @Override
    protected String getCachePath() {
        return AppConfig.getTagCachePath(cacheKey);
    }

    @Override
    protected void saveCache(String text) {
        CacheFileUtil.writeTextCache(getCachePath(), text);
    }

    /**
     * This constructor sets only the cache key and an empty list, leaving url, appId and tagId as
     * the base class has them.
     */
    public TagArticleRequest(String key) {
        super();
        tagArticleList = new TagArticleList();
        cacheKey = key;
    }

}
