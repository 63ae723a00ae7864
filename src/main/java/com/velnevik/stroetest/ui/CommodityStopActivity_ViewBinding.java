/*
 * Fills the six view fields of CommodityStopActivity from its layout and clears them again on
 * unbind. The constructor looks up each required id and assigns it to the matching field; unbind
 * can run only once.
 */
package com.velnevik.stroetest.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;

public class CommodityStopActivity_ViewBinding implements Unbinder {
  private CommodityStopActivity target;

  public CommodityStopActivity_ViewBinding(CommodityStopActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityStopActivity_ViewBinding(CommodityStopActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has a different view type, and names the field in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.rvGoodsStore = Utils.findRequiredViewAsType(source, R.id.rv_goods_store, "field 'rvGoodsStore'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommodityStopActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    // Dropping the view references keeps the binding from holding views after the screen is gone.
    target.ivBack = null;
    target.tvGoods = null;
    target.tvStore = null;
    target.rvGoodsStore = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
  }
}
