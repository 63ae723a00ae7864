/*
 * Friend-request screen. onCreate binds the views, creates a MainPresenter, registers on the
 * default EventBus, and then requests the friend-request list for the stored mobile number.
 * Request rows arrive on the main thread as an EventBus event carrying a List<AddFriendListBean>,
 * and they fill NewFriendAdapter. Each row shows either an agree button or an accepted status.
 * Tapping agree notifies the presenter, accepts the invitation through ContactManager, and updates
 * the row from the result. The EventBus registration lasts until onDestroy.
 */
package com.velnevik.stroetest.ui.jpush;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.bean.AddFriendListBean;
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
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends Activity implements MainContract.View{
    @BindView(R.id.rv_verify)
    RecyclerView rvVerify;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Created in onCreate before initData, which uses it to send the list request.
     */
    MainPresenter presenter;

    NewFriendAdapter newFriendAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_message);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);

        presenter = new MainPresenter(this,this);
        // Registration comes before initData's request, so this activity is already subscribed
        // when a list event is posted; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        initView();
        initData();
        initEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<AddFriendListBean> list) {
        if (list != null) {
            if (list.size() > 0) {
                newFriendAdapter.setNewData(list);
            }
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVerify.setLayoutManager(manager);
        newFriendAdapter = new NewFriendAdapter();
        rvVerify.setAdapter(newFriendAdapter);
    }

    private void initData() {
        // The stored mobile number defaults to an empty string when none was saved, and it is
        // passed to the presenter unchanged.
        String mobile = SharedPreferencesUtil.getData(MyApp.myApp, "mobile", "");
        presenter.addFriendList(mobile);
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Uses the same flag order as ContactActivity: transparent reaches StatusBarUtil before
     * darkText.
     */
    public void setStatusBarColor(int color, boolean darkText, boolean transparent) {
        StatusBarUtil.setStatusTextColor(transparent, darkText, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate; without it, the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContent(int code) {

    }

    @Override
    public void setContents(int code, String msg) {

    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setContenter(int code, String msg, String errorCode, String username, String phone, int flag) {

    }

    @Override
    public void setCode(Bitmap data) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setContentBanner(String s) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean data) {

    }

    @Override
    public void setContentData(List<Integral> contentData) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> contentData) {

    }

    @Override
    public void setCartCData(CartCBean data) {

    }

    @Override
    public void setCartList(CartListDataBean data) {

    }

    @Override
    public void setRecomm(Recomm mData) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setFootData(FootBean data) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> myCollect) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundInfo) {

    }

    /**
     * Rows for friend requests, built on the item layout that ContactActivity's friend list also
     * uses.
     */
    public class NewFriendAdapter extends BaseQuickAdapter<AddFriendListBean, BaseViewHolder> {

        NewFriendAdapter() {
            super(R.layout.item_new_friend, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddFriendListBean item) {
            ImageView ivImg = helper.getView(R.id.iv_header);

            // The name comes only from the request's friend nickname, with no fallback.
            helper.setText(R.id.tv_name, item.getFriend_nickname());
            TextView tvAgree = helper.getView(R.id.tv_agree);
            TextView tvStatus = helper.getView(R.id.tv_status);
            // A reused row may come from another request, so both views follow this one's state.
            tvAgree.setVisibility(item.getFriend_state() == 1 ? View.GONE : View.VISIBLE);
            tvStatus.setVisibility(item.getFriend_state() == 1 ? View.VISIBLE : View.GONE);

            // Loads the avatar from the request's avatar value into a rounded image, with the
            // placeholder mipmap as the fallback.
            GlideUtil.LoadRoundImg(MessageActivity.this, ivImg, item.getFriend_frommavatar(), R.mipmap.hdj_hongbaitusp, 10);

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // presenter.aggree runs before the acceptInvitation call below, whatever that
                    // call's result turns out to be.
                    presenter.aggree(item.getFriend_phone());

                    // The request's phone value is passed as the username of the inviter to
                    // accept.
                    ContactManager.acceptInvitation(item.getFriend_phone(), "", new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                // Saving state 1 on the item keeps the accepted look when this row
                                // is bound again, because convert reads friend_state.
                                item.setFriend_state(1);
                                Toast.makeText(MessageActivity.this, "好友添加成功", Toast.LENGTH_SHORT).show();
                                tvAgree.setVisibility(View.GONE);
                                tvStatus.setVisibility(View.VISIBLE);
                            } else {
                                // On failure the agree button stays visible and the status stays
                                // hidden, so the row can be tapped again.
                                Toast.makeText(MessageActivity.this, "好友添加失败", Toast.LENGTH_SHORT).show();
                                tvAgree.setVisibility(View.VISIBLE);

                                tvStatus.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }
    }
}
