/*
 * Store page that shows a store's name and logo above a two-column grid of its goods, with
 * pull-to-refresh and load-more paging. Each page is requested through the presenter. Results come
 * back in setStoreInfoData, which uses the shared page field to decide whether to replace or
 * append. Search runs from the keyboard's search action. A List of SearchStoreBean arriving over
 * EventBus sets the store name and hides the grid, and clearing the search text shows it again.
 * The EventBus registration in onCreate is paired with unregister in onDestroy.
 */
package com.velnevik.stroetest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.AttributeSpecBean;
import com.velnevik.stroetest.bean.GoodsDetail;
import com.velnevik.stroetest.bean.SearchStoreBean;
import com.velnevik.stroetest.bean.StoreInfoDataBean;
import com.velnevik.stroetest.module.DetailContract;
import com.velnevik.stroetest.presenter.DetailPresents;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComDetailsActivity extends BaseActivity implements DetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edittext)
    TextView edittext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_collect)
    TextView tvStoreCollect;
    @BindView(R.id.iv_credentials)
    ImageView ivCredentials;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.rv_store_info)
    RelativeLayout rvStoreInfo;
    @BindView(R.id.tv_shu)
    View tvShu;
    @BindView(R.id.tv_recommend_store)
    TextView tvRecommendStore;
    @BindView(R.id.bag_banner)
    Banner bagBanner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Page numbers start at 1. requestData resets this and loadMoreData raises it before each
     * request. setStoreInfoData reads it later to tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Comes from the "storeId" intent extra and is 0 when that extra is absent.
     */
    private int storeId;
    GoodsAdapter goodsAdapter;
    private DetailPresents presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_details);
        ButterKnife.bind(this);
        // Registered for onGetMessage, and unregistered again in onDestroy.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.white, true, false);
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getIntExtra("storeId", 0);
        }
        // Must exist before initData, which sends the first request at once.
        presenter = new DetailPresents(this, this);
        initView();
        initData();
        initEvent();
    }

    /**
     * The first boolean goes second and the second goes first. The onCreate call (white, true,
     * false) calls setStatusTextColor(false, true, this).
     */
    public void setStatusBarColor(int color,boolean blackFont,boolean isTransparent){
        StatusBarUtil.setStatusTextColor(isTransparent,blackFont,this);
        StatusBarUtils.setStatusBarColor(this,color);
    }

    private void initView() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        goodsAdapter = new GoodsAdapter();
        recycler.setAdapter(goodsAdapter);
    }

    private void initData() {
        requestData();
        // Pull-to-refresh reloads from page 1, and load-more asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData();
        });
    }

    private void requestData() {
        // Resetting the page before the request makes the response replace the list instead of
        // extending it.
        page = 1;
        presenter.getStoreInfo(storeId, page);
    }

    private void loadMoreData() {
        // For example, after pages 1 and 2 the next load-more requests page 3.
        page += 1;
        presenter.getStoreInfo(storeId, page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only a non-empty list acts: the store name comes from its
     * first item and the goods grid is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<SearchStoreBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            tvStoreName.setText(dataBeans.get(0).getSeller_name());
            recycler.setVisibility(View.GONE);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only the field becoming empty matters here: it shows the grid again after onGetMessage
        // hid it. Non-empty text leaves visibility as it is.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                recycler.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initEvent() {
        // Opens DetailActivity with the tapped item's goods_commonid, passed as a string under the
        // "extra" key.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreInfoDataBean.GoodsListBean dataBean = (StoreInfoDataBean.GoodsListBean) adapter.getItem(position);
            Intent intent = new Intent(view.getContext(), DetailActivity.class);
            intent.putExtra("extra", String.valueOf(dataBean.getGoods_commonid()));
            view.getContext().startActivity(intent);
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. It toggles the soft keyboard and sends the
                // trimmed keyword for page 1. Returning true consumes the action, and any other
                // action returns false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = edittext.getText().toString().trim();
                    presenter.getSearchResult(1, keyword);
                    return true;
                }
                return false;
            }
        });
        edittext.addTextChangedListener(textWatcher);
    }

    @Override
    public void setContentbaio(String storeLogo, String storeName) {

    }

    @Override
    public void setContentlist(int goodsid, String goodsName, String goodsJingle, Float goodsPrice, Float goodsMarketPrice, int goodsCommon, int integral, boolean collectstore, int goodsSalenum, String storeIdText, String imAccount) {

    }

    @Override
    public void setDetailAttribteSpac(AttributeSpecBean bean) {

    }

    @Override
    public void setDetail(GoodsDetail.GevalImagesBean bean) {

    }

    @Override
    public void setmbbody(List<GoodsDetail.Mbbody> bean) {

    }

    @Override
    public void setContentdelie(List<GoodsDetail.Goodscommend> bean) {

    }

    @Override
    public void setContenteras(String goodsImage) {

    }

    @Override
    public void setaddreat(String addreat, String storeName, String areaName) {

    }

    @Override
    public void setStoreInfo(GoodsDetail.Storeinfo storeinfo) {

    }

    /**
     * Receives each getStoreInfo response. For example, page 1 with 6 goods replaces the adapter
     * data and ends the refresh, and page 2 with 6 more appends them for 12 in total and ends the
     * load-more.
     */
    @Override
    public void setStoreInfoData(StoreInfoDataBean bean) {
        // A null bean, or a first page with no goods, hides the list and shows the empty image.
        if (bean != null) {
            // The store name and logo update on every non-null response, later pages included.
            tvStoreName.setText(bean.getStore_info().getStore_name());
            RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
            // The logo gets corners rounded by 10 px, and the same image serves as both
            // placeholder and error image.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(this).load(bean.getStore_info().getStore_logo()).apply(requestOptions).apply(options).into(ivStoreImg);
            if (bean.getGoods_list() != null && bean.getGoods_list().size() > 0) {
                if (page == 1) {
                    goodsAdapter.setNewData(bean.getGoods_list());
                    refreshLayout.finishRefresh();
                } else {
                    goodsAdapter.addData(bean.getGoods_list());
                    refreshLayout.finishLoadMore();
                }
                // Any non-empty page shows the list again and hides the empty image left by an
                // earlier empty result.
                ivEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                // An empty later page ends the load-more and keeps the goods already shown.
                refreshLayout.finishLoadMore();
            }
        } else {
            // A null response ends both the refresh and the load-more, since either one may be
            // pending.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts with no data. Rows come only through setNewData and addData in setStoreInfoData.
     */
    public class GoodsAdapter extends BaseQuickAdapter<StoreInfoDataBean.GoodsListBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_store_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreInfoDataBean.GoodsListBean item) {
            ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            helper.setText(R.id.tv_goods_jifen, "积分:" + item.getPoints());
            helper.setText(R.id.tv_goods_money, "￥" + item.getGoods_price());
            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_money), "￥" + item.getGoods_price(), 18, 14);
            RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // Image loads are tied to the activity, not to the row view.
            Glide.with(ComDetailsActivity.this).load(item.getGoods_image()).apply(requestOptions).apply(options).into(ivGoodsImg);
        }
    }
}
