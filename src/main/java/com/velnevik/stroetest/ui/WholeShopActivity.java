/*
 * Shows the all-products layout on top of BaseActivity's setup, with no data loading or event
 * handling of its own.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;

import com.velnevik.stroetest.R;

/**
 * 全部商品
 */

public class WholeShopActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_shop);
    }
}
