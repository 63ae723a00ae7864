/*
 * Connects the views of the editing screen's layout to fields of an EditingActivity, and unbind
 * later clears them. The one-argument constructor uses the window's decor view as the root and
 * hands off to the two-argument constructor. That constructor finds each view by resource id and
 * checks it against the expected class. findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout and these fields must stay in step. unbind nulls every field and may
 * run only once per binding.
 */
package com.velnevik.stroetest.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class EditingActivity_ViewBinding implements Unbinder {
  private EditingActivity target;

  public EditingActivity_ViewBinding(EditingActivity target) {
    // The decor view covers the whole window, so setContentView must already have run, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditingActivity_ViewBinding(EditingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The header view must be a CircleImageView in the layout, not a plain ImageView, or the type
    // check throws.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvChangeHeader = Utils.findRequiredViewAsType(source, R.id.tv_change_header, "field 'tvChangeHeader'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSeleteDate = Utils.findRequiredViewAsType(source, R.id.tv_selete_date, "field 'tvSeleteDate'", TextView.class);
    target.xingTxt = Utils.findRequiredViewAsType(source, R.id.xingTxt, "field 'xingTxt'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.mineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", TableRow.class);
    target.etStyleSign = Utils.findRequiredViewAsType(source, R.id.et_style_sign, "field 'etStyleSign'", EditText.class);
    target.activityRootview = Utils.findRequiredViewAsType(source, R.id.activity_rootview, "field 'activityRootview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditingActivity target = this.target;
    // A second unbind throws instead of silently passing, and clearing this.target first means the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.ivHeader = null;
    target.tvChangeHeader = null;
    target.etNickName = null;
    target.etName = null;
    target.tvSeleteDate = null;
    target.xingTxt = null;
    target.tvSex = null;
    target.mineSetting = null;
    target.etStyleSign = null;
    target.activityRootview = null;
  }
}
