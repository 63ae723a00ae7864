/*
 * Shows the goods of one category in a two-column grid, with pull-to-refresh and load-more paging,
 * and acts as the view side of MainContract. newInstance stores the category id in the arguments.
 * onCreateView reads that id back, builds a MainPresenter, then sets up the list, sends the first
 * request and attaches the click handler, in that order. Each request goes through
 * presenter.goodserts with the shared page counter. The presenter answers through setClassifyData,
 * which uses the same counter to choose between replacing and appending rows. Tapping a row opens
 * DetailActivity for that item, and the other contract callbacks do nothing here.
 */
package com.velnevik.stroetest.frament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.velnevik.stroetest.bean.Goods;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.util.SubStringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BlankFragment extends Fragment implements MainContract.View {
    /**
     * The category id goes into the arguments under "id" so that onCreateView can read it back;
     * without this factory, getArguments() would return null there.
     */
    public static BlankFragment newInstance(int id) {
        Bundle b = new Bundle();
        b.putInt("id", id);
        BlankFragment bf = new BlankFragment();
        bf.setArguments(b);
        return bf;
    }

    /**
     * Created in initView; initEvent and setClassifyData both use it, so initView must run before
     * them.
     */
    GoodsAdapter goodsAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Page number sent with each request: reset to 1 on refresh, increased before each load-more,
     * and read by setClassifyData to tell a first page from a later one.
     */
    int page = 1;
    /**
     * Category id read from the arguments and passed unchanged to every request.
     */
    int mPosition;
    private MainPresenter presenter;
    private View view;
    private List<Goods> mdata;
    private Banner mBanner;
    private int id;
    /**
     * Kept so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_blank, container, false);
        unbinder = ButterKnife.bind(this, view);
        //获取分类id
        mPosition = getArguments().getInt("id");
        // The presenter gets this fragment as its view and reports results back through the
        // MainContract callbacks below.
        presenter = new MainPresenter(getActivity(), this);
        // initView must come first because initData and initEvent both rely on goodsAdapter, and
        // the first response may reach setClassifyData soon after.
        initView();
        initData();
        initEvent();
        return view;
    }

    private void initView() {
        mdata = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        goodsAdapter=new GoodsAdapter();
        // The two-column vertical staggered grid replaces the linear manager set above, since the
        // RecyclerView uses the last manager it was given.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with no rows; they arrive with the first response.
        mRecyclerView.setAdapter(goodsAdapter);

    }

    private void initData() {
        requestData(mPosition);
        // Pull-to-refresh reloads page 1, and load-more asks for the next page of the same
        // category.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData(mPosition);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData(mPosition);
        });
    }

    /**
     * Example: after two load-mores page is 3; a refresh sets it back to 1, so the next response
     * replaces the list instead of being appended to it.
     */
    private void requestData(int position) {
        page = 1;
        presenter.goodserts(position, page);
    }

    private void loadMoreData(int position) {
        page++;
        presenter.goodserts(position, page);
    }

    private void initEvent() {
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds ClassifyDataBean.GoodsListBean rows, so the cast matches. The
                // detail screen receives the goods common id as a string under "extra".
                ClassifyDataBean.GoodsListBean item = (ClassifyDataBean.GoodsListBean) adapter.getItem(position);
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("extra", String.valueOf(item.getGoods_commonid()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setClassifyData(ClassifyDataBean bean) {
        // A null or empty goods list falls to the else branch, so only lists with at least one
        // item reach the adapter.
        if (bean.getGoods_list() != null && bean.getGoods_list().size() > 0) {
            // page picks the mode: 1 replaces all rows and ends the refresh animation, and any
            // later page appends rows and ends the load-more animation.
            if (page == 1) {
                goodsAdapter.setNewData(bean.getGoods_list());
                refreshLayout.finishRefresh();
            } else {
                goodsAdapter.addData(bean.getGoods_list());
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        } else {


            // Empty first page: the empty image is always shown, and the refresh layout stays
            // visible only when hasmore is true; otherwise it is hidden, leaving only the image.
            if (page == 1) {
                refreshLayout.finishRefresh();
                if (bean.isHasmore()) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                // Empty later page: only the load-more animation is stopped, and the rows already
                // shown are kept.
                refreshLayout.finishLoadMore();

            }
        }
    }

    /**
     * This callback and the ones after it are left empty, because this fragment only acts on
     * setClassifyData.
     */
    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setFootData(FootBean bean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> list) {

    }

    @Override
    public void setContentHomeData(HomeDataBean bean) {

    }

    @Override
    public void setContenter(int index, String mResult, String Coupon_id, String points, String givemoney, int Coupon_type) {

    }

    @Override
    public void setContents(int index, String key) {

    }

    @Override
    public void setContents(String key) {

    }

    @Override
    public void setContent(int index) {

    }

    @Override
    public void setContentData(List<Integral> list) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setCartCData(CartCBean bean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> list) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean bean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean bean) {

    }

    @Override
    public void setContentBanner(String banner) {

    }

    @Override
    public void setCode(Bitmap map) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean bean) {

    }


    /**
     * An inner class so that convert can call the fragment's getActivity() for Glide. It fills one
     * goods card per row from item_classify_goods.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ClassifyDataBean.GoodsListBean, BaseViewHolder> {

        GoodsAdapter() {
            // Passing null data means the adapter stays empty until setNewData is called.
            super(R.layout.item_classify_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyDataBean.GoodsListBean item) {
            ImageView ivGood = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());

            helper.setText(R.id.tv_goods_jifen, "可抵扣积分:" + item.getPoints());

            // setGone(false) hides the advertising-word view when the text is null or empty, and
            // setGone(true) shows it otherwise, so a reused row never keeps the previous item's
            // state.
            if (TextUtils.isEmpty(item.getGoods_advword())) {
                helper.setGone(R.id.tv_goods_pinpai, false);
            } else {
                helper.setText(R.id.tv_goods_pinpai, item.getGoods_advword());
                helper.setGone(R.id.tv_goods_pinpai, true);
            }


            helper.setText(R.id.tv_goods_money, "￥" + item.getGoods_price());
            // SubStringUtils restyles the price view; it is given the same string that was set on
            // the line above.
            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_money), "￥" + item.getGoods_price(), 18, 14);
            // When the image name is null or empty, no load is started.
            if (!TextUtils.isEmpty(item.getGoods_image())) {
                // A value containing "http" is treated as a full URL and loaded as it is.
                if (item.getGoods_image().contains("http")) {
                    RequestOptions requestOptions = new RequestOptions()
                            //设置错误图片
                            .error(R.mipmap.hdj_hongbaitusp)
                            //设置占位图片
                            .placeholder(R.mipmap.hdj_hongbaitusp);

                    // Rounds the image corners with a 10-pixel radius; the placeholder and error
                    // options are applied after this transform.
                    RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

                    Glide.with(getActivity())
                            .load(item.getGoods_image())
                            .apply(cornerOptions)
                            .apply(requestOptions)
                            .into(ivGood);
                } else {
                    // A bare file name is expanded to the store's goods upload path, with its
                    // first character used as a subfolder: "abc.jpg" becomes .../goods/a/abc.jpg.
                    // substring(0, 1) cannot fail here because the empty case was excluded above.
                    String imageUrl = "http://shop.example/uploads/home/store/goods/" + item.getGoods_image().substring(0, 1) + "/" + item.getGoods_image();
                    RequestOptions requestOptions = new RequestOptions()
                            //设置错误图片
                            .error(R.mipmap.hdj_hongbaitusp)
                            //设置占位图片
                            .placeholder(R.mipmap.hdj_hongbaitusp);

                    RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

                    Glide.with(getActivity())
                            .load(imageUrl)
                            .apply(cornerOptions)
                            .apply(requestOptions)
                            .into(ivGood);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; calling unbind a second time would
        // throw.
        unbinder.unbind();
    }


}
