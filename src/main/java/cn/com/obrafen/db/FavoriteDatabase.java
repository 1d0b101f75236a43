/*
 * Stores favourites in one SQLite table reached through a single instance, each row holding an
 * article id, a user id and the Java-serialised ArticleItem. addFavorite serialises an item and
 * inserts it unless that article and user pair already exists. getFavoriteArticles deserialises
 * one user's rows, and getAllFav turns the signed-in user's rows into Favorite summaries. A null
 * uid is stored and matched as the empty string in every method, so favourites saved while signed
 * out form their own group.
 */
package cn.com.obrafen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.drararel.util.TableBuilder;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.ArticleList;
import cn.com.obrafen.model.Favorite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite articles, by user id: each favourite keeps the whole article, so the
 * favourites list opens without the network. Newest first.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "favorite";
    private static FavoriteDatabase instance;
    /**
     * The application context handed over by getInstance; getAllFav uses it to find the signed-in
     * user.
     */
    private final Context context;

    private FavoriteDatabase(Context context) {
        super(context, "favorite.db", null, 1);
        this.context = context;
    }

    public static synchronized FavoriteDatabase getInstance(Context context) {
        if (instance == null) instance = new FavoriteDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableBuilder table = new TableBuilder(TABLE);
        table.addColumn("id", "integer primary key autoincrement");
        // article_id has no unique constraint, so addFavorite checks isFavorite first to keep one
        // row per article and user.
        table.addColumn("article_id", "integer");
        table.addColumn("uid", "text");
        table.addColumn("data", "blob");
        db.execSQL(table.toSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(int articleId, String uid) {
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"id"}, "article_id=? and uid=?",
                new String[]{String.valueOf(articleId), uid == null ? "" : uid}, null, null, null);
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public void addFavorite(ArticleItem item, String uid) {
        // Adding an article that is already among the user's favourites does nothing, so its place
        // in the newest-first order stays the same.
        if (isFavorite(item.getArticleId(), uid)) return;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Writing needs ArticleItem and everything it holds to be Serializable; otherwise the
            // exception is caught below and no row is written.
            out.writeObject(item);
            out.close();
            ContentValues values = new ContentValues();
            values.put("article_id", item.getArticleId());
            values.put("uid", uid == null ? "" : uid);
            values.put("data", bytes.toByteArray());
            getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFavorite(int articleId, String uid) {
        getWritableDatabase().delete(TABLE, "article_id=? and uid=?",
                new String[]{String.valueOf(articleId), uid == null ? "" : uid});
    }

    public List<ArticleItem> getFavoriteArticles(String uid) {
        List<ArticleItem> list = new ArrayList<ArticleItem>();
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"data"}, "uid=?",
                new String[]{uid == null ? "" : uid}, null, null, "id desc");
        try {
            while (c.moveToNext()) {
                try {
                    // A blob that no longer reads back as an ArticleItem is logged and skipped, so
                    // the list can be shorter than the user's row count.
                    list.add((ArticleItem) new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0))).readObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The favourites of the signed-in user as a Favorite list of article summaries. */
    public Favorite getAllFav() {
        Favorite favorite = new Favorite();
        for (ArticleItem item : getFavoriteArticles(UserStorage.getUid(context))) {
            ArticleList.ArticleDetail detail = new ArticleList.ArticleDetail();
            detail.setArticleId(item.getArticleId());
            detail.setCatId(item.getCatId());
            detail.setTitle(item.getTitle());
            detail.setDesc(item.getDesc());
            // Only the picture URLs are copied into the summary; a null picture list leaves the
            // summary's own list untouched.
            if (item.getPictureList() != null) {
                for (ArticleItem.Picture picture : item.getPictureList()) {
                    detail.getPictureList().add(picture.getUrl());
                }
            }
            favorite.getList().add(detail);
        }
        return favorite;
    }
}
