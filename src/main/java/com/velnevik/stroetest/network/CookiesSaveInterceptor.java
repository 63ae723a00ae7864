package com.velnevik.stroetest.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnevik.stroetest.app.MyApp;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores the cookies the server sets (its Set-Cookie headers) in SharedPreferences, as
 * "name=value" pairs; a cookie set again replaces the stored one of the same name.
 * CookieReadInterceptor sends them back.
 */
public class CookiesSaveInterceptor implements Interceptor {
    static final String PREFS_NAME = "cookies_prefs";
    static final String KEY_COOKIES = "cookies";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            SharedPreferences sp = MyApp.myApp.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            Set<String> cookies = new HashSet<>(sp.getStringSet(KEY_COOKIES, new HashSet<String>()));
            for (String setCookie : setCookies) {
                // "name=value; Path=/; HttpOnly" keeps "name=value".
                String pair = setCookie.split(";")[0].trim();
                String name = pair.split("=")[0];
                Iterator<String> iterator = cookies.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().split("=")[0].equals(name)) {
                        iterator.remove();
                    }
                }
                cookies.add(pair);
            }
            sp.edit().putStringSet(KEY_COOKIES, cookies).apply();
        }
        return response;
    }
}
