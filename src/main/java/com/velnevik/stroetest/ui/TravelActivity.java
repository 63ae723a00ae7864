/*
 * Shows today's step count and lets the user trade steps for points. initView starts and binds
 * TodayStepService; on connection it reads the current step count through ISportStepInterface and
 * then polls it every TIME_INTERVAL_REFRESH ms through mDelayHandler, whose callback re-posts
 * itself until onDestroy clears the queue. mStepSum holds the last read count, and the exchange
 * and ranking buttons use it. When the presenter calls setContent with a point count, a dialog
 * shows it. A switch stores its state under the "openTravel" preference.
 */
package com.velnevik.stroetest.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

public class TravelActivity extends AppCompatActivity implements MainContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.switch1)
    SwitchCompat switch1;
    @BindView(R.id.tv_bushu)
    TextView tvBushu;
    @BindView(R.id.rl_travel_num)
    RelativeLayout rlTravelNum;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_jifen_yuan)
    TextView tvJifenYuan;
    @BindView(R.id.tv_current_sort)
    TextView tvCurrentSort;
    MainPresenter presenter;

    /**
     * The only message code the handler callback acts on; any other what value is ignored.
     */
    private final static int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 3000;
    /**
     * Created at field initialisation, so it uses the main thread's Looper and its callback may
     * update tvBushu directly.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Stays 0 until the service connects and is replaced by each changed poll result.
     */
    private int mStepSum = 0;
    /**
     * Null until onServiceConnected; the poll callback checks for null before each remote call.
     */
    private ISportStepInterface iSportStepInterface;
    /**
     * Kept so onDestroy can unbind the same connection object.
     */
    private ServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        presenter = new MainPresenter(this, this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        //开启计步服务
        Intent intent = new Intent(TravelActivity.this, TodayStepService.class);
        // Starting the service as well as binding keeps it running after this activity unbinds.
        startService(intent);
        bindService(intent, connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Wraps the raw binder in the AIDL proxy used for all later step queries.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(iBinder);
                try {
                    // If the remote call throws, updateStepCount is skipped, but polling is still
                    // scheduled below.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Polling starts only once connected; each handled message re-posts the next one.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message (null token) ends the poll loop, which would otherwise
        // keep re-posting itself and holding this activity.
        unbindService(connection);
        mDelayHandler.removeCallbacksAndMessages(null);
    }

    private void updateStepCount() {
        tvBushu.setText(mStepSum + "");
    }

    private void initData() {
        // Only an exact "1" checks the switch; a missing value (default "") or "0" leaves it off.
        if ("1".equals(SharedPreferencesUtil.getData(this, "openTravel", ""))) {
            // initData runs before initEvent attaches the listener, so setting the stored state
            // here does not write it back.
            switch1.setChecked(true);
        } else {
            switch1.setChecked(false);
        }
    }

    private void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the last polled value, which can be up to one interval old. For example,
                // 4999 shows the toast and 5000 sends the exchange request.
                if (mStepSum < 5000) {
                    Toast.makeText(TravelActivity.this, "步数达到5000步才可兑换积分", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.exchangePoint(mStepSum);
                }
            }
        });
        tvJifenYuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TravelActivity.this, ParadiseActivity.class);
                startActivity(intent);
            }
        });
        tvCurrentSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TravelActivity.this, TravelSortActivity.class);
                // The count is passed as a String extra under "run", for example "5230".
                intent.putExtra("run", mStepSum + "");
                startActivity(intent);
            }
        });
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtil.saveData(TravelActivity.this, "openTravel", "1");
                } else {
                    SharedPreferencesUtil.saveData(TravelActivity.this, "openTravel", "0");
                }
            }
        });
    }

    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //每隔TIME_INTERVAL_REFRESH毫秒获取一次计步数据刷新UI
                    if (null != iSportStepInterface) {
                        int step = 0;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // The text is redrawn only when the count changed since the last poll.
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }

                    // Re-posting on every pass keeps the loop running until onDestroy clears the
                    // queue.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);

                    break;
                }
                default:
                    break;
            }

            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    }


    /**
     * This and the following MainContract.View callbacks have empty bodies; setContent further
     * down is the only one this screen acts on.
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
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> addressListBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListData) {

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
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setContentData(List<Integral> integralData) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> collectListData) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeanData) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeData) {

    }

    public void setStatusBarColor(int colorId, boolean setColor, boolean isStatusBarFontDark) {

        StatusBarUtil.setStatusTextColor(isStatusBarFontDark, setColor, this);
        StatusBarUtils.setStatusBarColor(this, colorId);
    }

    @Override
    public void setContent(int point) {
        // The received int is shown as the awarded points, with "兑换" as the second line of text.
        showExchangeDialog("兑换", point);
    }


    private void showExchangeDialog(String content, int point) {
        View view = View.inflate(this, R.layout.dialog_exchang_points, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Outside touches and the back key (through keylistener) are both blocked, so tapping the
        // liner view is the only way to close the dialog.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        LinearLayout liner = view.findViewById(R.id.liner);
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();

            }
        });
        TextView txtheart = view.findViewById(R.id.txtheart);
        TextView txthear = view.findViewById(R.id.txthear);
        // The point count is joined into the text; for example, 50 gives "恭喜你获得50积分".
        txtheart.setText("恭喜你获得" + point + "积分");
        txthear.setText(content);
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // A back event with repeat count 0 (both the initial down and the up) is consumed, so
            // back does not close the dialog. Other keys and repeated back events return false and
            // get default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };
}
