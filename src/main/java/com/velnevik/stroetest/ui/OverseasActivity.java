/*
 * Shows brands in two three-column grids, one for recommended brands and one for popular brands.
 * onCreate binds the views, registers on EventBus, builds both adapters, asks MainPresenter for
 * brand data, and attaches click listeners. A BrandDataBean posted on the bus then fills the
 * grids. Tapping a brand in either grid opens AllMerchandiseActivity with the brand name, and two
 * view handlers open search or close the screen.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.BrandDataBean;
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
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverseasActivity extends BaseActivity implements MainContract.View{

    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_popular)
    RecyclerView rvPopular;
    /**
     * Adapter of the rv_data grid, which holds recommended brands. popularAdapter serves
     * rv_popular.
     */
    RecommentAdapter recommentAdapter;
    PopularAdapter popularAdapter;
    MainPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overseas);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        // Registration precedes initData, so any event posted in reply to getBrand reaches this
        // activity. initView runs first, so both adapters exist when such an event arrives.
        presenter=new MainPresenter(this,this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // Each grid gets its own layout manager, because one manager cannot be attached to two
        // RecyclerViews.
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        rvData.setLayoutManager(layoutManager);
        recommentAdapter=new RecommentAdapter();
        rvData.setAdapter(recommentAdapter);

        GridLayoutManager popularLayoutManager=new GridLayoutManager(this,3);
        rvPopular.setLayoutManager(popularLayoutManager);
        popularAdapter=new PopularAdapter();
        rvPopular.setAdapter(popularAdapter);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(BrandDataBean brandDataBean) {
        // Each list is replaced only when present and non-empty, so a null or empty list keeps
        // that grid's current rows. The two grids update independently from the same event.
        if (brandDataBean!=null && brandDataBean.getRecommend()!=null && brandDataBean.getRecommend().size()>0){
            recommentAdapter.setNewData(brandDataBean.getRecommend());
        }
        if (brandDataBean!=null && brandDataBean.getPopular()!=null && brandDataBean.getPopular().size()>0){
            popularAdapter.setNewData(brandDataBean.getPopular());
        }

    }
    /**
     * Pairs with register in onCreate so the bus stops delivering to this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initData() {
        presenter.getBrand();
    }
    private void initEvent() {
        recommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes this adapter's data, so the cast matches the RecommendBean
                // list set in onGetMessage. The brand name goes to the goods list under
                // "goodsName".
                BrandDataBean.RecommendBean recommendBean= (BrandDataBean.RecommendBean) adapter.getItem(position);
                Intent intent=new Intent(OverseasActivity.this,AllMerchandiseActivity.class);
                intent.putExtra("goodsName",recommendBean.getBrand_name());
                startActivity(intent);

            }
        });
        popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same navigation as the recommended grid, taking the name from a PopularBean.
                BrandDataBean.PopularBean popularBean= (BrandDataBean.PopularBean) adapter.getItem(position);
                Intent intent=new Intent(OverseasActivity.this,AllMerchandiseActivity.class);
                intent.putExtra("goodsName",popularBean.getBrand_name());
                startActivity(intent);
            }
        });


    }

    /**
     * Renders each recommended brand as a picture only, in an item_pin_pai cell. It starts empty.
     */
    public class RecommentAdapter extends BaseQuickAdapter<BrandDataBean.RecommendBean,BaseViewHolder>{

        RecommentAdapter() {
            super(R.layout.item_pin_pai,null);
        }


        @Override
        protected void convert(BaseViewHolder helper, BrandDataBean.RecommendBean item) {
            ImageView ivGoodsIcon=helper.getView(R.id.iv_goods_icon);
            // Passes the brand picture, icon_nike and 10 to GlideUtil.LoadRoundImg. PopularAdapter
            // makes the same call, so both grids draw alike.
            GlideUtil.LoadRoundImg(OverseasActivity.this,ivGoodsIcon,item.getBrand_pic(),R.mipmap.icon_nike, 10);

        }
    }
    /**
     * Same cell layout and image loading as RecommentAdapter, but over PopularBean items.
     */
    public class PopularAdapter extends BaseQuickAdapter<BrandDataBean.PopularBean,BaseViewHolder>{

        PopularAdapter() {
            super(R.layout.item_pin_pai,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandDataBean.PopularBean item) {

            ImageView ivGoodsIcon=helper.getView(R.id.iv_goods_icon);
            GlideUtil.LoadRoundImg(OverseasActivity.this,ivGoodsIcon,item.getBrand_pic(),R.mipmap.icon_nike, 10);
        }
    }

    /**
     * Handler in the android:onClick shape. It opens SearchActivity without passing along any text
     * from edittext.
     */
    public void ediytr(View view) {
        Intent intent=new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Closes this screen. The EventBus registration is dropped later, in onDestroy.
     */
    public void fanhui(View view) {

        finish();
    }

    /**
     * Called once in onCreate, with white as the bar color.
     */
    public void setStatusBarColor(int color, boolean isDefaultWhite, boolean isDark) {
        StatusBarUtil.setStatusTextColor(isDark, isDefaultWhite, this);
        StatusBarUtils.setStatusBarColor(this, color);//状态栏设置颜色
    }

    /**
     * This and the following MainContract.View callbacks are empty. Brand data reaches the screen
     * only through onGetMessage.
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
    public void setOrderInfo(OrderListDataBean cartCBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean orderBean) {

    }
}
