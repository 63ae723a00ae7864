/*
 * Shows one tab of goods in a two-column staggered grid and fetches its pages through
 * MainPresenter. newInstance stores the partner id and the page position in the arguments.
 * onCreateView reads them back, hands the view to the hosting pager, registers with EventBus and
 * asks the presenter for the current page. A HomeRefreshBean event sets a new page number and asks
 * again, and setContentHomeData either replaces the list on page 1 or appends to it, so the page
 * field is the state both paths share.
 */
package com.velnevik.stroetest.frament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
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
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.WrapContentHeightViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabContentFragment extends Fragment implements MainContract.View {
    private static final String PARTNER_ID = "partner_id";
    private static final String ID = "id";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    MainPresenter presenter;
    GoodsAdapter goodsAdapter;
    /**
     * Partner id read from the arguments; every request made by this tab uses it.
     */
    int id;
    /**
     * This field is static, so every instance shares the pager passed to the most recent
     * newInstance call, or the one onCreateView last made a page in.
     */
    static WrapContentHeightViewPager mViewPager;

    /**
     * Page most recently requested. setContentHomeData reads it to choose between replacing and
     * appending, so it must be set before the matching request goes out.
     */
    int page = 1;
    /**
     * The arguments are kept when the system makes the fragment again. For example, newInstance(7,
     * pager, 2) yields id 7 and position 2 in onCreateView.
     */
    public static TabContentFragment newInstance(int partnerId, WrapContentHeightViewPager viewPager,int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", partnerId);
        bundle.putInt("position", position);
        mViewPager=viewPager;
        TabContentFragment fragment = new TabContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_content_fragment, null);
        ButterKnife.bind(this, view);
        // Both values must have been put in by newInstance. A fragment built any other way has no
        // arguments, and this read then throws.
        id = getArguments().getInt("id");
        int position = getArguments().getInt("position");
        // The page is made in the pager itself, also when the system makes the fragment again.
        mViewPager = (WrapContentHeightViewPager) container;
        // The parent must be a WrapContentHeightViewPager, because the cast above fails for any
        // other container.
        mViewPager.setObjectForPosition(view,position);
          presenter = new MainPresenter(getActivity(),this);
        // Paired with the unregister in onDestroyView. EventBus rejects a subscriber that is
        // already registered, so each view must be destroyed before the next onCreateView
        // registers again.
        EventBus.getDefault().register(this);
        initView();
        // The first load uses the page field. It is 1 for a new instance, but it keeps its last
        // value when only the view is made again.
        initData(id);
        initEvent();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(HomeRefreshBean event) {
        //可以获取在其他线程传过来的数据。
        if (event!=null){
            Log.e("MOMOMO","看看数据id：id："+id+",-----"+event.getPage());
            page=event.getPage();
            presenter.getintegral1(id,event.getPage());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        goodsAdapter = new GoodsAdapter();
        recycler.setAdapter(goodsAdapter);
    }

    private void initData(int id) {
        requestData(id);
    }
    /**
     * The reply arrives through setContentHomeData, which depends on page still holding this
     * value.
     */
    private void requestData(int id) {
        presenter.getintegral1(id,page);
    }

    private void initEvent(){
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter only holds GoodsListBean items, so this cast matches them. The
                // detail screen receives the goods common id as a string under the key extra.
                HomeDataBean.GoodsListBean item = (HomeDataBean.GoodsListBean) adapter.getItem(position);
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("extra", String.valueOf(item.getGoods_commonid()));
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty, as is every other MainContract.View callback in this class except setContentHomeData,
     * so this tab ignores the presenter's other results.
     */
    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(int action, String msg) {

    }

    @Override
    public void setContentBanner(String msg) {

    }

    @Override
    public void setContentHomeData(HomeDataBean bean) {
        // Posted before the list is checked, so listeners waiting for a load to end hear of every
        // reply, including an empty one.
        EventBus.getDefault().post("loadEnd");
        // A null or empty list changes nothing: earlier rows and the current visibility stay as
        // they are.
        if (bean.getGoods_list()!=null&&bean.getGoods_list().size()>0){
            // Page 1 replaces the rows, and any later page adds its rows after the existing ones.
            // Events for pages 1, 2 and 3 show all three pages in order.
            if (page==1){
                goodsAdapter.setNewData(bean.getGoods_list());
            }else {
                goodsAdapter.addData(bean.getGoods_list());
            }
            // Once there is data, the empty-state image is hidden and the grid is shown.
            ivEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setContenter(int type, String title, String picluUrl, String arturl, String listImage, int sort_number) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> list) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean bean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean bean) {

    }

    @Override
    public void setCartList(CartListDataBean bean) {

    }

    @Override
    public void setCartCData(CartCBean bean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContents(String msg) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean bean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean bean) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setFootData(FootBean bean) {

    }

    @Override
    public void setContentData(List<Integral> list) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integral) {

    }

    /**
     * Binds one goods item into each cell of item_classify_goods. It starts with no data and is
     * filled by setContentHomeData.
     */
    public class GoodsAdapter extends BaseQuickAdapter<HomeDataBean.GoodsListBean, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_classify_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeDataBean.GoodsListBean item) {
            ImageView goodImg = helper.getView(R.id.iv_goods_img);
            helper.setText(R.id.tv_goods_name, item.getGoods_name());
            helper.setText(R.id.tv_goods_jifen, "可抵扣积分:" + item.getPoints());
            // The ad-word label is hidden when its text is empty and shown with that text
            // otherwise.
            if (TextUtils.isEmpty(item.getGoods_advword())){
                helper.setGone(R.id.tv_goods_pinpai,false);
            }else {
                helper.setText(R.id.tv_goods_pinpai, item.getGoods_advword());
                helper.setGone(R.id.tv_goods_pinpai,true);
            }
            helper.setText(R.id.tv_goods_money,"￥"+item.getGoods_price());
            TextView tvPrice = helper.getView(R.id.tv_goods_money);
            SubStringUtils.setTextSize(tvPrice,"￥"+item.getGoods_price(),18,14);
            if (!TextUtils.isEmpty(item.getGoods_image())){
                // Any name containing http is loaded as a full address; any other name is turned
                // into one in the else branch.
                if(item.getGoods_image().contains("http")){
                    RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    // Corners are rounded with a radius of 10 pixels before the image is put into
                    // the cell.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(getActivity()).load(item.getGoods_image()).apply(requestOptions).into(goodImg);
                }else {
                    // Relative image names are stored under a folder named after their first character
                    String image="http://images.example/uploads/home/store/goods/"+item.getGoods_image().substring(0,1)+"/"+item.getGoods_image();
                    // For a name such as abc.jpg, the address ends in goods/a/abc.jpg. The
                    // emptiness check above keeps substring(0,1) from running on an empty name.
                    RequestOptions options = new RequestOptions().error(R.mipmap.hdj_hongbaitusp).placeholder(R.mipmap.hdj_hongbaitusp);
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(getActivity()).load(image).apply(requestOptions).into(goodImg);
                }

            }

        }
    }
}
