/*
 * Runs the account settings screen. On every resume it fills the name and phone labels from
 * SharedPreferences and calls presenter.memberInfo(). A MemberInfoBean posted on EventBus saves
 * the avatar and nickname and loads the avatar. The exit button blanks the stored token and member
 * id, runs removeALLActivity, logs out of JMessageClient and opens LoginActivity. Other taps
 * either clear LitePal MessageBean rows after a confirm dialog or open the address, binding and
 * editing screens. Every MainContract.View callback here is empty.
 */
package com.velnevik.stroetest.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;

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
import com.velnevik.stroetest.bean.MemberInfomation;
import com.velnevik.stroetest.bean.MessageBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class SetUpActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.clear_cache)
    TableRow clearCache;
    @BindView(R.id.tb_phone_number)
    TableRow tbPhoneNumber;
    @BindView(R.id.mine_setting)
    TableRow mineSetting;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_mobie_phone)
    TextView tvMobiePhone;

    /**
     * Assigned in onCreate. It must exist before the first onResume, because initData calls
     * memberInfo() on it each time.
     */
    private MainPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // Registered here and unregistered in onDestroy. Between the two, onGetMessage1 receives
        // MemberInfoBean events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        presenter = new MainPresenter(this, this);
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume rather than onCreate refreshes the labels and requests member
        // info again each time the screen comes back to the front, for example after returning
        // from a screen it opened.
        initData();
    }

    private void initData() {
        // Both reads default to an empty string, so a missing value shows a blank label.
        // member_name is also the key that onGetMessage1 writes the nickname to.
        String name = SharedPreferencesUtil.getData(this, "member_name", "");
        String phone = SharedPreferencesUtil.getData(MyApp.myApp, "mobile", "");
        tvMobiePhone.setText(phone);
        tvUserName.setText(name);
        presenter.memberInfo();
    }

    /**
     * Runs on the main thread, so it can touch ivHeader. The avatar URL is saved and drawn as a
     * circle, with a mipmap resource id passed to the loader. The nickname is only saved, so
     * tvUserName shows it on the next initData. A null event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(MemberInfomation.MemberInfoBean infomation) {
        if (infomation != null) {
            SharedPreferencesUtil.saveData(this, "member_avatar", infomation.getMember_avatar());
            GlideUtil.LoadCircleImg(this, ivHeader, infomation.getMember_avatar(), R.mipmap.hdj_hongbaitusp);
            SharedPreferencesUtil.saveData(this, "member_name", infomation.getMember_nickname());
        }

    }

    /**
     * The order of steps matters. token and memberId are overwritten with empty strings first, so
     * they are blank before LoginActivity starts. exit() then runs removeALLActivity,
     * JMessageClient.logout ends the JMessage IM session, and LoginActivity is started last, from
     * this activity.
     */
    private void initEvent() {
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.saveData(MyApp.myApp, "token", "");
                SharedPreferencesUtil.saveData(MyApp.myApp, "memberId", "");
                exit();
                JMessageClient.logout();//推送极光登出
                startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
            }
        });
    }

    private void exit() {
        removeALLActivity();
    }

    /**
     * The MainContract.View callbacks exist only to satisfy the interface that MainPresenter is
     * built with. This screen uses none of them.
     */
    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setContents(int type, String msg) {

    }

    @Override
    public void setContenter(int type, String code, String msg, String getMobile, String get_user_type, int get_username) {

    }

    @Override
    public void setCode(Bitmap code) {

    }

    @Override
    public void setContentBanner(String contentBanner) {

    }

    @Override
    public void setContentHomeData(HomeDataBean contentHomeData) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyData) {

    }

    @Override
    public void setContentData(List<Integral> data) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> data) {

    }

    @Override
    public void setCartList(CartListDataBean bean) {

    }

    @Override
    public void setCartCData(CartCBean data) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectData) {

    }

    @Override
    public void setFootData(FootBean footData) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderInfo) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundInfo) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddress) {

    }

    /**
     * Note the argument order. isFontColorDrak goes first to StatusBarUtil.setStatusTextColor, and
     * then StatusBarUtils applies the colour resource id. onCreate passes white, true for full
     * screen and false for dark text.
     */
    public void setStatusBarColor(int id, boolean isFullScreen, boolean isFontColorDrak) {

        StatusBarUtil.setStatusTextColor(isFontColorDrak, isFullScreen, this);

        StatusBarUtils.setStatusBarColor(this, id);


    }

    /**
     * Click handler for the clear-cache row. It asks for confirmation instead of deleting straight
     * away.
     */
    public void tablemin(View view) {
        showDeleteDialog();

    }

    /**
     * Consumes the back key when its repeat count is 0, so back does not close the dialog this is
     * set on. Other keys and repeats return false and get the default handling. Combined with
     * setCanceledOnTouchOutside(false), closing is left to the dialog's buttons.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                return true;

            } else {
                return false; // 默认返回 false

            }
        }
    };

    private void showDeleteDialog() {
        View view = View.inflate(this, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定清除本地缓存");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                // Deletes every LitePal MessageBean row. A read-only database error is caught and
                // dropped. The dialog is already dismissed at this point, so the user sees the
                // same result either way.
                try {
                    LitePal.deleteAll(MessageBean.class);
                } catch (SQLiteReadOnlyDatabaseException e) {
                }

            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();

            }
        });
    }

    public void fanhui(View view) {
        finish();
    }

    public void written_off(View view) {//注销

    }

    /**
     * Opens AddressActivity with the int extra status set to 0. This screen does not read that
     * value itself.
     */
    public void btnadree(View view) {
        Intent intent = new Intent(SetUpActivity.this, AddressActivity.class);
        intent.putExtra("status", 0);
        startActivity(intent);
    }

    public void btnbang(View view) {
        startActivity(new Intent(SetUpActivity.this, BindingActivity.class));
    }

    public void btnbianji(View view) {
        startActivity(new Intent(SetUpActivity.this, EditingActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it, EventBus would keep a reference to
        // this destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
