/*
 * Binds AddContactActivity's views: the constructor finds et_username and tv_send_add under the
 * decor view or a given root and stores them on the activity's fields. unbind sets those fields
 * back to null and clears its own target.
 */
package com.velnevik.stroetest.ui.jpush;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

    // This fails at bind time if the id is absent or the view is not the expected type, and the
    // quoted field name appears in that error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvSendAdd = Utils.findRequiredViewAsType(source, R.id.tv_send_add, "field 'tvSendAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // The target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.tvSendAdd = null;
  }
}
