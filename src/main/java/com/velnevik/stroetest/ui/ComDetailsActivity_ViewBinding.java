/*
 * Binds the fifteen @BindView views of ComDetailsActivity from a source view into its fields, and
 * unbind sets them back to null. The one-argument constructor searches the window decor view. Each
 * lookup throws an exception naming the field when its id is missing or, for typed lookups, the
 * view is of another class.
 */
package com.velnevik.stroetest.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;
import com.youth.banner.Banner;

public class ComDetailsActivity_ViewBinding implements Unbinder {
  private ComDetailsActivity target;

  public ComDetailsActivity_ViewBinding(ComDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComDetailsActivity_ViewBinding(ComDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollect = Utils.findRequiredViewAsType(source, R.id.tv_store_collect, "field 'tvStoreCollect'", TextView.class);
    target.ivCredentials = Utils.findRequiredViewAsType(source, R.id.iv_credentials, "field 'ivCredentials'", ImageView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    target.rvStoreInfo = Utils.findRequiredViewAsType(source, R.id.rv_store_info, "field 'rvStoreInfo'", RelativeLayout.class);
    // tvShu is declared as a plain View, so this lookup has no type check.
    target.tvShu = Utils.findRequiredView(source, R.id.tv_shu, "field 'tvShu'");
    target.tvRecommendStore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_store, "field 'tvRecommendStore'", TextView.class);
    target.bagBanner = Utils.findRequiredViewAsType(source, R.id.bag_banner, "field 'bagBanner'", Banner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The id name keeps its capital L, and it must match the layout exactly.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so a second unbind throws instead of nulling the fields
    // again.
    this.target = null;

    target.ivBack = null;
    target.edittext = null;
    target.ivMore = null;
    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.tvStoreCollect = null;
    target.ivCredentials = null;
    target.tvCollectCount = null;
    target.rvStoreInfo = null;
    target.tvShu = null;
    target.tvRecommendStore = null;
    target.bagBanner = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.ivEmpty = null;
  }
}
