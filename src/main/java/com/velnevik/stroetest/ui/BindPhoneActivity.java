/*
 * Binds a phone number to the account identified by the openId extra. The user requests an SMS
 * code, which starts a 60-second countdown on the captcha button and blocks repeat requests while
 * it runs. The user then submits phone and code through MainPresenter. The presenter answers
 * through setContent, where a success code opens HomePageActivity; the other View callbacks are
 * empty.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevik.stroetest.R;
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
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.utils.MainUtil;

import java.util.List;

public class BindPhoneActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.btn_captcha)
    Button btnCaptcha;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private MainPresenter presenter;
    /**
     * Set from the first tick until onFinish. btn_kind refuses new code requests while it is true.
     */
    private boolean runningDownTimer = false;
    /**
     * Starts empty, but initView overwrites it with the extra, which is null if the intent lacks
     * it.
     */
    String openId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        presenter = new MainPresenter(this, this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            openId = intent.getStringExtra("openId");
        }
    }

    private void initData() {

    }

    private void initEvent() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked before the SMS code, both trimmed. An empty field shows a
                // toast and nothing is sent.
                String phone = inputEmail.getText().toString().trim();
                String smsCode = inputPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.bindPhone(openId, phone, smsCode);
            }
        });
    }

    //控制计时器(60s)
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningDownTimer = true;//正在执行
            // Shows whole seconds left, truncated by integer division: 59500 ms remaining gives
            // 59s.
            btnCaptcha.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag here lets btn_kind request a new code.
            runningDownTimer = false;//结束
            btnCaptcha.setText("重新发送");
        }
    };

    /**
     * Click handler for the captcha button. With an empty phone field nothing happens. Otherwise,
     * unless a countdown is running, it starts the countdown and asks the presenter to send a
     * code.
     */
    public void btn_kind(View view) {
        String phone = inputEmail.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            if (runningDownTimer) {
                return;
            }
            // The countdown starts before the request is sent, so it runs whatever the request's
            // outcome.
            downTimer.start();
            presenter.getsmsing(phone);
        }
    }

    @Override
    public void setContent(int code) {
        // Only MainUtil.SUCCESS_CODE leads anywhere; any other code is ignored.
        if (code == MainUtil.SUCCESS_CODE) {
            Intent intent = new Intent(this, HomePageActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setContentData(List<Integral> beans) {

    }

    @Override
    public void setContentBanner(String str) {

    }

    @Override
    public void setContenter(int code, String msg, String orderId, String total, String source, int payType) {

    }

    @Override
    public void setContents(int page, String message) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setCartList(CartListDataBean bean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean bean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeans) {

    }

    @Override
    public void setRecomm(Recomm recommList) {

    }

    @Override
    public void setCartCData(CartCBean bean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean bean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean bean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean bean) {

    }

    @Override
    public void setFootData(FootBean bean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favorites_list) {

    }
}
