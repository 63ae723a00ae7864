/*
 * Shows a paged list of comments for one goods item, requested through MainPresenter and received
 * over EventBus. onCreate binds the views, registers for events and reads goodsCommonId from the
 * Intent. It then sets up the lists and requests page 1. Pull-to-refresh resets the page to 1 and
 * load-more raises it by one, and both call presenter.commentList. The reply arrives as a
 * CommentListBean in onGetMessage on the main thread, which reads the shared page field to choose
 * between replacing and appending. The MainContract.View callbacks all have empty bodies, so
 * comment data reaches the screen only through onGetMessage.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.CommentListBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.Fruit;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateActivity extends BaseActivity implements MainContract.View {

    ImageView ivBack;
    ImageView ivMore;
    ImageView ivCart;
    TextView tvTitle;
    RecyclerView rvType;
    RecyclerView rvComment;
    SmartRefreshLayout refreshLayout;
    /**
     * Shown in place of refreshLayout when page 1 comes back with no comments.
     */
    ImageView ivEmpty;

    private MainPresenter presenter;
    private List<Fruit> fruitList = new ArrayList<>();
    TypeAdapter typeAdapter;
    CommentAdapter commentAdapter;

    /**
     * Taken from the "goodsCommonId" Intent extra; stays null when there is no intent or extra,
     * and is passed unchanged to every commentList call.
     */
    String goodsCommonId;
    String memberAvatar;
    /**
     * Number of the page last requested, starting at 1; written by requestData and loadMoreData
     * and read by onGetMessage when a reply arrives.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding must come first, since initView and the refresh listeners use the bound fields.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        // Registration happens before initData sends the first request, so a CommentListBean
        // posted in reply can reach onGetMessage; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new MainPresenter(this, this);

        Intent intent = getIntent();
        if (intent != null) {
            goodsCommonId = intent.getStringExtra("goodsCommonId");
        }
        memberAvatar = SharedPreferencesUtil.getData(EvaluateActivity.this, "member_avatar", "");

        // initView must run before initData, because onGetMessage writes into commentAdapter,
        // which initView creates.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // Four-column grid; with nested scrolling off, both lists move with their parent instead
        // of scrolling on their own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvType.setLayoutManager(layoutManager);
        rvType.setNestedScrollingEnabled(false);
        typeAdapter = new TypeAdapter();
        rvType.setAdapter(typeAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(manager);
        rvComment.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter();
        rvComment.setAdapter(commentAdapter);
    }

    private void initData() {
        requestData();
        // Each gesture only sends a request; onGetMessage later stops the matching spinner.
        refreshLayout.setOnRefreshListener(layout -> requestData());
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreData());
    }

    private void requestData() {
        // Resetting to 1 makes the next reply replace the list instead of adding to it.
        page = 1;
        presenter.commentList(goodsCommonId, page);
    }

    private void loadMoreData() {
        // Example: after page 1, the first load-more asks for page 2 and the next for page 3.
        page += 1;
        presenter.commentList(goodsCommonId, page);
    }

    // First page replaces the list, later pages are appended
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommentListBean commentListBean) {
        // A null bean, a null comment list and an empty list are all handled as "no data".
        if (commentListBean != null && commentListBean.getEvaluategoods() != null && commentListBean.getEvaluategoods().size() > 0) {
            if (page == 1) {
                commentAdapter.setNewData(commentListBean.getEvaluategoods());
                // Stops the pull-to-refresh spinner started by requestData.
                refreshLayout.finishRefresh();
            } else {
                commentAdapter.addData(commentListBean.getEvaluategoods());
                refreshLayout.finishLoadMore();
            }
            ivEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else  {
            // Called in both branches, so the refresh spinner stops even when page 1 is empty.
            refreshLayout.finishRefresh();
            // The empty image replaces the list on an empty page 1. Otherwise the list stays
            // visible and load-more is ended.
            if (page == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                ivEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadMore();
            }
        }
    }

    public void setStatusBarColor(int color, boolean dark, boolean darkIcon) {
        StatusBarUtil.setStatusTextColor(darkIcon, dark, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    /**
     * Closes the screen; the View parameter gives it the signature an android:onClick layout
     * attribute needs.
     */
    public void fanhui3(View view) {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the destroyed activity gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContent(int count) {

    }

    @Override
    public void setRecomm(Recomm banner) {

    }

    @Override
    public void setContentData(List<Integral> onlineList) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> datas) {

    }

    @Override
    public void setContenter(int subId, String mobile, String upwd, String ers_is_paypwd, String email, int member_growth) {

    }

    @Override
    public void setContentHomeData(HomeDataBean datas) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContents(String code) {

    }

    @Override
    public void setContentBanner(String content) {


    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesListBeanList) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setContents(int page, String drawpage) {

    }

    @Override
    public void setFootData(FootBean footBean) {


    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    private void initEvent() {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListDataBean) {

    }

    /**
     * Grid cells that each show one string in tv_result; created with no data, so it shows nothing
     * until data is set.
     */
    public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        TypeAdapter() {
            super(R.layout.item_home_search, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_result, item);
        }
    }

    public class CommentAdapter extends BaseQuickAdapter<CommentListBean.EvaluategoodsBean, BaseViewHolder> {

        CommentAdapter() {
            super(R.layout.item_evalute, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentListBean.EvaluategoodsBean item) {
            ImageView ivHeader = helper.getView(R.id.iv_header);
            // The avatar address is a fixed server folder with the member's avatar file name
            // appended.
            String img = "http://shop.example/uploads/home/avatar/" + item.getMember_avatar();
            GlideUtil.LoadCircleImg(EvaluateActivity.this, ivHeader, img, R.mipmap.hdj_hongbaitusp);
            helper.setText(R.id.tv_name, item.getGeval_frommembername());
            helper.setText(R.id.tv_style, item.getGeval_addtime());
            helper.setText(R.id.tv_status, item.getGeval_content());

            RecyclerView rvComment = helper.getView(R.id.rv_comment_img);
            // Each comment row gets a new three-column grid and ImageAdapter on every bind,
            // because recycled rows must show the current item's own images.
            GridLayoutManager layoutManager = new GridLayoutManager(EvaluateActivity.this, 3);
            rvComment.setLayoutManager(layoutManager);
            rvComment.setNestedScrollingEnabled(false);
            ImageAdapter imageAdapter = new ImageAdapter();
            rvComment.setAdapter(imageAdapter);
            imageAdapter.setNewData(item.getGeval_image());
        }
    }

    /**
     * Loads each image string with GlideUtil.LoadRoundImg, passing 10f as the corner size.
     */
    public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        ImageAdapter() {
            super(R.layout.item_image, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivItem = helper.getView(R.id.iv_comment_img);
            GlideUtil.LoadRoundImg(EvaluateActivity.this, ivItem, item, R.mipmap.hdj_hongbaitusp, 10f);
        }
    }
}
