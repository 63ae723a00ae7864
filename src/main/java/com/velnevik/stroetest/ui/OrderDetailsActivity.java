/*
 * Shows the activity_order_details layout and nothing else, with no state, bindings or click
 * handlers.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;

import com.velnevik.stroetest.R;

public class OrderDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
    }
}
