/*
 * Shows the user's points balance and points history, with links to three other screens. onCreate
 * binds the views, subscribes to EventBus, attaches PointsAdapter to the list and wires the click
 * listeners. onResume asks the presenter for points each time the screen comes to the front. The
 * list and total change only when a PointsDataBean arrives on the bus; every MainContract.View
 * callback here is empty. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.velnevik.stroetest.bean.PointsDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParadiseActivity extends BaseActivity implements MainContract.View {

    /**
     * These view fields are assigned by ParadiseActivity_ViewBinding during ButterKnife.bind. They
     * are package-private so that class can write to them, and they are null until onCreate binds
     * them.
     */
    RecyclerView rvJifen;
    TextView tvTitle;
    TextView tvSign;
    LinearLayout llTravelRun;
    LinearLayout llGame;
    TextView tvTotalPoints;

    private MainPresenter presenter;

    PointsAdapter pointsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paradise);
        // Must follow setContentView because the binding searches the window's decor view. It must
        // also come before initView, which dereferences rvJifen.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        presenter = new MainPresenter(this, this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
    }


    /**
     * Delivered on the main thread because it updates views. setNewData replaces the whole history
     * list rather than appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PointsDataBean pointsDataBean) {
        if (pointsDataBean != null) {
            pointsAdapter.setNewData(pointsDataBean.getPointslog());
            // Concatenating with "" passes a String to setText. If the value is numeric, passing
            // it directly would pick setText(int), which reads it as a resource id.
            tvTotalPoints.setText(""+pointsDataBean.getPoints().getMember_points());
        }
    }

    private void initView() {
        // Vertical layout that is not reversed, so entries appear in the order the event's list
        // gives them.
        LinearLayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvJifen.setLayoutManager(mgr);
        pointsAdapter = new PointsAdapter();
        rvJifen.setAdapter(pointsAdapter);
    }

    /**
     * The color is a resource id. flag and dark go to StatusBarUtil, and onCreate passes false for
     * dark under the existing black-text comment.
     */
    public void setStatusBarColor(int color, boolean flag, boolean dark) {
        // 设置状态栏字体黑色
        StatusBarUtil.setStatusTextColor(dark, flag, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    /**
     * Closes the screen. Its single View parameter gives it the signature a layout onClick
     * attribute needs.
     */
    public void fanhuitwo(View view) {
        finish();
    }

    private void initData() {

    }

    /**
     * Runs on the first show and again on each return from TravelActivity, GameActivity or
     * SigninActivity. The reply arrives later through onGetMessage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取积分
        presenter.getJifen();
    }

    /**
     * Each listener starts its target screen without extras. This activity stays underneath, so
     * returning triggers the onResume refresh.
     */
    private void initEvent() {
        llTravelRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ParadiseActivity.this, TravelActivity.class));
            }
        });
        llGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ParadiseActivity.this, GameActivity.class));
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParadiseActivity.this, SigninActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and keep calling
        // onGetMessage.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter-facing callbacks below do nothing here; the points screen gets its data only
     * through the EventBus event.
     */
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
     * Declared as an inner, non-static class so convert can pass ParadiseActivity.this as the
     * context for the color change.
     */
    public class PointsAdapter extends BaseQuickAdapter<PointsDataBean.PointslogBean, BaseViewHolder> {

        PointsAdapter() {
            // Starts with a null data list, so the list is empty until onGetMessage calls
            // setNewData.
            super(R.layout.item_points, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PointsDataBean.PointslogBean pointslogBean) {
            baseViewHolder.setText(R.id.tv_points_name, pointslogBean.getPl_desc());
            baseViewHolder.setText(R.id.tv_points_value, pointslogBean.getPl_points());
            // Picks the color from the sign in the value text: "+10" turns red and "-5" turns
            // green. A value with neither sign keeps whatever color the recycled view already has.
            if (pointslogBean.getPl_points().contains("+")) {
                SubStringUtils.setTextColor(ParadiseActivity.this, baseViewHolder.getView(R.id.tv_points_value), R.color.color_red);
            } else if (pointslogBean.getPl_points().contains("-")) {
                SubStringUtils.setTextColor(ParadiseActivity.this, baseViewHolder.getView(R.id.tv_points_value), R.color.green);
            }

            baseViewHolder.setText(R.id.tv_point_time, pointslogBean.getPl_addtime());
        }
    }
}
