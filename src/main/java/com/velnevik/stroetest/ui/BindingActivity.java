/*
 * Screen that only shows the activity_binding layout; ivback takes a clicked view and closes the
 * screen.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.view.View;

import com.velnevik.stroetest.R;

public class BindingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);

    }



    public void ivback(View view) {
    finish();
    }
}
