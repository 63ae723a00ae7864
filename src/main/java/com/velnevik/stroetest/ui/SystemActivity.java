/*
 * Shows a bundled local HTML page in this screen's WebView. onCreate inflates the layout, looks up
 * the WebView and then calls loadWeb, which applies the client and settings before it starts the
 * load.
 */
package com.velnevik.stroetest.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnevik.stroetest.R;

public class SystemActivity extends BaseActivity{

    private WebView webbsystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        webbsystem = findViewById(R.id.webbsystem);
        loadWeb();
    }
    /**
     * 根据URL加载网页。
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadWeb() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser app.
        webbsystem.setWebViewClient(new WebViewClient());
        webbsystem.getSettings()
                .setJavaScriptEnabled(true);
        webbsystem.getSettings()
                .setDomStorageEnabled(true);
        webbsystem.requestFocusFromTouch();
        webbsystem.requestFocus();
        webbsystem.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webbsystem.setHorizontalScrollBarEnabled(false);
        // The settings above are applied before this call, so the page loads with JavaScript and
        // DOM storage already on.
        webbsystem.loadUrl("file:///android_asset/news_three.html"); //加载网页
        webbsystem.setVerticalScrollBarEnabled(false);
    }

}
