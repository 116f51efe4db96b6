package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local chat store: the message records and the contacts of each signed-in user (uid), each kept
 * as JSON beside the friend id (fid). Records come back oldest first; a record's row id is its
 * Record.dbIndex.
 */
public class ChatDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "chat.db";
    private static final int DB_VERSION = 1;
    private static final String RECORDS = "records";
    private static final String CONTACTS = "contacts";

    public ChatDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + RECORDS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, fid TEXT, recordJson TEXT)");
        db.execSQL("CREATE TABLE " + CONTACTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, fid TEXT, avatar TEXT, contactJson TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Stores one record of the chat between uid and fid; returns its row id, -1 on failure.
     */
    public long insertRecord(String uid, String fid, String recordJson) {
        ContentValues values = new ContentValues();
        values.put("uid", text(uid));
        values.put("fid", text(fid));
        values.put("recordJson", recordJson);
        return getWritableDatabase().insert(RECORDS, null, values);
    }

    /**
     * The records between uid and fid, oldest first, with columns _id and recordJson.
     */
    public Cursor queryRecords(String uid, String fid) {
        return getReadableDatabase().rawQuery(
                "SELECT _id, recordJson FROM " + RECORDS + " WHERE uid = ? AND fid = ? ORDER BY _id ASC",
                new String[]{text(uid), text(fid)});
    }

    /**
     * Rewrites the JSON of record id (its dbIndex) in the chat with fid.
     */
    public int updateRecord(long id, String fid, String recordJson) {
        ContentValues values = new ContentValues();
        values.put("recordJson", recordJson);
        return getWritableDatabase().update(RECORDS, values, "_id = ? AND fid = ?",
                new String[]{String.valueOf(id), text(fid)});
    }

    public int saveRecord(long id, String fid, String recordJson) {
        return updateRecord(id, fid, recordJson);
    }

    public int deleteRecord(long id) {
        return getWritableDatabase().delete(RECORDS, "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The stored contact fid of user uid (no row when fid is not a contact yet).
     */
    public Cursor queryContact(String uid, String fid) {
        return getReadableDatabase().rawQuery(
                "SELECT _id, fid, avatar, contactJson FROM " + CONTACTS + " WHERE uid = ? AND fid = ?",
                new String[]{text(uid), text(fid)});
    }

    public Cursor queryContacts(String uid, String fid) {
        return queryContact(uid, fid);
    }

    public Cursor queryFriend(String uid, String fid) {
        return queryContact(uid, fid);
    }

    public long insertContact(String uid, String fid, String avatar, String contactJson) {
        ContentValues values = new ContentValues();
        values.put("uid", text(uid));
        values.put("fid", text(fid));
        values.put("avatar", avatar);
        values.put("contactJson", contactJson);
        return getWritableDatabase().insert(CONTACTS, null, values);
    }

    public long saveContact(String uid, String fid, String avatar, String contactJson) {
        return insertContact(uid, fid, avatar, contactJson);
    }

    public long insertFriend(String uid, String fid, String avatar, String contactJson) {
        return insertContact(uid, fid, avatar, contactJson);
    }
}
