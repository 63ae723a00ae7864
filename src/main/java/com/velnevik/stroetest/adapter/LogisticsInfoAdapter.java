/*
 * Adapter for LogisticsInfoBean rows on BaseQuickAdapter. It keeps the context and the list, and
 * convert picks a colour by row position.
 */
package com.velnevik.stroetest.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.LogisticsInfoBean;

import java.util.List;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean, BaseViewHolder> {

    private Context context;
    private List<LogisticsInfoBean> data;

    public LogisticsInfoAdapter(Context context, int layoutResId, List<LogisticsInfoBean> data) {
        super(layoutResId, data);
        // Needed for resource lookups in convert.
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean item) {
        // Row 0, the first in layout order, gets green; every later row gets gray.
        int color = helper.getLayoutPosition() == 0 ? context.getResources().getColor(R.color.green) : context.getResources().getColor(R.color.gray);
    }
}
