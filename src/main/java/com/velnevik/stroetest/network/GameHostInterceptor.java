package com.velnevik.stroetest.network;

import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the game requests that AllApi names in full to the game server of the "game_address"
 * setting (by default the host AllApi names).
 */
public class GameHostInterceptor implements Interceptor {
    public static final String GAME_ADDRESS = "https://game.example/";
    private static final String GAME_HOST = HttpUrl.get(GAME_ADDRESS).host();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().host().equals(GAME_HOST)) {
            HttpUrl game = HttpUrl.get(SharedPreferencesUtil.getData(MyApp.myApp, "game_address", GAME_ADDRESS));
            HttpUrl url = request.url().newBuilder().scheme(game.scheme()).host(game.host()).port(game.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
