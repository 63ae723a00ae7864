/*
 * Lists the user's vouchers and returns the tapped one to the screen that started this activity.
 * onCreate binds views, registers with EventBus and calls MainPresenter.getVouchers. The result
 * arrives as a List event on the main thread and either fills VouchersAdapter or, when null or
 * empty, hides the list and shows the empty image. Tapping a row puts the voucher's name, price
 * and id into an Intent, sets result code 30000 and finishes. The MainContract.View callbacks have
 * empty bodies.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.velnevik.stroetest.bean.VouchersBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VouchersActivity extends BaseActivity implements MainContract.View {
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvVouchers;
    ImageView ivEmpty;
    MainPresenter presenter;
    VouchersAdapter vouchersAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        // Binding has to precede initView and initEvent, which use rvVouchers and ivBack.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);//修改状态栏颜色，第一个参数为颜色值
        presenter = new MainPresenter(this, this);
        // Registered before initData, so the list the presenter posts finds this subscriber.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVouchers.setLayoutManager(layoutManager);
        vouchersAdapter = new VouchersAdapter();
        rvVouchers.setAdapter(vouchersAdapter);
    }

    private void initData() {
        presenter.getVouchers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<VouchersBean> vouchersBeans) {
        // A null or empty list only switches visibility; the adapter keeps any earlier data,
        // hidden behind the empty image.
        if (vouchersBeans != null && vouchersBeans.size() > 0) {
            vouchersAdapter.setNewData(vouchersBeans);
            rvVouchers.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        } else {
            rvVouchers.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initEvent must run after initView because this listener is attached to the adapter that
        // initView creates; the reverse order throws NullPointerException.
        vouchersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem takes the clicked row's position in the adapter's current data.
                VouchersBean vouchersBean = (VouchersBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("name", vouchersBean.getYhj_name());
                intent.putExtra("price", vouchersBean.getYhj_price());
                // The id is concatenated with "" so it travels as a String and the caller must
                // read it with getStringExtra.
                intent.putExtra("vouchersId", vouchersBean.getYhj_id() + "");
                // The starting activity has to compare against this same result code 30000 in
                // onActivityResult to pick up the voucher.
                setResult(30000, intent);
                finish();

            }
        });
    }

    /**
     * StatusTextColor and StatusBg are passed to StatusBarUtil in the opposite order to this
     * signature.
     */
    public void setStatusBarColor(int statusBarResId, boolean StatusTextColor, boolean StatusBg) {
        StatusBarUtil.setStatusTextColor(StatusBg, StatusTextColor, this);
        StatusBarUtils.setStatusBarColor(this, statusBarResId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class VouchersAdapter extends BaseQuickAdapter<VouchersBean, BaseViewHolder> {

        VouchersAdapter() {
            super(R.layout.item_vouchers, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VouchersBean item) {
            // The price is shown after a yuan sign, e.g. a price of 10 becomes "￥10".
            baseViewHolder.setText(R.id.tv_voucher_price, "￥" + item.getYhj_price());
            // The same text is handed to SubStringUtils with sizes 25 and 18, so that string must
            // stay identical to the one set above.
            SubStringUtils.setTextSize(baseViewHolder.getView(R.id.tv_voucher_price), "￥" + item.getYhj_price(), 25, 18);
            baseViewHolder.setText(R.id.tv_vouchers_name, item.getYhj_name());
            // Start and end times are joined with "---" after the fixed label.
            baseViewHolder.setText(R.id.tv_validity, "有效期限" + item.getYhj_starttime() + "---" + item.getYhj_endtime());
        }
    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(String content) {

    }

    @Override
    public void setContents(int type, String content) {

    }

    @Override
    public void setContenter(int type, String name, String phone, String email, String code, int sex) {

    }

    @Override
    public void setContentBanner(String string) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> dataList) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setContentData(List<Integral> dataList) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesList) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setCartList(CartListDataBean dataList) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setFootData(FootBean info) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean addressBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListDataBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }
}
