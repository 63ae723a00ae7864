/*
 * Connects each @BindView field of TranslateActivity to the view with the matching id under a root
 * view and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup uses findRequiredViewAsType, which fails with the quoted field name
 * when a view is missing or has the wrong type.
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

public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  @UiThread
  public TranslateActivity_ViewBinding(TranslateActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslateActivity_ViewBinding(TranslateActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the failure message for a missing or mistyped view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReceiveGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_goods_address, "field 'tvReceiveGoodsAddress'", TextView.class);
    target.tvTranelate = Utils.findRequiredViewAsType(source, R.id.tv_tranelate, "field 'tvTranelate'", TextView.class);
    target.tvNoTag = Utils.findRequiredViewAsType(source, R.id.tv_no_tag, "field 'tvNoTag'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the binding no longer
    // points at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvReceiveGoodsAddress = null;
    target.tvTranelate = null;
    target.tvNoTag = null;
    target.tvNo = null;
    target.btnCopy = null;
    target.rvLogistics = null;
    target.ivGoodsImg = null;
  }
}
