/*
 * Adds a Cookie header to each request from the cookie set stored under CookiesSaveInterceptor's
 * preference name and key, read afresh on every call.
 */
package com.velnevik.stroetest.network;

import android.content.Context;
import android.text.TextUtils;

import com.velnevik.stroetest.app.MyApp;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies CookiesSaveInterceptor stored back to the server in one Cookie header.
 */
public class CookieReadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Set<String> cookies = MyApp.myApp
                .getSharedPreferences(CookiesSaveInterceptor.PREFS_NAME, Context.MODE_PRIVATE)
                .getStringSet(CookiesSaveInterceptor.KEY_COOKIES, new HashSet<String>());
        // With nothing stored, the request goes on untouched.
        if (cookies.isEmpty()) {
            return chain.proceed(chain.request());
        }
        // header replaces any Cookie header already on the request; the pairs follow the set's
        // iteration order, e.g. "a=1; b=2".
        Request request = chain.request().newBuilder()
                .header("Cookie", TextUtils.join("; ", cookies))
                .build();
        return chain.proceed(request);
    }
}
