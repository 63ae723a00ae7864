/*
 * Shows the shipment trace for one order. onCreate reads the "ordersn" and "goodsImg" extras,
 * loads the goods image with Glide, builds the list and then asks the presenter for the trace of
 * that order. The trace itself arrives as a TranslateBean through EventBus in onGetMessage, which
 * fills the header, the tracking number and the list adapter. The MainContract.View callbacks have
 * empty bodies, so the EventBus subscription is the only path that updates this screen. A copy
 * button puts the shown tracking number on the clipboard, and the EventBus registration made in
 * onCreate is released in onDestroy.
 */
package com.velnevik.stroetest.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.velnevik.stroetest.bean.TranslateBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TranslateActivity extends BaseActivity implements MainContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receive_goods_address)
    TextView tvReceiveGoodsAddress;
    @BindView(R.id.tv_tranelate)
    TextView tvTranelate;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_no_tag)
    TextView tvNoTag;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;

    /**
     * Starts as "" but is overwritten by getStringExtra, which yields null when the extra is
     * absent; that value goes to presenter.translate as is.
     */
    String ordersn = "";
    MainPresenter presenter;
    LogisticsInfoAdapter logisticsInfoAdapter;
    /**
     * Null or empty after reading the intent means no image request is made, and the ImageView
     * keeps its layout content.
     */
    String goodsImg = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        setStatusBarColor(R.color.white, true, false);
        // Must run before any @BindView field is touched; initView, initEvent and onGetMessage all
        // use the bound views.
        ButterKnife.bind(this);
        // This activity is passed for both constructor arguments.
        presenter = new MainPresenter(this, this);
        //订阅事件
        EventBus.getDefault().register(this);
        // Registered before initData sends the request, so a TranslateBean posted after the
        // request can reach onGetMessage.
        Intent intent = getIntent();
        if (intent != null) {
            ordersn = intent.getStringExtra("ordersn");
            goodsImg = intent.getStringExtra("goodsImg");
            if (!TextUtils.isEmpty(goodsImg)) {
                // Two option sets are applied in turn: first a 10 px rounded-corner transform,
                // then the same drawable as both placeholder and error image.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.hdj_hongbaitusp)
                        .placeholder(R.mipmap.hdj_hongbaitusp);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(this).load(goodsImg)
                        .apply(requestOptions)
                        .apply(options)
                        .into(ivGoodsImg);
            }
        }
        // Order matters: initView creates logisticsInfoAdapter, which onGetMessage needs, and
        // initData must follow so the list exists before any result can be shown.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // Focus and nested scrolling are turned off so the list does not take focus or scroll on
        // its own. setHasFixedSize tells RecyclerView that adapter changes do not change its size.
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setFocusable(false);
        rvLogistics.setNestedScrollingEnabled(false);
        rvLogistics.setHasFixedSize(true);
        logisticsInfoAdapter = new LogisticsInfoAdapter();
        rvLogistics.setAdapter(logisticsInfoAdapter);

    }

    private void initData() {
        // Nothing is returned here; the display changes only when a TranslateBean event reaches
        // onGetMessage.
        presenter.translate(ordersn);
    }


    /**
     * This and the following MainContract.View callbacks have empty bodies, so presenter calls to
     * them leave this screen unchanged.
     */
    @Override
    public void setContents(int type, String message) {

    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setContentBanner(String url) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setContent(int type) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundInfo) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setContenter(int id, String title, String content, String des, String bz, int status) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectListData) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListData) {

    }

    @Override
    public void setContentData(List<Integral> integralData) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeanData) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressListBean) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeData) {

    }

    /**
     * Renders one trace row per TracesBean. It is created without data, so rows appear only after
     * setNewData supplies the traces.
     */
    class LogisticsInfoAdapter extends BaseQuickAdapter<TranslateBean.TracesBean, BaseViewHolder> {
        LogisticsInfoAdapter() {
            super(R.layout.item_logistics_recycle, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, TranslateBean.TracesBean item) {
            TextView tvAcceptTime = holder.getView(R.id.tvAcceptTime);
            TextView tvAcceptStation = holder.getView(R.id.tvAcceptStation);
            tvAcceptTime.setText(item.getAcceptTime());
            tvAcceptStation.setText(item.getAcceptStation());
            // Row 0 is traces.get(0), the same entry shown in the header. It is drawn with a
            // hidden top line, darker 0xff555555 text and a red dot; every other row gets a
            // visible line, grey 0xff999999 text and a grey dot. Both branches set every property
            // because holders are recycled; without the else, a reused first-row holder would keep
            // the red styling.
            if (holder.getLayoutPosition() == 0) {
                holder.getView(R.id.tvTopLine).setVisibility(View.INVISIBLE);
                tvAcceptTime.setTextColor(0xff555555);
                tvAcceptStation.setTextColor(0xff555555);
                holder.getView(R.id.tvDot).setBackgroundResource(R.drawable.logistics_shape_circle_red);
            } else {
                holder.getView(R.id.tvTopLine).setVisibility(View.VISIBLE);
                tvAcceptTime.setTextColor(0xff999999);
                tvAcceptStation.setTextColor(0xff999999);
                holder.getView(R.id.tvDot).setBackgroundResource(R.drawable.shape_circle_logistics_gray);
            }
        }
    }

    /**
     * MAIN delivers on the UI thread, so views can be set directly. A null bean, null traces or an
     * empty list leaves the screen as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TranslateBean translateBean) {
        if (translateBean != null) {
            if (translateBean.getTraces() != null && translateBean.getTraces().size() > 0) {
                // The header text comes from the first trace's station, matching the highlighted
                // first row.
                tvReceiveGoodsAddress.setText(translateBean.getTraces().get(0).getAcceptStation());
                tvNo.setText(translateBean.getLogisticCode());
                logisticsInfoAdapter.setNewData(translateBean.getTraces());
            }
        }
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text that is empty, for example before any trace has arrived, copies
                // nothing.
                String tvNoText = tvNo.getText().toString().trim();
                if (!TextUtils.isEmpty(tvNoText)) {
                    copyTextToClipboard(tvNoText);
                }
            }
        });
    }


    /**
     * runOnUiThread runs the block at once when already on the UI thread, otherwise it is posted
     * there. "playerId" is only the clip label; the copied text is the string argument.
     */
    public void copyTextToClipboard(final String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("playerId", string);
                cmb.setPrimaryClip(clip);
                Toast.makeText(TranslateActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and calling onGetMessage on
        // views of a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Arguments are reordered for StatusBarUtil (font flag, color flag, activity); the color
     * itself goes through StatusBarUtils. onCreate passes white, true, false.
     */
    public void setStatusBarColor(int colorId, boolean setColor, boolean isStatusBarFontDark) {

        StatusBarUtil.setStatusTextColor(isStatusBarFontDark, setColor, this);
        StatusBarUtils.setStatusBarColor(this, colorId);
    }
}
