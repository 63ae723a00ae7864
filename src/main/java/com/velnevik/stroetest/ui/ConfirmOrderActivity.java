/*
 * Confirms a cart order and then pays for it. The presenter loads the cart and the default
 * address, and setCartCData fills a two-level goods list (store rows, each with an inner list of
 * goods) and the total, which the points switch and the voucher picker later redraw. The commit
 * button sets ordering and submits the order; the ComitOrderBean bus event carries the pay serial,
 * which sets paying and asks for payment. The payment reply comes back either through setContents
 * as an Alipay order string, run on a worker thread, or as a PayResultBean event that builds a
 * WeChat PayReq. A "9000" Alipay status or a "closePayActivity" bus string opens
 * OrderCompleteActivity with the serial and finishes this screen.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.ComitOrderBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.PayResultBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.PayResult;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.item_pic)
    ImageView itemPic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.txtitem)
    TextView txtitem;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_address_default)
    TextView tvAddressDefault;
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;
    @BindView(R.id.tv_total_mm)
    TextView tvTotalMm;
    @BindView(R.id.cb_weixin)
    RadioButton rbUnionPay;
    @BindView(R.id.cb_weixin1)
    RadioButton rbWxPay;
    @BindView(R.id.cb_zhifubao)
    RadioButton rbAlipay;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_liulan)
    EditText etLiulan;
    @BindView(R.id.btn_comit)
    Button btnComit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_dikou)
    TextView tvDikou;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_yongfei)
    TextView tvYongfei;
    @BindView(R.id.tv_total_price_tag)
    TextView tvTotalPriceTag;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_dikou_tag)
    TextView tvDikouTag;
    @BindView(R.id.tv_vouchers_num)
    TextView tvVouchersNum;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    TextView tvTitle;
    /**
     * Both come from the launching intent's extras and are passed unchanged to getCartCData and to
     * cumitOrder.
     */
    String ifcart = "";
    String cartId = "";
    /**
     * Filled by setDefaultAddress, then replaced by the address picker's result; it is sent with
     * the order.
     */
    String addressId = "";
    /**
     * Starts as "alipay_app"; the radio group sets "wxpay_app", "alipay_app" or an empty string,
     * and an empty value stops the commit.
     */
    String pay_type="alipay_app";
    /**
     * "1" or "0", taken from the cart's address in setCartCData and handed to AddressActivity.
     */
    String isAddressDefault="1";
    /**
     * 0 or 1; sent as a string with the order and picks the branch in setCartCData.
     */
    int pointsUsed = 0;
    /**
     * The WeChat pay fields are copied from PayResultBean just before the PayReq is built from
     * them.
     */
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String result_code;
    private String return_code;
    private String return_msg;
    private String sign;
    private String trade_type;
    MainPresenter presenter;
    private String timestamp;
    /**
     * Serial of the committed order; forwarded to OrderCompleteActivity on success.
     */
    String paySn = "";
    PayResult payResult;
    String resultStatus;

    /**
     * Set to the same 0 or 1 as pointsUsed by the switch listener.
     */
    private int use_points = 0;

    /**
     * Total after points and shipping but before the voucher, as a "##0.0" string; the voucher
     * result parses it back.
     */
    String totalPrice = "";
    /**
     * "0" until a voucher is picked; passed with the pay request in setPayFor.
     */
    String vouchersId = "0";
    /**
     * The picked voucher's amount, taken off every total the switch shows.
     */
    double vouchersMoney;
    CartCAdapter cartCAdapter;

    /**
     * Cart points times 0.1, set in setCartCData; only the unchecked switch subtracts it.
     */
    double pointsMoney;
    double goodsPrices;
    /**
     * Fixed shipping added to every total this screen shows.
     */
    double freightPrice = 10.0;
    /**
     * Set while this screen's own order, then its payment, is awaited, so the orders and payments
     * that other screens post on the bus are left alone.
     */
    boolean ordering, paying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        presenter = new MainPresenter(this, this);
        setStatusBarColor(R.color.white, true, false);
        // Registered before any request is sent, so the order and pay events are received;
        // onDestroy unregisters it.
        EventBus.getDefault().register(ConfirmOrderActivity.this);
        initView();
        // The switch listener is attached later in initEvent, so this call fires no listener and
        // leaves pointsUsed at 0; the first total is shown by setCartCData instead.
        switch1.setChecked(true);
        Intent intent = getIntent();
        if (intent != null) {
            cartId = intent.getStringExtra("cartId");
            ifcart = intent.getStringExtra("ifcart");
            // The reply arrives in setCartCData, which fills the list and the first total.
            presenter.getCartCData(cartId, ifcart);

            // The cart list replaces the single-goods views.
            rvGoods.setVisibility(View.VISIBLE);
            llGoodsInfo.setVisibility(View.GONE);
            llStoreName.setVisibility(View.GONE);


        }
        // initData asks for the default address too; both replies set the address texts, so
        // whichever arrives later wins, but only setDefaultAddress sets addressId.
        initData();
        initEvent();

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvGoods.setLayoutManager(linearLayoutManager);
        cartCAdapter = new CartCAdapter();
        rvGoods.setAdapter(cartCAdapter);
    }

    /**
     * Runs after the order is committed. The pay serial is also stored on MyApp so it can be
     * reached outside this screen. The order-placed page (btndan) opens over this screen, and
     * payment is requested here only when the serial is non-empty. Only the order this screen
     * submitted is taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ComitOrderBean payResultBean) {
        if (!ordering) {
            return;
        }
        ordering = false;
        // The serial is read before btndan opens the next page, so it is set by the time any later
        // pay or close event needs it.
        paySn = payResultBean.getPay_sn();
        MyApp.myApp.paySn = paySn;
        btndan(btnComit);
        if (!TextUtils.isEmpty(paySn)) {
            paying = true;
            presenter.setPayFor(paySn, pay_type, vouchersId);
        }
    }

    /**
     * Any sender's "closePayActivity" string is taken, with no ordering or paying check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(String msg) {
        if ("closePayActivity".equals(msg)) {
            Intent intent = new Intent(ConfirmOrderActivity.this, OrderCompleteActivity.class);
            intent.putExtra("paySn", paySn);
            startActivity(intent);
            finish();
        }
    }


    private void initEvent() {
        btnComit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed remark text goes with the order.
                String liuLan = etLiulan.getText().toString().trim();
                if (TextUtils.isEmpty(pay_type)) {
                    // The empty pay type comes from the cb_weixin button; a toast is shown and
                    // nothing is submitted.
                    Toast.makeText(ConfirmOrderActivity.this, "银联暂不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before the request so the ComitOrderBean reply is accepted by onGetMessage.
                ordering = true;

                if ("alipay_app".equals(pay_type)){ //支付宝支付
                    // pointsUsed goes as "0" or "1".
                    presenter.cumitOrder(ifcart, cartId, addressId, liuLan, pay_type, pointsUsed + "");
                } else {
                    presenter.cumitOrder(ifcart, cartId, addressId, liuLan, pay_type, pointsUsed + "");
                }
            }
        });
        // Each checked id maps to one pay type; ids that match none of the three buttons leave
        // pay_type as it was.
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == rbWxPay.getId()) {
                pay_type = "wxpay_app";
            }
            if (checkedId == rbAlipay.getId()) {
                pay_type = "alipay_app";
            }
            if (checkedId == rbUnionPay.getId()) {
                pay_type = "";
            }
        });

        switch1.setSwitchTextAppearance(this, 0);
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked switch means points are not used (pointsUsed 0). For example, goods
                // 120.0 with shipping 10.0 shows "130.0".
                if (isChecked) {
                    pointsUsed = 0;
                    double priAndFre = goodsPrices+freightPrice;
                    use_points = 0;
                    DecimalFormat df = new DecimalFormat("##0.0");
                    totalPrice = df.format(priAndFre) + "";
                    tvTotalMm.setText("￥" + df.format(priAndFre - vouchersMoney));
                } else {
                    // Points are taken off before shipping is added. For example, goods 120.0,
                    // points money 20.0, shipping 10.0 and a 5.0 voucher show "105.0" and store
                    // "110.0".
                    double total = goodsPrices;
                    total = total - pointsMoney;
                    total = total+freightPrice;
                    DecimalFormat df = new DecimalFormat("##0.0");
                    tvTotalMm.setText("￥" + df.format(total - vouchersMoney));
                    totalPrice = df.format(total) + "";
                    use_points = 1;
                    pointsUsed = 1;
                }
            }
        });
        // The picked voucher comes back in onActivityResult under request code 30001.
        rlVouchers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, VouchersActivity.class);
                startActivityForResult(intent, 30001);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ConfirmOrderActivity.this);
    }

    // 可以改变状态栏字体颜色
    public void setStatusBarColor(int color, boolean statusBarDarkFont, boolean fitSystem) {
        StatusBarUtil.setStatusTextColor(fitSystem, statusBarDarkFont, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    private void initData() {
        // The reply arrives in setDefaultAddress.
        presenter.defaultAddress();
        llAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrderActivity.this, AddressActivity.class);
                // AddressActivity's choice comes back under request code 100.
                intent.putExtra("status", 1);
                intent.putExtra("isAddressDefault", isAddressDefault);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 500 from the address picker is taken; the name, phone, address and
        // addressDefault extras fill the address block.
        if (requestCode == 100 && resultCode == 500) {
            addressId = data.getStringExtra("addressId");
            tvAddressName.setText(data.getStringExtra("name"));
            tvAddressPhone.setText(data.getStringExtra("phone"));
            tvDetailAddress.setText(data.getStringExtra("address"));

            if ("1".equals(data.getStringExtra("addressDefault"))) {
                tvAddressDefault.setVisibility(View.VISIBLE);
            } else {
                tvAddressDefault.setVisibility(View.GONE);
            }

            // Shown whenever a picked address arrives, including after setCartCData or
            // setDefaultAddress hid it.
            tvEditor.setVisibility(View.VISIBLE);

        } else if (requestCode == 30001 && resultCode == 30000) {
            String vouchersName = data.getStringExtra("name");
            String vouchersPrice = data.getStringExtra("price");
            // Replaced as soon as the picker returns, even when the price extra is empty and no
            // total is redrawn.
            vouchersId = data.getStringExtra("vouchersId");

            Log.e("MOMOMO", "-------Voucher:" + vouchersPrice + ",----totalPrice:" + totalPrice+",vouchersId:"+vouchersId);
            // The voucher is taken off the rounded totalPrice string. For example, "80.0" minus
            // "20" shows "60.0". totalPrice itself keeps the amount before the voucher, and the
            // switch takes vouchersMoney off when it redraws the total.
            if (!TextUtils.isEmpty(totalPrice) && !TextUtils.isEmpty(vouchersPrice)) {
                double vouchersValue = Double.parseDouble(vouchersPrice);
                double totalValue = Double.parseDouble(totalPrice);
                vouchersMoney = vouchersValue;
                DecimalFormat df = new DecimalFormat("##0.0");
                double resultPrice = totalValue - vouchersValue;
                // When the voucher reaches or passes the total, for example "20" against "15.0", a
                // fixed "￥10" is shown instead of the difference.
                if(resultPrice>0){
                    tvTotalMm.setText("￥" + df.format(resultPrice));
                }else{
                    tvTotalMm.setText("￥10");
                }

            }
            // The voucher name is shown whether or not the total could be redrawn.
            tvVouchersNum.setText(vouchersName);
        }
    }

    /**
     * Opens OrderFulfillmentActivity over this screen; this screen stays open until a pay result
     * finishes it.
     */
    public void btndan(View view) {
        Intent intent = new Intent(this, OrderFulfillmentActivity.class);
        startActivity(intent);
    }

    /**
     * Closes the screen without any order.
     */
    public void imanu(View view) {
        finish();
    }

    /**
     * Created with the main thread's looper, so the Alipay result sent from the worker thread is
     * handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                // msg.obj is the map that payV2 returned.
                payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                resultStatus = payResult.getResultStatus();
                // Only a "9000" status goes on; after a one-second delay it opens
                // OrderCompleteActivity with the serial and finishes. Any other status leaves the
                // screen as it is.
                if ("9000".equals(resultStatus)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ConfirmOrderActivity.this, OrderCompleteActivity.class);
                            intent.putExtra("paySn", paySn);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);

                }
            }
        }
    };

    @Override
    public void setContents(String result) {
        // Cleared first, so a PayResultBean posted after this reply is ignored.
        paying = false;
        if (!TextUtils.isEmpty(result)) {
            // 在子线程中发起支付
            Thread payThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    //支付宝支付
                    Map<String, String> payResultMap = alipay.payV2(result, true);
                    Message msg = handler.obtainMessage();
                    msg.what = 1000;
                    msg.obj = payResultMap;
                    handler.sendMessage(msg);
                }
            });
            payThread.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayResultBean payResultBean) {
        // Taken only while this screen's pay request is pending, and only once.
        if (payResultBean != null && paying) {
            paying = false;

            appid = payResultBean.getAppid();
            mch_id = payResultBean.getMch_id();
            nonce_str = payResultBean.getNonce_str();
            prepay_id = payResultBean.getPrepay_id();
            result_code = payResultBean.getResult_code();
            return_code = payResultBean.getReturn_code();
            return_msg = payResultBean.getReturn_msg();
            sign = payResultBean.getSign();
            trade_type = payResultBean.getTrade_type();
            timestamp = payResultBean.getTimestamp();

            PayReq request = new PayReq();
            request.appId = appid;//"填应用AppId";
            request.partnerId = mch_id;//"填商户号";
            request.prepayId = prepay_id;//"填预支付交易会话ID";
            request.nonceStr = nonce_str;//"填随机字符串";
            request.timeStamp = "" + timestamp;//"填时间戳";
            // Fixed package value that the WeChat SDK expects for app pay.
            request.packageValue = "Sign=WXPay";
            request.sign = sign;//"填签名";
            // The request is handed to the WeChat app; this method does not wait for its outcome.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            wxapi.sendReq(request);
        }
    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {
        if (defaultAddressBean != null) {
            tvAddressName.setText(defaultAddressBean.getAddress_realname());
            tvAddressPhone.setText(defaultAddressBean.getAddress_mob_phone());
            // The id is stored before the empty-name check, so it is kept even when the text is
            // replaced by the prompt.
            addressId = defaultAddressBean.getAddress_id() + "";
            tvDetailAddress.setText(defaultAddressBean.getArea_info() + defaultAddressBean.getAddress_detail());

            // An empty name counts as no address: the prompt text is shown and the default tag and
            // edit link are hidden.
            if (TextUtils.isEmpty(defaultAddressBean.getAddress_realname())) {
                tvDetailAddress.setText("未设置收货地址，请添加地址再购买");
                tvAddressDefault.setVisibility(View.GONE);
                tvEditor.setVisibility(View.GONE);
            }
        } else {
            tvDetailAddress.setText("未设置收货地址，请添加地址再购买");
            tvAddressDefault.setVisibility(View.GONE);
            tvEditor.setVisibility(View.GONE);
        }
    }

    /**
     * This screen ignores these MainContract.View callbacks; their bodies are empty.
     */
    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(int totalPage, String name) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressListDataBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContentData(List<Integral> dataBean) {

    }

    @Override
    public void setContentBanner(String bigthumb) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> list) {

    }

    @Override
    public void setContenter(int total, String page_total, String has_more, String member_level, String level_name, int pv) {

    }

    @Override
    public void setFootData(FootBean dataBean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesListBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListBean) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setContentHomeData(HomeDataBean dataBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {
        // The points string times 0.1f, so 200 points give about 20.0; a non-numeric points or
        // money string throws NumberFormatException.
        pointsMoney = Double.parseDouble(cartCBean.getPoints())*0.1f;
        goodsPrices = Double.parseDouble(cartCBean.getMoney());
        // On first load pointsUsed is 0, so goods 120.0 plus shipping 10.0 show "130.0", and
        // totalPrice becomes "130.0".
        if(pointsUsed==1){//使用积分抵扣
            double total = goodsPrices;
            total = total - pointsMoney;
            total = total+freightPrice;
            DecimalFormat df = new DecimalFormat("##0.0");
            tvTotalMm.setText("￥" + df.format(total));
            totalPrice = df.format(total) + "";

        }else  if(pointsUsed==0){//不使用
            double total = goodsPrices;
            total = total+freightPrice;
            DecimalFormat df = new DecimalFormat("##0.0");
            tvTotalMm.setText("￥" + df.format(total));
            totalPrice = df.format(total) + "";
        }

        // Replaces the whole list with this reply's store rows.
        cartCAdapter.setNewData(cartCBean.getCart_list());
        // The money string is shown as received, without the "##0.0" format.
        tvTotalPrice.setText("￥" + cartCBean.getMoney());
        tvAddressName.setText(cartCBean.getAddress().getAddress_realname());
        tvAddressPhone.setText(cartCBean.getAddress().getAddress_mob_phone());
        // isAddressDefault follows the cart's address and is what AddressActivity later receives.
        if ("1".equals(cartCBean.getAddress().getAddress_is_default())) {
            tvAddressDefault.setVisibility(View.VISIBLE);
            isAddressDefault="1";

        } else {
            tvAddressDefault.setVisibility(View.GONE);
            isAddressDefault="0";
        }
        tvDetailAddress.setText(cartCBean.getAddress().getArea_info() + cartCBean.getAddress().getAddress_detail());
        // An empty area counts as no address: a prompt replaces the text and the edit and default
        // views are hidden.
        if (TextUtils.isEmpty(cartCBean.getAddress().getArea_info())) {
            tvDetailAddress.setText("请添加地址");
            tvEditor.setVisibility(View.GONE);
            tvAddressDefault.setVisibility(View.GONE);

        } else {
            tvEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * One row per store; each bind builds a fresh inner layout manager and CartChildAdapter for
     * that store's goods.
     */
    public class CartCAdapter extends BaseQuickAdapter<CartCBean.CartListBean, BaseViewHolder> {
        CartCAdapter() {
            // Starts with no data; setCartCData fills it through setNewData.
            super(R.layout.item_cart_layout, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CartCBean.CartListBean dataBean) {
            ImageView item_pic = helper.getView(R.id.item_pic);

            RecyclerView rvChildGoods = helper.getView(R.id.rv_child_goods);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ConfirmOrderActivity.this,
                    LinearLayoutManager.VERTICAL, false);
            rvChildGoods.setLayoutManager(linearLayoutManager);
            CartChildAdapter cartChildAdapter = new CartChildAdapter();
            rvChildGoods.setAdapter(cartChildAdapter);
            cartChildAdapter.setNewData(dataBean.getGoods_list());

            helper.setText(R.id.tv_store_name, dataBean.getStore_info().getStore_name());
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.hdj_hongbaitusp)
                    .placeholder(R.mipmap.hdj_hongbaitusp);
            // The rounded-corner transform is applied after the placeholder and error options.
            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // The logo is drawn with 10 px rounded corners, over the placeholder and error image.
            Glide.with(ConfirmOrderActivity.this).load(dataBean.getStore_info().getStore_logo())
                    .apply(options)
                    .apply(options2)
                    .into(item_pic);
        }
    }

    /**
     * One row per goods item inside a store row.
     */
    public class CartChildAdapter extends BaseQuickAdapter<CartCBean.CartListBean.GoodsListBean, BaseViewHolder> {
        CartChildAdapter() {
            super(R.layout.item_cart_child_layout, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CartCBean.CartListBean.GoodsListBean dataBean) {
            ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, dataBean.getGoods_name());
            helper.setText(R.id.tv_goods_price, "￥" + dataBean.getGoods_price());
            helper.setText(R.id.tv_store_type, dataBean.getStore_name());
            helper.setText(R.id.tv_goods_num, "x" + dataBean.getGoods_num());
            // The type text is always cleared, so a recycled row shows no stale text.
            helper.setText(R.id.tv_type, "");
            TextView tvPrice = helper.getView(R.id.tv_goods_price);
            SubStringUtils.setTextSize(tvPrice, "￥" + dataBean.getGoods_price(), 18, 14);

            // With an empty image path nothing is loaded, and a recycled view keeps its earlier
            // picture.
            if (!TextUtils.isEmpty(dataBean.getGoods_image())) {
                // A path holding "http" is loaded as is; any other path is put under the prefix
                // with its first character as a folder, so "abc.jpg" becomes the prefix plus
                // "a/abc.jpg".
                if (dataBean.getGoods_image().contains("http")) {
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);

                    RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(ConfirmOrderActivity.this).load(dataBean.getGoods_image())
                            .apply(options)
                            .apply(options2)
                            .into(ivGoodsImg);
                } else {
                    String urlPrefix = "http://images.example/uploads/home/store/goods/";
                    String url = urlPrefix + dataBean.getGoods_image().substring(0, 1) + "/" + dataBean.getGoods_image();
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);

                    RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(ConfirmOrderActivity.this).load(url)
                            .apply(options)
                            .apply(options2)
                            .into(ivGoodsImg);
                }

            }
        }
    }
}
