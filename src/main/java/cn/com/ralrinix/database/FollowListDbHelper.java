package cn.com.ralrinix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import cn.com.drararel.util.TableBuilder;
import cn.com.ralrinix.model.FollowList;

/**
 * Local cache of the user lists (recommended, friends, fans): one row per listed user, kept per
 * list type and per uid whose list it is, the user itself stored as JSON.
 */
public class FollowListDbHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "follow_list.db";
    /** One page of the user list, as the list view pages it. */
    public static final String PAGE_SIZE = "20";
    private static FollowListDbHelper INSTANCE;

    public static final String TABLE_NAME = "follow_list";
    /** The listed user's item id, the paging mark of the list. */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_BIND_UID = "bind_uid";
    public static final String COLUMN_CONTENTS = "contents";

    private FollowListDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized FollowListDbHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FollowListDbHelper(context);
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        TableBuilder tableBuilder = new TableBuilder(TABLE_NAME);
        tableBuilder.addColumn(COLUMN_ID, "INTEGER");
        tableBuilder.addColumn(COLUMN_TYPE, "TEXT");
        tableBuilder.addColumn(COLUMN_BIND_UID, "TEXT");
        tableBuilder.addColumn(COLUMN_CONTENTS, "TEXT");
        sqLiteDatabase.execSQL(tableBuilder.toSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            sqLiteDatabase.execSQL("drop table if exists " + TABLE_NAME);
            onCreate(sqLiteDatabase);
        }
    }

    /**
     * Up to PAGE_SIZE cached users of list type for uid whose id is above lastId (-1: from the
     * first), in id order. Errors are logged and leave the list partial or empty.
     */
    public FollowList getFollowList(String type, String uid, int lastId) {
        FollowList followList = new FollowList();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query(TABLE_NAME, new String[]{COLUMN_CONTENTS},
                    COLUMN_TYPE + "=? and " + COLUMN_BIND_UID + "=? and " + COLUMN_ID + ">?",
                    new String[]{type, uid, String.valueOf(lastId)}, null, null, COLUMN_ID, PAGE_SIZE);
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                followList.getList().add(gson.fromJson(cursor.getString(0), FollowList.FollowItem.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (database.isOpen())
                database.close();
        }
        return followList;
    }
}
