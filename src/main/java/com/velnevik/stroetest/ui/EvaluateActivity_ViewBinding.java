/*
 * Connects the views of the comment screen to EvaluateActivity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * finds each view by id and checks its class, throwing if one is missing or has the wrong type.
 * unbind nulls the fields and may be called only once.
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

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The layout must already be set on the window, or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The id is refresh_Layout with a capital L; it must match the layout's id exactly.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Clearing target before nulling fields makes a repeated unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMore = null;
    target.ivCart = null;
    target.tvTitle = null;
    target.rvType = null;
    target.rvComment = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
  }
}
