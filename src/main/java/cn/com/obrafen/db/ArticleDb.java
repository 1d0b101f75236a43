/*
 * Records which articles the user has read in a one-table SQLite database reached through a single
 * instance: addReadArticle stores an article id once, and findArticleIndex looks it up.
 */
package cn.com.obrafen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.drararel.util.TableBuilder;

/**
 * The articles the user has read, by article id: an article not found here counts as unread.
 */
public class ArticleDb extends SQLiteOpenHelper {
    private static final String TABLE = "read_article";
    private static ArticleDb instance;

    private ArticleDb(Context context) {
        super(context, "read_article.db", null, 1);
    }

    public static synchronized ArticleDb getInstance(Context context) {
        // The application context is kept so the shared instance does not hold on to the screen
        // that first asked for it.
        if (instance == null) instance = new ArticleDb(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableBuilder table = new TableBuilder(TABLE);
        table.addColumn("id", "integer primary key autoincrement");
        // The unique constraint lets addReadArticle ignore a second insert of the same article, so
        // marking it read twice still leaves one row.
        table.addColumn("article_id", "integer unique");
        db.execSQL(table.toSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addReadArticle(int articleId) {
        ContentValues values = new ContentValues();
        values.put("article_id", articleId);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** The row of the article among the read ones, or -1 when it has not been read. */
    public int findArticleIndex(int articleId) {
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"id"}, "article_id=?",
                new String[]{String.valueOf(articleId)}, null, null, null);
        try {
            // The value is the row's autoincrement id, which SQLite makes positive, so a read
            // article never yields -1.
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }
}
