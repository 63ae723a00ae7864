/*
 * Connects the feedback screen's views to FeedbackActivity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root and hands off to the
 * two-argument one. That constructor finds each view by id and checks its class, throwing if a
 * view is missing or has another type. unbind nulls the fields and may run only once per binding.
 */
package com.velnevik.stroetest.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the whole window, so the activity's content must be set before this is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.mineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", TableRow.class);
    // trCallPhone and tvNumber must both be found here, because the click listener set in onCreate
    // uses them.
    target.trCallPhone = Utils.findRequiredViewAsType(source, R.id.tr_call_phone, "field 'trCallPhone'", TableRow.class);
    target.tvVersonName = Utils.findRequiredViewAsType(source, R.id.tv_verson_name, "field 'tvVersonName'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call throws, and clearing target first drops the binding's reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.mineSetting = null;
    target.trCallPhone = null;
    target.tvVersonName = null;
  }
}
