/*
 * Assigns each @BindView field of OrderActivity the view with the matching id, and clears those
 * fields again on unbind. Lookups go through Utils.findRequiredViewAsType, which throws if a view
 * is missing or of the wrong type and names the quoted field in the message. The one-argument
 * constructor searches the activity's decor view, so it only works once the layout has been set.
 * unbind succeeds once; a second call throws because target has already been nulled.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view covers the whole window, so an id anywhere in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    // Fields are written directly, which is why OrderActivity declares them with default rather
    // than private access.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imagetwo = Utils.findRequiredViewAsType(source, R.id.imagetwo, "field 'imagetwo'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tvJiaoyi'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_time, "field 'tvSendGoodsTime'", TextView.class);
    target.btnxt2 = Utils.findRequiredViewAsType(source, R.id.btnxt2, "field 'btnxt2'", Button.class);
    target.btnxt1 = Utils.findRequiredViewAsType(source, R.id.btnxt1, "field 'btnxt1'", Button.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so any code that reads these
    // views after unbind gets null.
    target.ivBack = null;
    target.tvOrderState = null;
    target.tvTime = null;
    target.imagetwo = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvStore = null;
    target.rvGoods = null;
    target.tvTotalPrice = null;
    target.tvFree = null;
    target.tvOrderPrice = null;
    target.tvTotal = null;
    target.tvNo = null;
    target.tvJiaoyi = null;
    target.tvOrderTime = null;
    target.tvSendGoodsTime = null;
    target.btnxt2 = null;
    target.btnxt1 = null;
    target.tvAccount = null;
    target.tvCall = null;
  }
}
