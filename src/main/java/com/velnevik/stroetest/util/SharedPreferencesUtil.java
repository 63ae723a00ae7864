package com.velnevik.stroetest.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's store of the signed-in member's values (token, memberId, member_name, ...), all kept
 * as strings in one preferences file.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    /**
     * Returns the stored string, or defValue when the key has none. defValue is a String at every
     * caller, so T is String.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getData(Context context, String key, T defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return (T) sp.getString(key, (String) defValue);
    }
}
