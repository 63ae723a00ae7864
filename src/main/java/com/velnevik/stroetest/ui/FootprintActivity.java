/*
 * Shows the user's browsing history as a paged list of date groups, each group holding its own
 * nested list of goods. onCreate builds the presenter and the outer adapter, then asks for page 1.
 * The presenter answers through setFootData, which replaces the rows on page 1 and appends them on
 * later pages, using the page field to tell the two apart. Pull-to-refresh resets page to 1, and
 * load-more raises it before each request. Tapping a goods opens its detail screen, and a long
 * press asks to delete it from history, removing it from the shown list at once.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the presenter's view contract; only setFootData does any work here.
 */
public class FootprintActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.rv_foot)
    RecyclerView rvFoot;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    int mPosition = 0;
    /**
     * Number of the page last requested: requestData sets it to 1 and loadMoreData raises it.
     * setFootData reads it to decide between replacing and appending rows.
     */
    int page;
    MainPresenter presenter;
    FootAdapter footAdapter;
    /**
     * Cleared on every refresh. The nested lists that are shown and edited per group are local
     * lists built in FootAdapter.convert, not this field.
     */
    List<FootBean.GoodsbrowseListBean.ListBean> goodsBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        // Must run right after setContentView, so the bound views exist before initView and
        // initEvent touch them.
        ButterKnife.bind(this);
        // Created before initData, because requestData clears it on the first call.
        goodsBean=new ArrayList<>();
        // Created before initData, which sends the first request through it.
        presenter=new MainPresenter(this,this);
        setStatusBarColor(R.color.white, true, false);
        initView();
        initData();
        initEvent();

    }



    /**
     * Passes fullscreen and dark to the text-colour helper in the reverse of this method's own
     * parameter order, then tints the bar with the colour resource. onCreate calls it with white,
     * dark text and not fullscreen.
     */
    public void setStatusBarColor(int colorResId, boolean dark, boolean fullscreen) {
        StatusBarUtil.setStatusTextColor(fullscreen, dark, this);
        StatusBarUtils.setStatusBarColor(this, colorResId);
    }


    private void initView() {
        // Vertical and not reversed, so date groups read top to bottom in the order the presenter
        // delivers them.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false );
        rvFoot.setLayoutManager(layoutManager);
        // Starts without data; rows arrive only when setFootData hands over a page.
        footAdapter=new FootAdapter();
        rvFoot.setAdapter(footAdapter);

    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Sends the page 1 request before the listeners are attached, so the screen loads without
        // a pull gesture.
        requestData();

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();

            }
        });

    }

    /**
     * 刷新数据
     */
    private void  requestData() {
        // Resetting to 1 makes setFootData replace the rows rather than append them, so a refresh
        // does not repeat groups.
        page = 1;
        goodsBean.clear();
        presenter.getBrowseList(page);

    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Raised before the request, so setFootData sees the new number and appends. For example,
        // after a refresh and two load-mores the request is for page 3.
        page = page + 1;
        presenter.getBrowseList(page);
    }
    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * This and the other empty callbacks in this class belong to MainContract.View and have
     * nothing to show on this screen.
     */
    @Override
    public void setContentHomeData(HomeDataBean contentHomeBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContent(int list) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesListBeans) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    /**
     * Called by the presenter with one page of history. footBean must not be null, because its
     * list is read without a check.
     */
    @Override
    public void setFootData(FootBean footBean) {


        // A page with at least one group: page 1 replaces all rows and ends the refresh animation,
        // while any later page appends and ends the load-more animation. In both cases the list is
        // shown and the empty image is hidden.
        if(footBean.getGoodsbrowse_list()!=null && footBean.getGoodsbrowse_list().size()>0){
            if (page == 1) {
                footAdapter.setNewData(footBean.getGoodsbrowse_list());

                refreshLayout.finishRefresh();
            } else {
                footAdapter.addData(footBean.getGoodsbrowse_list());

                refreshLayout.finishLoadMore();
            }
            refreshLayout.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        }else{

            // An empty page 1 shows the empty image. The refresh layout stays visible only when
            // isHasmore is true and is hidden otherwise.
            if (page == 1) {
                refreshLayout.finishRefresh();

                if(footBean.isHasmore()){
                    ivEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    ivEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                // An empty later page only ends the load-more animation and keeps the rows already
                // shown.
                refreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void setContenter(int IntList, String android, String TAG, String ax, String ad, int totalPage) {

    }

    @Override
    public void setContents(String android) {

    }

    @Override
    public void setContents(int a, String b) {

    }

    @Override
    public void setContentData(List<Integral> dataInstance) {

    }




    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeans) {

    }

    @Override
    public void setContentBanner(String integralBeans) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderInfoBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundInfoBean) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setCartCData(CartCBean dataBeans) {

    }


    @Override
    public void setClassifyData(ClassifyDataBean classifyData) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressInfoBean) {

    }

    /**
     * Outer adapter with one row per date group; each row carries its own nested RecyclerView of
     * goods.
     */
    public class FootAdapter extends BaseQuickAdapter<FootBean.GoodsbrowseListBean, BaseViewHolder> {
        FootAdapter() {
            // Passing null data makes BaseQuickAdapter start with an empty list.
            super(R.layout.item_goods_foot, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, FootBean.GoodsbrowseListBean group) {
            // The date text comes straight from the group; getTimeStampFormatWithH is not applied
            // here.
            helper.setText(R.id.tv_time,group.getDate());
            // A new layout manager and child adapter are made on every bind, so a recycled row
            // does not keep the previous group's goods or listeners.
            LinearLayoutManager layoutManager=new LinearLayoutManager(FootprintActivity.this,LinearLayoutManager.VERTICAL,false );
            RecyclerView rvChild=helper.getView(R.id.rv_child_foot);
            rvChild.setLayoutManager(layoutManager);
            FootChildAdapter footChildAdapter=new FootChildAdapter();
            rvChild.setAdapter(footChildAdapter);
            // Each date group lists its own goods.
            List<FootBean.GoodsbrowseListBean.ListBean> goodsBean = new ArrayList<>();
            if(group.getList()!=null && group.getList().size()>0){
                for(int i=0;i<group.getList().size();i++){

                    // Only goods with a non-empty market price are kept, so child positions index
                    // this filtered list, not group.getList(). For example, with prices "", "12"
                    // and "8" the child shows two items, and position 0 is the second original
                    // goods.
                    if(!TextUtils.isEmpty(group.getList().get(i).getGoods_marketprice())){
                        goodsBean.add(group.getList().get(i));
                    }

                }
                //添加数据

                footChildAdapter.setNewData(goodsBean);
                helper.setGone(R.id.tv_time,true);
            }else{
                helper.setGone(R.id.tv_time,false);
            }
            //跳转到详情
            footChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the child adapter, which holds the filtered list.
                    FootBean.GoodsbrowseListBean.ListBean goods=(FootBean.GoodsbrowseListBean.ListBean) adapter.getItem(position);
                    Intent intent=new Intent(FootprintActivity.this,DetailActivity.class);
                    // The common id is sent as text under the key "extra"; concatenating it with
                    // "" turns it into a string.
                    intent.putExtra("extra",  ""+goods.getGoods_commonid());
                    startActivity(intent);
                }
            });
            //长按点击删除
            footChildAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    FootBean.GoodsbrowseListBean.ListBean goods=(FootBean.GoodsbrowseListBean.ListBean) adapter.getItem(position);
                    // The filtered list and the pressed position are passed together, so the
                    // dialog removes the same entry that was pressed.
                    showDeleteDialog(""+goods.getGoods_id(),position,footChildAdapter,goodsBean);
                    // Consumed, so releasing the press does not also open the goods.
                    return true;
                }
            });

        }
    }

    public class FootChildAdapter extends BaseQuickAdapter<FootBean.GoodsbrowseListBean.ListBean, BaseViewHolder> {
        FootChildAdapter() {
            super(R.layout.item_goods_child_foot, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, FootBean.GoodsbrowseListBean.ListBean goods) {
            ImageView ivImage=helper.getView(R.id.iv_image);
            helper.setText(R.id.tv_goods_name,goods.getGoods_name());
            helper.setText(R.id.tv_goods_content,goods.getGoods_advword());
            helper.setText(R.id.tv_goods_jifen,"积分:"+goods.getPoints());
            if(!TextUtils.isEmpty(goods.getGoods_marketprice())){
                helper.setGone(R.id.rl_layout,true);
            }
            // The price is shown after a currency sign, and the same text goes to
            // SubStringUtils.setTextSize with 18 and 14.
            helper.setText(R.id.tv_goods_price,"￥"+goods.getGoods_marketprice());
            SubStringUtils.setTextSize(helper.getView(R.id.tv_goods_price), "￥"+goods.getGoods_marketprice(), 18, 14);
            // An empty image name skips loading entirely, which also keeps substring(0,1) below
            // from running on an empty string.
            if(!TextUtils.isEmpty(goods.getGoods_image())){
                // Any name containing "http" is loaded as a full URL; any other name is resolved
                // against the goods upload path.
                if(goods.getGoods_image().contains("http")){
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);
                    // Corner rounding with a 10-pixel radius is applied first, then the shared
                    // placeholder, which shows while loading, and the error image, which shows on
                    // failure.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(FootprintActivity.this).load(goods.getGoods_image()).apply(options).apply(requestOptions).into(ivImage);
                }else{
                    // Builds the address from the fixed upload prefix, the name's first character
                    // as a folder, and the name itself. For example, "ab12.jpg" becomes the prefix
                    // followed by "a/ab12.jpg".
                    String image="http://images.example/uploads/home/store/goods/"+goods.getGoods_image().substring(0,1)+"/"+goods.getGoods_image();
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.mipmap.hdj_hongbaitusp)
                            .placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(FootprintActivity.this).load(image).apply(options).apply(requestOptions).into(ivImage);
                }

            }
        }


    }

    /**
     * Shows a delete confirmation dialog. Confirm dismisses it, asks the presenter to delete by
     * goods id, removes index position from goodsBean (the group's list) and redraws the child
     * list. Cancel only dismisses.
     */
    private void showDeleteDialog(String goodsId,  int position,FootChildAdapter footChildAdapter,List<FootBean.GoodsbrowseListBean.ListBean> goodsBean) {
        // Inflates a fresh dialog layout each time, so each long press gets its own buttons and
        // listeners.
        View view =View.inflate(this,R.layout.dialog_comit_delete,null);
        final RoundCornerDialog roundCornerDialog;
        roundCornerDialog = new RoundCornerDialog(this, 0, 0, view,R.style.RoundCornerDialog);

        roundCornerDialog.show();
        // Set after show; outside touches do not close the dialog, so only the two buttons do.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        final TextView tv_message = view.findViewById(R.id.tv_message);
        final TextView tv_messages = view.findViewById(R.id.tv_messages);
        final TextView tv_logout_con = view.findViewById(R.id.tv_logout_con);
        final TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);

        tv_logout_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                // The delete request is sent without waiting for its result, and the row is
                // removed locally right away.
                presenter.deleteBrower(goodsId);
                // The loop stops at the index equal to position, which matches removing at that
                // position; a position past the end removes nothing. The whole child list is then
                // redrawn.
                if(goodsBean!=null && goodsBean.size()>0){
                    for(int i=0;i<goodsBean.size();i++){
                        if(i==position){
                            goodsBean.remove(i);
                            footChildAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }
    /**
     * 时间戳转换成时间
     */
    public String getTimeStampFormatWithH(String timeStamp) {
        // Treats timeStamp as seconds since the epoch and multiplies it by 1000 for Date. The
        // formatter uses the device's default time zone, so "86400" gives 1970-01-02 in a UTC
        // zone.
        String time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
           // Null or non-numeric input makes Long.parseLong throw a NumberFormatException.
           Date date=new Date(Long.parseLong(timeStamp)* 1000L);
            time=format.format(date);
        } catch (Exception e) {
            // On any failure the stack trace is printed and null is returned instead of a date.
            e.printStackTrace();
            return null;
        }
        return time;
    }
}
