/*
 * Looks up each view TravelSortActivity needs by its id and stores it in the activity's
 * package-visible field, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so it only works after setContentView has installed the
 * layout; the two-argument form accepts any root view. The binding can be released once only:
 * unbind drops its target first, and a second call throws IllegalStateException.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class TravelSortActivity_ViewBinding implements Unbinder {
  private TravelSortActivity target;

  @UiThread
  public TravelSortActivity_ViewBinding(TravelSortActivity target) {
    // Using the decor view as the root makes the lookup cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelSortActivity_ViewBinding(TravelSortActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description in its message when the id is
    // missing from the layout or the view has another type, so removing or retyping one of these
    // ids in the layout breaks the screen at startup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeaderTwo = Utils.findRequiredViewAsType(source, R.id.iv_header_two, "field 'ivHeaderTwo'", CircleImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvSortNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_sort_name_two, "field 'tvSortNameTwo'", TextView.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.ivHeaderOne = Utils.findRequiredViewAsType(source, R.id.iv_header_one, "field 'ivHeaderOne'", CircleImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvSortNameOne = Utils.findRequiredViewAsType(source, R.id.tv_sort_name_one, "field 'tvSortNameOne'", TextView.class);
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.ivHeaderThree = Utils.findRequiredViewAsType(source, R.id.iv_header_three, "field 'ivHeaderThree'", CircleImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvSortNameThree = Utils.findRequiredViewAsType(source, R.id.tv_sort_name_three, "field 'tvSortNameThree'", TextView.class);
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'tvNumThree'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.rlSortThree = Utils.findRequiredViewAsType(source, R.id.rl_sort_three, "field 'rlSortThree'", LinearLayout.class);
    target.rvTravelSort = Utils.findRequiredViewAsType(source, R.id.rv_travel_sort, "field 'rvTravelSort'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTravelValue = Utils.findRequiredViewAsType(source, R.id.tv_travel_value, "field 'tvTravelValue'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSortActivity target = this.target;
    // Guards against a second unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected
    // while the activity object lives on.
    target.ivBack = null;
    target.tvShare = null;
    target.rlTitle = null;
    target.ivHeaderTwo = null;
    target.tvTwo = null;
    target.tvSortNameTwo = null;
    target.tvNumTwo = null;
    target.rlTwo = null;
    target.ivHeaderOne = null;
    target.tvOne = null;
    target.tvSortNameOne = null;
    target.tvNumOne = null;
    target.rlOne = null;
    target.ivHeaderThree = null;
    target.tvThree = null;
    target.tvSortNameThree = null;
    target.tvNumThree = null;
    target.rlThree = null;
    target.rlSortThree = null;
    target.rvTravelSort = null;
    target.tvNo = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTravelValue = null;
    target.rlBottom = null;
  }
}
