package cn.com.obrafen.api.callback;

import android.content.Context;

import java.util.List;

import cn.com.drararel.callback.StatusListener;
import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.request.JsonRequest;

/**
 * Loads the articles of the app's first column (the index) and hands them to onResult, with
 * whether they came from the cache; null when there is no column or the load failed.
 */
public abstract class TagArticleCallback {
    protected final Context context;

    public TagArticleCallback(Context context) {
        this.context = context;
    }

    public abstract void onResult(TagArticleList list, boolean fromCache);

    public void load(CacheMode mode) {
        List<TagInfo> columns = AppValue.ensubscriptColumnList.getList();
        if (columns.isEmpty()) {
            onResult(null, false);
            return;
        }
        final JsonRequest req = new JsonRequest(columns.get(0), "", "", null);
        req.start(context, mode, new StatusListener() {
            @Override
            public void onResult(boolean success, boolean fromCache) {
                TagArticleCallback.this.onResult(success ? req.getTagArticleList() : null, fromCache);
            }
        });
    }
}
