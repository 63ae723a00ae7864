/*
 * Shows search results for the keyword passed in the launching Intent, either as a two-column grid
 * of goods or as a vertical list of stores. Every request goes through MainPresenter using the
 * shared fields type, keyWord, sort and page. Results come back through the two EventBus
 * subscribers, which fill GoodsAdapter or StoreAdapter and finish the SmartRefreshLayout's refresh
 * or load-more. In goods mode type is 0 and showingGoods is true; in store mode type is 1 and
 * showingGoods is false. Every goods request except load-more first sets page to 1, so the goods
 * subscriber can tell replacing the grid from appending to it.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.velnevik.stroetest.bean.SearchDataBeanOne;
import com.velnevik.stroetest.bean.SearchStoreDataBean;
import com.velnevik.stroetest.bean.Searchbean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchShopActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.imageview)
    TextView tvSearch;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.sechview)
    RecyclerView sechview;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_sale_rank)
    TextView tvSaleRank;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    private List<Searchbean> fruitList = new ArrayList<>();
    GoodsAdapter goodsAdapter;
    StoreAdapter storeAdapter;
    private PopupWindow popupwindow;
    private MainPresenter presenter;
    /**
     * Page of goods results last requested: 1 means the next goods result replaces the grid, and
     * any higher value means it is appended.
     */
    int page = 1;
    /**
     * 0 asks the presenter for goods and 1 for stores; it is passed unchanged to every presenter
     * call.
     */
    int type = 0;
    private boolean showingGoods = true;
    String keyWord;
    /**
     * Sort key chosen in the filter popup; it starts empty and is sent with every goods request.
     */
    private String sort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        initFruits();
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registered before initData sends the first request, so the subscribers are in place when
        // its result is posted; onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter = new MainPresenter(this,this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setStatusBarColor(R.color.white, true, false);

        // initView must run before initData and initEvent, because the first result is written
        // into the adapters and initEvent attaches a click listener to goodsAdapter.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvStore.setLayoutManager(layoutManager);
        storeAdapter = new StoreAdapter();
        rvStore.setAdapter(storeAdapter);
        // The price-rank label starts out highlighted as the active filter.
        SubStringUtils.setTextColor(SearchShopActivity.this, tvRank, R.color.colorAccent);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        sechview.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsAdapter();
        sechview.setAdapter(goodsAdapter);
    }

    /**
     * Store results. A null or empty list is ignored, so the previous stores stay on screen, and
     * so is a list of anything else that other screens post on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<SearchStoreDataBean> beans) {
        // The cast to List<?> and the instanceof test are needed because generic types are erased,
        // so this method is called for any List posted on the bus.
        if (beans != null && beans.size() > 0 && ((List<?>) beans).get(0) instanceof SearchStoreDataBean) {
            storeAdapter.setNewData(beans);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SearchDataBeanOne dataBean) {
        // A non-empty result replaces the grid when page is 1, after a fresh search, sort change,
        // mode switch or refresh. Otherwise it is appended, so after one load-more the page 2
        // items go below the page 1 items.
        if (dataBean != null && dataBean.getGoods_stroe_list() != null && dataBean.getGoods_stroe_list().size() > 0) {
            if (page == 1) {
                refreshLayout.finishRefresh();
                goodsAdapter.setNewData(dataBean.getGoods_stroe_list());
            } else {
                refreshLayout.finishLoadMore();
                goodsAdapter.addData(dataBean.getGoods_stroe_list());
            }
            ivEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            // Empty result: the refresh spinner is always stopped. On page 1 the grid stays
            // visible only if hasmore is set, otherwise the empty image replaces it; on later
            // pages only load-more is finished and the earlier pages stay on screen.
            refreshLayout.finishRefresh();
            if (page == 1) {
                if (dataBean.isHasmore()) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setColor() {
        SubStringUtils.setTextColor(this, tvRank, R.color.colorAccent);
    }

    public void setStatusBarColor(int color, boolean isBlackText, boolean isAlphaStatusBar) {
        StatusBarUtil.setStatusTextColor(isAlphaStatusBar, isBlackText, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    private void initData() {
        // getStringExtra gives null when the Intent has no "keyWord" extra, and that value is sent
        // as is with the first request.
        keyWord = getIntent().getStringExtra("keyWord");
        edittext.setText(keyWord);
        requestData();
        // Pull-to-refresh restarts from page 1 with the current type, keyWord and sort, and
        // load-more asks for the next page.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    /**
     * Goods request for the first page, so the goods subscriber replaces the grid rather than
     * appending.
     */
    private void requestData() {
        page = 1;
        presenter.getSearchResult1(type, keyWord, sort, page);
    }

    private void loadMoreData() {
        // page is raised before the request, so the subscriber sees a value above 1 and appends
        // the result.
        page++;
        presenter.getSearchResult1(type, keyWord, sort, page);
    }

    private void initEvent() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text replaces keyWord, so later refreshes, mode switches and sort
                // changes search for it too. An empty field sends nothing and leaves the old
                // results on screen.
                keyWord = edittext.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    // Goods searches restart paging at 1; store searches take no page number.
                    if (type == 0) {
                        page = 1;
                        presenter.getSearchResult1(type, keyWord, sort, page);
                    } else {
                        presenter.getSearchStoreResult(type, keyWord);
                    }
                }
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to stores shows the list and requests stores for the current keyWord.
                // Switching back shows the grid and restarts goods paging at 1. type and
                // showingGoods always change together, so they stay paired.
                if (showingGoods) {
                    type = 1;
                    tvChange.setText("商品");
                    rvStore.setVisibility(View.VISIBLE);
                    sechview.setVisibility(View.GONE);
                    showingGoods = false;
                    presenter.getSearchStoreResult(type, keyWord);
                } else {
                    tvChange.setText("店铺");
                    type = 0;
                    showingGoods = true;
                    rvStore.setVisibility(View.GONE);
                    sechview.setVisibility(View.VISIBLE);
                    page = 1;
                    presenter.getSearchResult1(type, keyWord, sort, page);
                }
                // Either way, the toggle becomes the highlighted label and both rank labels go
                // back to the plain colour.
                SubStringUtils.setTextColor(SearchShopActivity.this, tvRank, R.color.color_333333);
                SubStringUtils.setTextColor(SearchShopActivity.this, tvSaleRank, R.color.color_333333);
                SubStringUtils.setTextColor(SearchShopActivity.this, tvChange, R.color.colorAccent);
            }
        });
        tvSaleRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the highlight to the sales label and leaves the other two plain.
                SubStringUtils.setTextColor(SearchShopActivity.this, tvRank, R.color.color_333333);
                SubStringUtils.setTextColor(SearchShopActivity.this, tvSaleRank, R.color.colorAccent);
                SubStringUtils.setTextColor(SearchShopActivity.this, tvChange, R.color.color_333333);

            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because goodsAdapter only holds GoodsStroeListBean items. The
                // goods' common id is passed to DetailActivity as a string under "extra".
                SearchDataBeanOne.GoodsStroeListBean item =
                        (SearchDataBeanOne.GoodsStroeListBean) adapter.getItem(position);
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("extra", String.valueOf(item.getGoods_commonid()));
                view.getContext().startActivity(intent);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Toggles the filter popup under the given view. If it is showing, a tap dismisses it;
     * otherwise a new popup is built and shown 5 px below the view. Because it is rebuilt each
     * time it opens, the radio buttons start from the layout's default state every time.
     */
    public void txtser(View view) {
        //点击筛选按钮让三个颜色变回原来的颜色
        SubStringUtils.setTextColor(SearchShopActivity.this, tvRank, R.color.colorAccent);
        SubStringUtils.setTextColor(SearchShopActivity.this, tvSaleRank, R.color.color_333333);
        SubStringUtils.setTextColor(SearchShopActivity.this, tvChange, R.color.color_333333);
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            return;
        } else {
            initmPopupWindowView();
            popupwindow.showAsDropDown(view, 0, 5);
        }


    }

    //初始化popupWindow框
    public void initmPopupWindowView() {
        // 获取自定义布局文件popview_item.xml的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        //关联id
        RadioGroup radioGroup = customView.findViewById(R.id.radio_group);
        // Declared final so the listener can compare the checked id with their ids.
        final RadioButton radioButton1 = customView.findViewById(R.id.radioButton1);
        final RadioButton radioButton2 = customView.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = customView.findViewById(R.id.radioButton3);
        // 创建PopupWindow实例，宽度铺满，高度自适应
        popupwindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupwindow.setTouchable(true);
        popupwindow.setOutsideTouchable(true);

        //设置radioButton被选中时的监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获得改变后的选中的RadioButton的id
                if (checkedId == radioButton1.getId()) {
                    // The first button sets sort to "goods_salenum", the second to "asc" and the
                    // third clears it to empty.
                    sort = "goods_salenum";

                } else if (checkedId == radioButton2.getId()) {
                    sort = "asc";

                } else if (checkedId == radioButton3.getId()) {
                    sort = "";
                }
                // Any choice restarts from page 1, so the reply replaces the grid instead of being
                // appended to it.
                page = 1;
                presenter.getSearchResult1(type, keyWord, sort, page);
            }
        });

    }

    private void initFruits() {
        for (int i = 0; i < 10; i++) {
            Searchbean pear = new Searchbean("冬季男装", R.mipmap.ic_mage);
            fruitList.add(pear);
            Searchbean apple = new Searchbean("冬季男装", R.mipmap.minerd);
            fruitList.add(apple);

        }

    }


    @Override
    public void setContent(int number) {

    }

    @Override
    public void setContents(String content) {

    }

    @Override
    public void setContentBanner(String bannerUrl) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean dataBean) {

    }

    @Override
    public void setContentData(List<Integral> integralList) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeanList) {

    }


    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectListBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setContenter(int pic, String name, String pinpai, String title, String cost, int imagename) {

    }

    @Override
    public void setContents(int code, String msg) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderData) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundData) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    /**
     * Non-static so that Glide can be bound to the activity through SearchShopActivity.this, which
     * ties image loads to the activity's lifecycle. It starts with no data until the goods
     * subscriber fills it.
     */
    public class GoodsAdapter extends BaseQuickAdapter<SearchDataBeanOne.GoodsStroeListBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_classify_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchDataBeanOne.GoodsStroeListBean item) {
            ImageView imageview = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            // The advert-word and points lines are set to GONE when they are empty or zero, so
            // rows without them collapse instead of leaving blank space.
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
            helper.setText(R.id.tv_goods_money, "￥" + item.getGoods_price());

            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_money), "￥" + item.getGoods_price(), 18, 14);

            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
            // The image gets rounded corners of 10 px, and a single drawable serves as both
            // placeholder and error image.
            RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(SearchShopActivity.this).load(item.getGoods_image()).apply(cornerOptions).apply(requestOptions).into(imageview);

        }
    }

    /**
     * Static, so Glide is bound to each row's ImageView rather than to the activity.
     */
    public static class StoreAdapter extends BaseQuickAdapter<SearchStoreDataBean, BaseViewHolder> {


        StoreAdapter() {
            super(R.layout.item_cart_layout, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchStoreDataBean item) {
            ImageView iv = helper.getView(R.id.item_pic);
            helper.setText(R.id.tv_store_name, item.getStore_name());
            if (item.getPoints() != 0) {
                helper.setText(R.id.tv_goods_jifen, "积分：" + item.getPoints());
                helper.setGone(R.id.tv_goods_jifen, true);
            } else {
                helper.setGone(R.id.tv_goods_jifen, false);
            }
            helper.setText(R.id.tv_goods_money, "￥" + item.getGoods_price());

            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_money), "￥" + item.getGoods_price(), 18, 14);

            // Only non-empty names are loaded, which also keeps substring(0, 1) below in range.
            // Names containing "http" are loaded as given; any other name, such as "abc.jpg",
            // becomes the base address plus "a/abc.jpg".
            if (!TextUtils.isEmpty(item.getGoods_image())) {
                if (item.getGoods_image().contains("http")) {
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(1));
                    Glide.with(iv).load(item.getGoods_image()).apply(cornerOptions).apply(requestOptions).into(iv);
                } else {
                    // relative image names are stored under a folder named after their first character
                    String url = "http://shop.example/uploads/home/store/goods/" + item.getGoods_image().substring(0, 1) + "/" + item.getGoods_image();
                    RequestOptions requestOptions = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(1));
                    Glide.with(iv).load(url).apply(cornerOptions).apply(requestOptions).into(iv);
                }
            }
        }
    }
}
