/*
 * Binds a list of strings into rows built from the given layout. Each row shows its string and
 * exposes several buttons as child-click targets for the owner.
 */
package com.velnevik.stroetest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;

import java.util.List;

public class LinearAdapter extends BaseQuickAdapter <String, BaseViewHolder>{
    public LinearAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering these ids lets BaseQuickAdapter's child-click listener report which of the
        // five buttons was tapped.
        helper.setText(R.id.txtitem,item)
                .addOnClickListener(R.id.btndelet).addOnClickListener(R.id.btnselect)
                .addOnClickListener(R.id.btnzhuijia).addOnClickListener(R.id.btnselect2)
                .addOnClickListener(R.id.btnzhuijia2);
    }
}
