/*
 * Implements ButterKnife's Unbinder for SigninActivity. The constructor finds its five annotated
 * views by id under a root view, and unbind clears them.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. The quoted name
    // appears only in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSign = null;
    target.llTitle = null;
    target.rvSign = null;
    target.llImage = null;
  }
}
