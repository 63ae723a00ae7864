/*
 * Sends a feedback in up to two server steps, driven by the textSaved flag. submit checks the text
 * and passes it with the phone to the presenter. setContent is called back with the result code
 * and either starts the picture upload or closes the screen. PicturePicker collects the picked
 * paths and draws their thumbnails, and its paths list is what the upload sends. Only setContent
 * acts on presenter results here; the other view callbacks are left empty.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.velnevik.stroetest.utils.MainUtil;

import java.util.List;

/**
 * 意见反馈 form: the text and phone go to the server first, then the picked pictures, which the
 * server adds to that feedback. The screen closes when both are stored.
 */
public class CustomerActivity extends BaseActivity implements MainContract.View {

    EditText etContent;
    EditText etPhone;
    PicturePicker pictures;

    private MainPresenter presenter;
    /**
     * Becomes true only after the text step succeeds while pictures are waiting. From then on
     * submit skips the text, so a retry does not store the same feedback twice.
     */
    private boolean textSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        etContent = findViewById(R.id.et_content);
        etPhone = findViewById(R.id.et_phone);
        pictures = new PicturePicker(this, findViewById(R.id.ll_images));
        // The activity is the presenter's view, so the result of each request comes back through
        // the callbacks below.
        presenter = new MainPresenter(this, this);
    }

    public void fanhui(View view) {
        finish();
    }

    public void addPicture(View view) {
        pictures.pick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the picker keeps only the pictures from its own request.
        pictures.onResult(requestCode, resultCode, data);
    }

    public void submit(View view) {
        // A second press after the text was stored retries only the picture upload.
        if (textSaved) {
            presenter.commentFeedbackUpload(pictures.paths);
            return;
        }
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone is optional and goes as typed after trimming, even when empty.
        presenter.commentFeedbackContent(content, etPhone.getText().toString().trim());
    }

    /**
     * 10000 comes after the text is saved and again after the pictures are uploaded.
     */
    @Override
    public void setContent(int code) {
        // Any other code leaves the screen open and textSaved as it was, so the next submit
        // repeats the same step.
        if (code != MainUtil.SUCCESS_CODE) {
            return;
        }
        // With two pictures, the first 10000 sets textSaved and uploads them, and the second 10000
        // finds textSaved true and closes. With no pictures, the first 10000 closes at once.
        if (!textSaved && !pictures.paths.isEmpty()) {
            textSaved = true;
            presenter.commentFeedbackUpload(pictures.paths);
        } else {
            finish();
        }
    }

    /**
     * The callbacks from here on belong to the view contract but are not used by this screen, so
     * they do nothing.
     */
    @Override
    public void setContents(String msg) {
    }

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
