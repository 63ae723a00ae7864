package com.velnevik.stroetest.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar transparency and icon/text colour.
 */
public class StatusBarUtil {

    /**
     * transparent: makes the status bar translucent (KitKat and later), so a colour set afterwards
     * through StatusBarUtils replaces it again.
     * darkText: dark status bar icons and text for a light bar (Marshmallow and later), else light
     * ones.
     */
    public static void setStatusTextColor(boolean transparent, boolean darkText, Activity activity) {
        Window window = activity.getWindow();
        if (transparent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
