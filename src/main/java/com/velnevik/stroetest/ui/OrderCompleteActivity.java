/*
 * Shows the screen after a payment. It reads a pay serial from the launching intent, asks
 * MainPresenter for the member's favorite goods and for the pay result, and then fills the view
 * from EventBus events rather than from the MainContract.View callbacks, which are all empty here.
 * A List of FavoriteBean fills a two-column staggered goods grid. An OrderListDataBean sets the
 * paid amount and the earned points, and is kept so the order-info link can open OrderActivity.
 * Tapping a good opens DetailActivity, and the home link opens HomePageActivity.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FavoriteBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCompleteActivity extends BaseActivity implements MainContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_open_home)
    TextView tvOpenHome;
    @BindView(R.id.tl_title)
    RelativeLayout tlTitle;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Created in initView before initData makes any request, so subscribers that call setNewData
     * find it non-null.
     */
    GoodsAdapter goodsAdapter;
    /**
     * Pay serial sent with the pay-result request. It is replaced by the intent's "paySn" extra,
     * which is null when the extra is absent.
     */
    String paySn="";
    MainPresenter presenter;
    /**
     * Latest pay result from onGetMessage1. It stays null until one arrives, and the order-info
     * click does nothing while it is null.
     */
    OrderListDataBean resultBean;
    @BindView(R.id.tv_points)
    TextView tvPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);

        // Registration precedes initData, so any event posted in reply to the requests made there
        // finds this subscriber. The order initView, initData, initEvent also makes the adapter
        // exist before requests are sent and before listeners are attached to it.
        presenter=new MainPresenter(this, this);
        EventBus.getDefault().register(this);

        Intent intent=getIntent();
        if (intent!=null){
            paySn=intent.getStringExtra("paySn");
        }

        initView();
        initData();
        initEvent();
    }
    /**
     * EventBus matches subscribers on the erased type List, so any List posted on the default bus
     * is delivered here. A null list, or one of anything else, is ignored and the current rows stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<FavoriteBean> goodsFavoriteBeanList) {
        // Only the first element is inspected. A list whose first item is a FavoriteBean is passed
        // on whole, and an empty list clears the grid.
        if (goodsFavoriteBeanList!=null && (goodsFavoriteBeanList.isEmpty() || ((List<?>) goodsFavoriteBeanList).get(0) instanceof FavoriteBean)){
            goodsAdapter.setNewData(goodsFavoriteBeanList);
        }

    }
    /**
     * Takes the pay result, stores it for the order-info link, and writes the amount and earned
     * points into their labels straight from the bean's getters. A null event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(OrderListDataBean resultBean) {
        if (resultBean!=null){
            this.resultBean=resultBean;
            tvRealPrice.setText("实付：￥" + resultBean.getAmount());
            tvPoints.setText("获得"+resultBean.getPoints()+"积分");

        }

    }
    /**
     * Pairs with the register call in onCreate so the bus stops delivering to this activity once
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds each FavoriteBean into an item_classify_goods cell. It shows nothing until setNewData
     * supplies rows.
     */
    public class GoodsAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {


        GoodsAdapter() {
            super(R.layout.item_classify_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, FavoriteBean result) {
            ImageView ivGoodsImg=helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, result.getGoods_name());
            helper.setText(R.id.tv_goods_jifen, "积分:"+result.getPoints());
            // The slogan view is hidden when the slogan is null or empty and shown with its text
            // otherwise. Both branches set visibility because a recycled holder keeps the previous
            // row's state.
            if (TextUtils.isEmpty(result.getGoods_advword())){
                helper.setGone(R.id.tv_goods_pinpai,false);
            }else {
                helper.setText(R.id.tv_goods_pinpai, result.getGoods_advword());
                helper.setGone(R.id.tv_goods_pinpai,true);
            }
            helper.setText(R.id.tv_goods_money, "￥"+result.getGoods_price());
            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_money),"￥"+ result.getGoods_price(),18,14);
            // The same drawable serves as placeholder while loading and as the error image if
            // loading fails.
            RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);

            // Rounds corners with a radius of 10 pixels. Applying it after the options combines
            // both on the one request.
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(OrderCompleteActivity.this)
                    .load(result.getGoods_image())
                    .apply(options)
                    .apply(mRequestOptions)
                    .into(ivGoodsImg);
        }

    }
    private void initView() {
        // Two vertical columns, staggered so cells of unequal height pack without row gaps.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(layoutManager);
        goodsAdapter=new GoodsAdapter();
        rvGoods.setAdapter(goodsAdapter);


    }
    private void initData() {
        // memberId must be stored as a decimal integer. Integer.parseInt throws
        // NumberFormatException for anything else, including the empty default.
        String memberId = SharedPreferencesUtil.getData(MyApp.myApp, "memberId", "");
        presenter.goodsFavorite(Integer.parseInt(memberId));
        // Requests the pay result for paySn, passing the fixed string "1" as the second argument.
        presenter.payResult(paySn,"1");
    }
    private void initEvent() {
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast back to FavoriteBean. The detail screen receives the goods
                // common id as a string under "extra".
                FavoriteBean favoriteBean= (FavoriteBean) adapter.getItem(position);
                Intent intent=new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("extra",String.valueOf(favoriteBean.getGoods_commonid()));
                view.getContext().startActivity(intent);


            }
        });
        tvOpenHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(OrderCompleteActivity.this,HomePageActivity.class);
                startActivity(intent);
            }
        });
        tvOrderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only once a pay result has arrived. It then sends the first order of the
                // first order group, so both lists must be non-empty.
                if (resultBean!=null){
                    Intent intent=new Intent(OrderCompleteActivity.this,OrderActivity.class);
                    intent.putExtra("goodsBean", resultBean.getOrder_group_list().get(0).getOrder_list().get(0));
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Called once in onCreate, with white as the bar color.
     */
    public void setStatusBarColor(int color, boolean isDefaultWhite, boolean isDark) {
        StatusBarUtil.setStatusTextColor(isDark, isDefaultWhite, this);
        StatusBarUtils.setStatusBarColor(this, color);//状态栏设置颜色
    }

    /**
     * This and the following MainContract.View callbacks are empty. The screen changes only
     * through its EventBus subscribers and click listeners.
     */
    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(int type, String msg) {

    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setContenter(int position, String paySn, String order_id, String addTime, String states, int numliang) {

    }

    @Override
    public void setContentBanner(String msg) {

    }

    @Override
    public void setContentData(List<Integral> integralDataBean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean integralDataBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeanDataBean) {

    }

    @Override

    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setCartList(CartListDataBean cartCBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressListBeanList) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddress) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> cartCBean) {

    }

    @Override
    public void setFootData(FootBean footDataBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setRecomm(Recomm cartCBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean orderBean) {

    }
}
