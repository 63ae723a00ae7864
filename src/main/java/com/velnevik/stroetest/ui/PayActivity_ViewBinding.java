/*
 * A ButterKnife view binder for PayActivity. The constructor finds ten views by id under a root
 * view and assigns each to its PayActivity field. unbind nulls those same fields and can run only
 * once.
 */
package com.velnevik.stroetest.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    // Defaults to the window's decor view, which needs setContentView to have been called already.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", RelativeLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The ids do not follow the field names: radioButton1 is rbWxPay, radioButton2 is rbAlipay and
    // radioButton is rbUnionPay. This mapping decides which pay_type PayActivity's listener sets
    // for each button.
    target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'rbWxPay'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'rbAlipay'", RadioButton.class);
    target.rbUnionPay = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'rbUnionPay'", RadioButton.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Clearing this.target before the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they can be collected.
    target.ivBack = null;
    target.tvTitle = null;
    target.tlTitle = null;
    target.tvTimer = null;
    target.tvPrice = null;
    target.rbWxPay = null;
    target.rbAlipay = null;
    target.rbUnionPay = null;
    target.tvPay = null;
    target.radioGroup = null;
  }
}
