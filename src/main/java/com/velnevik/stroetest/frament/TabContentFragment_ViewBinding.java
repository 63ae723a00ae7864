/*
 * Binds the tab's grid and its empty-state image into a TabContentFragment, and nulls them on
 * unbind, which may run only once.
 */
package com.velnevik.stroetest.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class TabContentFragment_ViewBinding implements Unbinder {
  private TabContentFragment target;

  @UiThread
  public TabContentFragment_ViewBinding(TabContentFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Both views must exist in the layout with these types, or the lookup throws.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabContentFragment target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ivEmpty = null;
  }
}
