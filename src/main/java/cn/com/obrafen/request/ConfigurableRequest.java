/*
 * Builds a column-information request URL from the issue id, tag name, top, count and RequestType,
 * and caches answers under a path derived from that URL. The JSON answer's "articletag" entries
 * are each parsed into a TagInfo appended to tagInfoList. readCached runs the same parser over a
 * stored answer without going to the network. parseList only appends, so tagInfoList grows with
 * each parse on one instance.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.CacheFileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request for column (tag) information: the app's information, a column tree or an issue list,
 * chosen by RequestType. The "articletag" entries are read into tagInfoList.
 */
public class ConfigurableRequest extends BaseApiTask {
    public enum RequestType {
        APP_INFO, TREE_CAT, ISSUE_LIST
    }

    protected String issueId = "";
    protected String tagName = "";
    protected String top = "";
    protected String count = "";
    protected RequestType type;
    protected boolean autoRefresh = true;
    protected TagInfoList tagInfoList = new TagInfoList();

    public ConfigurableRequest() {
        this("", "", "", "", RequestType.APP_INFO);
    }

    public ConfigurableRequest(String issueId, String tagName, String top, String count, RequestType type) {
        this.issueId = issueId;
        this.tagName = tagName;
        this.top = top;
        this.count = count;
        this.type = type;
    }

    @Override
    protected String getUrl() {
        // The type goes in lower-cased, and the values are not encoded. TREE_CAT with tagName
        // "news" gives "?type=tree_cat&tagname=news&issueid=&top=&count=".
        return RequestUrls.getTagUrl() + "?type=" + type.name().toLowerCase() + "&tagname=" + tagName
                + "&issueid=" + issueId + "&top=" + top + "&count=" + count;
    }

    @Override
    protected String getCachePath() {
        // The path derives from the full URL, so each parameter combination is cached separately.
        return AppConfig.getTagCachePath(getUrl());
    }

    @Override
    protected void parseJson(JSONObject json) {
        parseList(json);
    }

    protected void parseList(JSONObject json) {
        JSONArray array = json.optJSONArray("articletag");
        // A missing or empty array leaves tagInfoList unchanged.
        if (isEmpty(array)) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            // Null and JSON-null entries are skipped.
            if (isNullObject(obj)) continue;
            TagInfoList.TagInfo info = new TagInfoList.TagInfo();
            // optString gives "" for an absent key and optInt gives 0, so missing fields become
            // empty values rather than errors.
            info.setTagName(obj.optString("tagname"));
            info.setColoumnupdatetime(obj.optString("columnupdatetime"));
            info.setArticleupdatetime(obj.optString("articleupdatetime"));
            info.setHaveChildren(obj.optInt("haveChildren"));
            JSONObject property = obj.optJSONObject("phoneColumnProperty");
            // Without phoneColumnProperty the cname stays "", and getMergeName then returns an
            // empty name.
            if (property != null) info.getColumnProperty().setCname(property.optString("cname"));
            JSONObject app = obj.optJSONObject("appProperty");
            if (app != null) info.getAppProperty().set(app.optString("splash"), app.optString("advupdatetime"),
                    app.optString("updatetime"));
            tagInfoList.add(info);
        }
    }

    /** The columns of the answer stored for this request by an earlier run; null when none is. */
    public TagInfoList readCached() {
        // Reads the answer stored under this request's URL-derived path.
        String text = CacheFileUtil.readTextCache(getCachePath());
        if (text == null || text.isEmpty()) return null;
        try {
            // Parses into the same tagInfoList this instance already holds.
            parseJson(new JSONObject(text));
        } catch (org.json.JSONException e) {
            // Malformed cached text gives null. The JSONObject constructor fails before any entry
            // is added.
            return null;
        }
        return tagInfoList;
    }

    public TagInfoList getTagInfoList() {
        return tagInfoList;
    }
}
