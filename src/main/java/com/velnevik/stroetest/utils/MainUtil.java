/*
 * Holds app-wide constants: the server success code, loading-dialog texts and the log tag used by
 * debug logging.
 */
package com.velnevik.stroetest.utils;

import android.util.Log;

/**
 * 描述:  公共基本参数
 */

public class MainUtil {
    /*服务器返回标志码*/

    public static int SUCCESS_CODE=10000;

    /* 显示loadingDialog提示文字 */
    public static String loadTxt="正在加载";
    public static String loadLogin="正在登录";

    /*日志输出参数*/
    private static boolean isPrintLog = true;
    public static String logger = "logger";

    /*打印日志*/
    public static void printLogger(String string) {
        // isPrintLog is private and set to true, so every call logs.
        if (isPrintLog) {
            Log.d(MainUtil.logger, string);
        }
    }

}
