package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnevik.stroetest.app.MyApp;

/**
 * Base of the app's screens: each one is kept in MyApp's activity list from onCreate to
 * onDestroy, so removeALLActivity can finish them all (logout).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity_(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity_(this);
    }

    /**
     * Finishes every screen in MyApp's list.
     */
    public void removeALLActivity() {
        MyApp.getInstance().removeALLActivity_();
    }
}
