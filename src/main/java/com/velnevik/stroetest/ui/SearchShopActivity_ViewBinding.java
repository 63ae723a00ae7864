/*
 * Fills each view field of SearchShopActivity from the view tree and clears those fields again on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which throws an error naming the quoted
 * field when the id is absent or the view has another type. A layout mismatch therefore fails at
 * bind time rather than showing up later as a null field. The one-argument constructor searches
 * the window's decor view, so the activity's content must already be set.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
    private SearchShopActivity target;

    @UiThread
    public SearchShopActivity_ViewBinding(SearchShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchShopActivity_ViewBinding(SearchShopActivity target, View source) {
        this.target = target;

        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        // tvSearch is looked up under R.id.imageview, and the view there must be a TextView.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'tvSearch'", TextView.class);
        target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
        target.sechview = Utils.findRequiredViewAsType(source, R.id.sechview, "field 'sechview'", RecyclerView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvSaleRank = Utils.findRequiredViewAsType(source, R.id.tv_sale_rank, "field 'tvSaleRank'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind call throws the exception above instead of
        // running again.
        this.target = null;

        // Nulling every field drops the activity's references to its views.
        target.edittext = null;
        target.tvSearch = null;
        target.textview = null;
        target.sechview = null;
        target.tvChange = null;
        target.tvRank = null;
        target.tvSaleRank = null;
        target.ivBack = null;
        target.rvStore = null;
        target.refreshLayout = null;
        target.ivEmpty = null;
    }
}
