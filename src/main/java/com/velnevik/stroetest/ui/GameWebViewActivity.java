/*
 * Loads a game page in a WebView whose address comes from the presenter. onCreate binds the view
 * and calls presenter.game(), and the presenter answers through setContents(String), which hands
 * the text to loadWeb as the URL. That is the only callback that does work; every other
 * MainContract.View method is empty. Unlike the other screens, it extends AppCompatActivity
 * directly.
 */
package com.velnevik.stroetest.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

public class GameWebViewActivity extends AppCompatActivity implements MainContract.View {

    @BindView(R.id.web_view)
    WebView webView;
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_web_view);
        ButterKnife.bind(this);
        // Created before initData, which sends the request through it.
        presenter = new MainPresenter(this, this);
        setStatusBarColor(R.color.white, true, false);
        initData();
    }
    private void initData() {
        presenter.game();
    }
    /**
     * The settings are applied before loadUrl, so the first page already runs with JavaScript and
     * DOM storage. Setting a plain WebViewClient keeps link navigation inside this WebView instead
     * of handing it to a browser.
     */
    public void loadWeb(String url) {
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //webView中允许使用JS Storage功能
        webView.requestFocusFromTouch();
        // Together with the touch focus request above, this gives the WebView focus so the page
        // can receive input.
        webView.requestFocus();
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webView自适应内容
        webView.setHorizontalScrollBarEnabled(false);
        //设置水平滚动栏是否显示
        webView.loadUrl(url);
        // The scroll bar setting is a view property, so it still applies even though it is set
        // after loadUrl starts.
        webView.setVerticalScrollBarEnabled(false);
        presenter = new MainPresenter(this, this);

    }

    /**
     * This and the other empty callbacks below have nothing to show on this screen.
     */
    @Override
    public void setContent(int list) {

    }

    /**
     * The only callback this screen acts on; the string must be an address the WebView can load.
     */
    @Override
    public void setContents(String url) {
        loadWeb(url);
    }

    @Override
    public void setContents(int type, String message) {

    }

    @Override
    public void setContentData(List<Integral> dataInstance) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> dataBeans) {

    }

    @Override
    public void setCartCData(CartCBean dataBeans) {

    }

    @Override
    public void setContenter(int id, String title, String content, String des, String bz, int status) {

    }

    @Override
    public void setContentHomeData(HomeDataBean contentHomeBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integralBeans) {

    }

    @Override
    public void setContentBanner(String integralBeans) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderInfoBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundInfoBean) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesListBeans) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyData) {

    }
    /**
     * Passes fullscreen and dark to the text-colour helper in the reverse of this method's
     * parameter order, then tints the bar with the colour resource.
     */
    public void setStatusBarColor(int colorResId, boolean dark, boolean fullscreen) {
        StatusBarUtil.setStatusTextColor(fullscreen, dark, this);
        StatusBarUtils.setStatusBarColor(this, colorResId);
    }

}
