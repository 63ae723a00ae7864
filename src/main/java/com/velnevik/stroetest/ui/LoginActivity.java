/*
 * Takes phone and code from two fields, refuses blank input with a toast, and passes the values to
 * the presenter for the code request or the login. The activity is the presenter's view. Of its
 * callbacks only setContent reacts: it opens the home page and closes this screen when the code
 * equals the success value.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

/**
 * Login by phone and SMS code. "send code" asks the presenter for a code; "log in" sends phone and
 * code, the presenter stores the token and member values and reports the code to setContent,
 * which opens the home page on 10000.
 */
public class LoginActivity extends BaseActivity implements MainContract.View {

    /**
     * Both fields are read fresh at each button press, so edits made between sending the code and
     * logging in are used.
     */
    EditText etPhone;
    EditText etCode;

    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // The presenter gets this activity as its view, so results arrive in the callbacks below.
        presenter = new MainPresenter(this, this);
    }

    public void sendCode(View view) {
        // The phone is trimmed, so a phone of only spaces is treated as missing; no other format
        // check is made here.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the phone is needed to ask for a code; the code field may still be empty.
        presenter.getsmsing(phone);
    }

    /**
     * The phone is checked before the code, so only the first missing field is reported.
     */
    public void login(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The third argument is always the constant "android".
        presenter.userLogin(phone, code, "android");
    }

    @Override
    public void setContent(int code) {
        // Finishing after starting the home page keeps back from returning to the login form. Any
        // other code leaves the form and its input in place.
        if (code == MainUtil.SUCCESS_CODE) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    /**
     * Closes the form without logging in.
     */
    public void fanhui(View view) {
        finish();
    }

    /**
     * The remaining callbacks are not used by this screen and do nothing.
     */
    @Override
    public void setContents(String msg) {
    }

    @Override
    public void setClassifyData(ClassifyDataBean data) {
    }

    @Override
    public void setCode(Bitmap bitmap) {
    }

    @Override
    public void setContentData(List<Integral> list) {
    }

    @Override
    public void setContenter(int id, String title, String content, String des, String bz, int status) {
    }

    @Override
    public void setContents(int type, String message) {
    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeanList) {
    }

    @Override
    public void setContentBanner(String url) {
    }

    @Override
    public void setCartList(CartListDataBean cartList) {
    }

    @Override
    public void setCartCData(CartCBean cartC) {
    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> list) {
    }

    @Override
    public void setRecomm(Recomm recomm) {
    }

    @Override
    public void setFootData(FootBean footBean) {
    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {
    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddress) {
    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListBean) {
    }

    @Override
    public void setOrderInfo(OrderListDataBean data) {
    }

    @Override
    public void setContentHomeData(HomeDataBean data) {
    }
}
