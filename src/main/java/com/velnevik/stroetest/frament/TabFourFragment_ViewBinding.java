/*
 * Binds the order list RecyclerView of TabFourFragment from its id, and clears it again on unbind.
 */
package com.velnevik.stroetest.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class TabFourFragment_ViewBinding implements Unbinder {
  private TabFourFragment target;

  @UiThread
  public TabFourFragment_ViewBinding(TabFourFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recfourView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFourFragment target = this.target;
    // The target is cleared before the field, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
