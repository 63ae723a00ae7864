package com.velnevik.stroetest.util;

import android.content.Context;

/**
 * The search history store: one string per key in its own preferences file.
 */
public class SPSaveData {
    private static final String FILE_NAME = "search_data";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putValue(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
