/*
 * Shows a paged list of refunds of one type, chosen by the integer given to newInstance, inside a
 * pull-to-refresh layout. onCreateView binds the views, reads that integer back into id, builds a
 * MainPresenter with this fragment as its view, sets up the list and asks for page 1. Refresh
 * restarts at page 1 and load-more raises page by one; each request goes through
 * presenter.getRefundList. setRefundInfo takes a result and uses the shared page field to decide
 * whether to replace the rows, append them or show the empty image, and it is the one
 * MainContract.View callback here with a body. Each refund row nests its own list of goods, and id
 * also picks the status text beside each good.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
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
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.ui.DetailsActivity;

import java.util.List;

public class TabRefundFragment extends Fragment implements MainContract.View {

    /**
     * Bundle key shared by newInstance, which writes the list type, and onCreateView, which reads
     * it into id.
     */
    private static final String ID = "id";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Number of the page asked for last: requestData sets it to 1 and loadMoreData adds 1.
     * setRefundInfo reads it to choose between replacing and appending rows, so it must be set
     * before each request goes out.
     */
    int page;
    RefundAdapter refundAdapter;
    /**
     * List type from the arguments; it goes with every request and also decides the status text
     * that RefundChiildAdapter shows for each good.
     */
    int id;
    MainPresenter presenter;

    /**
     * The type goes into the arguments bundle rather than a field, because the framework keeps
     * arguments when it re-creates the fragment, and onCreateView reads them back.
     */
    public static TabRefundFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ID, type);
        TabRefundFragment fragment = new TabRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_refund_fragment, null);
        ButterKnife.bind(this, view);
        // Read before initData, which sends this id with the first request and captures it in the
        // refresh and load-more listeners.
        id = getArguments().getInt(ID);
        presenter = new MainPresenter(getActivity(), this);
        // initView has to come first: it creates refundAdapter, which setRefundInfo uses for any
        // result of the request started in initData.
        initView();
        initData(id);
        initEvent();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        refundAdapter = new RefundAdapter();
        recycler.setAdapter(refundAdapter);
    }

    /**
     * Both listeners capture the id parameter, not the field, so later refreshes keep asking for
     * the type read in onCreateView.
     */
    private void initData(int id) {
        requestData(id);
        refreshLayout.setOnRefreshListener(refreshLayout -> requestData(id));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData(id));
    }

    /*下载数据*/
    private void requestData(int id) {
        // Back to 1 so that setRefundInfo replaces the adapter's rows and finishes the refresh,
        // instead of appending.
        page = 1;
        presenter.getRefundList(id,page);
    }

    /*加载更多*/
    private void loadMoreData(int id) {
        // After the first page and two load-mores, page is 3. The value is raised before the call,
        // so setRefundInfo treats the result as a later page.
        page += 1;
        presenter.getRefundList(id,page);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> data) {

    }

    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContenter(int type, String content, String conten, String To, String StartTime, int id) {

    }

    @Override
    public void setContents(int type, String content) {

    }

    @Override
    public void setContents(String content) {

    }


    @Override
    public void setDefaultAddress(DefaultAddressBean data) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyData) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> data) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> list) {

    }

    @Override
    public void setContentBanner(String url) {

    }

    @Override
    public void setContentHomeData(HomeDataBean data) {

    }

    @Override
    public void setContentData(List<Integral> integrals) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean data) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean data) {
        // A null response or an empty refund list on the first page hides the refresh layout and
        // shows the empty image instead; on a later page it only ends the load-more.
        if (data == null || data.getRefund_list().size() <= 0) {
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            // Rows found: page 1 ends the refresh and replaces all rows, and a later page appends
            // them and ends the load-more. Either way the list is shown again and the empty image
            // hidden, which undoes an earlier empty first page.
            if (page == 1) {
                refreshLayout.finishRefresh();
                refundAdapter.setNewData(data.getRefund_list());
            } else {
                refundAdapter.addData(data.getRefund_list());
                refreshLayout.finishLoadMore();
            }
            ivEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
    }



    /**
     * Inner class rather than static, so convert can reach the fragment's getActivity and
     * startActivity. It is built with item_refund and no data until setNewData or addData fills
     * it.
     */
    public class RefundAdapter extends BaseQuickAdapter<RefundListDataBean.RefundListBean, BaseViewHolder> {

        RefundAdapter() {
            super(R.layout.item_refund, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundListDataBean.RefundListBean item) {
            helper.setText(R.id.item_name, item.getStore_name());
            // Each bind gives the nested list a new layout manager and a new child adapter holding
            // only this refund's goods, so a reused row never keeps another refund's goods.
            RecyclerView recyclerChild = helper.getView(R.id.rv_child);
            recyclerChild.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            RefundChiildAdapter goodsAdapter = new RefundChiildAdapter();
            recyclerChild.setAdapter(goodsAdapter);
            goodsAdapter.setNewData(item.getGoods_list());
            // The listener is set again on every bind and captures this row's item, so a reused
            // row's button opens the refund it shows now. The goods fields sent come from the
            // first good only, and the add time goes under both time and refundTime.
            helper.getView(R.id.btnzhuijia).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("status", item.getSeller_state());
                    intent.putExtra("time", item.getAdd_time());
                    intent.putExtra("totalMoney", item.getRefund_amount());
                    intent.putExtra("goodsName", item.getGoods_list().get(0).getGoods_name());
                    intent.putExtra("goodsWad", item.getGoods_list().get(0).getGoods_advword());
                    intent.putExtra("goodsImg", item.getGoods_list().get(0).getGoods_img_480());
                    intent.putExtra("goodsPrice", item.getGoods_list().get(0).getGoods_price());
                    intent.putExtra("refundCouse", item.getBuyer_message());
                    intent.putExtra("refundTime", item.getAdd_time());
                    intent.putExtra("refundNo", item.getRefund_sn());
                    intent.putExtra("imAccount",item.getIm_account());
                    intent.putExtra("istorePhone",item.getStore_phone());
                    startActivity(intent);
                }
            });
        }
    }

    public class RefundChiildAdapter extends BaseQuickAdapter<RefundListDataBean.RefundListBean.GoodsListBean, BaseViewHolder> {
        RefundChiildAdapter() {
            super(R.layout.item_child_layout_refund, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundListDataBean.RefundListBean.GoodsListBean item) {
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            // Uses the fragment's id: 1 and 2 each have their own text, and any other value, 0 or
            // 3 alike, gets the third.
            if (id == 1) {
                helper.setText(R.id.tv_status, "待审核");
            } else if (id == 2) {
                helper.setText(R.id.tv_status, "处理中");
            } else {
                helper.setText(R.id.tv_status, "退款成功");
            }

            // TextUtils.isEmpty is true for null as well as for an empty name, so a good without
            // one loads no image.
            if (!TextUtils.isEmpty(item.getGoods_img_480())) {
                // Any name containing http is loaded as a full address; otherwise it is joined to
                // a base path, so x.jpg becomes the base path plus x/x.jpg. Both branches use the
                // same placeholder and error image and round the corners with a radius of 10
                // pixels.
                if (item.getGoods_img_480().contains("http")) {
                    RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    options = options.transform(new RoundedCorners(10));
                    Glide.with(getActivity()).load(item.getGoods_img_480()).apply(options).into((ImageView) helper.getView(R.id.iv_goods_img));
                } else {
                    // relative image names are stored under a folder named after their first character
                    String url = "http://shop.example/uploads/home/store/goods/" + item.getGoods_img_480().substring(0, 1) + "/" + item.getGoods_img_480();
                    RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    options = options.transform(new RoundedCorners(10));
                    Glide.with(getActivity()).load(url).apply(options).into((ImageView) helper.getView(R.id.iv_goods_img));
                }
            }

        }
    }


}
