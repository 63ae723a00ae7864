/*
 * Shows the shopping cart as an ExpandableListView of shops with their goods, and lets the user
 * edit counts and delete selected goods. Data is requested through MainPresenter.getCartList on
 * every onResume and whenever the string event "addCartSuccess" arrives. The cart itself is taken
 * from CartDataBean events on EventBus, stored in datas and handed to ShoppingCarAdapter. The
 * adapter reports count changes, which go to editorCartNum. It also reports delete requests, which
 * run initDelete, a confirmation dialog and then one deleteCart call per selected good. The
 * title-bar label flips the bottom bar between checkout and delete mode, and each non-empty load
 * resets it to checkout mode.
 */
package com.velnevik.stroetest.frament;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.ShoppingCarAdapter;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartDataBean;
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
import com.velnevik.stroetest.frament.shoppingutil.ToastUtil;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.utils.MainUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车页面
 */
public class ShoppingCartFragment extends Fragment implements MainContract.View {
     /**
      * These view fields are filled by ShoppingCartFragment_ViewBinding from
      * fragment_shopping_cart and stay null until onCreateView binds.
      */
     TextView tvTitlebarCenter;
     TextView tvTitlebarRight;
     ExpandableListView elvShoppingCar;
     ImageView ivSelectAll;
     LinearLayout llSelectAll;
     Button btnOrder;
     Button btnDelete;
     Button btnyichu;
    TextView tvTotalPrice;
    RelativeLayout rlTotalPrice;
    RelativeLayout rl;
    ImageView ivNoContant;
    RelativeLayout rlNoContant;
    TextView tvTitlebarLeft;
     Button btnshan;
    TextView txter;


    int page =1;

    /**
     * 购物车ListView的适配器
     **/
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Holds the last cart received from EventBus, then the kept part after a confirmed delete;
     * initDelete reads the selection flags from it.
     */
    private List<CartDataBean.CartListBean> datas;
    /**
     * Consumes back-key events with repeat count 0, which covers both the press and its release.
     * Together with setCanceledOnTouchOutside(false), this means the delete dialog closes only
     * through its buttons.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };
    MainPresenter presenter;
    @Override
    public void setContents(int size, String id) {

    }

    @Override
    public void setContent(int code) {
        // Only the reply code 10000 redraws the list; every other code is ignored.
        if (code==MainUtil.SUCCESS_CODE){
            // Redraws the rows from the adapter's current data; nothing is fetched here.
            shoppingCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setContenter(int object , String new_price, String original_price, String offer_price, String coupon_price, int validate_time) {

    }



    @Override
    public void setContents(String menu) {
    }

    /**
     * Stays empty because the cart reaches this screen through onGetMessage(CartDataBean).
     */
    @Override
    public void setCartList(CartListDataBean contentDatas) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }


    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setContentBanner(String contentBanner) {

    }

    @Override
    public void setContentData(List<Integral> contentDatas) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> contentDatas) {

    }

    @Override
    public void setContentHomeData(HomeDataBean data) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean contentDatas) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectListBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }


    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> contentDatas) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean contentDatas) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean contentDatas) {

    }

    /**
     * Callback for the btnshan button; initEvent passes position 1 and number 0.
     */
    public interface OnButtonClick {
        void onClick(View view, int postion, int nunber);
    }

    private OnButtonClick onButtonClick;

    /**
     * With no listener set, btnshan clicks do nothing.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    private Context context;
    /**
     * 已编辑后的数据
     ***/
    private List<CartDataBean.CartListBean> seleList;


    /**
     * 构造方法
     **/
    public ShoppingCartFragment() {
        // Created once per instance and reused; initDelete clears and refills it before each
        // dialog.
        seleList = new ArrayList<CartDataBean.CartListBean>();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View shoppingCartView = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        ButterKnife.bind(this, shoppingCartView);
        // The @Subscribe methods below get events only after this call. Unregistering happens in
        // onDestroyView, so a view made again registers once more.
        EventBus.getDefault().register(this);
        // A new presenter is made for each created view, with this fragment as its
        // MainContract.View.
        presenter= new MainPresenter(getActivity(),this);
        // Starts empty, so initDelete run before any cart arrives finds nothing selected and only
        // shows the hint toast.
        datas=new ArrayList<>();
        // 初始化ExpandableListView
        initExpandableListView();
        initEvent();
        return shoppingCartView;
    }
    /**
     * ThreadMode.MAIN delivers on the main thread, so the reload may touch views; any string other
     * than "addCartSuccess" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String data) {
        if ("addCartSuccess".equals(data)) {
            requestData();
        }
    }

    /**
     * A null event is ignored. Otherwise the shop list is kept in datas for deletion and then
     * shown, and an empty list switches to the empty-cart layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CartDataBean cartDataBean) {
        if (cartDataBean != null) {
            datas = cartDataBean.getCart_list();
            initExpandableListViewData(cartDataBean.getCart_list());
        }
    }
    private void initEvent() {
        btnshan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onClick(v, 1, 0);
                }
            }
        });
    }
    @Override
    public void onResume() {
        // Requests the cart again on every return to the resumed state.
        super.onResume();
        requestData();
    }

    private void requestData() {
        presenter.getCartList();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles clicks on the title-bar right label, and the current label text picks the mode. "管理"
     * switches to delete mode: the label becomes "完成", the total and order button are hidden and
     * delete is shown. Any other text returns to checkout mode and also hides btnyichu.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_right:
                if (tvTitlebarRight.getText().toString().trim().equals("管理")) {
                    tvTitlebarRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvTitlebarRight.setText("管理");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                    btnyichu.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 初始化ExpandableListView,设置适配器及删除、修改数量的监听
     **/
    private void initExpandableListView() {
        // Created once per view from the bound bottom-bar views; setData fills it later.
        shoppingCarAdapter = new ShoppingCarAdapter(getContext(), llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        // A delete request from the adapter starts the confirm flow in initDelete.
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                initDelete();
            }
        });

        // The cart id and new count go straight to presenter.editorCartNum, and the local list is
        // not changed here. setContent redraws when the reply code matches the success code.
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String cartId,int goodNumber) {
                presenter.editorCartNum(cartId,goodNumber);
            }
        });
    }

    private void initExpandableListViewData(List<CartDataBean.CartListBean> cart_list) {
        // Null and empty lists take the same path: the empty placeholder replaces the list and the
        // bottom bar rl.
        if (cart_list!=null&&cart_list.size()>0) {
            shoppingCarAdapter.setData( cart_list);
            // Every group is opened; e.g. three shops give expandGroup(0), (1) and (2).
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            // 拦截组点击，使分组不能被收起
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            // Each non-empty load returns the screen to checkout mode with the "管理" label, even if
            // the user was in delete mode.
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("管理");
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            btnyichu.setVisibility(View.GONE);
        }else{
            tvTitlebarRight.setVisibility(View.GONE);

            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }
    /**
     * Splits the cart by selection. datasTemp gets what stays: a shop with isSelect_shop set is
     * dropped whole, and any other shop is cloned with only its unselected goods. seleList gets
     * every shop, selected or not. For shop A selected and shop B with b1 selected and b2 not,
     * datasTemp is [B with b2], seleList is [A, B] and flag is true.
     */
    private void initDelete() {
        /**未被选中、保留下来的数据**/
        List<CartDataBean.CartListBean> datasTemp = new ArrayList<>();
        /**标记是否有商品被选中**/
        boolean flag = false;
        seleList.clear();
        for (int i = 0; i < datas.size(); i++) {
            /**商铺中的商品数据**/
            List<CartDataBean.CartListBean.GoodsBean> goodsBean = datas.get(i).getGoods();

            if (datas.get(i).isSelect_shop()) {
                seleList.add(datas.get(i));
                flag = true;
            } else {
                seleList.add(datas.get(i));

                // The clone gets a fresh goods list, so filtering it leaves the original shop in
                // seleList with every good for the confirm loop to read.
                datasTemp.add(datas.get(i).clone());
                datasTemp.get(datasTemp.size() - 1).setGoods(new ArrayList<CartDataBean.CartListBean.GoodsBean>());

                for (int j = 0; j < goodsBean.size(); j++) {
                    /**商铺中的商品数据*/
                    CartDataBean.CartListBean.GoodsBean shopListChild = goodsBean.get(j);
                    if (shopListChild.isSelect()) {
                        flag = true;
                    } else {
                        datasTemp.get(datasTemp.size() - 1).getGoods().add(shopListChild);
                    }
                }
            }
        }
        // If nothing is selected anywhere, a hint toast is shown and no dialog opens.
        if (flag == true) {
            showDeleteDialog(datasTemp, seleList);
        } else {

            ToastUtil.makeText(getContext(), "请选择要删除的商品");
        }


    }

    private void showDeleteDialog(final List<CartDataBean.CartListBean> datasTemp, final List<CartDataBean.CartListBean> seleList) {
        final View view = View.inflate(getContext(), R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(getContext(), 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView tv_message = view.findViewById(R.id.tv_message);
        final TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        final TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要删除商品吗？");

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is redrawn from the kept data before any delete request is sent, so the
                // screen does not wait for replies.
                roundCornerDialog.dismiss();
                datas=datasTemp;
                initExpandableListViewData(datas);
                // Makes one deleteCart call per good whose own isSelect is true; a shop's
                // isSelect_shop is not checked here. The cart id is turned into a String by
                // concatenation, and two selected goods give two calls.
                for (int i = 0; i < seleList.size(); i++) {
                    for (int j = 0; j < seleList.get(i).getGoods().size(); j++) {
                        if (seleList.get(i).getGoods().get(j).isSelect()) {
                            presenter.deleteCart(seleList.get(i).getGoods().get(j).getCart_id()+"");
                        }
                    }
                }
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; datas and the list stay as they were.
                roundCornerDialog.dismiss();
            }
        });
    }
}
