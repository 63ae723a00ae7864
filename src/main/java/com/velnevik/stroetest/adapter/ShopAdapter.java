package com.velnevik.stroetest.adapter;

import android.content.Context;

import java.util.List;

/**
 * ListView adapter of ShopFragment: one text row per string, as MyAdapter.
 */
public class ShopAdapter extends MyAdapter {

    public ShopAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
