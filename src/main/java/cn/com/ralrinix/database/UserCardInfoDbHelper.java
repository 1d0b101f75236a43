/*
 * Keeps a local SQLite cache of cards for any given user, one row per card, where the caller
 * passes the user id to every read, save and delete, not a stored value. saveCards writes a batch
 * in one transaction, matching existing rows by user and card id to update them and inserting the
 * rest. queryCards pages the cards back in groups of ten, highest timeLineId first, continuing
 * below the last id shown. deleteByUid clears one user's cards. Each of these operations closes
 * the database when it finishes.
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
import cn.com.drararel.util.ValueUtils;

import java.util.List;

public class UserCardInfoDbHelper extends SQLiteOpenHelper {

    /**
     * Any increase triggers onUpgrade, which discards all stored rows.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "user_card_info.db";
    /**
     * Used as the query LIMIT, capping a page at 10 rows.
     */
    public static final String PAGE_SIZE = "10";
    private static UserCardInfoDbHelper INSTANCE;

    private TableBuilder tableBuilder;

    public static final String TABLE_NAME = "user_card_info";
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


    private UserCardInfoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Lazily creates the single helper; after close() clears it, the next call builds another.
     */
    public static synchronized UserCardInfoDbHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UserCardInfoDbHelper(context);
        }
        return INSTANCE;
    }

    /**
     * "0" asks for the first page, giving "bind_uid=?"; another id such as "500" adds "and
     * timeLineId<?" to continue below it. A null timeLineId throws here.
     */
    private String buildSelection(String timeLineId, String uid) {
        String selection = COLUMN_BIND_UID + "=?";
        if (!timeLineId.equals("0"))
            selection += " and " + COLUMN_TIMELINE_ID + "<?";
        return selection;
    }

    /**
     * Arguments follow the placeholder order: {uid} for "0", {uid, "500"} otherwise.
     */
    private String[] buildSelectionArgs(String timeLineId, String uid) {
        if (timeLineId.equals("0"))
            return new String[]{uid};
        return new String[]{uid, timeLineId};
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
     * Returns a page of the given user's cards; errors, including a null lastTimeLineId, are
     * printed and the items read up to that point are returned. timeLineId is TEXT, so ordering
     * and the < bound compare strings.
     */
    public CardListData queryCards(String lastTimeLineId, String uid) {
        SQLiteDatabase database = getReadableDatabase();
        String order = COLUMN_TIMELINE_ID + " desc";
        Cursor cursor = null;
        CardListData cardListData = new CardListData();
        cardListData.setUid(uid);
        try {
            cursor = database.query(TABLE_NAME, null, buildSelection(lastTimeLineId, uid),
                    buildSelectionArgs(lastTimeLineId, uid), null, null, order, PAGE_SIZE);
            List<CardListData.CardItem> items = cardListData.getItems();
            while (cursor != null && cursor.moveToNext()) {
                CardListData.CardItem cardItem = new CardListData.CardItem();
                // Position 0, the local row id, is skipped and position 14, bind_uid, is not read;
                // the owner is set on the list instead.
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
            // Closing here means every page request reopens the database.
            if (database.isOpen())
                database.close();
        }
        return cardListData;
    }

    /**
     * Skipped for a null list or no items; otherwise every card is saved under the given uid in a
     * single transaction.
     */
    public void saveCards(CardListData cardListData, String uid) {
        if (cardListData != null && ValueUtils.listNotEmpty(cardListData.getItems())) {
            SQLiteDatabase database = getWritableDatabase();
            Cursor cursor = null;
            try {
                database.beginTransaction();
                for (CardListData.CardItem cardItem : cardListData.getItems()) {
                    ContentValues values = toContentValues(cardItem, uid);
                    String[] wh = {uid, cardItem.getId()};
                    // Closes the previous lookup cursor before this item's query overwrites the
                    // variable.
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = database.query(TABLE_NAME, null, COLUMN_BIND_UID
                            + "=? and " + COLUMN_CARD_ID + "=?", wh, null, null, null);
                    // An existing row for this user and card id is overwritten; a missing one is
                    // inserted, so saving the same card twice keeps one row.
                    if (cursor.moveToNext()) {
                        database.update(TABLE_NAME, values, COLUMN_BIND_UID
                                + "=? and " + COLUMN_CARD_ID + "=?", wh);
                    } else {
                        database.insert(TABLE_NAME, null, values);
                    }
                }
                // Skipped when any item throws, so endTransaction rolls back all of this batch's
                // writes.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Checked because the transaction may never have started if beginTransaction
                // threw.
                if (database.inTransaction())
                    database.endTransaction();
                if (database.isOpen())
                    database.close();
            }
        }
    }

    /**
     * The id column is not set, so inserts get an autoincrement id and updates keep the old one.
     */
    private ContentValues toContentValues(CardListData.CardItem cardItem, String uid) {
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
        // bind_uid comes from the uid argument, not from the item's uid.
        values.put(COLUMN_BIND_UID, uid);
        return values;
    }

    /**
     * Deletes every cached card for this uid; other users' rows stay.
     */
    public void deleteByUid(String uid) {
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            database.delete(TABLE_NAME, COLUMN_BIND_UID + "=?", new String[]{uid});
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) database.close();
        }
    }
}
