/*
 * Builds the shop home screen: two image carousels, an eight-entry category grid, a horizontal
 * goods strip and four tabbed product pages inside a pull-to-refresh layout. onCreateView binds
 * the views, creates a MainPresenter with this fragment as its MainContract.View, registers on the
 * default EventBus and then runs initView, initData and initEvent in that order. Data comes back
 * through the view callbacks: image URLs pile up in the two carousel lists, and each goods list
 * replaces the strip's contents. Refresh and load-more load nothing here; they post a
 * HomeRefreshBean carrying the shared page counter. A "loadEnd" string event then closes whichever
 * indicator that counter points to.
 */
package com.velnevik.stroetest.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.Banneres;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.ClassifyGoodsBeans;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.HomeRefreshBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.ui.ActiveActivity;
import com.velnevik.stroetest.ui.CodeScanActivity;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.ui.GameActivity;
import com.velnevik.stroetest.ui.IntegralActivity;
import com.velnevik.stroetest.ui.jpush.MessageActivity;
import com.velnevik.stroetest.ui.OverseasActivity;
import com.velnevik.stroetest.ui.ParadiseActivity;
import com.velnevik.stroetest.ui.SearchActivity;
import com.velnevik.stroetest.ui.SigninActivity;
import com.velnevik.stroetest.ui.WebViewActivity;
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.WrapContentHeightViewPager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingFragment extends Fragment implements MainContract.View {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    //Banner摆放位置
    @BindView(R.id.bag_top)
    Banner bagBanner;//广告

    @BindView(R.id.bag_top1)
    Banner centerBagBanner;//广告

    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rv_goods_style)
    RecyclerView rvGoodsStyle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_bar)
    TextView tvSearchBar;

    /**
     * Request code sent with the scanner intent.
     */
    private int QR_CODE = 1;//扫描二维码请求码
    /**
     * Shared by the refresh listeners, which reset or advance it, and onGetMessage, which reads it
     * to pick the indicator to close; initData sends it to the presenter while it is still 1.
     */
    private int page = 1;//分页

    private MainPresenter presenter;

    GoodsAdapter goodsAdapter;
    ClassifyAdapter classifyAdapter;
    private List<ClassifyBean> classifyBeans;
    private List<Fragment> fragmentList;

    /**
     * Rush id sent with every refresh event. initView overwrites it for each page it builds, so it
     * ends at 2, the id given to the fourth page, and nothing else in this class assigns it.
     */
    int mPosition = 6;//标记第几个TabLayout
    /**
     * URLs for the top carousel, appended by setContents and never cleared here, so each new URL
     * lengthens the list.
     */
    List<String> guanggao = new ArrayList<>();
    /**
     * URLs for the middle carousel, appended by setContentBanner in the same way.
     */
    List<String> centerGuanggao = new ArrayList<>();
    /**
     * Link of the first banner delivered to onGetMessage1; null until that event arrives.
     */
    private String url;
    /**
     * Read from shared preferences in initData with an empty-string default, and appended to the
     * banner link.
     */
    String memberId;
    /**
     * Set by the host; every call site checks for null, so category entries that rely on it do
     * nothing if the host never sets it.
     */
    private OnButtonClick onButtonClick;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }


    /**
     * Lets the host react to category taps; the grid always passes theme 1 and a position of 0 or
     * 3.
     */
    public interface OnButtonClick {
        void onClick(View v, int theme, int Position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home3, container, false);
        ButterKnife.bind(this, view);

        // The presenter gets this fragment as its view, so its results arrive through the
        // MainContract.View methods below.
        presenter = new MainPresenter(getActivity(), this);


        // Undone in onDestroyView; EventBus throws if the same subscriber registers twice, so the
        // two calls must stay paired when the view is recreated.
        EventBus.getDefault().register(this);
        // initEvent must come after initData, because it attaches listeners to classifyAdapter and
        // goodsAdapter, which stay null until initData creates them.
        initView();
        initData();
        initEvent();
        return view;

    }

    /**
     * Parallel arrays of grid labels and icon resources, filled in initData.
     */
    private String[] classifyNames;
    private Integer[] classifyImages;

    /**
     * Fills the category grid, prepares the empty goods strip and starts the presenter requests
     * whose answers arrive later through setContents, setContentBanner and setContentData.
     */
    private void initData() {

        memberId = SharedPreferencesUtil.getData(getActivity(), "memberId", "");

        classifyNames = new String[]{"国际品牌", "限时商品", "热门活动", "IP商品", "锦鲤游戏", "积分乐园", "签到中心", "全部商品"};

        classifyImages = new Integer[]{R.mipmap.pinpai, R.mipmap.qianggou, R.mipmap.remen_huodong, R.mipmap.yingshi,
                R.mipmap.jifenshangcheng, R.mipmap.jifenleyuan, R.mipmap.qiandao, R.mipmap.quanbu};
        ClassifyGoodsBeans classifyGoodsBean;
        List<ClassifyGoodsBeans> list = new ArrayList<>();
        // classifyNames and classifyImages must both hold 8 entries in the same order. Index i here
        // is the position handled by the classifyAdapter click listener.
        for (int i = 0; i < 8; i++) {
            classifyGoodsBean = new ClassifyGoodsBeans();
            classifyGoodsBean.setClassifyImg(classifyImages[i]);
            classifyGoodsBean.setClassifyName(classifyNames[i]);
            list.add(classifyGoodsBean);
        }

        // Four columns, so the eight entries lay out as two rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rvClassify.setLayoutManager(layoutManager);
        classifyAdapter = new ClassifyAdapter();
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setNewData(list);

        // Horizontal strip; it stays empty until setContentData hands it a list.
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvGoodsStyle.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new GoodsAdapter();
        rvGoodsStyle.setAdapter(goodsAdapter);

        presenter.getLiveDatas();//广告
        // page is still 1 here, so this asks for the first page of goods.
        presenter.getintegral(4, page);
    }

    private void initView() {

        // Label pairs for the four pages, indexed the same way as fragmentList and the tabs built
        // below.
        classifyBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ClassifyBean classifyBean = new ClassifyBean();
            if (i == 0) {
                classifyBean.setClassifyName("推荐");
                classifyBean.setGetClassifyNameChild("精品推荐");
            } else if (i == 1) {
                classifyBean.setClassifyName("热门");
                classifyBean.setGetClassifyNameChild("热门精选");
            } else if (i == 2) {
                classifyBean.setClassifyName("新品");
                classifyBean.setGetClassifyNameChild("限时半价");
            } else if (i == 3) {
                classifyBean.setClassifyName("特惠");
                classifyBean.setGetClassifyNameChild("限时半价");
            }
            classifyBeans.add(classifyBean);
        }

        fragmentList = new ArrayList<>();
        // Each page gets a TabContentFragment with its own id (6, 1, 5 and 2 for tabs 0 to 3), the
        // shared pager and its index.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                mPosition = 6;
                fragmentList.add(TabContentFragment.newInstance(6, viewPager, i));
            } else if (i == 1) {
                mPosition = 1;
                fragmentList.add(TabContentFragment.newInstance(1, viewPager, i));
            } else if (i == 2) {
                mPosition = 5;
                fragmentList.add(TabContentFragment.newInstance(5, viewPager, i));
            } else {
                mPosition = 2;
                fragmentList.add(TabContentFragment.newInstance(2, viewPager, i));
            }
        }

        // Pull-to-refresh resets the counter to 1 and broadcasts a request; the indicator stays
        // open until a "loadEnd" event reaches onGetMessage.
        refreshLayout.setOnRefreshListener(view -> {
            page = 1;
            HomeRefreshBean homeRefreshBean = new HomeRefreshBean();
            homeRefreshBean.setPage(page);
            homeRefreshBean.setRushId(mPosition);
            EventBus.getDefault().post(homeRefreshBean);
        });
        // Load-more advances the counter before posting, for example from 1 to 2, so onGetMessage
        // later closes the load-more indicator rather than the refresh one.
        refreshLayout.setOnLoadMoreListener(view -> {
            page = page + 1;
            HomeRefreshBean homeRefreshBean = new HomeRefreshBean();
            homeRefreshBean.setPage(page);
            homeRefreshBean.setRushId(mPosition);
            EventBus.getDefault().post(homeRefreshBean);
        });

        // The adapter must be set before setupWithViewPager so the tab layout creates one tab per
        // page, four in all, which the loop below fetches with getTabAt.
        viewPager.setAdapter(new Adapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Hides the built-in indicator; each custom tab view shows its own view_line instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // With four pages, a limit of 4 keeps the other three alive while any one is shown, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(4);

        for (int i = 0; i < 4; i++) {
            // Each tab gets a two-line custom view filled from classifyBeans at the same index.
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab, null);
            TextView tvClassifyName = tabView.findViewById(R.id.tv_classify_name);
            tvClassifyName.setText(classifyBeans.get(i).getClassifyName());
            TextView tvClassifyNameChild = tabView.findViewById(R.id.tv_classify_name_child);
            tvClassifyNameChild.setText(classifyBeans.get(i).getGetClassifyNameChild());
            tabLayout.getTabAt(i).setCustomView(tabView);
        }

        //默认选中项
        TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_classify_name_child);
        textView.setTextColor(Color.RED);

        textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_classify_name);
        textView.setTextColor(Color.RED);

        textView.getPaint().setFakeBoldText(true);

        textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view_line);
        textView.setTextColor(Color.RED);
        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);

    }

    /**
     * Page 1 means the last request came from pull-to-refresh, and any higher page means
     * load-more. Strings other than "loadEnd" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        //关闭刷新界面
        if ("loadEnd".equals(message)) {
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Keeps only the first banner's URL; later entries pass through the loop with no effect, and a
     * null or empty list leaves url unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage1(List<Banneres.bannersBean> message) {
        if (message != null && message.size() > 0) {
            for (int i = 0; i < message.size(); i++) {
                //url
                if (i == 0)
                    url = message.get(i).getUrl();
            }
        }

    }

    /**
     * Wires every click and selection listener; needs the adapters from initData to exist.
     */
    private void initEvent() {
        ivMessage.setOnClickListener(new View.OnClickListener() {
            //消息详情
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
        // Selecting a tab restyles all tabs and switches the pager to that index; reselecting only
        // restyles.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
                int currentPage = tab.getPosition();
                viewPager.resetHeight(currentPage);
                viewPager.setCurrentItem(currentPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
        tvSearchBar.setOnClickListener(new View.OnClickListener() {
            //搜索框
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        // Positions follow the classifyNames order. Position 0 has its own if, so it starts the
        // overseas screen and matches nothing in the else-if chain. Positions 1 and 7 ask the host
        // for (1, 0), position 3 for (1, 3), and the others start their own activities.
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品分类
                adapter.getItem(position);
                Intent intent = new Intent(getActivity(), IntegralActivity.class);
                if (position == 0) {
                    //海外
                    Intent overseas = new Intent(getActivity(), OverseasActivity.class);
                    overseas.putExtra("extra", "integral3");
                    startActivity(overseas);
                }
                if (position == 1) {
                    if (onButtonClick != null) {
                        onButtonClick.onClick(view, 1, 0);
                    }
                } else if (position == 2) {
                    Intent huodong = new Intent(getActivity(), ActiveActivity.class);
                    startActivity(huodong);
                } else if (position == 3) {
                    if (onButtonClick != null) {
                        onButtonClick.onClick(view, 1, 3);
                    }
                } else if (position == 4) {
                    startActivity(new Intent(getActivity(), GameActivity.class));
                } else if (position == 5) {
                    Intent shoppen = new Intent(getActivity(), ParadiseActivity.class);
                    startActivity(shoppen);
                } else if (position == 6) {
                    Intent signe = new Intent(getActivity(), SigninActivity.class);
                    startActivity(signe);
                } else if (position == 7) {
                    if (onButtonClick != null) {
                        onButtonClick.onClick(view, 1, 0);
                    }
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the Integral objects from setContentData; the detail screen receives
                // the common goods id as a string under "extra".
                Integral integral = (Integral) adapter.getItem(position);
                //商品详情
                Intent intentDetail = new Intent(view.getContext(), DetailActivity.class);
                intentDetail.putExtra("extra", String.valueOf(integral.getGoods_commonid()));
                view.getContext().startActivity(intentDetail);
            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            //扫一扫
            @Override
            public void onClick(View view) {
                //跳转到二维码
                Intent intent = new Intent(getActivity(), CodeScanActivity.class);
                // Started from the host activity, so the result carrying QR_CODE goes to that
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, QR_CODE);
            }
        });

    }

    /**
     * Loops over every tab so exactly one ends up red, bold and underlined by view_line while the
     * rest go back to black, plain and no line.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tvClassify = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_classify_name);
                tvClassify.setTextColor(Color.RED);
                TextView tvClassifyChild = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_classify_name_child);
                tvClassifyChild.setTextColor(Color.RED);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                //加粗
                tvClassify.getPaint().setFakeBoldText(true);
            } else {
                TextView tvClassify = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_classify_name);
                tvClassify.setTextColor(Color.BLACK);
                TextView tvClassifyChild = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_classify_name_child);
                tvClassifyChild.setTextColor(Color.BLACK);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                //取消加粗
                tvClassify.getPaint().setFakeBoldText(false);
            }

        }
    }

    /**
     * Of the MainContract.View callbacks, only setContentData, setContents(String) and
     * setContentBanner act on this screen; the rest have empty bodies.
     */
    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderDatas) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundDatas) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectBeans) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setCode(Bitmap code) {

    }

    @Override
    public void setCartList(CartListDataBean cartData) {

    }

    @Override
    public void setCartCData(CartCBean CData) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    /**
     * Replaces the whole list rather than adding to it, so each goods response resets the strip.
     */
    @Override
    public void setContentData(List<Integral> listBeans) {
        goodsAdapter.setNewData(listBeans);
    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> listBean) {

    }

    @Override
    public void setContentHomeData(HomeDataBean data) {

    }

    /**
     * Empty or null strings are skipped. Otherwise the URL is appended and the top carousel is set
     * up and restarted with the whole list, so three URLs arriving one by one cause three
     * restarts.
     */
    @Override
    public void setContents(String guang) {
        if (!TextUtils.isEmpty(guang)) {
            guanggao.add(guang);
            setImages();

        }
    }

    /**
     * Same pattern as setContents(String), for the middle carousel and its list.
     */
    @Override
    public void setContentBanner(String guang) {
        if (!TextUtils.isEmpty(guang)) {
            centerGuanggao.add(guang);
            setCenterImages();

        }
    }


    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(int theme, String tag) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setContenter(int goodsId, String id, String cartId, String cartNum, String integralNum, int adslotView) {

    }

    //广告
    private void setImages() {
        //设置样式
        bagBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        //设置指示器位置
        bagBanner.setIndicatorGravity(BannerConfig.CENTER);
        bagBanner.setBannerTitles(guanggao);
        //重新设置样式
        bagBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bagBanner.setViewPagerIsScroll(true);
        //设置轮播时间
        bagBanner.setDelayTime(3000);
        //设置图片源
        bagBanner.setImages(guanggao);
        bagBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the URL strings from guanggao; a failed load shows
                // banner_error.
                GlideUtil.LoadImg(getActivity(), imageView, (String) path, R.mipmap.banner_error);
            }
        });
        bagBanner.start();
        bagBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only a click reported as position 1 opens the web view. With memberId "42" the
                // link becomes url?member_id=42. If onGetMessage1 has not yet set url, string
                // concatenation puts the text "null" in its place.
                if (position == 1) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url + "?member_id=" + memberId);
                    intent.putExtra("type", "banner");
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Same setup as setImages for the middle carousel, with its own error image and no click
     * listener.
     */
    private void setCenterImages() {
        //设置样式
        centerBagBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        //设置指示器位置
        centerBagBanner.setIndicatorGravity(BannerConfig.CENTER);
        centerBagBanner.setBannerTitles(centerGuanggao);
        //重新设置样式
        centerBagBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bagBanner.setViewPagerIsScroll(true);
        //设置轮播时间
        centerBagBanner.setDelayTime(3000);
        //设置图片源
        centerBagBanner.setImages(centerGuanggao);
        centerBagBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.LoadImg(getActivity(), imageView, (String) path, R.mipmap.banner_center_error);
            }
        });
        centerBagBanner.start();
    }

    /**
     * Starts with no data; initData supplies the eight grid entries through setNewData.
     */
    public class ClassifyAdapter extends BaseQuickAdapter<ClassifyGoodsBeans, BaseViewHolder> {

        ClassifyAdapter() {
            super(R.layout.item_classify, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyGoodsBeans item) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            helper.setText(R.id.tv_classify_name, item.getClassifyName());
            imageView.setImageResource(item.getClassifyImg());
        }

    }

    /**
     * Starts with no data; setContentData fills it with Integral items.
     */
    public class GoodsAdapter extends BaseQuickAdapter<Integral, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_home_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integral item) {
            ImageView imageView = helper.getView(R.id.iv_goods_icon);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            // Price is shown with a ￥ prefix and no further formatting.
            helper.setText(R.id.tv_price, "￥" + item.getGoods_price());
            if (!TextUtils.isEmpty(item.getGoods_image())) {
                // Images sit in a folder named after the file's first character, so goods_image
                // "abc.jpg" maps to .../goods/a/abc.jpg. The isEmpty check guarantees substring(0,
                // 1) has a character to take.
                String path = "http://shop-images.example/uploads/home/store/goods/" + item.getGoods_image().substring(0, 1) + "/" + item.getGoods_image();
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.hdj_hongbaitusp);

                // Rounds corners by a radius of 1 pixel. The second apply merges in the error
                // placeholder, so both take effect.
                RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(1));
                Glide.with(getActivity())
                        .load(path)
                        .apply(cornerOptions)
                        .apply(options)
                        .into(imageView);
            }
        }

    }

    /**
     * Serves the pages prebuilt in fragmentList. FragmentPagerAdapter calls getItem only when the
     * fragment manager does not already hold that page.
     */
    class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Titles come from classifyBeans, but the tabs display the custom views set in initView.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return classifyBeans.get(position).getClassifyName();
        }
    }

    /**
     * Unregisters during view teardown, matching the register in onCreateView, so no further
     * events reach views bound to the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
