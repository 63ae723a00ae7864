/*
 * Shows the details of one order that arrives as a serialized object in the launching Intent.
 * onCreate binds the views and fills the status, receiver, store, price and time rows from that
 * order. It hands the order's goods list to the inner GoodsAdapter, then applies an optional tab
 * key, which can overwrite the status text, button labels and image already set. initEvent runs
 * last and wires the chat, dial and goods-row listeners, using the account, phone and adapter that
 * onCreate kept in fields. Each goods row can open either a goods detail screen or a refund
 * screen.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;
import com.velnevik.stroetest.util.SPTimeUtil;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.imagetwo)
    ImageView imagetwo;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_send_goods_time)
    TextView tvSendGoodsTime;
    @BindView(R.id.btnxt2)
    Button btnxt2;
    @BindView(R.id.btnxt1)
    Button btnxt1;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Store phone taken from the order's extend_store; it stays null when no order arrived, and
     * the call listener then shows a toast instead of dialing.
     */
    private String storePhone;
    /**
     * Chat account taken from extend_store and sent to ChatActivity1 under the key "mobile"; it is
     * null when no order arrived.
     */
    private String account;
    /**
     * Created only when an order is present, so initEvent checks it for null before attaching the
     * item listener.
     */
    GoodsAdapter goodsAdapter;
    /**
     * Order read from the "goodsBean" extra; it is null when that extra is absent, and then every
     * order-based row keeps its layout text.
     */
    OrderListDataBean.OrderGroupListBean.OrderListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the decor view and throws if a required id has not been inflated yet.
        ButterKnife.bind(this);
        // White status bar, with light mode on and the MIUI dark-font flag off.
        setStatusBarColor(R.color.white, true, false);
        Intent intent = getIntent();
        if (intent != null) {
            String extra_data = intent.getStringExtra("extra_data");
            bean = (OrderListDataBean.OrderGroupListBean.OrderListBean) intent.getSerializableExtra("goodsBean");
            if (bean != null) {
                // Status codes 10, 20, 30 and 40 each set a label, hide btnxt2 and relabel btnxt1;
                // any other code leaves the layout's default text and both buttons as they are.
                if (bean.getOrder_state() == 10) {
                    tvOrderState.setText("待付款");
                    btnxt2.setVisibility(View.GONE);
                    btnxt1.setText("待付款");
                } else if (bean.getOrder_state() == 20) {
                    tvOrderState.setText("待发货");
                    btnxt2.setVisibility(View.GONE);
                    btnxt1.setText("待发货");
                } else if (bean.getOrder_state() == 30) {
                    tvOrderState.setText("待收货");
                    btnxt2.setVisibility(View.GONE);
                    btnxt1.setText("待收货");
                } else if (bean.getOrder_state() == 40) {
                    tvOrderState.setText("待评论");
                    btnxt2.setVisibility(View.GONE);
                    btnxt1.setText("待评价");
                }
                // The add time is concatenated into a string before formatting, so SPTimeUtil
                // receives the number's decimal digits.
                tvTime.setText(SPTimeUtil.getTimeStampFormat("" + bean.getAdd_time()));

                // Name and phone share one row separated by two spaces; the address row below
                // joins area and street with three spaces.
                tvNamePhone.setText(bean.getExtend_order_common().getReciver_name() +
                        "  " + bean.getExtend_order_common().getReciver_info().getPhone());
                tvAddress.setText(bean.getExtend_order_common().getReciver_info().getArea() +
                        "   " + bean.getExtend_order_common().getReciver_info().getAddress());
                tvStore.setText(bean.getStore_name());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                        false);
                rvGoods.setLayoutManager(linearLayoutManager);
                goodsAdapter = new OrderActivity.GoodsAdapter();
                rvGoods.setAdapter(goodsAdapter);
                // setNewData replaces the empty list the adapter was built with, and each goods
                // item is then drawn through convert.
                goodsAdapter.setNewData(bean.getExtend_order_goods());
                account = bean.getExtend_store().getIm_account();
                storePhone = bean.getExtend_store().getStore_phone();

                //支付金额和运费
                tvTotalPrice.setText("￥" + bean.getGoods_amount());
                //是否包邮成立条件
                if (!TextUtils.isEmpty(bean.getShipping_fee())) {
                    // An empty or null shipping fee is shown as ￥0, rather than as the text null
                    // or a bare currency sign.
                    tvOrderPrice.setText("￥" + bean.getShipping_fee());
                } else {
                    tvOrderPrice.setText("￥" + "0");
                }
                tvTotal.setText("￥" + bean.getOrder_amount());
                tvNo.setText(bean.getOrder_sn());
                tvJiaoyi.setText(bean.getPay_sn());
                tvOrderTime.setText(SPTimeUtil.getTimeStampFormat("" + bean.getAdd_time()));
                // A payment time of zero or less hides the row instead of formatting a zero
                // timestamp.
                if (bean.getPayment_time() > 0) {
                    tvSendGoodsTime.setText(SPTimeUtil.getTimeStampFormat("" + bean.getPayment_time()));
                } else {
                    tvSendGoodsTime.setVisibility(View.GONE);
                }

            }
            // Runs after the order block, so a matching tab key overwrites the status text, button
            // labels and image set from the order status. Visibility set earlier is not reversed:
            // for example, state 10 hides btnxt2, and "tabtwo" only changes its label. An unknown
            // key changes nothing.
            if (!TextUtils.isEmpty(extra_data)) {
                if (extra_data.equals("tabone")) {
                    tvOrderState.setText("全部");
                } else if (extra_data.equals("tabtwo")) {
                    tvOrderState.setText("待付款");
                    btnxt1.setText("取消订单");
                    btnxt2.setText("立即付款");
                    imagetwo.setImageResource(R.mipmap.fukuan);
                } else if (extra_data.equals("tabthree")) {
                    tvOrderState.setText("待发货");
                    btnxt1.setVisibility(View.GONE);
                    btnxt2.setText("提醒发货");
                    imagetwo.setImageResource(R.mipmap.fahuos);
                } else if (extra_data.equals("tabfour")) {
                    tvOrderState.setText("待收货");
                    btnxt1.setVisibility(View.GONE);
                    btnxt2.setText("确定收货");
                    imagetwo.setImageResource(R.mipmap.fahuos);
                } else if (extra_data.equals("quxiao")) {
                    tvOrderState.setText("取消订单");
                    btnxt1.setVisibility(View.GONE);
                    btnxt2.setText("删除订单");
                    imagetwo.setImageResource(R.mipmap.quxiao);
                } else if (extra_data.equals("pinjia")) {
                    tvOrderState.setText("待评价");
                    btnxt1.setText("查看物流");
                    btnxt2.setText("评价");
                    imagetwo.setImageResource(R.mipmap.daiping);
                }

            }
        }
        // Must run after the order block, since it attaches the item listener only if goodsAdapter
        // already exists; account and storePhone are read only when clicked.
        initEvent();
    }

    /**
     * The chat and call handlers are always attached, while the goods-row handler is attached only
     * when an order was loaded.
     */
    private void initEvent() {
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderActivity.this, ChatActivity1.class);
                intent.putExtra("mobile", account);
                startActivity(intent);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(storePhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in but places no call,
                    // so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storePhone));
                    startActivity(intent);
                } else {
                    Toast.makeText(OrderActivity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The adapter only exists when the intent carried an order
        if (goodsAdapter != null) {
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped goods item is read back from the adapter by position, and its
                    // goods_commonid is sent to DetailActivity as "extra".
                    OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean bean = (OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean) adapter.getItem(position);
                    Intent intent = new Intent(view.getContext(), DetailActivity.class);
                    intent.putExtra("extra", bean.getGoods_commonid());
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * 设置状态栏背景状态
     *
     * @param color 色值
     */
    public void setStatusBarColor(int color, boolean isLight, boolean isMIUIFontDark) {
        // The flags reach StatusBarUtil in the order isMIUIFontDark, isLight, which is the reverse
        // of this method's parameters; the only call here passes R.color.white as the color.
        StatusBarUtil.setStatusTextColor(isMIUIFontDark, isLight, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    /**
     * Closes the screen; its public void (View) form is the shape that a layout's android:onClick
     * attribute requires.
     */
    public void inageClike(View view) {
        finish();
    }

    /**
     * An inner, non-static class, so rows can use OrderActivity.this for Glide and for starting
     * RefundActivity.
     */
    public class GoodsAdapter extends BaseQuickAdapter<OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean, BaseViewHolder> {

        GoodsAdapter() {
            // Starts with no data; onCreate supplies the list through setNewData.
            super(R.layout.item_cart_child_layout1, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean bean) {
            ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, bean.getGoods_name());
            helper.setText(R.id.tv_goods_price, "￥" + bean.getGoods_price());
            helper.setText(R.id.tv_goods_num, "x" + bean.getGoods_num());
            // Cleared on every bind, so a recycled row never keeps type text left over from
            // another item.
            helper.setText(R.id.tv_type, "");
            //在调整一下价格后面的大小
            TextView tvPrice = helper.getView(R.id.tv_goods_price);
            // Rewrites the price text through SubStringUtils with sizes 18 and 14, replacing the
            // plain price text set above.
            SubStringUtils.setTextSize(tvPrice, "￥" + bean.getGoods_price(), 18, 14);
            // Empty image names skip loading, and this check also keeps substring(0, 1) below from
            // failing on an empty string.
            if (!TextUtils.isEmpty(bean.getGoods_image())) {
                String url;
                // Names containing "http" are loaded as full URLs; any other name is treated as a
                // relative file name.
                if (bean.getGoods_image().contains("http")) {
                    RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    // Both branches use the same placeholder and error image and round the corners
                    // with a radius of 10 pixels.
                    options = options.apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
                    Glide.with(OrderActivity.this).load(bean.getGoods_image()).apply(options).into(iv_goods_img);
                } else {
                    // The first character of the file name selects a subfolder: for "a12.jpg" the
                    // built path ends in "/a/a12.jpg".
                    String num = bean.getGoods_image().substring(0, 1);
                    url = "http://media.example/uploads/home/store/goods/" + num + "/" + bean.getGoods_image();
                    RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    options = options.apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
                    Glide.with(OrderActivity.this).load(url).apply(options).into(iv_goods_img);
                }

            }
            View btn = helper.getView(R.id.btn_status);
            // A new listener is set on every bind, so after recycling it always sends the item
            // currently shown in this row to RefundActivity as "OrderBean".
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(OrderActivity.this,RefundActivity.class);
                    intent.putExtra("OrderBean",bean);
                    startActivity(intent);
                }
            });
        }
    }
}
