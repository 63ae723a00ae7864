/*
 * Binds ChangeRemarksActivity's views: the constructor finds iv_back, tv_define_change and
 * et_remark under a given root, or under the decor view when only the activity is passed, and
 * assigns them to the activity's fields. A view that is missing or of the wrong type fails the
 * bind. unbind clears all three fields and its own target.
 */
package com.velnevik.stroetest.ui.jpush;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class ChangeRemarksActivity_ViewBinding implements Unbinder {
  private ChangeRemarksActivity target;

  @UiThread
  public ChangeRemarksActivity_ViewBinding(ChangeRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRemarksActivity_ViewBinding(ChangeRemarksActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDefineChange = Utils.findRequiredViewAsType(source, R.id.tv_define_change, "field 'tvDefineChange'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeRemarksActivity target = this.target;
    // Once the target has been cleared, a repeated unbind throws IllegalStateException instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDefineChange = null;
    target.etRemark = null;
  }
}
