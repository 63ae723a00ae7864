/*
 * Connects TabThreeFragment's mRecyclerView field to the recthreeView view of an inflated layout,
 * by id and as a RecyclerView. unbind nulls that field again.
 */
package com.velnevik.stroetest.frament;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class TabThreeFragment_ViewBinding implements Unbinder {
  private TabThreeFragment target;

  @UiThread
  public TabThreeFragment_ViewBinding(TabThreeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recthreeView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabThreeFragment target = this.target;
    // The target is cleared just after, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
