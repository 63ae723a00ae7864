/*
 * Shows one product's detail screen: an image banner, price, sales, store, one review, a strip of
 * recommended products, a web page of details, and a bottom dialog for choosing a SKU and count
 * before adding to the cart or buying. onCreate binds the views, registers on EventBus, creates
 * the presenter and requests the product named by the "extra" intent string. The
 * DetailContract.View setters then fill the views and keep the ids that click handlers read later.
 * The buy, cart and reloay actions request spec data and build the dialog. setDetailAttribteSpac
 * fills the spec groups and shows the first SKU, and tapping a value switches to the SKU whose
 * spec list matches. Scrolling fades the header in across the banner's height.
 */
package com.velnevik.stroetest.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.GlideImageLoader;
import com.velnevik.stroetest.adapter.ObservableScrollView;
import com.velnevik.stroetest.bean.AttributeSpecBean;
import com.velnevik.stroetest.bean.GoodsDetail;
import com.velnevik.stroetest.bean.SpecialClickBean;
import com.velnevik.stroetest.bean.StoreInfoDataBean;
import com.velnevik.stroetest.module.DetailContract;
import com.velnevik.stroetest.presenter.DetailPresents;
import com.velnevik.stroetest.specifications.AttrLayout;
import com.velnevik.stroetest.specifications.Data;
import com.velnevik.stroetest.specifications.MyDialog;
import com.velnevik.stroetest.specifications.NewCourseDetailBean;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;
import com.velnevik.stroetest.util.DestnyUtil;
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.velnevik.stroetest.utils.ConfirmPopWindow;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ObservableScrollView.ScrollViewListener for the header fade and DetailContract.View
 * for the presenter's results. Many fields below are written by those result setters and read
 * later by click handlers. A handler that runs before its data arrives sees the field's initial
 * value, such as null strings, an empty cartId or a storeId of 0.
 */
public class DetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener, DetailContract.View {

    private static final String TAG = "MainActivity";
    private Banner mBanner;
    private ObservableScrollView scrollView;
    private ArrayList<String> images;
    private Context mContext;
    /**
     * Pixel height of the banner, recorded once by initListener's layout callback. onScrollChanged
     * uses it as the scroll distance over which the header fades in.
     */
    private int imageHeight;

    private ImageView ivBack;
    private View dividerView;
    private TextView tvJifen;
    private TextView tvAddCollect;
    private RecyclerView goodsdeil;
    private TextView tvTotalSale;
    ImageView ivCommentImg;
    TextView tvCommentName;
    TextView tvContent;
    private WebView webView;
    private SubsamplingScaleImageView hearting;
    private TextView biaoti;
    private TextView qiangm;
    private ImageView headerIv;
    private TextView minei;
    private RecyclerView rvList;
    private ImageView ivDialogGoodsImg;
    private TextView tvShopPrice;
    private TextView tvShopStock;
    private TextView tvSelectResult;
    private TextView tvAddShopCart;
    private TextView tvImmediatePurchase;
    private TextView tv_good_detail_discount;
    private LinearLayout headLayout;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private ImageView backIv;
    private ImageView shopCartIv;
    private ImageView moreIv;
    private TextView nanzhuang;
    private TextView areaname;
    private TextView contenta;
    private TextView ifstore;
    /**
     * Created in onCreate before initData runs, because initData uses it at once to request the
     * product.
     */
    private  DetailPresents presenter;
    private List<NewCourseDetailBean.DataBean.GoodsBean.SpecItemsBean> specItems;
    private List<NewCourseDetailBean.DataBean.GoodsBean.GoodsSkuBean> goodsSku;
    private HashMap<Object, Object> map;
    private ArrayList<String> strings;
    /**
     * Replaced by every showPopupWindow call. setDetailAttribteSpac fills whichever instance the
     * field holds when the spec data arrives.
     */
    SpeciAdapter speciAdapter;
    private List<SpecialClickBean> specialList;
    private ArrayList<String> imageTitle;
    /**
     * Product common id as text, set only by setContentlist. Used for collecting, for the review
     * screen and for the more-menu window.
     */
    private String goodsCommId;
    GoodsAdapter goodsAdapter;
    private TextView tv4;
    private ImageView mines;
    private ImageView tianmao;
    /**
     * Stays 0 until setStoreInfo runs. Passed to the store screen as the "storeId" extra.
     */
    private int storeId;
    String requestedCommonId="";
    String imgUrl;
    private String goodsName;
    /**
     * Every SKU from the latest spec data. Spec-value taps search it for the combination the user
     * asked for.
     */
    private List<AttributeSpecBean.GoodsSkuListBean> goodsSkuList;
    /**
     * SKU the dialog currently shows. Its spec list is the starting point each time a value is
     * tapped.
     */
    private AttributeSpecBean.GoodsSkuListBean goodsSkuListBean;
    /**
     * Stock of the shown SKU. While it is 0 (no spec data yet, or a SKU with no stock), the count
     * cannot rise and the cart and buy buttons only show a toast.
     */
    private int goodsStorage =0;
    /**
     * Mirrors the collect icon: set from collectstore in setContentlist and flipped by
     * onGetMessage.
     */
    boolean isCollected=false;
    /**
     * Set while this screen's own collect toggle is awaited, so the toggles that other detail
     * screens post on the bus are left alone.
     */
    boolean collecting;
    /**
     * Starts as the product's goods id from setContentlist. setDialogData and spec taps replace it
     * with the goods id of the shown SKU, which the dialog's cart and buy buttons send.
     */
    String cartId="";
    String  Style;
    /**
     * Working copy of the dialog count. Both count buttons re-read tvCount before changing it, so
     * the text view holds the real count.
     */
    int goodsCount;
    String price;
    private String goodsImg;
    private String goodsId;
    private String goodsDesc;
    String stroeName;
    /**
     * Chat account passed to the chat screen. Empty until setContentlist supplies it.
     */
    String imAccount="";
    /**
     * Parsed in onCreate from Data's in-memory JSON. showPopupWindow reads its spec items and SKUs
     * from here, not from the presenter's spec data.
     */
    private NewCourseDetailBean newCourseDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        mContext = this;
        scrollView = findViewById(R.id.scrollView);
        nanzhuang = findViewById(R.id.nanzhuang);
        biaoti = findViewById(R.id.biaoti);
        qiangm = findViewById(R.id.qiangm);
        tv_good_detail_discount=findViewById(R.id.tv_good_detail_discount);
        hearting = findViewById(R.id.hearting);
        mBanner = findViewById(R.id.banner);

        backIv = findViewById(R.id.iv_back);
        shopCartIv = findViewById(R.id.iv_shopping_cart);

        tianmao=findViewById(R.id.tianmao);
        minei = findViewById(R.id.minei);
        moreIv = findViewById(R.id.iv_more);
        mines = findViewById(R.id.iv_more);
        headLayout = findViewById(R.id.head_layout);
        goodsdeil = findViewById(R.id.goodsdeil);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        ivBack = findViewById(R.id.iv_back);
        tvJifen = findViewById(R.id.tv_jifen);
        dividerView = findViewById(R.id.divide_line);
        tvAddCollect = findViewById(R.id.tv_add_collect);
        ifstore=findViewById(R.id.ifstore);
        areaname=findViewById(R.id.areaname);
        contenta=findViewById(R.id.contenta);

        tvTotalSale = findViewById(R.id.tv_total_sale);
        ivCommentImg = findViewById(R.id.iv_comment_img);
        tvCommentName = findViewById(R.id.tv_comment_name);
        tvContent = findViewById(R.id.tv_content);

        webView =  findViewById(R.id.web_view);

        // Adds an Android log adapter to Logger. onPageFinished logs through it.
        Logger.addLogAdapter(new AndroidLogAdapter());

        // 内存中得到数据
        Data data = new Data();
        String specJson = data.getData();
        newCourseDetailBean = new Gson().fromJson(specJson, NewCourseDetailBean.class);

        // Registered here and unregistered in onDestroy. While registered, onGetMessage receives
        // every String posted on the default bus.
        EventBus.getDefault().register(this);
        presenter=new DetailPresents(this,this);
        // Strikes through the market-price text so it reads as the old price beside the current
        // one.
        tv_good_detail_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setStatusBarColor(R.color.white, true, false);
        // The order of these calls matters. initData needs the presenter created just above.
        // initView creates goodsAdapter, which initEvent then attaches a click listener to.
        // initWebview configures the web view that setContentlist later loads into.
        initData();
        initView();
        initEvent();
        initListener();
        setStatusBar();
        initWebview();
    }

    /**
     * 设置状态栏颜色
     * @param color 颜色值
     * @param statusfont true状态栏字体颜色为灰色
     * @param isTransparent true实现状态栏透明 false自定义颜色
     */
    public void setStatusBarColor(int color, boolean statusfont, boolean isTransparent){
        StatusBarUtil.setStatusTextColor(isTransparent, statusfont, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    public void initEvent() {
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current goods id, name, description, first banner image and common
                // id. These stay null until setContentlist and setContenteras have run.
                ConfirmPopWindow confirmPopWindow = new ConfirmPopWindow(mContext,goodsId,goodsName,goodsDesc,goodsImg,goodsCommId);
                confirmPopWindow.showAtBottom(mines);

            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a recommended product reloads this screen in place, and its specs are
                // the ones the dialog asks for. An empty id is ignored, and a non-numeric id throws
                // NumberFormatException.
                GoodsDetail.Goodscommend recommended = goodsAdapter.getItem(position);
                String goods_commonid = recommended.getGoods_commonid();
                if (!TextUtils.isEmpty(goods_commonid)){
                    requestedCommonId = goods_commonid;
                    presenter.goodelie(Integer.parseInt(goods_commonid));
                }
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the review screen for goodsCommId, the same as txtmin.
                Intent intent=new Intent(DetailActivity.this,EvaluateActivity.class);
                intent.putExtra("goodsCommonId",goodsCommId);
                startActivity(intent);

            }
        });
        shopCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a plain string on the bus, then closes this screen. This screen's own
                // onGetMessage ignores that string because it reacts only to "collecttrue".
                EventBus.getDefault().post("openCartFragment");
                DetailActivity.this.finish();
            }
        });

    }

    /**
     * 设置状态栏背景状态
     */
    private void setStatusBar() {
        // On API 21 and up the status bar is drawn with a dark translucent colour. API 19 and 20
        // fall back to the translucent-status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.color_dark_transparent));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT&&Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
    private void initListener() {
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first layout pass, so the height is read once, after the
                // banner has been measured. The scroll listener is attached only then, so
                // onScrollChanged never sees an unset imageHeight.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mBanner.getHeight();
                scrollView.setScrollViewListener(DetailActivity.this);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Three bands of y. At or above the top, the header and its tab texts are fully
        // transparent and the divider is hidden. Up to the banner height, everything fades in
        // proportionally. Past the banner, the header is opaque white with black texts and the
        // divider shows.
        if (y <= 0) {
            headLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv1.setTextColor(Color.argb(0, 0, 0, 0));
            tv2.setTextColor(Color.argb(0, 0, 0, 0));
            tv3.setTextColor(Color.argb(0, 0, 0, 0));
            dividerView.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
            float scale = (float) y / imageHeight;
            // Example: with imageHeight 600 and y 150, scale is 0.25 and alpha is 63.75, cast to
            // 63. The header is about a quarter opaque and the icon backgrounds keep 192 of 255.
            // Because y is within (0, imageHeight], alpha stays within 0–255.
            float alpha = (255 * scale);
            headLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv1.setTextColor(Color.argb((int) alpha, 1, 24, 28));
            tv2.setTextColor(Color.argb((int) alpha, 1, 24, 28));
            tv3.setTextColor(Color.argb((int) alpha, 1, 24, 28));
            // The icon backgrounds fade out as the header fades in. In this band the two alphas
            // always add up to 255.
            backIv.getBackground().setAlpha(255 - (int) alpha);
            shopCartIv.getBackground().setAlpha(255 - (int) alpha);
            moreIv.getBackground().setAlpha(255 - (int) alpha);
            // The icons switch to their dark versions while y grows and back to the light ones
            // while y shrinks. When y is unchanged they stay as they are.
            if (oldy < y) {//上滑

                backIv.setImageResource(R.mipmap.ic_back_dark);
                shopCartIv.setImageResource(R.mipmap.ic_shopping_dark);
                moreIv.setImageResource(R.mipmap.ic_more_dark);
            } else if (oldy > y) {//下滑

                backIv.setImageResource(R.mipmap.ic_back);
                shopCartIv.setImageResource(R.mipmap.ic_shopping_cart);
                moreIv.setImageResource(R.mipmap.ic_more);
            }
        } else {
            headLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv1.setTextColor(Color.BLACK);
            tv2.setTextColor(Color.BLACK);
            tv3.setTextColor(Color.BLACK);

            dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {

        specialList = new ArrayList<>();

        mBanner = findViewById(R.id.banner);
        // Shows a page-number indicator. The images arrive later through setContenteras, which
        // starts the banner.
        mBanner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerTitles(imageTitle);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);//设置指示器位置（居中）
        //banner开始设置
        mBanner.setViewPagerIsScroll(true);
        // Autoplay turns pages every 3000 ms, and the pages can also be swiped.
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);

        // Recommended products scroll horizontally in goodsdeil, filled by setContentdelie.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL ,false);
        goodsdeil.setLayoutManager(linearLayoutManager);

        goodsAdapter = new GoodsAdapter();
        goodsdeil.setAdapter(goodsAdapter);

    }

    private void initData() {
        // The "extra" string must hold a decimal integer. Integer.valueOf throws
        // NumberFormatException otherwise, including when the extra is absent and getStringExtra
        // returns null.
        Intent intent = getIntent();
        if (intent != null) {
             requestedCommonId = intent.getStringExtra("extra");
             // requestedCommonId is kept because the buy, cart and reloay handlers later request specs with it.
             presenter.goodelie(Integer.valueOf(requestedCommonId));

        }



    }

    public void click(View v) {
        // Dispatches on the tapped view's id. Unknown ids fall through to the default case and are
        // ignored.
        switch (v.getId()) {
            case R.id.id_open_store:
            case R.id.tv_open_store:
                /**
                 * 跳转到店铺详情
                 */
                startActivity(new Intent(this,ComDetailsActivity.class).putExtra("storeId",storeId));


                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_collect:
                // goodsCommId is set only in setContentlist. Tapping collect before the details
                // arrive does nothing.
                if (!TextUtils.isEmpty(goodsCommId)) {
                    collecting = true;
                    presenter.addCollect(Integer.parseInt(goodsCommId));
                }
                break;
            case R.id.tv_good_detail_buy:
                // The buy and cart buttons behave the same: they request spec data for
                // requestedCommonId and open the dialog. The choice between cart and purchase is
                // made inside the dialog.
                presenter.detailPecification(requestedCommonId);
                showPopupWindow();
                break;
            case R.id.tv_good_detail_shop_cart:
                presenter.detailPecification(requestedCommonId);
                showPopupWindow();
                break;

            case R.id.tv_open_kefu:
                // Opens chat with imAccount, which is empty until setContentlist supplies it.
                Intent intent = new Intent(this, ChatActivity1.class);
                intent.putExtra("mobile",imAccount);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
    /**
     * Each "collecttrue" of this screen's own toggle flips the collect icon and isCollected. The
     * starting state comes from collectstore in setContentlist. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String result) {

        if ("collecttrue".equals(result) && collecting){
            collecting = false;
            if (isCollected==false){
                Drawable collectIcon = getResources().getDrawable(R.mipmap.collect_true3);
                tvAddCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectIcon, null, null);
                tvAddCollect.setCompoundDrawablePadding(4);
                isCollected=true;
            }else {
                Drawable collectIcon = getResources().getDrawable(R.mipmap.shou_cang);
                tvAddCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectIcon, null, null);
                tvAddCollect.setCompoundDrawablePadding(4);
                isCollected=false;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Treats a new intent delivered to this running instance the same way as initData. The new
        // id replaces requestedCommonId and the product is requested again, so all the setters
        // refill the screen.
        if (intent != null) {
            requestedCommonId = intent.getStringExtra("extra");
            presenter.goodelie(Integer.valueOf(requestedCommonId));

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public  void txtmin(View view){
        // Same effect as tv2's listener: opens the review screen for goodsCommId.
        Intent intent=new Intent(this,EvaluateActivity.class);
        intent.putExtra("goodsCommonId",goodsCommId);
        startActivity(intent);
    }

    public void tv1btn(View view){
        // The header tabs scroll smoothly to fixed pixel offsets: 0 here, then 1600 and 2500 in
        // the next two methods.
        scrollView.smoothScrollTo(0,0);
    }
    public void tv2btn(View view){
        scrollView.smoothScrollTo(0,1600);
    }
    public void tv3btn(View view){
        scrollView.smoothScrollTo(0,2500);
    }
    /**
     * 商品规格添加
     */
    private void showPopupWindow() {
        // Spec items and SKUs here come from the in-memory bean parsed in onCreate.
        specItems = newCourseDetailBean.getData().getGoods().getSpecItems();
        goodsSku = newCourseDetailBean.getData().getGoods().getGoodsSku();

        map= new HashMap<>();
        strings = new ArrayList<>();

        for (int i = 0; i < specItems.size(); i++) {
            // strings gets one empty entry per spec item, in spec-item order.
            strings.add(i, "");

        }




        // A new dialog is built on every call, and the dialog's view fields are re-pointed to it.
        // setDialogData and spec taps therefore always write into the newest dialog.
        final MyDialog mBottomSheetDialog = new MyDialog(this, R.style.GoodDialog);
        mBottomSheetDialog.outDuration(100);
        mBottomSheetDialog.inDuration(100);
        // The dialog height is 500 dp, converted to pixels for this screen's density.
        mBottomSheetDialog.heightParam(DestnyUtil.dp2px(this, 500));

        View contentView = LayoutInflater.from(this).inflate(R.layout.product_pop_items, null);
        mBottomSheetDialog.setContentView(contentView);

        ivDialogGoodsImg = contentView.findViewById(R.id.iv_dialog_goods_img);
        tvShopPrice = contentView.findViewById(R.id.tv_shop_price);
        tvShopStock = contentView.findViewById(R.id.tv_shop_stock);

        tvSelectResult = contentView.findViewById(R.id.tv_select_result);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        rvList = contentView.findViewById(R.id.rv_list);

        TextView tvJian = contentView.findViewById(R.id.tv_jian);
        TextView tvAdd = contentView.findViewById(R.id.tv_add);
        TextView tvCount = contentView.findViewById(R.id.tv_count);

        tvAddShopCart = contentView.findViewById(R.id.tv_add_shop_cart);
        tvImmediatePurchase = contentView.findViewById(R.id.tv_immediate_purchase);

        AttrLayout attrLayout = new AttrLayout(this);
        // Spec groups are stacked vertically by AttrLayout. Each group row holds its own flexbox
        // list of values.
        attrLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(attrLayout);
        speciAdapter = new SpeciAdapter();
        rvList.setAdapter(speciAdapter);




        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        //减号
        tvJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The count never goes below 1: at 1 the tap does nothing.
                goodsCount = Integer.parseInt(tvCount.getText().toString().trim());
                if (goodsCount > 1) {
                    goodsCount = goodsCount - 1;
                    tvCount.setText(String.valueOf(goodsCount));

                }

            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The count never goes above goodsStorage, the stock of the selected SKU.
                if (Integer.parseInt(tvCount.getText().toString().trim()) < goodsStorage) {
                    // Example: with goodsStorage 3, taps take the count from 1 to 2 to 3. The next
                    // tap shows the out-of-stock toast and leaves the count at 3.
                    goodsCount = Integer.parseInt(tvCount.getText().toString().trim());
                    goodsCount = goodsCount + 1;
                    tvCount.setText(String.valueOf(goodsCount));

                } else {
                    Toast.makeText(DetailActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                }

            }
        });

        tvAddShopCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // No request is sent while goodsStorage is 0. That is the case before any SKU has
                // been shown, as well as for a SKU that is out of stock.
                if (goodsStorage > 0) {
                    // cartId is the goods id of the SKU the dialog shows, and the count is
                    // whatever tvCount shows.
                    presenter.addCart(cartId,tvCount.getText().toString().trim());

                } else {
                    Toast.makeText(DetailActivity.this, "库存不足,无法加入购物车", Toast.LENGTH_SHORT).show();
                }

            }
        });

        tvImmediatePurchase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same stock check as the cart button applies before opening the order
                // confirmation screen.
                if (goodsStorage > 0) {

                     Intent intent = new Intent(DetailActivity.this, ConfirmOrderActivity.class);
                     // The order extra is cartId and count joined by "|". For example, cartId
                     // "123" and count "2" give "123|2". cartId is the goods id of the SKU the
                     // dialog shows.
                     intent.putExtra("cartId", cartId+"|"+tvCount.getText().toString().trim());
                     intent.putExtra("ifcart", "0");
                     startActivity(intent);

                } else {
                    Toast.makeText(DetailActivity.this, "库存不足,无法下单", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Dismisses only while the dialog is showing, so a repeated tap does nothing.
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();

                }
            }
        });
    }
    public void reloay(View view){
        // Same effect as the buy and cart buttons: requests specs and opens a fresh dialog.
        presenter.detailPecification(requestedCommonId);
        showPopupWindow();
    }

    @Override
    public void setContenteras(String goodsImage) {

        // A new list replaces the previous images on each call. Example: "a.jpg,b.jpg" gives two
        // banner pages and goodsImg "a.jpg". An empty string gives one page with an empty path.
        images = new ArrayList<>();

        String[] split = goodsImage.split(",");
        for (int i =0; i< split.length;i++){
            images.add(split[i]);
            goodsImg = split[0];
        }
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // start() runs the banner with the images just set.
        mBanner.setImages(images).start();
    }

    @Override
    public void setContentlist(int goodsid, String goodsName, String goodsJingle, Float goodsPrice, Float goodsMarketPrice,int goodsCommon,int integral,boolean collectstore,int goodsSalenum,String storeIdText,String imAccount) {
        // goodsId and cartId both start as the product's goods id. cartId is later replaced by a
        // SKU's id once spec data is shown.
        goodsId = String.valueOf(goodsid);
        cartId=goodsId;
        this.goodsName = goodsName;
        goodsDesc = goodsJingle;
        goodsCommId = String.valueOf(goodsCommon);
        this.imAccount=imAccount;
        nanzhuang.setText(goodsName);
        biaoti.setText(goodsJingle);
        qiangm.setText("￥"+goodsPrice);
        SubStringUtils.setTextSize(qiangm,"￥"+goodsPrice,18,14);

        tv_good_detail_discount.setText(String.valueOf(goodsMarketPrice));
        tvJifen.setText("可抵扣积分："+integral);
        tvTotalSale.setText("销量："+goodsSalenum);

        // Sets the starting collect icon and isCollected, which onGetMessage then flips on each
        // confirmed toggle.
        if (collectstore==true){
            Drawable collectIcon = getResources().getDrawable(R.mipmap.collect_true3);
            tvAddCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectIcon, null, null);
            tvAddCollect.setCompoundDrawablePadding(4);
            isCollected=true;
        }else {
            Drawable collectIcon = getResources().getDrawable(R.mipmap.shou_cang);
            tvAddCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectIcon, null, null);
            tvAddCollect.setCompoundDrawablePadding(4);
            isCollected=false;
        }

        // Records a browse of this goods id for the given store.
        presenter.addbrowse(goodsId,storeIdText);

        // The detail web page is selected by the common id in its query string.
        String url = "http://www.store.example/qrcode/detailsImgAn.html?goodsdetails_id="+goodsCommon;
        if (null != webView) {
            webView.loadUrl(url);
            // Measures the web view with UNSPECIFIED specs for both width and height, so the
            // measurement has no size limits.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heigth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            webView.measure(width, heigth);
        }

    }

    private void initWebview() {

        WebSettings webSettings = webView.getSettings();

        // JavaScript and DOM storage are on for the details page. Caching is off, so each load
        // fetches fresh content.
        webSettings.setJavaScriptEnabled(true);

        //图片拉伸
        webSettings.setLoadWithOverviewMode(true);

        //去掉缓存（实际使用中，缓存可以自己处理）
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);

        //适配手机屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //重写WebViewClient
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded inside this same web view, and returning true tells
                // WebView that the app has handled it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d("----------onPageFinished ");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);

                response.getStatusCode();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });



    }

    @Override
    public void setContentdelie(List<GoodsDetail.Goodscommend> goodscommend) {
        // Replaces the recommended list. Taps on its items are handled by the listener set in
        // initEvent.
        goodsAdapter.setNewData(goodscommend);

    }

    @Override
    public void setContentbaio(String storeLogo,String storeName) {
        // The logo is loaded only when one is given. The store name is always set, even when
        // empty.
        if (!TextUtils.isEmpty(storeLogo)){

            Glide.with(this).load(storeLogo).into(tianmao) ;
        }
        minei.setText(storeName);
    }

    @Override
    public void setmbbody(List<GoodsDetail.Mbbody> mbbody) {
        // Only the first entry is used: its value is downloaded as a file through Glide and shown
        // in the subsampling view. An empty list leaves the view untouched.
        if (mbbody.size()!=0){
            Glide.with(mContext).load(mbbody.get(0).getValue()).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    // The view starts from the given ImageViewState: scale 0f, centre (0,0) and
                    // orientation 0.
                    hearting.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0f, new PointF(0, 0), 0));
                }
            });
        }

    }

    @Override
    public void setStoreInfo(GoodsDetail.Storeinfo storeinfo) {
        // Keeps the store id for the store screen and the store name alongside it.
        storeId = storeinfo.getStore_id();
        stroeName = storeinfo.getStore_name();
    }

    @Override
    public void setDetailAttribteSpac(AttributeSpecBean specData) {
        List<AttributeSpecBean.ClassListBean> classList = specData.getClass_list();
        // Spec groups go into the dialog's adapter only when the class list is present and
        // non-empty.
        if (classList!=null && classList.size() >0){
            speciAdapter.setNewData(classList);
            for (int i = 0; i < classList.size(); i++) {
                List<String> value = classList.get(i).getValue();
                for (int j = 0; j < value.size(); j++) {
            }
        }

        }
        goodsSkuList = specData.getGoods_sku_list();

        // The first SKU is shown by default, so the list needs at least one entry. That SKU also
        // becomes the base that later value taps modify.
        setDialogData(goodsSkuList.get(0));
    }

    @Override
    public void setaddreat(String addreat,String storeName,String areaName) {
        // Fills the store name, area name and address texts.
        ifstore.setText(storeName);
        areaname.setText(areaName);
        contenta.setText(addreat);

    }

    @Override
    public void setDetail(GoodsDetail.GevalImagesBean gevalImagesBean) {
        if (gevalImagesBean!=null){
         // An empty avatar, or one containing "http", is loaded as given. Any other value is
         // treated as a file name under the site's avatar upload path. Both cases use the same
         // placeholder drawable.
         if (TextUtils.isEmpty(gevalImagesBean.getMember_avatar())||gevalImagesBean.getMember_avatar().contains("http")){
             //含有尾巴路径
             GlideUtil.LoadCircleImg(this, ivCommentImg, gevalImagesBean.getMember_avatar(), R.mipmap.hdj_hongbaitusp);
         }else {


                 String imageUrl = "http://www.shop.example/uploads/home/avatar/" +gevalImagesBean.getMember_avatar();
                 GlideUtil.LoadCircleImg(this, ivCommentImg, imageUrl, R.mipmap.hdj_hongbaitusp);

         }

            tvCommentName.setText(gevalImagesBean.getGeval_frommembername());
            tvContent.setText(gevalImagesBean.getGeval_content());
        // When both the reviewer name and the content are empty, the avatar, name and content
        // views are all hidden.
        if (TextUtils.isEmpty(gevalImagesBean.getGeval_frommembername()) && TextUtils.isEmpty(gevalImagesBean.getGeval_content())){
            ivCommentImg.setVisibility(View.GONE);
            tvCommentName.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }
        }
    }

    @Override
    public void setStoreInfoData(StoreInfoDataBean data) {
        }

    private void setDialogData(AttributeSpecBean.GoodsSkuListBean goodsSkuListBean) {
            // Makes this SKU the current one, and its goods id becomes the cartId that the
            // dialog's cart and buy buttons use.
            this.goodsSkuListBean = goodsSkuListBean;
            cartId = "" + goodsSkuListBean.getValue().getGoods_id();

            imgUrl ="http://www.store.example/"+ goodsSkuListBean.getValue().getGoods_image();
        // Image paths containing "http" are loaded directly. Any other path, including an empty
        // one, is prefixed with the store's base address kept in imgUrl.
        if (!TextUtils.isEmpty(goodsSkuListBean.getValue().getGoods_image())&&goodsSkuListBean.getValue().getGoods_image().contains("http")){
            //含有尾巴路径
            Glide.with(this).load(goodsSkuListBean.getValue().getGoods_image()).into(ivDialogGoodsImg);
        }else {
            Glide.with(this).load(imgUrl).into(ivDialogGoodsImg);

        }
            goodsName = goodsSkuListBean.getValue().getGoods_name();
            // Style keeps the first entry of the SKU's goods_spec list, and price keeps the raw
            // price text.
            Style = goodsSkuListBean.getValue().getGoods_spec().get(0);
            tvShopPrice.setText("￥"+goodsSkuListBean.getValue().getGoods_price());
            price = goodsSkuListBean.getValue().getGoods_price();
        SubStringUtils.setTextSize(tvShopPrice,"￥"+goodsSkuListBean.getValue().getGoods_price(),20,14);


        // goodsStorage caps the count and gates the cart and buy buttons.
        goodsStorage = goodsSkuListBean.getValue().getGoods_storage();
        tvShopStock.setText("库存"+goodsStorage+"件");
            // Example: a spec list ["Red", "M"] shows "已选Red M ", with a trailing space. A null or
            // empty spec list clears the text.
            if (goodsSkuListBean.getSpec() != null && goodsSkuListBean.getSpec().size() > 0) {
                String selectedSpecs = "";
                for (int i = 0; i < goodsSkuListBean.getSpec().size(); i++) {
                    selectedSpecs  += goodsSkuListBean.getSpec().get(i) + " ";

                }
                tvSelectResult.setText("已选"+selectedSpecs);
            }else {
                tvSelectResult.setText("");
            }

    }

    /**
     * 商品规格适配器
     */
    public  class SpeciAdapter extends BaseQuickAdapter<AttributeSpecBean.ClassListBean, BaseViewHolder> {


        /**
         * Built empty. setDetailAttribteSpac supplies the spec groups.
         */
        public SpeciAdapter() {
            super(R.layout.product_items,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttributeSpecBean.ClassListBean item) {
            helper.setText(R.id.tv_spec_name,item.getName());

            // Each group row gets a new flexbox manager and child adapter every time it is bound,
            // so its highlight starts again at the first value.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(DetailActivity.this);
            // Values flow left to right and wrap onto new lines, aligned to the start.
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setAlignItems(AlignItems.STRETCH);
            manager.setJustifyContent(JustifyContent.FLEX_START);

            SpeciChildAdapter childAdapter = new SpeciChildAdapter();
            RecyclerView recyclerView = helper.getView(R.id.rv_special);
            recyclerView.setLayoutManager(manager);

            recyclerView.setAdapter(childAdapter);

            childAdapter.setNewData(item.getValue());

            childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped value replaces this group's value in the shown SKU's spec list,
                    // and the SKU with exactly that combination is selected.
                    String tappedValue = (String) adapter.getItem(position);
                    // Moves the highlight to the tapped value within this group only.
                    childAdapter.setFlag(position);

                    if (goodsSkuList != null && goodsSkuList.size() > 0) {
                        // Example: the current SKU's spec is ["Red", "M"] and the user taps "L" in
                        // the second group, giving ["Red", "L"]. The SKU whose list equals it
                        // becomes current. The group's row position indexes the spec list, so
                        // group order must match spec order. With no match, only the highlight
                        // changes.
                        List<String> wanted = new ArrayList<>(goodsSkuListBean.getSpec());
                        wanted.set(helper.getLayoutPosition(), tappedValue);
                        for (int i = 0; i < goodsSkuList.size(); i++) {
                                if (goodsSkuList.get(i).getSpec().equals(wanted)){
                                    goodsSkuListBean =goodsSkuList.get(i);
                                    Log.e("MOMOMO","-------->"+goodsSkuList.get(i).getValue().getGoods_image());

                                    if (goodsSkuList.get(i).getValue().getGoods_image().contains("http")){
                                        //含有尾巴路径
                                        Glide.with(DetailActivity.this).load(goodsSkuList.get(i).getValue().getGoods_image()).into(ivDialogGoodsImg);
                                    }else {
                                        imgUrl ="http://www.store.example/"+ goodsSkuList.get(i).getValue().getGoods_image();
                                        Glide.with(DetailActivity.this).load(imgUrl).into(ivDialogGoodsImg);

                                    }
                                    goodsName = goodsSkuList.get(i).getValue().getGoods_name();
                                    cartId =""+goodsSkuList.get(i).getValue().getGoods_id();
                                    tvShopPrice.setText("￥"+goodsSkuList.get(i).getValue().getGoods_price());
                                    price = goodsSkuList.get(i).getValue().getGoods_price();
                                    Style = goodsSkuList.get(i).getValue().getGoods_spec().get(0);
                                    SubStringUtils.setTextSize(tvShopPrice,"￥"+goodsSkuList.get(i).getValue().getGoods_price(),20,14);

                                    goodsStorage = goodsSkuList.get(i).getValue().getGoods_storage();
                                    tvShopStock.setText("库存"+goodsStorage+"件");

                                    if (goodsSkuList.get(i).getSpec() == null || goodsSkuList.get(i).getSpec().size() <= 0) {
                                        tvSelectResult.setText("");
                                    }else {
                                        String selectedSpecs = "";
                                        for (int j = 0; j < goodsSkuList.get(i).getSpec().size(); j++) {
                                            selectedSpecs  += goodsSkuList.get(i).getSpec().get(j) + " ";
                                        }
                                        tvSelectResult.setText("已选"+selectedSpecs);
                                    }


                                    // Stops at the first SKU whose spec list matches.
                                    break;
                                }


                        }
                    }
                }
            });



        }
    }

    /**
     * 商品规格适配器
     */
    public class SpeciChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SpeciChildAdapter() {
            super(R.layout.item_special_text, null);
        }
        /**
         * Row that is currently highlighted. It is 0 until setFlag is called, so the first value
         * starts highlighted.
         */
        int position = 0;

        private void setFlag(int position){
            this.position = position;
            // Rebinds every row so that the previous highlight is cleared.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            TextView tvValue = helper.getView(R.id.tv_value);
            // The highlighted row gets the red background and white text. Every other row gets the
            // grey background and dark text.
            if (helper.getLayoutPosition() == position) {
                tvValue.setBackgroundResource(R.drawable.shape_speci_bg_hong);
                SubStringUtils.setTextColor(DetailActivity.this,tvValue,R.color.white);

            } else {
                tvValue.setBackgroundResource(R.drawable.shape_speci_bg_hui);
                SubStringUtils.setTextColor(DetailActivity.this,tvValue,R.color.color_333333);

            }
            helper.setText(R.id.tv_value,item);
        }
    }
    public class GoodsAdapter extends BaseQuickAdapter<GoodsDetail.Goodscommend, BaseViewHolder> {


        /**
         * Built empty. setContentdelie supplies the recommended items.
         */
        GoodsAdapter() {
            super(R.layout.item_detail_dian, null);
        }



        @Override
        protected void convert(BaseViewHolder helper, GoodsDetail.Goodscommend item) {
            ImageView ivGoods = helper.getView(R.id.images);

            helper.setText(R.id.textkong, item.getGoods_name());
            helper.setText(R.id.textkong1, "￥"+item.getGoods_price());
            // The image request runs only for a non-empty URL. The same drawable serves as both
            // the placeholder and the error image.
            if (!TextUtils.isEmpty(item.getGoods_image_url())){
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.mipmap.hdj_hongbaitusp)
                        .placeholder(R.mipmap.hdj_hongbaitusp);
                // bitmapTransform builds options that round the corners with radius 10, and the
                // placeholder and error options are then applied on top of them.
                requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).apply(requestOptions);
                Glide.with(DetailActivity.this).load(item.getGoods_image_url()).apply(requestOptions).into(ivGoods);


            }


        }
    }

}
