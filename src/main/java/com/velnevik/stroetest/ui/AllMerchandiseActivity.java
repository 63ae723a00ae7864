/*
 * Shows search results for a keyword taken from the launching intent, either as a two-column
 * staggered grid of goods or, after the toggle, as a list of stores. Requests go through
 * MainPresenter using the shared fields type, keyWord, sort and page. Results arrive as EventBus
 * events on the main thread, so the activity registers in onCreate and unregisters in onDestroy.
 * Refresh, a new keyword, a sort choice or switching back to goods reset page to 1, and load-more
 * raises it. The goods handler replaces the grid when page is 1 and appends otherwise.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velnevik.stroetest.bean.SearchResultBean;
import com.velnevik.stroetest.bean.SearchStoreDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMerchandiseActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search_brand)
    EditText etSearchBrand;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_sale_rank)
    TextView tvSaleRank;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private MainPresenter presenter;
    /**
     * Search text sent with every request; starts as the intent's goodsName extra and is replaced
     * by the edit box text on a keyboard search.
     */
    String keyWord;
    BrandAdapter brandAdapter;
    /**
     * Adapter class reused from SearchShopActivity; only the List subscriber fills it.
     */
    SearchShopActivity.StoreAdapter storeAdapter;
    /**
     * Page of the goods search: 1 means a fresh result set, higher values mean load-more. Example:
     * refresh sends 1, two pull-ups send 2 then 3, and only the page-1 response replaces the grid.
     */
    int page = 1;
    private PopupWindow popupwindow;
    /**
     * True while the goods grid is visible; the tvChange handler flips it together with type.
     */
    private boolean showingGoods = true;
    /**
     * Search type passed to the presenter: 0 while goods are shown, 1 after switching to stores.
     */
    int type = 0;
    /**
     * Sort key chosen in the ranking popup and sent with each goods search; empty until a radio
     * button sets it.
     */
    private String sort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_merchandise);
        // Views must be bound before initView uses them. initView must run before initEvent,
        // because initEvent attaches a listener to brandAdapter, which initView creates.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        // This registration lets the two onGetMessage subscribers receive results; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        presenter = new MainPresenter(this, this);
        initView();
        initData();
        initEvent();
    }

    /**
     * Handles a goods search response. A non-empty list replaces the grid on page 1 and is
     * appended on later pages, and the matching refresh or load-more indicator is closed. With no
     * goods on page 1, the empty image is shown and the list hidden only when isHasmore is false.
     * On later pages only the load-more indicator is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onGetMessage(SearchResultBean bean) {
        if (bean != null && bean.getGoods_stroe_list() != null
                && bean.getGoods_stroe_list().size() > 0) {
            if (page == 1) {
                refreshLayout.finishRefresh();
                brandAdapter.setNewData(bean.getGoods_stroe_list());
            } else {
                refreshLayout.finishLoadMore();
                brandAdapter.addData(bean.getGoods_stroe_list());
            }
            ivEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.finishRefresh();
            if (page == 1) {
                if (bean.isHasmore()) {
                    ivEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Store results of the toggle, as SearchShopActivity shows them; a list of anything else that
     * other screens post on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<SearchStoreDataBean> beans) {
        // Generic types are erased at runtime, so the bus can hand any posted List to this method;
        // the first element is checked before the list reaches the store adapter.
        if (beans != null && beans.size() > 0 && ((List<?>) beans).get(0) instanceof SearchStoreDataBean) {
            storeAdapter.setNewData(beans);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus holds a reference to each registered subscriber, so without this the destroyed
        // activity would keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void setStatusBarColor(int statusColor, boolean dark, boolean grey) {
        StatusBarUtil.setStatusTextColor(grey, dark, this);
        StatusBarUtils.setStatusBarColor(this, statusColor);
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so keyWord and both text views
            // can start empty.
            keyWord = intent.getStringExtra("goodsName");
            tvTitle.setText(keyWord);
            etSearchBrand.setText(keyWord);
        }
        // The default ranking label starts highlighted. The click handlers below move the accent
        // color between tvRank, tvSaleRank and tvChange.
        SubStringUtils.setTextColor(this, tvRank, R.color.colorAccent);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvBrand.setLayoutManager(staggeredGridLayoutManager);
        brandAdapter = new BrandAdapter();
        rvBrand.setAdapter(brandAdapter);
        rvStore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        storeAdapter = new SearchShopActivity.StoreAdapter();
        rvStore.setAdapter(storeAdapter);
    }

    private void initData() {
        // Loads page 1 right away. Pull-to-refresh restarts at page 1 and pull-up asks for the
        // next page, each reusing the current type, keyWord and sort.
        requestData();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData();
        });
    }

    private void requestData() {
        page = 1;
        presenter.getSearchResult(type, keyWord, sort, page);
    }

    private void loadMoreData() {
        // The increment happens before the request, so onGetMessage sees page above 1 and appends
        // instead of replacing.
        page = page + 1;
        presenter.getSearchResult(type, keyWord, sort, page);
    }

    private void initEvent() {
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to stores sets type to 1, shows the store list in place of the grid,
                // and runs the store search without sort or page. Its result comes through the
                // List subscriber.
                if (showingGoods) {
                    type = 1;
                    tvChange.setText("商品");
                    rvStore.setVisibility(View.VISIBLE);
                    rvBrand.setVisibility(View.GONE);
                    showingGoods = false;
                    presenter.getSearchStoreResult(type, keyWord);
                } else {
                    // Switching back sets type to 0 and restarts the goods search at page 1 with
                    // the current sort.
                    tvChange.setText("店铺");
                    type = 0;
                    showingGoods = true;
                    rvStore.setVisibility(View.GONE);
                    rvBrand.setVisibility(View.VISIBLE);
                    page = 1;
                    presenter.getSearchResult(type, keyWord, sort, page);
                }
                // In both directions the toggle label takes the accent color.
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvRank, R.color.color_333333);
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvSaleRank, R.color.color_333333);
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvChange, R.color.colorAccent);
            }
        });
        tvSaleRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only recolors the labels; no request is made and sort is unchanged.
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvRank, R.color.color_333333);
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvSaleRank, R.color.colorAccent);
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvChange, R.color.color_333333);
            }
        });
        etSearchBrand.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Responds to the keyboard search action and to IME_NULL, the action id the Enter
                // key produces.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    keyWord = etSearchBrand.getText().toString().trim();
                    // Blank input shows a toast and sends no request.
                    if (TextUtils.isEmpty(keyWord)) {
                        Toast.makeText(AllMerchandiseActivity.this, "请输入好友名称", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // A new keyword starts a fresh first page under the current type and sort;
                    // returning true marks the action as handled.
                    page = 1;
                    presenter.getSearchResult(type, keyWord, sort, page);
                    return true;
                }
                return false;
            }
        });
        tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvRank, R.color.colorAccent);
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvSaleRank, R.color.color_333333);
                SubStringUtils.setTextColor(AllMerchandiseActivity.this, tvChange, R.color.color_333333);
                // A tap while the popup is open closes it. Otherwise a new popup is built each
                // time and shown 5 px below the tapped label.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                } else {
                    initmPopupWindowView();
                    popupwindow.showAsDropDown(v, 0, 5);
                }
            }
        });
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the item's goods_commonid to DetailActivity as a string under the key
                // extra.
                SearchResultBean.GoodsStroeListBean bean = (SearchResultBean.GoodsStroeListBean) adapter.getItem(position);
                Intent intent = new Intent(AllMerchandiseActivity.this, DetailActivity.class);
                intent.putExtra("extra", "" + bean.getGoods_commonid());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the sort popup from popview_item at full width and content height, with outside
     * touches enabled. Each radio choice sets sort and reloads page 1 of the goods search.
     */
    public void initmPopupWindowView() {
        // 获取排序弹窗布局的视图
        View popupView = getLayoutInflater().inflate(R.layout.popview_item, null,
                false);
        RadioGroup mRadioGroup = popupView.findViewById(R.id.radio_group);
        RadioButton radioButton1 = popupView.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = popupView.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = popupView.findViewById(R.id.radioButton3);
        popupwindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setTouchable(true);
        popupwindow.setOutsideTouchable(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radioButton1 sets goods_salenum, radioButton2 sets asc and radioButton3 clears
                // sort. An id matching none leaves sort as it was but still reloads.
                if (checkedId == radioButton1.getId()) {
                    sort = "goods_salenum";
                } else if (checkedId == radioButton2.getId()) {
                    sort = "asc";
                } else if (checkedId == radioButton3.getId()) {
                    sort = "";
                }
                page = 1;
                presenter.getSearchResult(type, keyWord, sort, page);
            }
        });
    }

    /**
     * Results for this screen are handled by the EventBus subscribers above, so this callback and
     * the other MainContract.View callbacks below are left empty.
     */
    @Override
    public void setContent(int code) {

    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setContentData(List<Integral> beans) {

    }

    @Override
    public void setContentBanner(String str) {

    }

    @Override
    public void setContenter(int code, String msg, String orderId, String total, String source, int payType) {

    }

    @Override
    public void setContents(int page, String message) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setCartList(CartListDataBean bean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean bean) {

    }

    public void fanhui(View view) {
        // Closes the screen; the View parameter gives the method the signature of a click handler.
        finish();
    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeans) {

    }

    @Override
    public void setRecomm(Recomm recommList) {

    }

    @Override
    public void setCartCData(CartCBean bean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean bean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean bean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean bean) {

    }

    @Override
    public void setFootData(FootBean bean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favorites_list) {

    }

    /**
     * Grid adapter for goods results. It is created with no data and stays empty until
     * onGetMessage calls setNewData.
     */
    public class BrandAdapter extends BaseQuickAdapter<SearchResultBean.GoodsStroeListBean, BaseViewHolder> {

        BrandAdapter() {
            super(R.layout.item_classify_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchResultBean.GoodsStroeListBean item) {
            ImageView ivGoods = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            // Optional lines are hidden with setGone(id, false): the ad word when it is empty, and
            // the points line when points is 0. Example: points 120 shows the points line with
            // 120.
            if (TextUtils.isEmpty(item.getGoods_advword())) {
                helper.setGone(R.id.tv_goods_pinpai, false);
            } else {
                helper.setText(R.id.tv_goods_pinpai, item.getGoods_advword());
                helper.setGone(R.id.tv_goods_pinpai, true);
            }
            if (item.getPoints() != 0) {
                helper.setText(R.id.tv_goods_jifen, "积分：" + item.getPoints());
                helper.setGone(R.id.tv_goods_jifen, true);
            } else {
                helper.setGone(R.id.tv_goods_jifen, false);
            }
            // The price text is set first, and then SubStringUtils receives the same string with
            // the sizes 18 and 14.
            helper.setText(R.id.tv_goods_money, "￥" + item.getGoods_price());
            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_money), "￥" + item.getGoods_price(), 18, 14);
            // One mipmap serves as both placeholder and error image. Corners are rounded with
            // radius 10 before goods_image loads into the view.
            RequestOptions glideOptions = new RequestOptions();
            glideOptions.error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
            RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(AllMerchandiseActivity.this).load(item.getGoods_image()).apply(cornerOptions).apply(glideOptions).into(ivGoods);
        }
    }
}
