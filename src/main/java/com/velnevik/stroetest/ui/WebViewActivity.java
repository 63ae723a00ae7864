/*
 * Shows a web page in a WebView, taking the address from the launching Intent's "url" extra or,
 * when that is empty, from a presenter request. onCreate binds the views, builds the
 * MainPresenter, colors the status bar and then runs initData, so the WebView and presenter exist
 * before any load starts. Both routes end in loadWeb: the direct one from initData, the other
 * through the setContents(String) callback. The other MainContract.View callbacks have empty
 * bodies here, so results of those kinds are dropped.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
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

public class WebViewActivity extends AppCompatActivity implements MainContract.View {
    /**
     * Created in onCreate before initData runs, because initData may call presenter.game().
     */
    private MainPresenter presenter;
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come before initData, since loadWeb reads the webView field and it is null
        // until ButterKnife fills it.
        ButterKnife.bind(this);
        presenter = new MainPresenter(this, this);
        setStatusBarColor(R.color.white,true,false);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so either one falls
        // through to presenter.game().
        if(!TextUtils.isEmpty(url)){
            loadWeb(url);
        }else{
            presenter.game();
        }


    }

    public void loadWeb(String url){
        // A plain WebViewClient makes links that are tapped inside the page load in this WebView
        // rather than opening an external browser.
        webView.setWebViewClient(new WebViewClient());
        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);

        // DOM storage gives pages localStorage and sessionStorage, which many script-driven pages
        // need to run.
        webView.getSettings().setDomStorageEnabled(true);

        webView.requestFocusFromTouch();

        webView.requestFocus();
        // SINGLE_COLUMN lays the page out in one column that fits the view width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.loadUrl(url);
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.getSettings().setTextZoom(100); //不响应系统字体设置
        presenter = new MainPresenter(this, this);
    }

    @Override
    public void setContenter(int noticeCount, String newsTime, String newsConter, String imgUrl, String linkUrl, int newsId) {
    }

    @Override
    public void setContents(int count, String str) {

    }
    @Override
    public void setContents(String url) {
        // Logs each URL this callback receives at error level, then loads it with the same
        // settings as the direct path.
        Log.e("MOMOMO","------->"+url);
        loadWeb(url);
    }


    /**
     *
     * @param colorResId 状态栏颜色
     */
    public void setStatusBarColor(@ColorRes int colorResId, boolean isDeepColor, boolean isFullScreen) {
        // onCreate calls this with a white color resource, isDeepColor true and isFullScreen
        // false; the flags go to StatusBarUtil and the color id to StatusBarUtils.
        StatusBarUtil.setStatusTextColor(isFullScreen, isDeepColor, this);
        StatusBarUtils.setStatusBarColor(this, colorResId);
    }
    /**
     * Like the callbacks above setContents(String), these overrides only satisfy MainContract.View
     * and do nothing on this screen.
     */
    @Override
    public void setContentBanner(String str) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setCode(Bitmap bitmap) {

    }

    @Override
    public void setRecomm(Recomm recomm) {

    }

    @Override
    public void setContentData(List<Integral> list) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderlist) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> favoritesListBeans) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean returnInfoListBean) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> intList) {

    }

    @Override
    public void setCartCData(CartCBean data) {

    }

    @Override
    public void setCartList(CartListDataBean cartListDataBean) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean addressBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> data) {

    }

    @Override
    public void setContent(int type) {

    }
}
