/*
 * Binds the four views VouchersActivity uses by id, searching the window's decor view when only
 * the activity is given. unbind nulls those fields again; it can run only once, and a second call
 * throws IllegalStateException because the target has already been cleared.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class VouchersActivity_ViewBinding implements Unbinder {
  private VouchersActivity target;

  @UiThread
  public VouchersActivity_ViewBinding(VouchersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VouchersActivity_ViewBinding(VouchersActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing from
    // activity_vouchers or has another view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVouchers = Utils.findRequiredViewAsType(source, R.id.rv_vouchers, "field 'rvVouchers'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvVouchers = null;
    target.ivEmpty = null;
  }
}
