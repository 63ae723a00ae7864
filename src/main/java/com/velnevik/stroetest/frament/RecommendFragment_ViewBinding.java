/*
 * Fills RecommendFragment's tab strip and pager fields from its layout by id when ButterKnife.bind
 * runs, and nulls them again on unbind.
 */
package com.velnevik.stroetest.frament;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;
    // Throws if the layout has no view with this id or it has another type, so a layout mismatch
    // fails at bind time.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.tabViewpager = null;

  }
}
