/*
 * A ButterKnife view binder for ParadiseActivity. The constructor looks up six views by id under a
 * root view and stores each in the matching activity field. unbind clears those fields and can be
 * called once.
 */
package com.velnevik.stroetest.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class ParadiseActivity_ViewBinding implements Unbinder {
  private ParadiseActivity target;

  public ParadiseActivity_ViewBinding(ParadiseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ParadiseActivity_ViewBinding(ParadiseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvJifen = Utils.findRequiredViewAsType(source, R.id.rv_jifen, "field 'rvJifen'", RecyclerView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.llTravelRun = Utils.findRequiredViewAsType(source, R.id.ll_travel_run, "field 'llTravelRun'", LinearLayout.class);
    target.llGame = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    ParadiseActivity target = this.target;
    // Clearing this.target first makes a second unbind call fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvJifen = null;
    target.tvTotalPoints = null;
    target.llTravelRun = null;
    target.llGame = null;
    target.tvSign = null;
  }
}
