/*
 * Keeps chat contacts as user names in a one-column SQLite table, "contacts" in contacts.db, with
 * the user name as primary key. saveContactList writes the whole list at once and getContactList
 * reads it back as a map. Both go through the private helper, which creates the table the first
 * time the database is opened.
 */
package com.velnevik.stroetest.hxcart.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat contact list, kept in SQLite.
 */
public class UserDao {
    private static final String DATABASE_NAME = "contacts.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "contacts";
    private static final String COLUMN_NAME_ID = "username";

    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = new DbOpenHelper(context);
    }

    /**
     * Replaces the stored list with the given one.
     */
    public void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction. If any step throws,
            // setTransactionSuccessful is skipped, endTransaction rolls back, and the old list
            // stays.
            db.delete(TABLE_NAME, null, null);
            for (EaseUser user : contactList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME_ID, user.getUsername());
                // insert returns -1 instead of throwing when a user name repeats, so a duplicate
                // keeps only its first row.
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored contacts, keyed by user name.
     */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{COLUMN_NAME_ID}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String username = cursor.getString(0);
                // Map keys come from the primary-key column, so each name appears once; the
                // HashMap keeps no row order.
                users.put(username, new EaseUser(username));
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_NAME_ID + " TEXT PRIMARY KEY)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
