/*
 * Shows a ranking screen for members. On creation it binds views, registers with EventBus, reads
 * the current member's stored avatar, and asks MainPresenter for the ranking using the "run"
 * string from the launching Intent. The answer arrives as a TravelRunBean event on the main
 * thread. onGetMessage then fills the bottom row with the member's own index, name and value,
 * fills the three podium slots from the first three entries, and hands the whole list to
 * TravelAdapter. The MainContract.View callbacks have empty bodies, so the event is the only data
 * path here. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.app.MyApp;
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
import com.velnevik.stroetest.bean.TravelRunBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelSortActivity extends AppCompatActivity implements MainContract.View {
    ImageView ivBack;
    TextView tvShare;
    RelativeLayout rlTitle;
    CircleImageView ivHeaderTwo;
    TextView tvTwo;
    TextView tvSortNameTwo;
    TextView tvNumTwo;
    RelativeLayout rlTwo;
    CircleImageView ivHeaderOne;
    TextView tvOne;
    TextView tvSortNameOne;
    TextView tvNumOne;
    RelativeLayout rlOne;
    CircleImageView ivHeaderThree;
    TextView tvThree;
    TextView tvSortNameThree;
    TextView tvNumThree;
    RelativeLayout rlThree;
    LinearLayout rlSortThree;
    RecyclerView rvTravelSort;
    TextView tvNo;
    CircleImageView ivHeader;
    TextView tvName;
    TextView tvTravelValue;
    RelativeLayout rlBottom;
    MainPresenter presenter;
    /**
     * Created in initView and filled only by onGetMessage through setNewData.
     */
    TravelAdapter travelAdapter;
    /**
     * Read once in onCreate and reused for every event, so an avatar stored while the screen is
     * open shows only after the activity is recreated.
     */
    String memberAvatar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_sort);
        // Must run before initView and initEvent, which dereference the bound view fields; without
        // it they are null and those calls throw NullPointerException.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        // Registering before initData means the presenter's answer, posted as an event, finds a
        // subscriber; EventBus does not keep non-sticky events for subscribers that register
        // later.
        EventBus.getDefault().register(this);
        // Falls back to an empty string when no avatar has been stored.
        memberAvatar = SharedPreferencesUtil.getData(MyApp.myApp, "member_avatar", "");
        // Must exist before initData, which calls upLoadRunk on it.
        presenter = new MainPresenter(this, this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTravelSort.setLayoutManager(layoutManager);
        travelAdapter = new TravelAdapter();
        rvTravelSort.setAdapter(travelAdapter);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the "run" extra is absent, and that null is passed
            // on to the presenter unchanged.
            String run = intent.getStringExtra("run");
            presenter.upLoadRunk(run);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TravelRunBean travelRunBean) {
        if (travelRunBean != null) {
            // Concatenating with "" yields a String, so the CharSequence overload of setText is
            // used and not the int resource-id one.
            tvNo.setText("" + travelRunBean.getRunIndex());
            GlideUtil.LoadCircleImg(this, ivHeader, memberAvatar, R.mipmap.hdj_hongbaitusp);
            tvName.setText(travelRunBean.getMember_nickname());
            tvTravelValue.setText(travelRunBean.getRunRanking() + "");
            // With a null or empty list the podium and the list keep whatever they showed before.
            if (travelRunBean.getRun() != null && travelRunBean.getRun().size() > 0) {
                // Fill the top-three podium from the first entries of the ranking
                GlideUtil.LoadCircleImg(this, ivHeaderOne, travelRunBean.getRun().get(0).getMember_avatar(), R.mipmap.hdj_hongbaitusp);
                tvSortNameOne.setText(travelRunBean.getRun().get(0).getMember_nickname());
                tvNumOne.setText(travelRunBean.getRun().get(0).getRunRanking() + "");
                // Each slot is guarded by size, e.g. a two-entry list fills slots one and two and
                // leaves slot three with its previous or layout text.
                if (travelRunBean.getRun().size() > 1) {
                    GlideUtil.LoadCircleImg(this, ivHeaderTwo, travelRunBean.getRun().get(1).getMember_avatar(), R.mipmap.hdj_hongbaitusp);
                    tvSortNameTwo.setText(travelRunBean.getRun().get(1).getMember_nickname());
                    tvNumTwo.setText(travelRunBean.getRun().get(1).getRunRanking() + "");
                }
                if (travelRunBean.getRun().size() > 2) {
                    GlideUtil.LoadCircleImg(this, ivHeaderThree, travelRunBean.getRun().get(2).getMember_avatar(), R.mipmap.hdj_hongbaitusp);
                    tvSortNameThree.setText(travelRunBean.getRun().get(2).getMember_nickname());
                    tvNumThree.setText(travelRunBean.getRun().get(2).getRunRanking() + "");
                }
                // The adapter gets the full list, including the three podium entries, so list row
                // 1 shows the same member as podium slot one.
                travelAdapter.setNewData(travelRunBean.getRun());

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed activity and could still call
        // onGetMessage on detached views.
        EventBus.getDefault().unregister(this);
    }

    public class TravelAdapter extends BaseQuickAdapter<TravelRunBean.RunBean, BaseViewHolder> {

        TravelAdapter() {
            // The null data argument leaves the adapter empty until onGetMessage calls setNewData.
            super(R.layout.item_travel, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TravelRunBean.RunBean item) {
            RelativeLayout rlItem = baseViewHolder.getView(R.id.rl_item);
            // The rank text is the one-based row, e.g. layout position 0 is shown as "1"; it
            // follows the list order and not any field of the item.
            int num = baseViewHolder.getLayoutPosition() + 1;
            // Only the row at position 0 gets the top background; a recycled row drops it.
            if (baseViewHolder.getLayoutPosition() == 0) {
                rlItem.setBackgroundResource(R.drawable.layout_tos_top);
            } else {
                rlItem.setBackgroundResource(0);
            }
            baseViewHolder.setText(R.id.tv_no, num + "");
            baseViewHolder.setText(R.id.tv_name, item.getMember_nickname());
            baseViewHolder.setText(R.id.tv_travel_value, item.getRunRanking() + "");
            CircleImageView ivHeader = baseViewHolder.getView(R.id.iv_header);
            GlideUtil.LoadCircleImg(TravelSortActivity.this, ivHeader, item.getMember_avatar(), R.mipmap.hdj_hongbaitusp);
        }
    }

    private void initEvent() {
        // The back button only closes the screen; no result is set.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Note the argument order: StatusTextColor and StatusBg reach StatusBarUtil swapped relative
     * to this signature, and onCreate passes white, true, false.
     */
    public void setStatusBarColor(int statusBarResId, boolean StatusTextColor, boolean StatusBg) {
        StatusBarUtil.setStatusTextColor(StatusBg, StatusTextColor, this);
        StatusBarUtils.setStatusBarColor(this, statusBarResId);
    }


    /**
     * This and the following MainContract.View callbacks have empty bodies on this screen.
     */
    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContent(int type) {

    }

    @Override
    public void setContents(String content) {

    }

    @Override
    public void setContents(int type, String content) {

    }

    @Override
    public void setContenter(int type, String name, String phone, String email, String code, int sex) {

    }

    @Override
    public void setContentBanner(String string) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> dataList) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setContentData(List<Integral> dataList) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesList) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setCartList(CartListDataBean dataList) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setFootData(FootBean info) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean addressBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListDataBean) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }


}
