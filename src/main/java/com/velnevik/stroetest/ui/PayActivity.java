/*
 * Checkout screen for one order. onCreate reads the order number, payment type and price from the
 * Intent, preselects a payment option, asks the presenter to prepare payment with setPayFor, and
 * starts a 30-minute countdown. Payment data comes back on two paths: setContents stores the
 * Alipay order string, and a PayResultBean on EventBus fills the WeChat fields. The Pay button
 * either runs the Alipay PayTask on a worker thread, with the result routed back through handler,
 * or builds a WeChat PayReq and sends it through IWXAPI. A "closePayActivity" string event closes
 * the screen, and onDestroy stops the timer and leaves the bus.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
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
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements MainContract.View {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout tlTitle;
    TextView tvTimer;
    TextView tvPrice;
    RadioButton rbWxPay;
    RadioButton rbAlipay;
    RadioButton rbUnionPay;
    TextView tvPay;
    RadioGroup radioGroup;

    MainPresenter presenter;

    /**
     * Order number sent to the presenter. The "" default is replaced by the Intent extra in
     * initData.
     */
    String paySn = "";
    /**
     * Holds "alipay_app", "wxpay_app" or "" (the UnionPay choice). The Pay button branches on it.
     */
    private String pay_type = "alipay_app";

    /**
     * WeChat prepay fields copied from the last PayResultBean event; the ones used by PayReq stay
     * null until that event arrives.
     */
    private String appid, mch_id, nonce_str, prepay_id, result_code,
            return_code, return_msg, sign, trade_type, timestamp;

    /**
     * Set true by the first onTick and false by onFinish. initData checks it so it does not start
     * the timer a second time.
     */
    private boolean runningDownTimer = false;

    /**
     * Alipay order string from setContents, handed unchanged to PayTask.payV2.
     */
    private String payInfo;
    private String realPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must come before initData, which writes to tvPrice and checks the radio buttons.
        ButterKnife.bind(this);
        presenter = new MainPresenter(this, this);
        setStatusBarColor(R.color.white, true, false);
        // Registered before initData so the activity is already subscribed when setPayFor is
        // issued.
        EventBus.getDefault().register(this);
        initData();
        initEvent();
    }

    public void setStatusBarColor(int color, boolean flag, boolean dark) {
        // 设置状态栏字体黑色
        StatusBarUtil.setStatusTextColor(dark, flag, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    private void initData() {

        Intent intent = getIntent();

        if (null != intent) {
            paySn = intent.getStringExtra("paySn");
            pay_type = intent.getStringExtra("pay_type");
            realPrice = intent.getStringExtra("realPrice");
            // The price is also stored on the application singleton, where other code can read it
            // after this screen is gone.
            MyApp.getInstance().ralprice = realPrice;
            tvPrice.setText(realPrice);

            // Any value other than "alipay_app" preselects rbWxPay, which the listener maps
            // to "wxpay_app". initEvent runs later, so this preselection does not fire the
            // listener, and pay_type keeps the Intent's value.
            if (pay_type.equals("alipay_app"))
                rbAlipay.setChecked(true);
            else
                rbWxPay.setChecked(true);

            presenter.setPayFor(paySn, pay_type, "0");

        }

        // The flag becomes true only at the first tick, so this skips start() only when the
        // countdown is already running.
        if (runningDownTimer) return;
        downTimer.start();

    }

    /**
     * 30 * 60 * 1000 = 1,800,000 ms with a tick every 1000 ms. As a field initializer, the timer
     * exists before onCreate calls initData.
     */
    private CountDownTimer downTimer = new CountDownTimer(30 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningDownTimer = true;
            // Integer division truncates, so 1,799,500 ms left becomes 1799 s, which cal shows as
            // "29:59".
            long second = millisUntilFinished / 1000;
            tvTimer.setText("剩余支付时间 " + cal(second));
        }

        @Override
        public void onFinish() {
            runningDownTimer = false;
            tvTimer.setText("订单已取消");
        }
    };

    /**
     * Formats a count of seconds as a zero-padded mm:ss string, and no hour part is ever printed.
     * Below 3600, for example 65 gives 1 minute 5 seconds, shown as "01:05". Exactly 3600 gives
     * "60:00". Above 3600 only the remainder after whole hours is shown, so 3725 gives "02:05".
     * The countdown never passes more than 1800, so it always takes the first case.
     */
    public String cal(long timer) {
        long hour = 0;
        long minute = 0;
        long second = 0;
        long shen = timer % 3600;
        if (timer > 3600) {
            hour = timer / 3600;
            if (shen == 0) {
                second = 0;
            } else {
                if (shen > 60) {
                    minute = shen / 60;
                    second = shen % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    second = shen;
                }
            }
        } else {
            minute = timer / 60;
            second = timer % 60;
            if (second == 0) {
                second = 0;
            }
        }
        String tim = "";

        // The four branches pad each part below 10 with a leading zero; for example minute 5 and
        // second 30 give "05:30".
        if (minute > 9 && second > 9) {
            tim = minute + ":" + second;
        } else if (minute > 9 && second <= 9) {
            tim = minute + ":0" + second;
        } else if (minute <= 9 && second > 9) {
            tim = "0" + minute + ":" + second;
        } else {
            tim = "0" + minute + ":0" + second;
        }

        return tim;
    }


    private void initEvent() {

        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // rbWxPay selects WeChat Pay and rbAlipay selects Alipay. rbUnionPay sets
        // pay_type to empty, which the Pay button rejects with the UnionPay-unavailable toast.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == rbWxPay.getId()) {
                    pay_type = "wxpay_app";
                }

                if (checkedId == rbAlipay.getId()) {
                    pay_type = "alipay_app";
                }

                if (checkedId == rbUnionPay.getId()) {
                    pay_type = "";
                }
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pay_type is empty only after the UnionPay button is chosen, so this toast stops
                // that option before any SDK call.
                if (TextUtils.isEmpty(pay_type)) {
                    Toast.makeText(PayActivity.this, "银联暂不可用", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ("alipay_app".equals(pay_type)) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                    // result map goes back to the main thread as a message with what = 1000.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayActivity.this);
                            Map<String, String> result = alipay.payV2(payInfo, true);

                            Message msg = handler.obtainMessage();
                            msg.what = 1000;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else {
                    // Covers "wxpay_app" and any other non-empty pay_type. It uses the fields from
                    // the last PayResultBean event, and each is null if that event never arrived.
                    PayReq request = new PayReq();//PayReq就是订单信息，商户APP后台向微信或支付宝申请的

                    request.appId = appid;     //微信开放平台审核通过的应用APPID
                    request.partnerId = mch_id;  //商户号
                    request.prepayId = prepay_id;    //预支付订单
                    request.nonceStr = nonce_str;    //随机串，防重发
                    request.timeStamp = timestamp + "";    //时间戳，防重发
                    request.packageValue = "Sign=WXPay"; //商家根据财付通文档填写的数据和签名
                    request.sign = sign;   //商家根据微信开放平台文档对数据做的签名

                    // A fresh IWXAPI is created and registered on every click before the request
                    // is sent.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(PayActivity.this, null); //初始化一个WXAPI实例
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");        //将该app注册到微信
                    wxapi.sendReq(request);         //发送调起微信的请求

                }
                if (TextUtils.isEmpty(payInfo)) {

                }
            }
        });
    }

    /**
     * Runs on the main thread and overwrites all ten fields from the bean; a null bean leaves the
     * previous values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayResultBean payResultBean) {
        if (null != payResultBean) {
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
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(String msg) {
        if ("closePayActivity".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tvTimer after the activity is
        // destroyed.
        downTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setCode(Bitmap mBitmap) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setContents(String data) {
        payInfo = data;

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setContenter(int code, String goods_id, String goods_serial, String goods_name, String goods_image_url, int rntrynum) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> listBeans) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeMoreBean) {

    }

    @Override
    public void setContents(int code, String data) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeans) {

    }

    @Override
    public void setContent(int code) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean orderListDataBean) {

    }

    @Override
    public void setContentData(List<Integral> integrals) {

    }

    @Override
    public void setContentBanner(String contents) {

    }

    /**
     * Created during field initialization on the main thread, so it uses the main Looper and can
     * touch views. Only what == 1000, the Alipay result from the pay thread, is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                // The unchecked cast is valid because the pay thread always puts the Map from
                // payV2 into msg.obj.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //跳到完成支付界面
                            Intent intent = new Intent(PayActivity.this, OrderCompleteActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keep
                            // the completion screen out of the recent-apps list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, 2000);
            }
        }
    };
}
