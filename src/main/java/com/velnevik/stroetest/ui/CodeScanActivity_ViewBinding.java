/*
 * Looks up the five @BindView views of CodeScanActivity in a source view and stores them in its
 * fields. unbind nulls them again. The one-argument constructor searches the window decor view.
 * hmtBackRl gets no binding and keeps whatever value it already has. Clearing the stored target
 * first makes a second unbind throw.
 */
package com.velnevik.stroetest.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class CodeScanActivity_ViewBinding implements Unbinder {
  private CodeScanActivity target;

  public CodeScanActivity_ViewBinding(CodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeScanActivity_ViewBinding(CodeScanActivity target, View source) {
    this.target = target;

    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.picTv = Utils.findRequiredViewAsType(source, R.id.pic_tv, "field 'picTv'", TextView.class);
    target.ightIv = Utils.findRequiredViewAsType(source, R.id.ight_iv, "field 'ightIv'", ImageView.class);
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CodeScanActivity target = this.target;
    // The null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyContainer = null;
    target.backRl = null;
    target.picTv = null;
    target.ightIv = null;
    target.activitySecond = null;
  }
}
