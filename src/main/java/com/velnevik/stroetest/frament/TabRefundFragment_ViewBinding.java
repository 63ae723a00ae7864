/*
 * Connects TabRefundFragment's recycler, refreshLayout and ivEmpty fields to views in an inflated
 * layout and later clears them. The constructor looks each view up by id in source, as the given
 * type, and stores it into the target. unbind nulls those fields and drops the target.
 */
package com.velnevik.stroetest.frament;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;

public class TabRefundFragment_ViewBinding implements Unbinder {
  private TabRefundFragment target;

  @UiThread
  public TabRefundFragment_ViewBinding(TabRefundFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabRefundFragment target = this.target;
    // The target is cleared below, so a second unbind finds null here and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
  }
}
