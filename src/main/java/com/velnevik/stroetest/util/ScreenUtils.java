/*
 * Reads the default display's metrics through the window's WindowManager and returns the width,
 * then the height, in pixels.
 */
package com.velnevik.stroetest.util;

import android.util.DisplayMetrics;
import android.view.Window;

public class ScreenUtils {

    /**
     * The display's size in pixels as {width, height}.
     */
    public static Integer[] getWidthAndHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }
}
