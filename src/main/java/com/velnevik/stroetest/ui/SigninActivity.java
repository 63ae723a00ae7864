/*
 * Runs the weekly sign-in screen. onCreate sets up a seven-column grid, asks MainPresenter for the
 * sign list and wires up the sign taps. EventBus events update the screen: a List of SignListBean
 * rebuilds the Monday-to-Sunday cells, and a SignTextBean opens a result dialog whose tap reloads
 * the list. Signing sends today's date, formatted as yyyy-MM-dd, to presenter.addSign, either from
 * the sign button or from today's grid cell. SignAdapter styles each cell from its state and from
 * whether its week label equals SPTimeUtil.getWeekDay().
 */
package com.velnevik.stroetest.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velnevik.stroetest.bean.SignListBean;
import com.velnevik.stroetest.bean.SignTextBean;
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SPTimeUtil;
import com.velnevik.stroetest.util.SubStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SigninActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.ll_image)
    ImageView llImage;
    /**
     * The adapter is created once in initView. It starts with no data, and cells appear only after
     * a list event is handled.
     */
    SignAdapter signAdapter;
    /**
     * The one list handed to the adapter. onGetMessage clears and refills it in place, and it
     * always ends with exactly seven entries.
     */
    List<SignListBean> signListBeans;
    MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        presenter = new MainPresenter(this, this);
        // Registered before initData sends the first list request, so the subscribers below are
        // active from that point on.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        signListBeans = new ArrayList<>();
        // Seven columns, so the seven weekday cells fill one row. Nested scrolling is turned off
        // for this grid.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        rvSign.setLayoutManager(manager);
        rvSign.setNestedScrollingEnabled(false);
        signAdapter = new SignAdapter();
        rvSign.setAdapter(signAdapter);


    }

    private void initData() {
        presenter.getListSign();
    }

    private void initEvent() {
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the device clock. The millisecond value goes through a string and back in
                // getTimeStampFormatWithH, which keeps only the calendar day.
                long timeStamp = System.currentTimeMillis();  //获取当前时间戳

                String time = getTimeStampFormatWithH(String.valueOf(timeStamp));
                presenter.addSign(time);
            }
        });
        signAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the cell whose week label equals SPTimeUtil.getWeekDay() sends a sign
                // request. Taps on other days do nothing.
                if (((SignListBean) adapter.getItem(position)).getWeek().equals(SPTimeUtil.getWeekDay())) {
                    long timeStamp = System.currentTimeMillis();  //获取当前时间戳

                    String time = getTimeStampFormatWithH(String.valueOf(timeStamp));
                    presenter.addSign(time);
                }
            }
        });
    }

    /**
     * Parses the string back into a long and formats it as a four-digit year, two-digit month and
     * two-digit day joined by hyphens, in the default time zone. The time of day is dropped, so
     * any moment on the same local day gives the same string. A string that is not a valid long is
     * printed and null is returned.
     */
    public String getTimeStampFormatWithH(String timeStamp) {
        try {
            Date date = new Date(Long.parseLong(timeStamp));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the result dialog with the message and memberPoints of any SignTextBean that is
     * posted. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SignTextBean textBean) {
        if (textBean != null) {
            showSignResultDialog(textBean.getMsg(), textBean.getMemberPoints());
        }
    }

    /**
     * EventBus matches subscribers on the erased parameter type, so any List posted while this
     * activity is registered arrives here. The grid is rebuilt in two passes: seven placeholders
     * first, then the received beans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(List<SignListBean> signListBeanList) {
        signListBeans.clear();
        // i runs from 1 to 7 and maps to 星期一 through 星期日 at index i - 1. For example, i = 3 adds
        // 星期三 at index 2, the same index the second pass uses for that label.
        for (int i = 1; i < 8; i++) {
            if (i == 1) {
                signListBeans.add(new SignListBean("星期一", 0));
            } else if (i == 2) {
                signListBeans.add(new SignListBean("星期二", 0));
            } else if (i == 3) {
                signListBeans.add(new SignListBean("星期三", 0));
            } else if (i == 4) {
                signListBeans.add(new SignListBean("星期四", 0));
            } else if (i == 5) {
                signListBeans.add(new SignListBean("星期五", 0));
            } else if (i == 6) {
                signListBeans.add(new SignListBean("星期六", 0));
            } else if (i == 7) {
                signListBeans.add(new SignListBean("星期日", 0));
            }
        }
        // A null or empty list leaves all seven placeholders at state 0. Beans with any other week
        // label are skipped, and when two share a label the later one wins. For example, a list
        // holding only a state-1 星期三 bean gives six state-0 cells and that bean at index 2.
        if (signListBeanList != null && signListBeanList.size() > 0) {
            for (int i = 0; i < signListBeanList.size(); i++) {
                if (signListBeanList.get(i).getWeek().equals("星期一")) {
                    signListBeans.set(0, signListBeanList.get(i));
                } else if (signListBeanList.get(i).getWeek().equals("星期二")) {
                    signListBeans.set(1, signListBeanList.get(i));
                } else if (signListBeanList.get(i).getWeek().equals("星期三")) {
                    signListBeans.set(2, signListBeanList.get(i));
                } else if (signListBeanList.get(i).getWeek().equals("星期四")) {
                    signListBeans.set(3, signListBeanList.get(i));
                } else if (signListBeanList.get(i).getWeek().equals("星期五")) {
                    signListBeans.set(4, signListBeanList.get(i));
                } else if (signListBeanList.get(i).getWeek().equals("星期六")) {
                    signListBeans.set(5, signListBeanList.get(i));
                } else if (signListBeanList.get(i).getWeek().equals("星期日")) {
                    signListBeans.set(6, signListBeanList.get(i));
                }
            }
            Log.e("MOMOMO", "------->>>>>" + signListBeanList.size());
        }
        // The same list instance is passed on every refresh, so the adapter shows the rebuilt
        // contents.
        signAdapter.setNewData(signListBeans);
    }


    /**
     * Binds one SignListBean to item_sign. Every branch sets the background, the icon and the text
     * colour, because RecyclerView reuses holders and a cell would otherwise keep the look of the
     * bean it showed before.
     */
    public class SignAdapter extends BaseQuickAdapter<SignListBean, BaseViewHolder> {
        SignAdapter() {
            super(R.layout.item_sign, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignListBean item) {
            RelativeLayout rl_sign_item = helper.getView(R.id.rl_sign_item);
            ImageView iv_status_icon = helper.getView(R.id.iv_status_icon);
            TextView tv_points_value = helper.getView(R.id.tv_points_value);
            // The week label goes into tv_points_value, which is the view whose colour the
            // branches below change.
            helper.setText(R.id.tv_points_value, item.getWeek());
            //        0未签到 1已签到
            if (item.getState() == 1) {
                iv_status_icon.setImageResource(R.mipmap.sign_jifen_icon);
                // Among signed cells, only today's gets shape_sign_bg and color_333333 text.
                // Signed cells for other days share the unsigned background and white text and
                // differ from unsigned cells only by their icon.
                if (item.getWeek().equals(SPTimeUtil.getWeekDay())) {
                    rl_sign_item.setBackgroundResource(R.drawable.shape_sign_bg);
                    SubStringUtils.setTextColor(SigninActivity.this, tv_points_value, R.color.color_333333);
                } else {
                    rl_sign_item.setBackgroundResource(R.drawable.shape_send_bg);
                    SubStringUtils.setTextColor(SigninActivity.this, tv_points_value, R.color.white);

                }
            } else {
                // Any state other than 1 is drawn as unsigned, including today's cell.
                rl_sign_item.setBackgroundResource(R.drawable.shape_send_bg);
                iv_status_icon.setImageResource(R.mipmap.sign_libao_icon);
                SubStringUtils.setTextColor(SigninActivity.this, tv_points_value, R.color.white);
            }
        }
    }

    /**
     * Same behaviour as the listener in SetUpActivity: it swallows the first back event so that
     * back cannot close the result dialog.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                return true;

            } else {
                return false; // 默认返回 false

            }
        }
    };

    /**
     * The dialog is shown first and then made to ignore outside touches and back, which leaves the
     * liner area as the way to close it. That tap also reloads the sign list, so the grid shows
     * the new sign.
     */
    private void showSignResultDialog(String message, int points) {
        View view = View.inflate(this, R.layout.dialog_two_qian, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);


        LinearLayout liner = view.findViewById(R.id.liner);
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                presenter.getListSign();
            }
        });


        TextView txtheart = view.findViewById(R.id.txtheart);
        TextView txthear = view.findViewById(R.id.txthear);
        // For example, points = 120 gives the text 当前积分：120.
        txtheart.setText("当前积分：" + points);
        txthear.setText(message);


    }

    public void btnbacks(View view) {
        finish();
    }

    public void setStatusBarColor(int id, boolean isFullScreen, boolean isFontColorDrak) {

        StatusBarUtil.setStatusTextColor(isFontColorDrak, isFullScreen, this);

        StatusBarUtils.setStatusBarColor(this, id);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so no list or SignTextBean event reaches the
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContent(int SignMessage) {
        // Shows 签到成功 followed by whatever int the presenter passes in.
        Toast.makeText(this, "签到成功" + SignMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setContents(String assignedMessage) {
        Toast.makeText(this, assignedMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining MainContract.View callbacks are not used by this screen and are left empty.
     */
    @Override
    public void setContents(int type, String msg) {

    }

    @Override
    public void setContenter(int type, String code, String msg, String getMobile, String get_user_type, int get_username) {

    }

    @Override
    public void setCode(Bitmap code) {

    }

    @Override
    public void setContentBanner(String contentBanner) {

    }

    @Override
    public void setContentHomeData(HomeDataBean contentHomeData) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyData) {

    }

    @Override
    public void setContentData(List<Integral> data) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> data) {

    }

    @Override
    public void setCartList(CartListDataBean bean) {

    }

    @Override
    public void setCartCData(CartCBean data) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressList) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectData) {

    }

    @Override
    public void setFootData(FootBean footData) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderInfo) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundInfo) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddress) {

    }
}
