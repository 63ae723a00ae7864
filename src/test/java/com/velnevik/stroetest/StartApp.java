package com.velnevik.stroetest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.MainActivity;

import org.junit.Test;

/**
 * The README's start command (not a test): launches the app from its launcher activity against
 * the shop stand-in and prints what the first screen shows. Run with
 * {@code mvn -B -q test -Dtest=StartApp}.
 */
public class StartApp extends ShopTestBase {

    @Test
    public void start() {
        start(MainActivity.class);
        Intent home = nextStarted();
        System.out.println("Shop stand-in: " + server.baseUrl());
        System.out.println("MainActivity opened " + home.getComponent().getShortClassName());
        Activity page = start(HomePageActivity.class, home);
        RecyclerView strip = page.findViewById(R.id.rv_goods_style);
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        System.out.println("The first screen shows:");
        for (String text : texts(page.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
