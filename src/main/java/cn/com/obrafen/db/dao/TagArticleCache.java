package cn.com.obrafen.db.dao;

import android.content.Context;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.request.JsonRequest;

/** The articles a column request answered in an earlier run, read without the network. */
public class TagArticleCache {
    private static TagArticleCache instance;

    public static synchronized TagArticleCache getInstance(Context context) {
        if (instance == null) instance = new TagArticleCache();
        return instance;
    }

    /** The stored answer of request (a TagArticleList), or null when none is stored. */
    public Entry getCachedEntry(JsonRequest request, String offset, String count, boolean refresh, String key) {
        return request.readCached();
    }
}
