/*
 * Binds MyGotoExpFragment's RecyclerView field from the view with id resyes and clears it on
 * unbind. ButterKnife.bind returns this class as the fragment's Unbinder.
 */
package com.velnevik.stroetest.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class MyGotoExpFragment_ViewBinding implements Unbinder {
  private MyGotoExpFragment target;

  @UiThread
  public MyGotoExpFragment_ViewBinding(MyGotoExpFragment target, View source) {
    this.target = target;

    // Throws if the layout has no resyes view or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.resyes, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGotoExpFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
