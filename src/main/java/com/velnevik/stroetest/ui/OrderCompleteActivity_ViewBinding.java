/*
 * Wires OrderCompleteActivity's nine @BindView fields to views found by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. It becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private OrderCompleteActivity target;

  @UiThread
  public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOpenHome = Utils.findRequiredViewAsType(source, R.id.tv_open_home, "field 'tvOpenHome'", TextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", RelativeLayout.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleteActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views.
    target.ivBack = null;
    target.tvStatus = null;
    target.tvRealPrice = null;
    target.tvOrderInfo = null;
    target.tvOpenHome = null;
    target.tlTitle = null;
    target.tvFavorite = null;
    target.rvGoods = null;
    target.tvPoints = null;
  }
}
