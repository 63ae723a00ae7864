/*
 * Binds the fifteen annotated view fields of DetailsActivity to their layout views and clears them
 * again. Each view is looked up by id and checked against the expected class; the quoted field
 * name labels the error raised when a view is missing or has another type. unbind nulls the target
 * and every field, and a second call throws IllegalStateException.
 */
package com.velnevik.stroetest.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // The decor view is the root of the whole window, so this constructor only works after
    // setContentView and searches the activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // The quoted strings are used only in error messages and should name the field being assigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvCouse = Utils.findRequiredViewAsType(source, R.id.tv_couse, "field 'tvCouse'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvResuTime = Utils.findRequiredViewAsType(source, R.id.tv_resu_time, "field 'tvResuTime'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvGoodsP = Utils.findRequiredViewAsType(source, R.id.tv_goodsP, "field 'tvGoodsP'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields below can still be cleared after this.target is
    // reset.
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object
    // itself is still reachable.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ivGoodsImg = null;
    target.tvName = null;
    target.tvStyle = null;
    target.tvCouse = null;
    target.tvPrice = null;
    target.tvResuTime = null;
    target.tvNo = null;
    target.tvGoodsP = null;
    target.tvConnect = null;
    target.tvCall = null;
  }
}
