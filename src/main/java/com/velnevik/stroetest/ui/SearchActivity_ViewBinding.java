/*
 * Connects SearchActivity's package-private view fields to views in its layout, and later clears
 * them. Each field is looked up by resource id with ButterKnife's findRequiredViewAsType, which
 * throws if the view is absent or of another type. unbind nulls the target reference and all nine
 * fields, and a second call throws IllegalStateException.
 */
package com.velnevik.stroetest.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // tvSearch is filled from the view with id imageview, so that view must be a TextView.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'tvSearch'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRecommendTag = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tag, "field 'tvRecommendTag'", TextView.class);
    target.ivDeleteAllHistory = Utils.findRequiredViewAsType(source, R.id.iv_delete_all_history, "field 'ivDeleteAllHistory'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled first, so a repeated unbind finds null and throws
    // instead of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.tvSearch = null;
    target.textview = null;
    target.rvHistorySearch = null;
    target.rvRecommend = null;
    target.llHistory = null;
    target.ivBack = null;
    target.tvRecommendTag = null;
    target.ivDeleteAllHistory = null;
  }
}
