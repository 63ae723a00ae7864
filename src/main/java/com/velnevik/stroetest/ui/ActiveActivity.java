package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.view.View;

import com.velnevik.stroetest.R;

/**
 * 热门活动, opened from the home shortcut. Only shows activity_active.
 */
public class ActiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
    }

    public void fanhui(View view) {
        finish();
    }
}
