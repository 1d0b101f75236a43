/*
 * Requests the issue list for the current app's tag name, passing "2" and the given count to the
 * configurable base, and parses the reply with the inherited list parser. Auto refresh is turned
 * off.
 */
package cn.com.obrafen.request;

import android.text.TextUtils;

import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.CacheFileUtil;

import org.json.JSONObject;

/**
 * 请求期列表 IssueList
 * 
 */
public class IssueListRequest extends ConfigurableRequest {

    public IssueListRequest(String count) {
        super("", AppValue.appInfo.getTagName(), "2", count,
                RequestType.ISSUE_LIST);
        autoRefresh = false;
    }

    @Override
    protected void parseJson(JSONObject object) {
        parseList(object);
    }

    @Override
    protected String getCachePath() {
        return AppConfig.getIssueCachePath(tagName);
    }

    @Override
    protected void saveCache(String text) {
        // The response is written to the tag's issue cache file only when issueId is empty.
        if (TextUtils.isEmpty(issueId))
            CacheFileUtil.writeTextCache(getCachePath(), text);
    }
}
