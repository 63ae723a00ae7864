package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: MyReceiver brings the app up through it; it opens the home page.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomePageActivity.class));
        finish();
    }
}
