/*
 * Binds three views of PlatformServiceAgreementActivity to its fields through Butter Knife and
 * clears them again on unbind. One binding serves one target and one unbind.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class PlatformServiceAgreementActivity_ViewBinding implements Unbinder {
  private PlatformServiceAgreementActivity target;

  @UiThread
  public PlatformServiceAgreementActivity_ViewBinding(PlatformServiceAgreementActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformServiceAgreementActivity_ViewBinding(PlatformServiceAgreementActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformServiceAgreementActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChatName = null;
    target.rlTitle = null;
  }
}
