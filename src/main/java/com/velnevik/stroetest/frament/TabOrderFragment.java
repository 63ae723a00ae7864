/*
 * Shows one tab of the user's orders, filtered by a state code passed in at creation, as
 * pull-to-refresh, load-more pages fetched through MainPresenter. Each request goes out with the
 * tab's status string. The reply comes back through setOrderInfo, which either replaces the list
 * (refresh) or appends to it (load more), depending on the shared page and isMore fields. Three
 * nested adapters draw the data: order groups, then the orders in each group, then the goods in
 * each order. Each order's buttons depend on the tab or on the order's state text. Cancel, receive
 * and delete go through a confirmation dialog, and a success code from the presenter reloads from
 * page 1.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.OrderListDataBean.OrderGroupListBean.OrderListBean;
import com.velnevik.stroetest.bean.OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.ui.ConfirmOrderActivity;
import com.velnevik.stroetest.ui.OrderActivity;
import com.velnevik.stroetest.ui.PublicationActivity;
import com.velnevik.stroetest.ui.TranslateActivity;
import com.velnevik.stroetest.utils.MainUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MainContract.View for its own MainPresenter. Of the callbacks, only setContent,
 * setOrderInfo, the two setContents overloads and setContentBanner do anything; the rest are
 * empty.
 */
public class TabOrderFragment extends Fragment implements MainContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private List<String> mdata = new ArrayList<>();
    private List<String> imageUrl = new ArrayList<>();
    /**
     * Tab code read from the arguments. The values 0, 10, 20, 30 and 40 choose both the status
     * filter sent to the server and the button set the adapters draw.
     */
    private int mStateType;
    /**
     * One-based number of the page last requested. It is reset to 1 by requestData and advanced by
     * loadMoreData.
     */
    private int page = 1;
    /**
     * Fixed page size passed with every request.
     */
    private int per_page = 10;
    /**
     * Tells setOrderInfo whether the pending reply should be appended (true, from load more) or
     * should replace the list (false, from a refresh).
     */
    private boolean isMore = false;
    MainPresenter presenter;
    /**
     * Status string sent to the presenter. It is set only for the five codes handled in the switch
     * in onCreateView, and stays null for any other code.
     */
    String orderStatus;
    OrderGroupAdapter orderGroupAdapter;
    /**
     * Last non-null reply. A later null reply on page 1 checks its hasmore flag to decide whether
     * to hide the list.
     */
    OrderListDataBean mBean;

    /**
     * onCreateView reads "state_type" from the arguments, so the fragment is built here rather
     * than with the plain constructor.
     */
    public static TabOrderFragment newInstance(int stateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("state_type", stateType);
        TabOrderFragment fragment = new TabOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_one, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // For example, newInstance(20) gives mStateType 20, and the switch below sets orderStatus
        // to "state_pay".
        mStateType = getArguments().getInt("state_type");
        // Each created view gets a new presenter, which reports back to this fragment through the
        // View interface.
        presenter = new MainPresenter(getActivity(), this);
        switch (mStateType) {
            case 0:
                orderStatus = "state_all";
                break;
            case 10:
                orderStatus = "state_new";
                break;
            case 20:
                orderStatus = "state_pay";
                break;
            case 30:
                orderStatus = "state_send";
                break;
            case 40:
                orderStatus = "state_noeval";
                break;
        }
        // initView creates the adapter that setOrderInfo fills, so it runs before the first
        // request is sent.
        initView();
        initData();
        return view;
    }

    private void initView() {
        //创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        //创建adapter
        orderGroupAdapter = new OrderGroupAdapter();
        //给RecyclerView设置adapter
        mRecyclerView.setAdapter(orderGroupAdapter);
        // Pull-to-refresh restarts at page 1 and replaces the list. Load more asks for the next
        // page and appends it.
        refreshLayout.setOnRefreshListener(refreshLayout -> requestData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
    }

    private void initData() {
        requestData();
    }

    private void requestData() {
        // Clearing isMore makes the reply replace the adapter's data instead of adding to it.
        isMore = false;
        page = 1;
        presenter.getOrderList(orderStatus, page, per_page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after initData on first display, and again whenever the fragment returns
        // to the foreground. It reloads from page 1, replacing the list, so returning from an
        // order screen shows updated states.
        requestData();
    }

    private void loadMoreData() {
        // The page is advanced before the request, so after page 1 a load more asks for page 2
        // with 10 per page, and the reply is appended.
        isMore = true;
        page++;
        presenter.getOrderList(orderStatus, page, per_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields. setOrderInfo checks refreshLayout for null so that
        // a late reply arriving after this point is dropped.
        unbinder.unbind();
    }

    @Override
    public void setContenter(int code, String msg, String key, String order_sn, String pay_sn, int curTotal) {

    }

    @Override
    public void setContent(int totalPageCount) {
        // Only while loading more, and only when the server reports more than one page, page is
        // set to one less than the total. For example, a total of 4 sets page to 3, so the next
        // load more asks for page 4.
        if (isMore && totalPageCount > 1) {
            page = totalPageCount - 1;
        }
    }

    @Override
    public void setContentHomeData(HomeDataBean bean) {

    }

    @Override
    public void setContentData(List<Integral> integral) {

    }

    @Override
    public void setCartList(CartListDataBean bean) {

    }

    @Override
    public void setCartCData(CartCBean bean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean data) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean mRefundBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> beans) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favorites_list) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean bean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> address_list) {

    }

    @Override
    public void setFootData(FootBean bean) {

    }

    @Override
    public void setContents(int code, String msg) {
        // 10000 is the result code that triggers a reload from page 1. This covers cancel,
        // receive and delete confirmations issued from the dialogs below.
        if (code == MainUtil.SUCCESS_CODE) {
            requestData();
        }
    }

    @Override
    public void setContents(String code) {
        // String form of the same 10000 success check; it reloads from page 1.
        if ("10000".equals(code)) {
            requestData();
        }
    }

    @Override
    public void setContentBanner(String code) {
        // Same 10000 success check, delivered through the banner callback; it reloads from page 1.
        if ("10000".equals(code)) {
            requestData();
        }
    }

    @Override
    public void setOrderInfo(OrderListDataBean bean) {
        // A reply that comes after the view is gone (unbound) has nothing to show.
        if (refreshLayout == null) {
            return;
        }
        // A null reply stops the refresh spinner. It hides the whole list only when this was page
        // 1 and the previous reply said more data existed. Otherwise the list stays visible and
        // the load-more footer is closed.
        if (bean == null) {
            refreshLayout.finishRefresh();
            if (page == 1 && mBean != null && mBean.isHasmore()) {
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // Kept for the null-reply check above.
        mBean = bean;//保存数据
        // A refresh replaces the groups shown; a load more appends the new page's groups below the
        // existing ones.
        if (!isMore) {
            orderGroupAdapter.setNewData(bean.getOrder_group_list());
            refreshLayout.finishRefresh();
        } else {
            orderGroupAdapter.addData(bean.getOrder_group_list());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setRecomm(Recomm data) {

    }


    /**
     * One row per order group. Each row hosts its own nested RecyclerView listing the orders in
     * that group.
     */
    public class OrderGroupAdapter extends BaseQuickAdapter<OrderListDataBean.OrderGroupListBean, BaseViewHolder> {

        OrderGroupAdapter() {
            // The list starts empty (null data) and is filled only by setOrderInfo.
            super(R.layout.item_layout_tab, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListDataBean.OrderGroupListBean item) {
            // The nested layout manager and adapter are created anew on every bind, so a recycled
            // row never shows the orders of the group it held before.
            RecyclerView recyclerView = helper.getView(R.id.rv_order_parent);
            //创建线性布局
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            //给RecyclerView设置布局管理器
            recyclerView.setLayoutManager(manager);
            //创建adapter
            OrderParentAdapter parentAdapter = new OrderParentAdapter();
            //给RecyclerView设置adapter
            recyclerView.setAdapter(parentAdapter);
            parentAdapter.setNewData(item.getOrder_list());
            // Tapping an order opens OrderActivity with the order bean and a tag chosen by tab: 10
            // gives "tabtwo", 20 gives "tabthree", 30 gives "tabfour", 40 gives "pinjia", and any
            // other code, including 0, gives "tabone".
            parentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderListBean bean = (OrderListBean) adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    intent.putExtra("goodsBean", bean);
                    if (mStateType == 10) {
                        intent.putExtra("extra_data", "tabtwo");
                    } else if (mStateType == 20) {
                        intent.putExtra("extra_data", "tabthree");
                    } else if (mStateType == 30) {
                        intent.putExtra("extra_data", "tabfour");
                    } else if (mStateType == 40) {
                        intent.putExtra("extra_data", "pinjia");
                    } else {
                        intent.putExtra("extra_data", "tabone");
                    }
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * One row per order, showing the store name, the goods list and three buttons. Their labels,
     * visibility and click handlers follow mStateType, or, in the all-orders tab (0), the order's
     * state_desc text.
     */
    public class OrderParentAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
        private List<OrderListBean.ExtendOrderGoodsBean> extend_order_goods;

        OrderParentAdapter() {
            super(R.layout.item_parent_layout_tab, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderListBean bean) {
            // The goods rows below get a fresh child adapter on each bind, for the same reason as
            // in the group adapter.
            helper.setText(R.id.item_name, bean.getStore_name());
            RecyclerView recyclerView = helper.getView(R.id.rv_child);
            //创建线性布局
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            //给RecyclerView设置布局管理器
            recyclerView.setLayoutManager(manager);
            //创建adapter
            OrderChileAdapter orderChileAdapter = new OrderChileAdapter();
            //给RecyclerView设置adapter
            recyclerView.setAdapter(orderChileAdapter);
            orderChileAdapter.setNewData(bean.getExtend_order_goods());
            helper.addOnClickListener(R.id.btndelet);
            helper.addOnClickListener(R.id.btnselect);
            helper.addOnClickListener(R.id.btnzhuijia);
            // Awaiting payment. The delete button is hidden, and cancel and pay are shown.
            if (mStateType == 10) {
                helper.setText(R.id.txtitem, "待付款");
                helper.setGone(R.id.btndelet, false);
                helper.setText(R.id.btnselect, "取消订单");
                helper.setText(R.id.btnzhuijia, "立即付款");
                helper.setGone(R.id.btnselect, true);
                helper.setGone(R.id.btnzhuijia, true);
                helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling goes through the confirmation dialog with type 10, which
                        // calls presenter.cancelOrder on confirm.
                        showOrderDialog(bean.getOrder_id() + "", 10);
                    }
                });
                helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the cartId string from "goodsId|count" pairs joined by commas,
                        // then drops the trailing comma. For example, goods 5 ×2 and goods 8 ×1
                        // give "5|2,8|1". It is sent with ifcart "0" to ConfirmOrderActivity.
                        String goodsId = "";
                        List<OrderListBean.ExtendOrderGoodsBean> beanList = bean.getExtend_order_goods();
                        if (beanList != null && bean.getExtend_order_goods().size() > 0) {
                            for (int i = 0; i < bean.getExtend_order_goods().size(); i++) {
                                goodsId += bean.getExtend_order_goods().get(i).getGoods_id() + "|" + bean.getExtend_order_goods().get(i).getGoods_num() + ",";
                            }
                        }
                        startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                                .putExtra("cartId", goodsId.substring(0, goodsId.length() - 1))
                                .putExtra("ifcart", "0"));
                    }
                });
            } else if (mStateType == 20) {
                // Awaiting shipment. Refund opens OrderActivity tagged "tabthree". The remind
                // button only shows a toast and sends no request.
                helper.setText(R.id.txtitem, "待发货");
                helper.setGone(R.id.btndelet, false);
                helper.setGone(R.id.btnselect, true);
                helper.setText(R.id.btnselect, "退款");
                helper.setText(R.id.btnzhuijia, "提醒发货");
                helper.setGone(R.id.btnzhuijia, true);
                helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("goodsBean", bean);
                        intent.putExtra("extra_data", "tabthree");
                        startActivity(intent);
                    }
                });
                helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getActivity(), "已提醒", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (mStateType == 30) {
                // Awaiting receipt. Logistics opens TranslateActivity with the order number and
                // the first goods item's image URL. Confirm receipt goes through dialog type 30,
                // which calls presenter.orderReceive.
                helper.setText(R.id.txtitem, "待收货");
                helper.setGone(R.id.btndelet, false);
                helper.setText(R.id.btnselect, "查看物流");
                helper.setText(R.id.btnzhuijia, "确认收货");
                helper.setGone(R.id.btnselect, true);
                helper.setGone(R.id.btnzhuijia, true);
                helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().startActivity(new Intent(getActivity(), TranslateActivity.class).putExtra("ordersn", bean.getOrder_sn() + "")
                                .putExtra("goodsImg", bean.getExtend_order_goods().get(0).getGoods_image_url()));
                    }
                });
                helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOrderDialog(bean.getOrder_id() + "", 30);
                    }
                });
            } else if (mStateType == 40) {
                // Awaiting review. Delete goes through dialog type 40. Review opens
                // PublicationActivity with the order id as a string and the first goods item's
                // name and image.
                helper.setGone(R.id.txtitem, true);
                helper.setText(R.id.txtitem, "待评价");
                helper.setGone(R.id.btndelet, false);
                helper.setGone(R.id.btnselect, true);
                helper.setText(R.id.btnselect, "删除订单");
                helper.setText(R.id.btnzhuijia, "评价");
                helper.setGone(R.id.btnzhuijia, true);
                helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOrderDialog(bean.getOrder_id() + "", 40);
                    }
                });
                helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PublicationActivity.class);
                        intent.putExtra("orderId", bean.getOrder_id() + "");
                        intent.putExtra("goodsName", bean.getExtend_order_goods().get(0).getGoods_name());
                        intent.putExtra("goodsImg", bean.getExtend_order_goods().get(0).getGoods_image());
                        getActivity().startActivity(intent);
                    }
                });
            } else if (mStateType == 0) {
                // All-orders tab. The buttons are chosen by matching state_desc against fixed
                // state labels. A description that matches none of them leaves the row's views as
                // they were.
                if ("待付款".equals(bean.getState_desc())) {
                    helper.setText(R.id.txtitem, "待付款");
                    helper.setGone(R.id.btndelet, false);
                    helper.setText(R.id.btnselect, "取消订单");
                    helper.setText(R.id.btnzhuijia, "立即付款");
                    helper.setGone(R.id.btndelet, false);
                    helper.setGone(R.id.btnselect, true);
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showOrderDialog(bean.getOrder_id() + "", 10);
                        }
                    });
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String goodsId = "";
                            List<OrderListBean.ExtendOrderGoodsBean> beanList = bean.getExtend_order_goods();
                            if (beanList != null && bean.getExtend_order_goods().size() > 0) {
                                for (int i = 0; i < bean.getExtend_order_goods().size(); i++) {
                                    goodsId += bean.getExtend_order_goods().get(i).getGoods_id() + "|" + bean.getExtend_order_goods().get(i).getGoods_num() + ",";
                                }
                            }
                            startActivity(new Intent(getActivity(), ConfirmOrderActivity.class)
                                    .putExtra("cartId", goodsId.substring(0, goodsId.length() - 1))
                                    .putExtra("ifcart", "0"));
                        }
                    });
                } else if ("待发货".equals(bean.getState_desc())) {
                    // Same buttons and handlers as tab 20 above.
                    helper.setText(R.id.txtitem, "待发货");
                    helper.setGone(R.id.btndelet, false);
                    helper.setGone(R.id.btnselect, true);
                    helper.setText(R.id.btnselect, "退款");
                    helper.setText(R.id.btnzhuijia, "提醒发货");
                    helper.setGone(R.id.btnselect, true);
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), OrderActivity.class);
                            intent.putExtra("goodsBean", bean);
                            intent.putExtra("extra_data", "tabthree");
                            startActivity(intent);
                        }
                    });
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(getActivity(), "已提醒", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if ("待收货".equals(bean.getState_desc())) {
                    // Same buttons and handlers as tab 30 above.
                    helper.setText(R.id.txtitem, "待收货");
                    helper.setGone(R.id.btndelet, false);
                    helper.setText(R.id.btnselect, "查看物流");
                    helper.setText(R.id.btnzhuijia, "确认收货");
                    helper.setGone(R.id.btnselect, true);
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().startActivity(new Intent(getActivity(), TranslateActivity.class).putExtra("ordersn", bean.getOrder_sn() + "")
                                    .putExtra("goodsImg", bean.getExtend_order_goods().get(0).getGoods_image_url()));
                        }
                    });
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showOrderDialog(bean.getOrder_id() + "", 30);
                        }
                    });
                } else if ("待评价".equals(bean.getState_desc())) {
                    // Awaiting review in the all-orders tab. The select button is hidden and only
                    // the review button is shown; both open PublicationActivity.
                    helper.setGone(R.id.txtitem, true);
                    helper.setText(R.id.txtitem, "待评价");
                    helper.setGone(R.id.btndelet, false);
                    helper.setGone(R.id.btnselect, false);
                    helper.setText(R.id.btnselect, "查看物流");
                    helper.setText(R.id.btnzhuijia, "评价");
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.getView(R.id.btnselect).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), PublicationActivity.class);
                            intent.putExtra("orderId", bean.getOrder_id());
                            intent.putExtra("goodsName", bean.getExtend_order_goods().get(0).getGoods_name());
                            intent.putExtra("goodsImg", bean.getExtend_order_goods().get(0).getGoods_image());
                            getActivity().startActivity(intent);
                        }
                    });
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), PublicationActivity.class);
                            intent.putExtra("orderId", bean.getOrder_id() + "");
                            intent.putExtra("goodsName", bean.getExtend_order_goods().get(0).getGoods_name());
                            intent.putExtra("goodsImg", bean.getExtend_order_goods().get(0).getGoods_image());
                            getActivity().startActivity(intent);
                        }
                    });
                } else if ("已评价".equals(bean.getState_desc())) {
                    // Reviewed, cancelled and completed orders all show only the right-hand
                    // button, relabelled as delete, which goes through dialog type 40.
                    helper.setGone(R.id.txtitem, true);
                    helper.setText(R.id.txtitem, "已评价");
                    helper.setGone(R.id.btndelet, false);
                    helper.setGone(R.id.btnselect, false);
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.setText(R.id.btnzhuijia, "删除订单");
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showOrderDialog(bean.getOrder_id() + "", 40);
                        }
                    });
                } else if ("已取消".equals(bean.getState_desc())) {
                    // Cancelled order, treated the same as the reviewed case.
                    helper.setGone(R.id.txtitem, true);
                    helper.setText(R.id.txtitem, "已取消");
                    helper.setText(R.id.btnzhuijia, "删除订单");
                    helper.setGone(R.id.btndelet, false);
                    helper.setGone(R.id.btnselect, false);
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showOrderDialog(bean.getOrder_id() + "", 40);
                        }
                    });
                } else if ("交易完成".equals(bean.getState_desc())) {
                    // Completed order, treated the same as the reviewed case.
                    helper.setGone(R.id.txtitem, true);
                    helper.setText(R.id.txtitem, "交易完成");
                    helper.setText(R.id.btnzhuijia, "删除订单");
                    helper.setGone(R.id.btndelet, false);
                    helper.setGone(R.id.btnselect, false);
                    helper.setGone(R.id.btnzhuijia, true);
                    helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showOrderDialog(bean.getOrder_id() + "", 40);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shared by every goods row in every child adapter. It is written only when a relative image
     * name is expanded into a full URL, and the tab-40 review button reads it at click time.
     */
    String imgUrl = "";

    /**
     * One row per goods item in an order. It shows the name, unit price, count, line total and
     * image.
     */
    public class OrderChileAdapter extends BaseQuickAdapter<ExtendOrderGoodsBean, BaseViewHolder> {
        OrderChileAdapter() {
            super(R.layout.item_child_layout_tab, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ExtendOrderGoodsBean bean) {
            helper.setText(R.id.tv_goods_name, bean.getGoods_name());
            helper.setText(R.id.tv_price, "￥" + bean.getGoods_price());
            helper.setText(R.id.tv_num, "x" + bean.getGoods_num());
            // goods_price is the price of one; the line's total is that times its count.
            helper.setText(R.id.tv_price_info, "共计" + bean.getGoods_num() + "件商品  合计:￥" + new BigDecimal(bean.getGoods_price()).multiply(new BigDecimal(bean.getGoods_num())));
            if (!TextUtils.isEmpty(bean.getGoods_image())) {
                // An image name containing "http" is loaded as is. Both branches use the same
                // placeholder and error image and 10-pixel rounded corners.
                if (bean.getGoods_image().contains("http")) {
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(getActivity()).load(bean.getGoods_image()).apply(cornerOptions).apply(requestOptions)
                            .into((ImageView) helper.getView(R.id.iv_goods_img));
                } else {
                    // relative image names are stored under a folder named after their first character
                    String firstStr = bean.getGoods_image().substring(0, 1);
                    // The expanded URL is also stored in the shared imgUrl field.
                    imgUrl = "http://media.shop.example/uploads/home/store/goods/" + firstStr + "/" + bean.getGoods_image();
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(getActivity()).load(imgUrl).apply(cornerOptions).apply(requestOptions)
                            .into((ImageView) helper.getView(R.id.iv_goods_img));
                }
            } else {
                // With no image name, any pending or shown image in this recycled view is cleared,
                // so another row's picture does not stay visible.
                Glide.with(getActivity()).clear((ImageView) helper.getView(R.id.iv_goods_img));
            }
            // Tab 40 hides all three buttons in the goods row. Delete here calls
            // presenter.deleteOrder directly, without the dialog. Review passes the shared imgUrl
            // as the image.
            if (mStateType == 40) {
                helper.setGone(R.id.btndelet, false);
                helper.setGone(R.id.btnselect, false);
                helper.setGone(R.id.btnzhuijia, false);
                helper.setText(R.id.btnzhuijia, "评价");
                helper.getView(R.id.btndelet).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.deleteOrder("" + bean.getOrder_id());
                    }
                });
                helper.getView(R.id.btnzhuijia).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PublicationActivity.class);
                        intent.putExtra("orderId", bean.getOrder_id());
                        intent.putExtra("goodsName", bean.getGoods_name());
                        intent.putExtra("goodsType", bean.getGoods_type());
                        intent.putExtra("goodsImg", imgUrl);
                        getActivity().startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * @param statusType 10.取消 30确定  40删除
     */
    private void showOrderDialog(final String orderId, final int statusType) {
        // Builds a two-button confirmation dialog. The statusType picks both the message and the
        // presenter call made on confirm (10 cancel, 30 receive, 40 delete); the outcome comes
        // back through the presenter's callbacks.
        View view = View.inflate(getActivity(), R.layout.dialog_change_order, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(getActivity(), 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Touches outside the dialog are ignored, so only the confirm and cancel buttons close it.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        TextView tvMessages = view.findViewById(R.id.tv_messages);
        TextView tvLogoutCon = view.findViewById(R.id.tv_logout_con);
        TextView tvLogoutCancle = view.findViewById(R.id.tv_logout_cancel);
        // A statusType other than 10, 30 or 40 keeps the layout's own message, and confirm then
        // only dismisses the dialog.
        if (statusType == 10) {
            tvMessages.setText("您确定要取消这条订单吗?");
        } else if (statusType == 30) {
            tvMessages.setText("请再次确定是否收货");
        } else if (statusType == 40) {
            tvMessages.setText("您确定要删除这条订单吗");
        }
        tvLogoutCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent, so it is already closed when
                // the reply triggers a reload.
                roundCornerDialog.dismiss();
                if (statusType == 10) {
                    presenter.cancelOrder(orderId);
                } else if (statusType == 30) {
                    presenter.orderReceive(orderId);
                } else if (statusType == 40) {
                    presenter.deleteOrder(orderId);
                }
            }
        });
        tvLogoutCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }
}
