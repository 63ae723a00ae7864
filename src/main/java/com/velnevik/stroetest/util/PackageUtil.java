package com.velnevik.stroetest.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version from its package info.
 */
public class PackageUtil {

    /**
     * The version code.
     */
    public static int versionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * The version name (shown as the version on the feedback screen).
     */
    public static String versionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
