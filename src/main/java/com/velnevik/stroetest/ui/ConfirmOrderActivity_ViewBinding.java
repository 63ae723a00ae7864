/*
 * Connects ConfirmOrderActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each field's id under one root view and assigns the result straight
 * into the activity's field. unbind sets the same fields back to null and drops the activity
 * reference. Every lookup is required, so the layout under the root must hold all listed ids with
 * matching view types, and unbind may run only once.
 */
package com.velnevik.stroetest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevik.stroetest.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this fills; it is null after unbind.
   */
  private ConfirmOrderActivity target;

  /**
   * UiThread marks the constructor for use on the main thread.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root, such as an inflated view, as long as it holds all the ids.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the activity.
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; a missing view
    // or a wrong type fails with an IllegalStateException naming the quoted field.
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.txtitem = Utils.findRequiredViewAsType(source, R.id.txtitem, "field 'txtitem'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", TextView.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.rlVouchers = Utils.findRequiredViewAsType(source, R.id.rl_vouchers, "field 'rlVouchers'", RelativeLayout.class);
    target.tvTotalMm = Utils.findRequiredViewAsType(source, R.id.tv_total_mm, "field 'tvTotalMm'", TextView.class);
    // The three payment buttons are bound as written: rbUnionPay to cb_weixin, rbWxPay to
    // cb_weixin1 and rbAlipay to cb_zhifubao.
    target.rbUnionPay = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'rbUnionPay'", RadioButton.class);
    target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_weixin1, "field 'rbWxPay'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'rbAlipay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etLiulan = Utils.findRequiredViewAsType(source, R.id.et_liulan, "field 'etLiulan'", EditText.class);
    // btnComit is only looked up here; this binding attaches no click handler.
    target.btnComit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btnComit'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvDikou = Utils.findRequiredViewAsType(source, R.id.tv_dikou, "field 'tvDikou'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvYongfei = Utils.findRequiredViewAsType(source, R.id.tv_yongfei, "field 'tvYongfei'", TextView.class);
    target.tvTotalPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_total_price_tag, "field 'tvTotalPriceTag'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvDikouTag = Utils.findRequiredViewAsType(source, R.id.tv_dikou_tag, "field 'tvDikouTag'", TextView.class);
    target.tvVouchersNum = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_num, "field 'tvVouchersNum'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // The lookups run in this order, so the first missing id in the list is the one reported.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local so the field can be cleared before the activity's fields are.
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    // Every field set in the constructor is set back to null, so a view used after unbind fails at
    // once instead of touching the old layout.
    target.llAddressInfo = null;
    target.itemPic = null;
    target.ivBack = null;
    target.switch1 = null;
    target.rlTitle = null;
    target.txtitem = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvDetailAddress = null;
    target.tvAddressDefault = null;
    target.llStoreName = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.rlVouchers = null;
    target.tvTotalMm = null;
    target.rbUnionPay = null;
    target.rbWxPay = null;
    target.rbAlipay = null;
    target.radioGroup = null;
    target.etLiulan = null;
    target.btnComit = null;
    target.llBottom = null;
    target.llGoodsInfo = null;
    target.tvDikou = null;
    target.tvVoucher = null;
    target.tvYongfei = null;
    target.tvTotalPriceTag = null;
    target.tvTotalPrice = null;
    target.tvStoreName = null;
    target.tvDikouTag = null;
    target.tvVouchersNum = null;
    target.tvStore = null;
    target.rvGoods = null;
    target.tvEditor = null;
  }
}
