/*
 * Shows the user's collected goods in a paged, pull-to-refresh list and acts as the
 * MainContract.View for a MainPresenter. onCreate binds views, creates the presenter, then runs
 * initView, initData and initEvent in that order, so the adapter and presenter exist before the
 * first request. Refresh resets the shared page field to 1 and load-more raises it; setCollectData
 * reads that same field to decide whether a reply replaces or extends mFavoritesList. A tap opens
 * DetailActivity for the goods, a long press asks to confirm deletion through the presenter, and
 * setContent reloads from page 1. All other view callbacks are empty.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏
 */
public class CommodityStopActivity extends BaseActivity implements MainContract.View {

    /**
     * Views filled by the generated binding when ButterKnife.bind runs; null before that and after
     * unbind.
     */
    ImageView ivBack;
    TextView tvGoods;
    TextView tvStore;
    RecyclerView rvGoodsStore;
    SmartRefreshLayout refreshLayout;
    ImageView ivEmpty;
    MainPresenter presenter;
    GoodsAdapter goodsAdapter;
    /**
     * Backing rows for the adapter: a page 1 reply replaces its contents and is handed over with
     * setNewData, while later pages are appended and the adapter is only notified.
     */
    List<CollectListBean.FavoritesListBean> mFavoritesList;
    /**
     * Position of the row most recently long-pressed.
     */
    int mPosition = 0;
    /**
     * 1-based page of the last request, shared by requestData, loadMoreData and setCollectData.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_stop);
        // Must follow setContentView so the bound ids exist in the view tree.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        // Created before initData because requestData calls it immediately.
        presenter = new MainPresenter(this, this);
        initView();
        initData();
        initEvent();
    }
    /**
     * Applies the status bar text style and then the given color resource; onCreate passes white.
     */
    public void setStatusBarColor(int resourseId, boolean light, boolean dark) {
        StatusBarUtil.setStatusTextColor(dark, light, this);
        StatusBarUtils.setStatusBarColor(this, resourseId);
    }

    private void initView() {
        mFavoritesList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommodityStopActivity.this, LinearLayoutManager.VERTICAL, false);
        rvGoodsStore.setLayoutManager(linearLayoutManager);
        goodsAdapter = new GoodsAdapter();
        rvGoodsStore.setAdapter(goodsAdapter);
    }

    private void initData() {
        // The first load is sent before the listeners are attached, so it does not depend on a
        // pull gesture.
        requestData();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            requestData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMoreData();
        });
    }

    private void requestData() {
        // Resetting to 1 makes setCollectData treat the reply as a fresh list rather than an extra
        // page.
        page = 1;
        presenter.getCollectList(page);
    }

    private void loadMoreData() {
        // Raised before the request, e.g. after pages 1 and 2 have loaded, the next load-more asks
        // for page 3.
        page++;
        presenter.getCollectList(page);
    }

    private void initEvent() {
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean.FavoritesListBean favoritesListBean = (CollectListBean.FavoritesListBean) adapter.getItem(position);
                Intent intent = new Intent(CommodityStopActivity.this, DetailActivity.class);
                // The common id is sent as a string under the key "extra".
                intent.putExtra("extra", favoritesListBean.getGoods_commonid() + "");
                startActivity(intent);
            }
        });
        goodsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean.FavoritesListBean favoritesListBean = (CollectListBean.FavoritesListBean) adapter.getItem(position);
                mPosition = position;
                // The id is captured now, so the dialog's confirm button deletes this row even if
                // the list changes meanwhile.
                showDeleteDialog(favoritesListBean.getGoods_commonid() + "");
                // Consumed, so releasing the press does not also open the goods.
                return true;
            }
        });
    }

    /**
     * 删除
     */
    private void showDeleteDialog(String goods_commonid) {
        // A new dialog view is inflated on each long press, so listeners never carry over between
        // dialogs.
        View dialogView = View.inflate(CommodityStopActivity.this, R.layout.dialog_comit_delete, null);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(CommodityStopActivity.this, 0, 0, dialogView, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Tapping outside does not close it; the user has to pick confirm or cancel.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView tv_messages = dialogView.findViewById(R.id.tv_messages);
        TextView tvLogoutCon = dialogView.findViewById(R.id.tv_logout_con); //确认删除
        TextView tvLogoutCancel = dialogView.findViewById(R.id.tv_logout_cancel);//取消返回
        tvLogoutCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request is sent, so a slow reply does not leave the dialog
                // open.
                roundCornerDialog.dismiss();
                presenter.deleteFav(goods_commonid);
            }
        });
        tvLogoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });

    }

    /**
     * 返回
     */
    public void fanhui(View view) {
        // Takes a View so it matches the signature of a click handler.
        finish();
    }


    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressListBeans) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListBeans) {

    }

    @Override
    public void setContenter(int code, String collect_id, String code_msg, String datas, String body, int num) {

    }

    @Override
    public void setContents(String code_msg) {

    }

    @Override
    public void setContents(int code, String code_msg) {

    }

    @Override
    public void setContent(int num) {
        // Ignores the number it receives and always reloads from page 1.
        requestData();
    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setCartList(CartListDataBean cartList) {

    }

    @Override
    public void setCartCData(CartCBean dataBeans) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesList) {
        // A non-empty reply; a null or empty one goes to the else branch.
        if (favoritesList != null && favoritesList.size() > 0) {
            // page 1 comes from a refresh or the first load, so old rows are dropped before the
            // new ones are added.
            if (page == 1) {
                mFavoritesList.clear();
                mFavoritesList.addAll(favoritesList);
                goodsAdapter.setNewData(mFavoritesList);
                refreshLayout.finishRefresh();
            } else {
                // Later pages keep the existing rows and add the new ones after them.
                mFavoritesList.addAll(favoritesList);
                goodsAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            ivEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            // Called for both first-page and later empty replies, so a pull-to-refresh indicator
            // always stops.
            refreshLayout.finishRefresh();
            if (page == 1) {
                // An empty first page hides the list and shows the empty image instead.
                ivEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                // An empty later page keeps the rows already shown; page keeps its raised value.
                ivEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setCode(Bitmap logo) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBean) {

    }

    @Override
    public void setContentData(List<Integral> mListIntegral) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setContentBanner(String datas) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundinfo) {

    }

    @Override
    public void setFootData(FootBean footData) {

    }

    @Override
    public void setRecomm(Recomm recommStoreList) {

    }

    public class GoodsAdapter extends BaseQuickAdapter<CollectListBean.FavoritesListBean, BaseViewHolder> {

        GoodsAdapter() {
            // Starts with no data; rows arrive through setNewData in setCollectData.
            super(R.layout.item_goods_collect, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectListBean.FavoritesListBean item) {
            ImageView ivImage = helper.getView(R.id.iv_image);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            // The goods name fills both the title and the content text.
            helper.setText(R.id.tv_goods_content, item.getGoods_name());
            helper.setText(R.id.tv_goods_jifen, "积分：" + item.getPoints());
            helper.setText(R.id.tv_goods_price, "￥" + item.getGoods_price());
            // setGone with false hides the price block when the price is empty, and true shows it.
            if (TextUtils.isEmpty(item.getGoods_price())) { //价格为空
                helper.setGone(R.id.rl_layout, false);
            } else {
                helper.setGone(R.id.rl_layout, true);
            }
            // The same price text is passed with sizes 16 and 14.
            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_price), "￥" + item.getGoods_price(), 16, 14);
            // With no image name, nothing is loaded and the view keeps whatever it last showed.
            if (!TextUtils.isEmpty(item.getGoods_image())) {
                // Values containing "http" are treated as full addresses and loaded as given.
                if (item.getGoods_image().contains("http")) {
                    //Glide
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);
                    // Rounds the corners with a radius of 10 before the placeholder and error
                    // options apply.
                    RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(CommodityStopActivity.this)
                            .load(item.getGoods_image())
                            .apply(transform)
                            .apply(options)
                            .into(ivImage);
                } else {
                    // A bare file name is placed under a fixed base path in a subfolder named by
                    // its first character, e.g. "abc.jpg" loads from the base plus "a/abc.jpg";
                    // the earlier empty check keeps substring(0, 1) in range.
                    String folder = item.getGoods_image().substring(0, 1);
                    String image = "http://shop.example/uploads/home/store/goods/" + folder + "/" + item.getGoods_image();
                    //Glide
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(CommodityStopActivity.this)
                            .load(image)
                            .apply(transform)
                            .apply(options)
                            .into(ivImage);
                }
            }
        }
    }
}
