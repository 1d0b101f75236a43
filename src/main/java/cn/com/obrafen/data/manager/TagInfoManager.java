package cn.com.obrafen.data.manager;

import android.content.Context;

import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.ConfigurableRequest;

/**
 * Finds a column (tag) by name among the columns the app has loaded: the subscribable, the
 * default and the book columns.
 */
public class TagInfoManager {
    private static TagInfoManager instance;

    public static synchronized TagInfoManager getInstance(Context context) {
        if (instance == null) instance = new TagInfoManager();
        return instance;
    }

    /**
     * The stored answer of a column request (the app's information, a column tree or an issue
     * list, as request's kind takes its parameters), read without the network; null when none is.
     */
    public TagInfoList getTagInfo(ConfigurableRequest request, String issueId, String tagName, String top,
                                  String count, ConfigurableRequest.RequestType type) {
        return new ConfigurableRequest(issueId, tagName, top, count, type).readCached();
    }

    /**
     * The column tagName; unless topLevel, only under the column parent. An empty TagInfo when
     * none is known.
     */
    public TagInfoList.TagInfo getTagInfo(String tagName, String parent, boolean topLevel) {
        TagInfoList[] lists = {AppValue.ensubscriptColumnList, AppValue.defaultColumnList, AppValue.bookColumnList};
        for (TagInfoList list : lists) {
            if (list == null) continue;
            for (TagInfoList.TagInfo info : list.getList()) {
                if (info.getTagName().equals(tagName) && (topLevel || info.getParent().equals(parent))) {
                    return info;
                }
            }
        }
        return new TagInfoList.TagInfo();
    }
}
