/*
 * Lets the user type a username and send a friend request through two channels at once: a JMessage
 * ContactManager invitation and the presenter's addFriend call, which gets the stored "mobile"
 * value. onCreate binds the views, colors the status bar and creates the presenter before it
 * attaches the send-button listener, because the click handler uses both. A progress dialog stays
 * up during the invitation until its callback reports the outcome. Back navigation goes through
 * backs, which finishes with a slide animation, and every MainContract.View callback here is
 * empty.
 */
package com.velnevik.stroetest.ui.jpush;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.api.BasicCallback;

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
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.ui.BaseActivity;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

/**
 * 添加好友
 */
public class AddContactActivity extends BaseActivity implements MainContract.View {

    /**
     * Used only by the send click, which is why it must exist before the listener is attached.
     */
    MainPresenter presenter;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_send_add)
    TextView tvSendAdd;
    /**
     * A new dialog is created on each addContact call and dismissed from that call's result
     * callback.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxcart_add_contact);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white,true,false);
        presenter = new MainPresenter(this,this);

        tvSendAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取要添加的用户名
                String username = etUsername.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty, shows a
                // toast and sends nothing.
                if(TextUtils.isEmpty(username)){
                    Toast.makeText(getApplicationContext(), "请输入内容...", Toast.LENGTH_SHORT).show();
                }else{
                    // If "mobile" was never saved, the default "" is what addFriend receives.
                    String mobile = SharedPreferencesUtil.getData(MyApp.myApp, "mobile", "");
                    // The two requests do not wait for each other; only the ContactManager result
                    // drives the toast and the dialog.
                    addContact(username);
                    presenter.addFriend(mobile,username);
                }

            }
        });
    }
    public void setStatusBarColor(@ColorRes int colorResId, boolean isDeepColor, boolean isFullScreen) {
        StatusBarUtil.setStatusTextColor(isFullScreen, isDeepColor, this);
        StatusBarUtils.setStatusBarColor(this, colorResId);
    }

    /**
     * 添加contact
     * @param name
     */
    public void addContact(String name){
        // 把要添加的用户名 name 传进去
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.Is_sending_a_request));
        // Taps outside the dialog cannot close it, so it stays up until the invitation reply
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        ContactManager.sendInvitationRequest(name, "", "", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Only code 0 counts as success; any other code shows the same user-not-found
                // toast, whatever the real reason was.
                if (responseCode == 0) {
                    Toast.makeText(AddContactActivity.this, "请求发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddContactActivity.this, "请求发送失败，用户不存在", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on both branches, so a failed request does not leave it
                // on screen.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 返回联系人页面
     * @param view
     */
    public void backs(View view){
        // Finishes this screen, back to the contact list that opened it. overridePendingTransition
        // comes after finish so the slide applies to this switch.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onBackPressed() {
        // backs ignores its View argument, so null is accepted here.
        backs(null);
        super.onBackPressed();
    }

    /**
     * None of the MainContract.View callbacks below does anything on this screen.
     */
    @Override
    public void setContenter(int noticeCount, String newsTime, String newsConter, String imgUrl, String linkUrl, int newsId) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContents(String str) {

    }

    @Override
    public void setContentData(List<Integral> list) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesListBeans) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean returnInfoListBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderlist) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setContents(int newCount, String contenter) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> intList) {

    }

    @Override
    public void setCartCData(CartCBean data) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean addressBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> data) {

    }

    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setContentBanner(String str) {

    }
}
