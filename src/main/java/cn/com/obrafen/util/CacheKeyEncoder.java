package cn.com.obrafen.util;

import android.content.Context;

import cn.com.drararel.util.HashUtils;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.listener.FavListener;
import cn.com.obrafen.model.ArticleItem;

/**
 * Turns a URL or cache key into the name of its folder or file in the data cache: the same key
 * always gives the same name, so the folder of a downloaded page (toFolderName) and the path the
 * reader builds from encode(url) agree. toggleFavorite adds the article to the user's
 * favourites or takes it out.
 */
public class CacheKeyEncoder {

    public static String encode(String key) {
        return HashUtils.md5(key == null ? "" : key);
    }

    public static String toFolderName(String key) {
        return encode(key);
    }

    public static String toFileName(String key) {
        return encode(key);
    }

    /** A list stops showing: the pictures kept in memory under their keys are let go. */
    public static void clear(Context context) {
        cn.com.obrafen.CommonApplication.releaseMemory();
    }

    public static void toggleFavorite(Context context, ArticleItem item, String uid, FavListener listener) {
        FavoriteDatabase db = FavoriteDatabase.getInstance(context);
        boolean added = !db.isFavorite(item.getArticleId(), uid);
        if (added) db.addFavorite(item, uid);
        else db.removeFavorite(item.getArticleId(), uid);
        if (listener != null) listener.onFavChanged(added);
        if (com.ixneren.android.iweekly.MyApplication.favListener != null) {
            com.ixneren.android.iweekly.MyApplication.favListener.refreshFav();
        }
    }
}
