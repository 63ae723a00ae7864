/*
 * Connects the bound fields of AllMerchandiseActivity to the views in its layout and releases them
 * again. The constructor looks up each id under a root view, by default the window's decor view,
 * and assigns the typed view to the matching field. unbind nulls the same fields, and a binding
 * can be cleared only once.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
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

public class AllMerchandiseActivity_ViewBinding implements Unbinder {
  private AllMerchandiseActivity target;

  @UiThread
  public AllMerchandiseActivity_ViewBinding(AllMerchandiseActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMerchandiseActivity_ViewBinding(AllMerchandiseActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearchBrand = Utils.findRequiredViewAsType(source, R.id.et_search_brand, "field 'etSearchBrand'", EditText.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvSaleRank = Utils.findRequiredViewAsType(source, R.id.tv_sale_rank, "field 'tvSaleRank'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMerchandiseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearchBrand = null;
    target.tvRank = null;
    target.tvSaleRank = null;
    target.tvChange = null;
    target.rvBrand = null;
    target.rvStore = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
  }
}
