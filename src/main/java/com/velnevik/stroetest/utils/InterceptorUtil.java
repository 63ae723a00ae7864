/*
 * Builds an OkHttp logging interceptor that writes each logged line as a warning under MainUtil's
 * shared tag.
 */
package com.velnevik.stroetest.utils;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 描述:  Log日志拦截器
 */

public class InterceptorUtil {
    // 返回 Log 拦截器的回调方法
    public static HttpLoggingInterceptor LogInterceptor() {
        // BODY level logs request and response headers together with their bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.w(MainUtil.logger, "log: " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

}
