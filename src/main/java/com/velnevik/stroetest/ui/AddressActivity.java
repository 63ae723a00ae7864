/*
 * Lists, edits and picks the member's addresses through MainPresenter, which answers through the
 * MainContract.View callbacks. A load ends in setAddressData, which fills the adapter. Add, edit
 * and delete end in setContents(String), and a new default arrives as an EventBus string; both of
 * these paths call getAddressList. Row buttons and the two dialogs only start presenter calls, and
 * the adapter shows what the last load returned. The EventBus registration taken in onCreate is
 * given back in onDestroy.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The member's addresses. "status" 0 (settings) manages them: add, edit, delete, set default.
 * "status" 1 (ConfirmOrderActivity) also picks one: a tap on a row returns it with result code
 * 500. The list is asked again from the server after every change.
 */
public class AddressActivity extends BaseActivity implements MainContract.View {

    RecyclerView rvAddress;
    TextView tvEmpty;

    private MainPresenter presenter;
    private AddressAdapter adapter;
    /**
     * Is 0 when the extra is missing; only 1 makes a row tap return a result.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Registered before the first request, so a set-default event posted later reaches
        // onGetMessage.
        EventBus.getDefault().register(this);
        status = getIntent().getIntExtra("status", 0);
        rvAddress = findViewById(R.id.rv_address);
        tvEmpty = findViewById(R.id.tv_empty);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        rvAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // With status 0 a row tap does nothing; only the buttons inside the row act.
                if (status == 1) {
                    AddressListDataBean.AddressListBean bean = adapter.getItem(position);
                    Intent data = new Intent();
                    data.putExtra("addressId", String.valueOf(bean.getAddress_id()));
                    data.putExtra("name", bean.getAddress_realname());
                    data.putExtra("phone", bean.getAddress_mob_phone());
                    // Area and detail are joined with no separator: area "A" and detail "B" give
                    // "AB".
                    data.putExtra("address", bean.getArea_info() + bean.getAddress_detail());
                    data.putExtra("addressDefault", String.valueOf(bean.getAddress_is_default()));
                    // The caller sees result code 500 and five string extras; the id and the
                    // default flag are turned into text by String.valueOf first.
                    setResult(500, data);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                AddressListDataBean.AddressListBean bean = adapter.getItem(position);
                // Only the three ids registered in convert reach here; any other child id falls
                // through the switch.
                switch (view.getId()) {
                    case R.id.tv_set_default:
                        // Success of this call comes back as the EventBus string in onGetMessage,
                        // not through setContents.
                        presenter.setDefultAddress(String.valueOf(bean.getAddress_id()));
                        break;
                    case R.id.tv_edit:
                        showEditDialog(bean);
                        break;
                    case R.id.tv_delete:
                        showDeleteDialog(bean);
                        break;
                }
            }
        });
        // Created after the adapter, since the answer to getAddressList is written into it; the
        // listeners above read presenter only when clicked.
        presenter = new MainPresenter(this, this);
        presenter.getAddressList();
    }

    public void fanhui(View view) {
        finish();
    }

    public void addAddress(View view) {
        showEditDialog(null);
    }

    /**
     * The add and edit form: empty for a new address, filled with the row's values for an edit.
     */
    private void showEditDialog(final AddressListDataBean.AddressListBean bean) {
        View view = View.inflate(this, R.layout.dialog_address, null);
        final RoundCornerDialog dialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        final EditText etName = view.findViewById(R.id.et_name);
        final EditText etPhone = view.findViewById(R.id.et_phone);
        final EditText etArea = view.findViewById(R.id.et_area);
        final EditText etDetail = view.findViewById(R.id.et_detail);
        final CheckBox cbDefault = view.findViewById(R.id.cb_default);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        // Without a row, the form keeps the layout's own title and fields, and the save below adds
        // an address instead of updating one.
        if (bean != null) {
            tvTitle.setText("编辑地址");
            etName.setText(bean.getAddress_realname());
            etPhone.setText(bean.getAddress_mob_phone());
            etArea.setText(bean.getArea_info());
            etDetail.setText(bean.getAddress_detail());
            // Checked only when the row's default value equals the string "1", the same test
            // convert uses.
            cbDefault.setChecked("1".equals(bean.getAddress_is_default()));
        }
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; its EditTexts are still held here, so their text can be
                // read afterwards.
                dialog.dismiss();
                // memberId is read from settings at save time, with "" passed as the fallback.
                String memberId = SharedPreferencesUtil.getData(MyApp.myApp, "memberId", "");
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String area = etArea.getText().toString().trim();
                String detail = etDetail.getText().toString().trim();
                // Encodes the box the way the row's default flag is read: checked gives "1",
                // otherwise "0".
                String isDefault = cbDefault.isChecked() ? "1" : "0";
                if (bean == null) {
                    presenter.addAddress(memberId, name, phone, area, detail, isDefault);
                } else {
                    // An edit names the row by its id; all values are sent trimmed, as typed.
                    presenter.updateAddress(String.valueOf(bean.getAddress_id()), memberId, name, phone, area, detail, isDefault);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses dialog_two_btn, whose buttons carry the tv_logout_* ids; only the message text is set
     * here.
     */
    private void showDeleteDialog(final AddressListDataBean.AddressListBean bean) {
        View view = View.inflate(this, R.layout.dialog_two_btn, null);
        final RoundCornerDialog dialog = new RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText("确定删除该地址");
        view.findViewById(R.id.tv_logout_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Success reaches setContents, which reloads the list.
                presenter.deleteAddress(String.valueOf(bean.getAddress_id()));
            }
        });
        view.findViewById(R.id.tv_logout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {
        adapter.setNewData(list);
        // The empty label shows when the adapter reports no items after the new list is set, and
        // hides otherwise.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Add, edit and delete report their success message here.
     */
    @Override
    public void setContents(String msg) {
        // Every success message is shown and then the list is reloaded, so the rows match the
        // server after the change.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        presenter.getAddressList();
    }

    /**
     * Posted by the presenter when an address became the default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String data) {
        // Any String posted to the default bus reaches this method, so every other string is
        // ignored.
        if ("setDefaultAddressSuccess".equals(data)) {
            presenter.getAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the bus no longer calls a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts with no data; rows appear once setAddressData passes a list.
     */
    class AddressAdapter extends BaseQuickAdapter<AddressListDataBean.AddressListBean, BaseViewHolder> {

        AddressAdapter() {
            super(R.layout.item_address, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListDataBean.AddressListBean item) {
            // A row counts as the default only when its flag equals "1".
            boolean isDefault = "1".equals(item.getAddress_is_default());
            helper.setText(R.id.tv_name, item.getAddress_realname());
            helper.setText(R.id.tv_phone, item.getAddress_mob_phone());
            helper.setText(R.id.tv_address, item.getArea_info() + item.getAddress_detail());
            // setGone shows a view when the flag is true: the default badge on the default row,
            // and the set-default button on the others.
            helper.setGone(R.id.tv_default, isDefault);
            helper.setGone(R.id.tv_set_default, !isDefault);
            // These three registrations send taps on the row's buttons to the child-click listener
            // set in onCreate.
            helper.addOnClickListener(R.id.tv_set_default);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }

    /**
     * The remaining MainContract.View callbacks are left empty; this screen handles only the
     * address list and the string message.
     */
    @Override
    public void setClassifyData(ClassifyDataBean data) {
    }

    @Override
    public void setCode(Bitmap bitmap) {
    }

    @Override
    public void setContentData(List<Integral> list) {
    }

    @Override
    public void setContenter(int id, String title, String content, String des, String bz, int status) {
    }

    @Override
    public void setContents(int type, String message) {
    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeanList) {
    }

    @Override
    public void setContentBanner(String url) {
    }

    @Override
    public void setCartList(CartListDataBean cartList) {
    }

    @Override
    public void setCartCData(CartCBean cartC) {
    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> list) {
    }

    @Override
    public void setRecomm(Recomm recomm) {
    }

    @Override
    public void setFootData(FootBean footBean) {
    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddress) {
    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListBean) {
    }

    @Override
    public void setOrderInfo(OrderListDataBean data) {
    }

    @Override
    public void setContentHomeData(HomeDataBean data) {
    }

    @Override
    public void setContent(int type) {
    }
}
