/*
 * Keeps one Java-serialised SubscribeOrderList per user id in a single-table SQLite database
 * reached through a single instance. add writes under list.getUid() and replaces any earlier list.
 * getEntry deserialises the blob and turns every read failure into null.
 */
package cn.com.obrafen.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.util.TableBuilder;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.SubscribeOrderList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stored subscription lists, one per user: add keeps a list under its user id, getEntry reads it
 * back, delete removes it.
 */
public class DbManager extends SQLiteOpenHelper {
    private static final String TABLE = "entry";
    private static DbManager instance;

    private DbManager(Context context) {
        super(context, "entry.db", null, 1);
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) instance = new DbManager(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableBuilder table = new TableBuilder(TABLE);
        // entry_key is the primary key, so each user id has at most one stored list.
        table.addColumn("entry_key", "text primary key");
        table.addColumn("data", "blob");
        db.execSQL(table.toSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(SubscribeOrderList list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Serialisation needs the list and its contents to be Serializable; a failure is only
            // logged, and nothing is stored.
            out.writeObject(list);
            out.close();
            ContentValues values = new ContentValues();
            values.put("entry_key", list.getUid());
            values.put("data", bytes.toByteArray());
            // Replacing on conflict overwrites the earlier list of the same user instead of
            // failing on the primary key.
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(String key) {
        getWritableDatabase().delete(TABLE, "entry_key=?", new String[]{key});
    }

    /** The entry stored under key for the given loader, or null. */
    public Entry getEntry(HttpCacheLoader loader, String key) {
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"data"}, "entry_key=?",
                new String[]{key}, null, null, null);
        try {
            if (!c.moveToFirst()) return null;
            // The blob is cast to Entry, so a failed read or cast falls into the catch and returns
            // null, just as a missing row does.
            return (Entry) new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0))).readObject();
        } catch (Exception e) {
            return null;
        } finally {
            c.close();
        }
    }
}
