/*
 * Wires OverseasActivity's five @BindView fields to views found by id, under either the activity's
 * decor view or a given root, and sets them back to null on unbind.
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

import com.velnevik.stroetest.R;

public class OverseasActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. A second unbind then throws IllegalStateException.
   */
  private OverseasActivity target;

  @UiThread
  public OverseasActivity_ViewBinding(OverseasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverseasActivity_ViewBinding(OverseasActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.rvPopular = Utils.findRequiredViewAsType(source, R.id.rv_popular, "field 'rvPopular'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views.
    target.ivBacks = null;
    target.tvTitle = null;
    target.edittext = null;
    target.rvData = null;
    target.rvPopular = null;
  }
}
