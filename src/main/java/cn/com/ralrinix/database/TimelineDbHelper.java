/*
 * Caches timeline cards locally in SQLite, one row per card, with every row scoped to the
 * signed-in user through the bind_uid column. getInstance stores that user's id in a static field,
 * and each later query, save and delete filters or stamps rows with it, so getInstance must run
 * before any of them. saveCards inserts a card or updates the existing row for it inside one
 * transaction. queryCards reads cards back ten at a time, newest timeLineId first, continuing
 * below a given id. Every public operation closes the database when it finishes.
 */
package cn.com.ralrinix.database;

import cn.com.drararel.util.TableBuilder;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.ralrinix.model.CardListData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import java.util.List;

public class TimelineDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop and rebuild the table, so all cached cards are lost.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "timeline.db";
    /**
     * Passed to SQLite as the LIMIT clause, so each page holds at most 10 rows.
     */
    public static final String PAGE_SIZE = "10";
    private static TimelineDbHelper INSTANCE;
    /**
     * Shared by every instance method as the bind_uid value; it is overwritten on each getInstance
     * call, so the last caller's user decides which rows later calls see.
     */
    private static String currentUid = "";

    private TableBuilder tableBuilder;

    public static final String TABLE_NAME = "timeline";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CARD_ID = "card_id";
    //用户ID
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_APP_ID = "appId";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_FUID = "fuid";
    public static final String COLUMN_CONTENTS = "contents";
    public static final String COLUMN_COMMENT_NUM = "comment_num";
    public static final String COLUMN_FAV_NUM = "fav_num";
    public static final String COLUMN_TIMELINE_ID = "timeLineId";
    public static final String COLUMN_IS_DEL = "is_del";
    public static final String COLUMN_IS_FAV = "is_fav";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_BIND_UID = "bind_uid";


    private TimelineDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Refreshes currentUid on every call, even when the cached helper is returned, and creates the
     * helper only the first time or after close() has cleared it.
     */
    public static synchronized TimelineDbHelper getInstance(Context context) {
        currentUid = ToastUtils.getUid(context);
        if (INSTANCE == null) {
            INSTANCE = new TimelineDbHelper(context);
        }
        return INSTANCE;
    }

    /**
     * A timeLineId of "0" means the first page, giving "bind_uid=?"; any other value, e.g. "500",
     * gives "bind_uid=? and timeLineId<?" for rows older than it. A null id throws here.
     */
    private String buildSelection(String timeLineId) {
        String selection = COLUMN_BIND_UID + "=?";
        if (!timeLineId.equals("0"))
            selection += " and " + COLUMN_TIMELINE_ID + "<?";
        return selection;
    }

    /**
     * Argument order must match the placeholders above: {uid} for "0", {uid, "500"} for "500".
     */
    private String[] buildSelectionArgs(String timeLineId) {
        if (timeLineId.equals("0"))
            return new String[]{currentUid};
        return new String[]{currentUid, timeLineId};
    }

    @Override
    public void close() {
        if (INSTANCE != null)
            INSTANCE = null;
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        tableBuilder = new TableBuilder(TABLE_NAME);
        tableBuilder.addColumn(COLUMN_ID, "INTEGER PRIMARY KEY AUTOINCREMENT");
        tableBuilder.addColumn(COLUMN_CARD_ID, "TEXT");
        tableBuilder.addColumn(COLUMN_UID, "TEXT");
        tableBuilder.addColumn(COLUMN_APP_ID, "INTEGER");
        tableBuilder.addColumn(COLUMN_TYPE, "INTEGER");
        tableBuilder.addColumn(COLUMN_FUID, "TEXT");
        tableBuilder.addColumn(COLUMN_CONTENTS, "TEXT");
        tableBuilder.addColumn(COLUMN_COMMENT_NUM, "INTEGER");
        tableBuilder.addColumn(COLUMN_FAV_NUM, "INTEGER");
        tableBuilder.addColumn(COLUMN_TIMELINE_ID, "TEXT");
        tableBuilder.addColumn(COLUMN_IS_DEL, "INTEGER");
        tableBuilder.addColumn(COLUMN_IS_FAV, "INTEGER");
        tableBuilder.addColumn(COLUMN_TITLE, "TEXT");
        tableBuilder.addColumn(COLUMN_TIME, "TEXT");
        tableBuilder.addColumn(COLUMN_BIND_UID, "TEXT");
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
     * Returns one page for currentUid; any exception, including a null lastTimeLineId, is printed
     * and leaves the items read so far, possibly none. Because timeLineId is a TEXT column bound
     * as a string, both the descending order and the < filter compare as text.
     */
    public CardListData queryCards(String lastTimeLineId) {
        SQLiteDatabase database = getReadableDatabase();
        String order = COLUMN_TIMELINE_ID + " desc";
        Cursor cursor = null;
        CardListData cardListData = new CardListData();
        cardListData.setUid(currentUid);
        try {
            cursor = database.query(TABLE_NAME, null, buildSelection(lastTimeLineId),
                    buildSelectionArgs(lastTimeLineId), null, null, order, PAGE_SIZE);
            List<CardListData.CardItem> items = cardListData.getItems();
            while (cursor != null && cursor.moveToNext()) {
                CardListData.CardItem cardItem = new CardListData.CardItem();
                // Reads start at position 1, leaving out the local row id, and stop at 13, so
                // bind_uid is not copied into the item.
                cardItem.setId(cursor.getString(1));
                cardItem.setUid(cursor.getString(2));
                cardItem.setAppId(cursor.getInt(3));
                cardItem.setType(cursor.getInt(4));
                cardItem.setFuid(cursor.getString(5));
                cardItem.setContents(cursor.getString(6));
                cardItem.setCommentNum(cursor.getInt(7));
                cardItem.setFavNum(cursor.getInt(8));
                cardItem.setTimeLineId(cursor.getString(9));
                cardItem.setDel(cursor.getInt(10));
                cardItem.setFav(cursor.getInt(11));
                cardItem.setTitle(cursor.getString(12));
                cardItem.setTime(cursor.getString(13));
                items.add(cardItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            // The database is closed after every page, so each call reopens it.
            if (database.isOpen())
                database.close();
        }
        return cardListData;
    }

    /**
     * Does nothing for a null list or an empty item list; otherwise it updates or inserts each
     * card for currentUid in one transaction.
     */
    public void saveCards(CardListData cardListData) {
        if (cardListData != null && ValueUtils.listNotEmpty(cardListData.getItems())) {
            SQLiteDatabase database = getWritableDatabase();
            Cursor cursor = null;
            try {
                database.beginTransaction();
                for (CardListData.CardItem cardItem : cardListData.getItems()) {
                    ContentValues values = toContentValues(cardItem);
                    String[] wh = {currentUid, cardItem.getId()};
                    // Only one cursor is open at a time; the previous item's lookup cursor is
                    // closed before the next query replaces it.
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = database.query(TABLE_NAME, null, COLUMN_BIND_UID
                            + "=? and " + COLUMN_CARD_ID + "=?", wh, null, null, null);
                    // A row with the same user and card id is updated in place; otherwise a new
                    // row is inserted, so repeated saves do not duplicate a card.
                    if (cursor.moveToNext()) {
                        database.update(TABLE_NAME, values, COLUMN_BIND_UID
                                + "=? and " + COLUMN_CARD_ID + "=?", wh);
                    } else {
                        database.insert(TABLE_NAME, null, values);
                    }
                }
                // Reached only when every item was written; an exception skips it, and
                // endTransaction then rolls back the whole batch.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Guarded because the finally block also runs when beginTransaction itself failed.
                if (database.inTransaction())
                    database.endTransaction();
                if (database.isOpen())
                    database.close();
            }
        }
    }

    /**
     * Leaves out the id column so SQLite assigns it on insert and keeps it on update.
     */
    private ContentValues toContentValues(CardListData.CardItem cardItem) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CARD_ID, cardItem.getId());
        values.put(COLUMN_UID, cardItem.getUid());
        values.put(COLUMN_APP_ID, cardItem.getAppId());
        values.put(COLUMN_TYPE, cardItem.getType());
        values.put(COLUMN_FUID, cardItem.getFuid());
        values.put(COLUMN_CONTENTS, cardItem.getContents());
        values.put(COLUMN_COMMENT_NUM, cardItem.getCommentNum());
        values.put(COLUMN_FAV_NUM, cardItem.getFavNum());
        values.put(COLUMN_TIMELINE_ID, cardItem.getTimeLineId());
        values.put(COLUMN_IS_DEL, cardItem.getDel());
        values.put(COLUMN_IS_FAV, cardItem.getFav());
        values.put(COLUMN_TITLE, cardItem.getTitle());
        values.put(COLUMN_TIME, cardItem.getTime());
        // The owner is taken from currentUid, not from the item's own uid, which goes in the uid
        // column.
        values.put(COLUMN_BIND_UID, currentUid);
        return values;
    }

    /**
     * Removes only the current user's cards; other users' rows remain.
     */
    public void deleteAll() {
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            database.delete(TABLE_NAME, COLUMN_BIND_UID + "=?", new String[]{currentUid});
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) database.close();
        }
    }
}
