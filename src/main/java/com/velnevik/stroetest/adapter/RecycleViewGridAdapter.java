/*
 * Binds strings to item_tv cells and makes each cell a child-click target.
 */
package com.velnevik.stroetest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;

import java.util.List;

public class RecycleViewGridAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public RecycleViewGridAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv,item);
        // Without this call, the owner's child-click listener receives no taps on item_tv.
        helper.addOnClickListener(R.id.item_tv);
    }
}
