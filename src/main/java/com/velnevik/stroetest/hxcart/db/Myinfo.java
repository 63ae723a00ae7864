/*
 * Keeps one process-wide store of string settings in the "myinfo" preferences file. getInstance
 * creates it on the first call, and later calls return that same object whatever Context they
 * pass.
 */
package com.velnevik.stroetest.hxcart.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat user's own values (e.g. "username"), kept in SharedPreferences.
 */
public class Myinfo {
    private static Myinfo instance;
    private final SharedPreferences preferences;

    private Myinfo(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
    }

    public static synchronized Myinfo getInstance(Context context) {
        if (instance == null) {
            instance = new Myinfo(context);
        }
        return instance;
    }

    public void setUserInfo(String key, String value) {
        // apply writes in the background, so the call returns before the file on disk is updated.
        preferences.edit().putString(key, value).apply();
    }

    public String getUserInfo(String key) {
        // A key that was never set reads back as "".
        return preferences.getString(key, "");
    }
}
