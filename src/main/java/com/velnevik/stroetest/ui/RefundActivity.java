/*
 * Files a refund request in one or two server steps. submit checks the reason, then either sends
 * the request at once with no picture name or uploads the pictures first. The upload's result
 * arrives in setContents(String), which sends the request with that name, and a success code in
 * setContent closes the screen. The goods row comes from the "OrderBean" extra; it supplies the
 * shown name, price and image and the order id that is sent. Reason, type and explanation are read
 * from the form at the moment of sending.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.utils.MainUtil;

import java.util.List;

/**
 * Refund request for the order of the goods row in "OrderBean": reason, type, explanation and
 * optional pictures. The pictures are uploaded first; the request then carries their file name.
 */
public class RefundActivity extends BaseActivity implements MainContract.View {

    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    RadioGroup rgType;
    EditText etReason;
    EditText etExplain;
    PicturePicker pictures;

    private MainPresenter presenter;
    /**
     * Read once in onCreate. The screen needs this extra, since every later step reads from it.
     */
    private OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ivGoodsImg = findViewById(R.id.iv_goods_img);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        rgType = findViewById(R.id.rg_type);
        etReason = findViewById(R.id.et_reason);
        etExplain = findViewById(R.id.et_explain);
        pictures = new PicturePicker(this, findViewById(R.id.ll_images));
        presenter = new MainPresenter(this, this);
        bean = (OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean) getIntent().getSerializableExtra("OrderBean");
        tvGoodsName.setText(bean.getGoods_name());
        // Shows price and count; for example, price 12.5 and count 2 give "¥12.5  x2".
        tvGoodsPrice.setText("¥" + bean.getGoods_price() + "  x" + bean.getGoods_num());
        GlideUtil.LoadImg(this, ivGoodsImg, bean.getGoods_image_url(), R.mipmap.hdj_hongbaitusp);
    }

    public void fanhui(View view) {
        finish();
    }

    /**
     * Pictures add up across picks; each result adds its thumbnails to the row.
     */
    public void addPicture(View view) {
        pictures.pick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker ignores results of other requests.
        pictures.onResult(requestCode, resultCode, data);
    }

    public void submit(View view) {
        // Only the reason is required; the explanation may be empty.
        if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            Toast.makeText(this, "请输入退款原因", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no pictures the request goes at once with an empty picture name; otherwise it waits
        // for the upload result.
        if (pictures.paths.isEmpty()) {
            sendRefund("");
        } else {
            presenter.refundUpdLoad(pictures.paths);
        }
    }

    private void sendRefund(String refundPic) {
        // "2" when the return-goods button is checked, "1" for any other choice, including none
        // checked.
        String type = rgType.getCheckedRadioButtonId() == R.id.rb_return_goods ? "2" : "1";
        // The order id becomes text, so 25 gives "25". Reason and explanation are read now, so
        // edits made during the upload are sent.
        presenter.refundInf(bean.getOrder_id() + "", etReason.getText().toString().trim(), refundPic, type,
                etExplain.getText().toString().trim());
    }

    /**
     * The uploaded pictures' file name.
     */
    @Override
    public void setContents(String fileName) {
        // Only this String overload starts the request; the int overload below does nothing.
        sendRefund(fileName);
    }

    @Override
    public void setContent(int code) {
        // Other codes keep the screen open, and a new submit uploads the pictures again before
        // sending.
        if (code == MainUtil.SUCCESS_CODE) {
            finish();
        }
    }

    /**
     * The remaining callbacks are unused here and stay empty.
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
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {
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
}
