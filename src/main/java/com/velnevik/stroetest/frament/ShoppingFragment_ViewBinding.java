/*
 * Wires the shopping screen's views into a ShoppingFragment and clears them again. The constructor
 * looks up each view by id in the inflated layout and stores it in a field of the fragment. unbind
 * releases the target and nulls the same fields, and it may run only once per binder.
 */
package com.velnevik.stroetest.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.util.WrapContentHeightViewPager;
import com.youth.banner.Banner;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binder as already spent.
   */
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under its id, or the required-view helper
    // throws and binding stops. The quoted field name only appears in that error message.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvSearchBar = Utils.findRequiredViewAsType(source, R.id.tv_search_bar, "field 'tvSearchBar'", TextView.class);
    target.bagBanner = Utils.findRequiredViewAsType(source, R.id.bag_banner, "field 'bagBanner'", Banner.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    // The centre banner comes from the id bag_banner1, not from the bag_banner id used for the
    // upper banner.
    target.centerBagBanner = Utils.findRequiredViewAsType(source, R.id.bag_banner1, "field 'centerBagBanner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.rvGoodsStyle = Utils.findRequiredViewAsType(source, R.id.rv_goods_style, "field 'rvGoodsStyle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.ivMessage = null;
    target.tvSearchBar = null;
    target.bagBanner = null;
    target.rvClassify = null;
    target.centerBagBanner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rvGoodsStyle = null;
    target.refreshLayout = null;
  }
}
