/*
 * Connects each @BindView field of TravelActivity to the view with the matching id under a root
 * view and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Lookups use findRequiredViewAsType, which fails with the quoted field name when a
 * view is missing or has the wrong type.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    // The decor view covers the whole window, so setContentView must already have run for these
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the failure message for a missing or mistyped view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    target.tvBushu = Utils.findRequiredViewAsType(source, R.id.tv_bushu, "field 'tvBushu'", TextView.class);
    target.rlTravelNum = Utils.findRequiredViewAsType(source, R.id.rl_travel_num, "field 'rlTravelNum'", RelativeLayout.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvJifenYuan = Utils.findRequiredViewAsType(source, R.id.tv_jifen_yuan, "field 'tvJifenYuan'", TextView.class);
    target.tvCurrentSort = Utils.findRequiredViewAsType(source, R.id.tv_current_sort, "field 'tvCurrentSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelActivity target = this.target;
    // A second unbind throws. The target is dropped before the fields are cleared, so this binding
    // stops referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShare = null;
    target.rlTitle = null;
    target.switch1 = null;
    target.tvBushu = null;
    target.rlTravelNum = null;
    target.tvExchange = null;
    target.tvJifenYuan = null;
    target.tvCurrentSort = null;
  }
}
