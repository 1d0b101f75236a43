/*
 * Keeps per-key download lengths in a one-table SQLite database reached through a single instance;
 * save writes both lengths of a key at once, and the two getters each read one column through
 * read.
 */
package cn.com.obrafen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.drararel.util.TableBuilder;

/**
 * The downloads that can resume, by key (an issue's tag name): the file's whole length and how
 * much of it is on disk. A key not found here has nothing downloaded (both lengths 0).
 */
public class DownloadDb extends SQLiteOpenHelper {
    private static final String TABLE = "download";
    private static DownloadDb instance;

    private DownloadDb(Context context) {
        super(context, "download.db", null, 1);
    }

    public static synchronized DownloadDb getInstance(Context context) {
        if (instance == null) instance = new DownloadDb(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableBuilder table = new TableBuilder(TABLE);
        // As the primary key, download_key allows at most one row per download, and save replaces
        // that row whole.
        table.addColumn("download_key", "text primary key");
        table.addColumn("file_length", "integer");
        table.addColumn("finished_length", "integer");
        db.execSQL(table.toSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(String key, long fileLength, long finishedLength) {
        ContentValues values = new ContentValues();
        values.put("download_key", key);
        values.put("file_length", fileLength);
        values.put("finished_length", finishedLength);
        // Replacing on conflict makes save an upsert. DownloadTask first saves (total, done): for
        // example, 300 bytes on disk and a 206 answer of 700 more give (1000, 300). On success it
        // then saves (1000, 1000).
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long getFileLength(String key) {
        return read(key, "file_length");
    }

    public long getFinishedLength(String key) {
        return read(key, "finished_length");
    }

    private long read(String key, String column) {
        Cursor c = getReadableDatabase().query(TABLE, new String[]{column}, "download_key=?",
                new String[]{key}, null, null, null);
        try {
            // A missing row reads as 0 in either column, so a new key looks like an empty
            // download.
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }
}
