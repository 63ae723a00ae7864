/*
 * Presenter that turns each user action into one HTTP request through RetrofitUtil, runs the
 * request on the RxJava io scheduler and handles the reply on the Android main thread. Most
 * methods first read the token that userLogin and bindPhone store in SharedPreferencesUtil under
 * "token", so they depend on one of those having succeeded; before that they send an empty string.
 * Many handlers compare the BaseEntry code with MainUtil.SUCCESS_CODE and then either call the
 * MainContract.View directly or post the result on EventBus, and otherwise show the server message
 * in a Toast. Profile fields from login and profile edits are cached in SharedPreferencesUtil for
 * other screens.
 */
package com.velnevik.stroetest.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.base.BaseEntry;
import com.velnevik.stroetest.base.BaseObserver;
import com.velnevik.stroetest.bean.AddFriendListBean;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.Banner;
import com.velnevik.stroetest.bean.Banneres;
import com.velnevik.stroetest.bean.BrandDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.ComitOrderBean;
import com.velnevik.stroetest.bean.CommentListBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FavoriteBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.GameBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.LoginBean;
import com.velnevik.stroetest.bean.MemberInfomation;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.PayResultBean;
import com.velnevik.stroetest.bean.PointsDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.bean.RunBean;
import com.velnevik.stroetest.bean.SearchDataBeanOne;
import com.velnevik.stroetest.bean.SearchResultBean;
import com.velnevik.stroetest.bean.SearchStoreDataBean;
import com.velnevik.stroetest.bean.SiginBean;
import com.velnevik.stroetest.bean.SignListBean;
import com.velnevik.stroetest.bean.SignTextBean;
import com.velnevik.stroetest.bean.TranslateBean;
import com.velnevik.stroetest.bean.TravelRunBean;
import com.velnevik.stroetest.bean.UpLoadImgBean;
import com.velnevik.stroetest.bean.VouchersBean;
import com.velnevik.stroetest.bean.WeiChatBean;
import com.velnevik.stroetest.bean.WeiXinBean;
import com.velnevik.stroetest.bean.WeiXinDataInfo;
import com.velnevik.stroetest.bean.ZiXunAll;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.utils.MainUtil;
import com.velnevik.stroetest.utils.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Every public method returns void and comes back at once; results arrive later, on the main
 * thread, through a view callback, an EventBus post or a Toast, never as a return value. Many view
 * callbacks such as setContent and setContents are shared by several requests, so a screen that
 * fires more than one of them has to tell the replies apart by the value it receives.
 */
public class MainPresenter implements MainContract.presenter {
    /**
     * Passed into each BaseObserver; Toasts and preference writes use MyApp.myApp instead, so they
     * keep working with the application context even though this field holds the caller's context.
     */
    private Context context;
    /**
     * Receives direct results; handlers call it without a null check, so it has to stay valid
     * until the last reply arrives.
     */
    private MainContract.View view;
    /**
     * Only read and written through getContent and setContent; none of the request methods touch
     * it.
     */
    private String content;

    /**
     * Both arguments have to be non-null before any request method is called, because every
     * BaseObserver gets context and the handlers call view directly.
     */
    public MainPresenter(Context context, MainContract.View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void getCode() {
        // The reply is raw bytes, not a BaseEntry, so a plain Observer<ResponseBody> handles it
        // and there is no code to check.
        RetrofitUtil.getInstance().initRetrofit().getVerityCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // The Disposable is dropped here, so this request can't be cancelled from the
                    // presenter once it starts.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // observeOn moves onNext to the main thread, so the body stream is read
                        // and decoded there, before view.setCode runs.
                        InputStream inputStream = responseBody.byteStream();
                        // BitmapFactory.decodeStream returns null when the bytes are not an image
                        // it can decode, and that null goes to setCode as is, so the view needs to
                        // handle a null bitmap.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        view.setCode(bitmap);
                    }

                    // Network and HTTP errors end here with no Toast and no view call, so the view
                    // keeps whatever image it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getBannerData() {
        RetrofitUtil.getInstance().initRetrofit().getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Banner>>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<List<Banner>> t) throws Exception {

                    }
                });
    }

    @Override
    public void getLiveData() {
        RetrofitUtil.getInstance().initRetrofit().getZixunData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ZiXunAll>>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<List<ZiXunAll>> t) throws Exception {

                    }
                });
    }

    //登录

    @Override
    public void userLogin(String phone, String verityCode, String cType) {
        // Keys mobile, code and client_type are the form names sent to the login call; the three
        // arguments go in exactly as given, with no trimming or checking of the phone or code.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", verityCode);
        params.put("client_type", cType);
        // Uses initRetrofit0, as getsmsing does, while the other requests in this class go through
        // initRetrofit or call RetrofitUtil directly.
        RetrofitUtil.getInstance().initRetrofit0().userLogin1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<LoginBean> t) throws Exception {
                        if (t.getCode() != MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The chain getResult().getToken_info().getInfo() runs first in this log
                        // line; a null at any step throws out of onSuccees here, before any
                        // preference is written, so a partial save can't happen from a missing
                        // info block.
                        Log.e("RORORO", "member:" + t.getResult().getToken_info().getInfo().getMember_id());
                        // member_id is turned into text by appending an empty string; for a member
                        // id of 42 the stored value is "42".
                        SharedPreferencesUtil.saveData(MyApp.myApp, "memberId", t.getResult().getToken_info().getInfo().getMember_id() + "");

                        // This token is the value that every token-reading method in this class
                        // sends; each of them reads it afresh on every call, so a new login takes
                        // effect on the next request without rebuilding the presenter.
                        SharedPreferencesUtil.saveData(MyApp.myApp, "token", t.getResult().getToken_info().getToken());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_name", t.getResult().getToken_info().getInfo().getMember_name());

                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_avatar", t.getResult().getToken_info().getInfo().getMember_avatar());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_birthday", t.getResult().getToken_info().getInfo().getMember_birthday());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_email", t.getResult().getToken_info().getInfo().getMember_email());
                        // mobile is taken from the phone argument the user typed, not from the
                        // server reply, unlike the other stored fields.
                        SharedPreferencesUtil.saveData(MyApp.myApp, "mobile", phone);
                        // A refusal shows the server message above; only success reaches the view.
                        view.setContent(t.getCode());
                    }
                });

    }

    //获取轮播banner
    @Override
    public void getLiveDatas() {
        // One Banneres reply feeds three consumers in a fixed order: an EventBus post of the
        // banners list, then the view per banner, then the view per floor ad.
        RetrofitUtil.getInstance().initRetrofit().getguanggao()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Banneres>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<Banneres> t) throws Exception {
                        // The whole banners list is posted before the loops, so EventBus
                        // subscribers receive it before the view gets any per-item call.
                        EventBus.getDefault().post(t.getResult().
                                getBanners());


                        //轮播图片
                        for (int i = 0; i < t.getResult().getBanners().size(); i++) {
                            // setContents(String) is called once per banner with its adv_code, in
                            // list order; 3 banners give 3 calls, an empty list gives none.
                            view.setContents(t.getResult().getBanners().get(i).getAdv_code());
                        }

                        //banner
                        for (int j = 0; j < t.getResult().getFloor_ads().size(); j++) {
                            // Floor ads follow the same pattern through setContentBanner, one call
                            // per item, and only after all banners have been handed over.
                            view.setContentBanner(t.getResult().getFloor_ads().get(j).getAdv_code());
                        }
                    }
                });

    }


    //获取限时抢购的状态
    @Override
    public void getintegral(int rushId, int page) {
        // rush_id and page go in as Integer values, unlike getSearchResult and getOrderList, which
        // turn their numbers into strings first.
        Map<String, Integer> params = new HashMap<>();
        params.put("rush_id", rushId);
        params.put("page", page);
        // getData falls back to an empty string when no login has stored a token, so the request
        // still goes out, just without a usable token.
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().integral(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后台获取到的数据显示在界面上
                .subscribe(new BaseObserver<List<Integral>>(context, MainUtil.loadTxt) {


                    @Override
                    protected void onSuccees(BaseEntry<List<Integral>> t) throws Exception {

                        // The success check is done here on the decoded entry; a refused reply
                        // never reaches setContentData and only shows the server message.
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setContentData(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Transport failures are only logged, so the view keeps its previous list
                        // and the user sees nothing.
                        Log.e("TOTOTO", "ttt" + e.getMessage());
                    }
                });
    }

    //限时抢购
    @Override
    public void getintegral1(int rushId, int page) {
        // Same rush_id and page params and token as getintegral, but calls integral1 and expects a
        // HomeDataBean, which goes to setContentHomeData instead of setContentData.
        Map<String, Integer> params = new HashMap<>();
        params.put("rush_id", rushId);
        params.put("page", page);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().integral1(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后台获取到的数据显示在界面上
                .subscribe(new BaseObserver<HomeDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<HomeDataBean> t) throws Exception {

                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setContentHomeData(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "ttt" + e.getMessage());
                    }
                });
    }


    @Override
    public void getintegralGame(int rushId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("rush_id", rushId);

        // Sends only rush_id, with no page and no token, and hands the List<IntegralBean> to
        // setContentIntegralBeanData on success.
        RetrofitUtil.getInstance().initRetrofit().integralGame(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后台获取到的数据显示在界面上
                .subscribe(new BaseObserver<List<IntegralBean>>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<List<IntegralBean>> t) throws Exception {

                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setContentIntegralBeanData(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "ttt" + e.getMessage());
                    }
                });
    }

    //获取商品搜索的结果
    @Override
    public void getSearchResult(int id, String keyword, String priceOrSaleNum, int page) {
        // Raw Map, with every value put in as a String: id and page are turned into text, so id 5
        // and page 2 go out as "5" and "2", and keyword and priceOrSaleNum pass through unchanged.
        Map params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("keyword", keyword);
        params.put("priceorsalenum", priceOrSaleNum);
        params.put("page", page + "");
        Log.e("MOMOMO", "0--------->>>" + id + ",--" + priceOrSaleNum);
        RetrofitUtil.getInstance().initRetrofit().getSearchResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后台获取到的数据显示在界面上
                .subscribe(new BaseObserver<SearchResultBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<SearchResultBean> t) throws Exception {
                        // Only code 10000 posts the result on EventBus. Any other code shows the
                        // server message instead.
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "ttt" + e.getMessage());
                    }
                });
    }

    @Override
    public void getSearchResult1(int id, String keyword, String priceOrSaleNum, int page) {
        // Builds the same four string params as getSearchResult but calls getSearchResult1 and
        // expects a SearchDataBeanOne.
        Map params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("keyword", keyword);
        params.put("priceorsalenum", priceOrSaleNum);
        params.put("page", page + "");
        Log.e("MOMOMO", "0--------->>>" + id + ",--" + priceOrSaleNum);
        RetrofitUtil.getInstance().initRetrofit().getSearchResult1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后台获取到的数据显示在界面上
                .subscribe(new BaseObserver<SearchDataBeanOne>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<SearchDataBeanOne> t) throws Exception {
                        // Posts without a code check, so a refused reply still reaches subscribers
                        // with whatever result the server sent, possibly null.
                        EventBus.getDefault().post(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "ttt" + e.getMessage());
                    }
                });
    }

    //获取店铺搜索的结果
    @Override
    public void getSearchStoreResult(int id, String keyword) {
        // Sends only id and keyword; this store search has no page or sort parameter.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("keyword", keyword);
        RetrofitUtil.getInstance().initRetrofit().getSearchStoreResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//后台获取到的数据显示在界面上
                .subscribe(new BaseObserver<List<SearchStoreDataBean>>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<List<SearchStoreDataBean>> t) throws Exception {
                        // Posted unchecked like getSearchResult1; EventBus picks subscribers by
                        // the runtime class of the posted object, not its generic element type, so
                        // a subscriber taking a List can also receive the other lists posted in
                        // this class.
                        EventBus.getDefault().post(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "ttt" + e.getMessage());
                    }
                });
    }


    //获取"全部分类"
    @Override
    public void getListDatas() {
        // The Recomm reply drives three view calls in a fixed order: one per class entry, then the
        // entry count, then the whole object.
        RetrofitUtil.getInstance().initRetrofit().getgfenlei()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Recomm>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }



                    // There is no code check here, so a refused reply that still carries a result
                    // drives the view, and a null result throws at getClass_list.
                    @Override
                    protected void onSuccees(BaseEntry<Recomm> t) throws Exception {

                        for (int i = 0; i < t.getResult().getClass_list().size(); i++) {
                            // Each entry's id and value go to setContents(id, value) one at a
                            // time, in list order.
                            view.setContents(t.getResult().getClass_list().get(i).getId(),t.getResult().getClass_list().get(i).getValue());
                        }

                        // Called after the loop with the count: a list of 8 entries gives 8
                        // setContents calls followed by setContent(8).
                        view.setContent(t.getResult().getClass_list().size());

                        // The whole Recomm goes last, after all of its class entries have been
                        // handed over one by one.
                        view.setRecomm(t.getResult());
                    }
                });
    }

    @Override
    public void goodserts(int classGoodsId, int page) {
        // classgoods_id and page go in as Integer values; no token is sent.
        Map<String, Integer> params = new HashMap<>();
        params.put("classgoods_id", classGoodsId);
        params.put("page", page);
        RetrofitUtil.getInstance().initRetrofit().goodsert(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassifyDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<ClassifyDataBean> t) throws Exception {
                        // Passed to setClassifyData without a code check, so the view must cope
                        // with the result of a refused reply.
                        view.setClassifyData(t.getResult());
                    }
                });
    }

    @Override
    public void getCollectList(int page) {
        // The token is read before the params are built; the order has no effect because both only
        // feed the request below.
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        RetrofitUtil.getInstance().initRetrofit().getCollectList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectListBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "shuju:" + e.getMessage());
                    }

                    @Override
                    protected void onSuccees(BaseEntry<CollectListBean> t) throws Exception {

                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Only the favorites_list part of the CollectListBean reaches the
                            // view; the rest of the reply is dropped.
                            view.setCollectData(t.getResult().getFavorites_list());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    //签到
    @Override
    public void addSign(String sign) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // Only the token goes to addNewSign.
        RetrofitUtil.getInstance().initRetrofit().addNewSign(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SiginBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Any transport failure shows the same fixed text, whatever the real
                        // cause, so a network outage and a server error look alike to the user.
                        Toast.makeText(MyApp.myApp, "已领取", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    protected void onSuccees(BaseEntry<SiginBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Repackages the reply as a SignTextBean holding the server message
                            // and the new member_points, so subscribers get both values in one
                            // event instead of the raw SiginBean.
                            SignTextBean bean = new SignTextBean();
                            bean.setMsg(t.getMessage());
                            bean.setMemberPoints(t.getResult().getMember_signin_info().getMember_points());
                            EventBus.getDefault().post(bean);
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void getListSign() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().getSignList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SignListBean>>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures show a fixed text rather than the exception message.
                        Toast.makeText(MyApp.myApp, "错误无误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccees(BaseEntry<List<SignListBean>> t) throws Exception {
                        Log.e("MOMOMO", "列表:" + t.getCode());
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Log.e("MOMOMO", "列表:" + t.getResult().size());
                            // The list is posted on EventBus after its size is logged; an empty
                            // list is still posted.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void getBrowseList(int page) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // page is sent as given; this presenter keeps no paging state, so the caller owns the page
        // counter.
        Map<String, Integer> params = new HashMap<>();
        params.put("page", page);
        RetrofitUtil.getInstance().initRetrofit().getBrowseList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FootBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<FootBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // The whole FootBean goes to setFootData on success.
                            view.setFootData(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void getAddressList() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");

        RetrofitUtil.getInstance().initRetrofit().getAddressList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressListDataBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("TOTOTO", "shuju:" + e.getMessage());
                    }

                    @Override
                    protected void onSuccees(BaseEntry<AddressListDataBean> t) throws Exception {
                        // The server message is logged on every reply, success or not, before the
                        // code check.
                        Log.e("TOTOTO", "shuju:" + t.getMessage());
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Only address_list goes to setAddressData; the rest of the
                            // AddressListDataBean is dropped.
                            view.setAddressData(t.getResult().getAddress_list());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void addAddress(String member_id, String address_realname, String address_mob_phone, String area_info, String address_detail, String address_is_default) {
        // All six fields go as strings exactly as the caller formats them, including
        // address_is_default, and the token is sent separately.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("address_realname", address_realname);
        params.put("address_mob_phone", address_mob_phone);
        params.put("area_info", area_info);
        params.put("address_detail", address_detail);
        params.put("address_is_default", address_is_default);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().addAddress(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // On success the server message goes to setContents(String), the same
                            // callback deleteAddress and updateAddress use, so the view can't tell
                            // the three apart by the callback alone.
                            view.setContents(t.getMessage());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void deleteAddress(String address_id) {
        Map<String, String> params = new HashMap<>();
        // Only address_id and the token are sent.
        params.put("address_id", address_id);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().deleteAddress(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setContents(t.getMessage());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void updateAddress(String address_id, String member_id, String address_realname, String address_mob_phone, String area_info, String address_detail, String address_is_default) {
        // Same six fields as addAddress plus address_id, which names the entry to change.
        Map<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        params.put("member_id", member_id);
        params.put("address_realname", address_realname);
        params.put("address_mob_phone", address_mob_phone);
        params.put("area_info", area_info);
        params.put("address_detail", address_detail);
        params.put("address_is_default", address_is_default);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().updateAddress(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setContents(t.getMessage());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void game() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // A plain Observer is used because GameBean carries its own code, which is compared as a
        // String rather than through BaseEntry.
        RetrofitUtil.getInstance().initRetrofit().getGame(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameBean gameBean) {
                        // Compares with the literal "10000" rather than MainUtil.SUCCESS_CODE;
                        // calling equals on the literal returns false for a null code, so a
                        // missing code falls to the Toast.
                        if ("10000".equals(gameBean.getCode())) {
                            view.setContents(gameBean.getResult().getUrl());
                        } else {
                            Toast.makeText(MyApp.myApp, gameBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors are dropped here; the user sees no message and the view gets no url.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获得默认的地址
    @Override
    public void defaultAddress() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().getDefaultAddress(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultAddressBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failure passes null, so setDefaultAddress has to treat null as no
                        // default address.
                        view.setDefaultAddress(null);
                    }

                    @Override
                    protected void onSuccees(BaseEntry<DefaultAddressBean> t) throws Exception {
                        // No code check, so the view receives the result even when the server
                        // refused the request.
                        view.setDefaultAddress(t.getResult());
                    }
                });
    }

    //获得购物车列表
    @Override
    public void getCartList() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // Uses getCartList1 and posts the CartDataBean on EventBus instead of calling the view.
        RetrofitUtil.getInstance().initRetrofit().getCartList1(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CartDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<CartDataBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure it calls setDefaultAddress(null), the same call
                        // defaultAddress makes on failure, so the view sees the same signal for
                        // both.
                        view.setDefaultAddress(null);
                    }

                });
    }

    //提交订单点击立即购买页面
    @Override
    public void getCartCData(String cart_id, String ifcart) {
        // cart_id and ifcart go in exactly as given; on success the CartCBean goes to
        // setCartCData.
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", cart_id);
        params.put("ifcart", ifcart);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().liJIGoMai(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CartCBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<CartCBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setCartCData(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @Override
    public void cumitOrder(String ifcart, String cart_id, String address_id, String pay_message, String pay_type, String use_points) {
        // Six order fields go as strings and are logged in full before the request is sent.
        Map<String, String> params = new HashMap<>();
        params.put("ifcart", ifcart);
        params.put("cart_id", cart_id);
        params.put("address_id", address_id);
        params.put("pay_message", pay_message);
        params.put("pay_type", pay_type);
        params.put("use_points", use_points);
        Log.e("MOMOMO", "----cart_id--->" + cart_id + ",ifcart:" + ifcart + ",address_id:" + address_id + ",pay_message:" + pay_message + ",pay_type:" + pay_type + ",use_points:" + use_points);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().comitOrder(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComitOrderBean>(context, MainUtil.loadTxt) {
                    private ComitOrderBean result;

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    protected void onSuccees(BaseEntry<ComitOrderBean> t) throws Exception {
                        result = t.getResult();
                        // Compares with the literal 10000, not MainUtil.SUCCESS_CODE, unlike most
                        // handlers here, so a change to that constant does not reach this check.
                        if (t.getCode() == 10000) {
                            // The ComitOrderBean is posted on EventBus rather than sent to the
                            // view.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns whatever setContent last stored, or null if it was never called.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setPayFor(final String payType, String payType1, String address_id) {
        // payType is sent as pay_sn, payType1 as pay_type and address_id as yhj_id, so callers
        // must pass them in that order whatever the names suggest.
        Map<String, String> params = new HashMap<>();
        params.put("pay_sn", payType);
        params.put("pay_type", payType1);
        params.put("yhj_id", address_id);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().payFor(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayResultBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<PayResultBean> t) throws Exception {

                        // Compares with the literal 10000 rather than MainUtil.SUCCESS_CODE.
                        if (t.getCode() == 10000) {
                            // The branch depends on payType1: for "alipay_app" only the result's
                            // content string goes to setContents, and any other pay type posts the
                            // whole PayResultBean on EventBus.
                            if ("alipay_app".equals(payType1)) {
                                view.setContents(t.getResult().getContent());
                            } else {
                                EventBus.getDefault().post(t.getResult());
                            }
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @Override
    public void getsmsing(String mobile) {
        // Sends only mobile, through initRetrofit0 and without a token.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        RetrofitUtil.getInstance().initRetrofit0().cartsms(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Success shows a fixed text; the view is not told, so any countdown
                            // or button state has to be handled by the caller.
                            Toast.makeText(MyApp.myApp, "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    //获得订单列表
    @Override
    public void getOrderList(String stateType, final int page, int perPage) {
        // All three values go as strings: state type passes through, and page 3 with perPage 10 go
        // out as "3" and "10".
        Map params = new HashMap<>();
        params.put("state_type", stateType);
        params.put("page", "" + page);
        params.put("per_page", "" + perPage);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().getOrderList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListDataBean>(context, MainUtil.loadTxt) {


                    @Override
                    protected void onSuccees(BaseEntry<OrderListDataBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setOrderInfo(t.getResult());
                        } else {
                            // A refused reply gives setContent the page number that was asked for,
                            // before the Toast shows the server message.
                            view.setContent(page);
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("RORORO", "-------->" + e.getMessage() + ",stateType:" + stateType);
                    }
                });
    }

    @Override
    public void deleteOrder(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // No explicit result type is given, so the raw BaseObserver exposes only code and message.
        RetrofitUtil.getInstance().initRetrofit().deleteOrder(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // Only success has a branch; a refused reply shows nothing to the user.
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, "已删除订单", Toast.LENGTH_SHORT).show();
                            // The code is sent to setContents as text, so the view receives a
                            // string form of the success code.
                            view.setContents(t.getCode() + "");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void memberInfo() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().membInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberInfomation>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<MemberInfomation> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Only member_info is posted, not the whole MemberInfomation, so
                            // subscribers take the member info type.
                            EventBus.getDefault().post(t.getResult().getMember_info());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "看看咱们的token-----获取失败了？");
                    }
                });
    }

    @Override
    public void saveMemberInfo(String member_id, final String nickName, final String name, final String brith, final String sex, final String styleSign) {
        // The token is read before the params are built; member_id is sent along with the five
        // profile fields.
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("member_nickname", nickName);
        params.put("member_truename", name);
        params.put("member_birthday", brith);
        params.put("member_sex", sex);
        params.put("member_signature", styleSign);
        RetrofitUtil.getInstance().initRetrofit().saveMembInfo(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // The server message is shown before the code check, so the user sees it
                        // on success and refusal alike.
                        Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // On success the local cache is updated from the arguments, not from
                            // the reply; nickName is stored under member_name, the key userLogin
                            // fills.
                            SharedPreferencesUtil.saveData(MyApp.myApp, "member_name", nickName);
                            // The truename, sex and signature keys are written only here in this
                            // class.
                            SharedPreferencesUtil.saveData(MyApp.myApp, "truename", name);
                            SharedPreferencesUtil.saveData(MyApp.myApp, "sex", sex);
                            SharedPreferencesUtil.saveData(MyApp.myApp, "signature", styleSign);
                            SharedPreferencesUtil.saveData(MyApp.myApp, "member_birthday", brith);
                        }


                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("RORORO", "头像消息===" + e.getMessage());
                    }
                });
    }

    @Override
    public void getRefundList(final int refund_state, int page) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, Integer> params = new HashMap<>();
        // refund_state and page go in as Integer values.
        params.put("refund_state", refund_state);
        params.put("page", page);
        Log.e("MOMOMO", "------_>" + refund_state);
        RetrofitUtil.getInstance().initRetrofit().getRefundList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundListDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<RefundListDataBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // A refused reply is silent: no Toast and no view call.
                            view.setRefundInfo(t.getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void refundAll(final int order_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // Sends only order_id to the same getRefundList endpoint, and the result goes to
        // setRefundInfo just as getRefundList's does.
        Map<String, Integer> params = new HashMap<>();
        params.put("order_id", order_id);
        RetrofitUtil.getInstance().initRetrofit().getRefundList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundListDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<RefundListDataBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setRefundInfo(t.getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    //获取商品收藏
    @Override
    public void goodsFavorite(int member_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, Integer> params = new HashMap<>();
        // member_id goes in the body alongside the token.
        params.put("member_id", member_id);
        RetrofitUtil.getInstance().initRetrofit().getGoodsFavorite(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FavoriteBean>>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<List<FavoriteBean>> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Log.e("MOMOMO", "----" + t.getResult().size());
                            // The list's size is logged, then the list is posted; refusals post
                            // nothing.
                            EventBus.getDefault().post(t.getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void updateHeader(String path) {
        // Builds a one-part multipart list; the part is named memberavatar and carries the file
        // under its own file name.
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        // With a File, OkHttp reads the content when the request body is written on the io thread,
        // not here, so a missing path only fails once the request runs.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("memberavatar", file.getName(), body);
        parts.add(part);

        // Calls uploadMemberIcon3 on RetrofitUtil directly, without initRetrofit, and sends no
        // token.
        RetrofitUtil.getInstance().uploadMemberIcon3(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onSuccees(BaseEntry<String> t) throws Exception {

                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Log.e("MOMOMO", "-图片---" + t.getResult());
                            // The value returned by the server replaces member_avatar, the key
                            // userLogin fills, before the view receives it too.
                            SharedPreferencesUtil.saveData(MyApp.myApp, "member_avatar", t.getResult());
                            view.setContents(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "--时候很咦咦i--" + e.getMessage());
                    }
                });
    }

    //获得积分
    @Override
    public void getJifen() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().getJifen(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointsDataBean>(context, MainUtil.loadTxt) {


                    @Override
                    protected void onSuccees(BaseEntry<PointsDataBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // The PointsDataBean is posted on EventBus on success.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void exchangePoint(int run) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");

        Map<String, Integer> params = new HashMap<>();
        // run is sent as an Integer under the key run, with the token.
        params.put("run", run);
        RetrofitUtil.getInstance().initRetrofit().exchangePoint(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RunBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<RunBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Only runpoints reaches the view, through setContent.
                            view.setContent(t.getResult().getRunpoints());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Every transport failure shows the same fixed text, whatever the real
                        // cause.
                        Toast.makeText(MyApp.myApp, "每天只可兑换一次", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void refundUpdLoad(List<String> list) {
        // One part per path, all under the same field name refund_pic, in list order; 3 paths give
        // 3 parts in one request.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("refund_pic", file.getName(), body);
            parts.add(part);
        }

        // Calls uploadMemberIcon1 directly on RetrofitUtil, without a token.
        RetrofitUtil.getInstance().uploadMemberIcon1(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpLoadImgBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onSuccees(BaseEntry<UpLoadImgBean> t) throws Exception {
                        Log.e("MOMOMO", "----" + t.getMessage() + "----" + t.getCode());
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Log.e("MOMOMO", "-图片---" + t.getResult());

                            // Only the file_name of the upload result goes to setContents.
                            view.setContents(t.getResult().getFile_name());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "--时候很咦咦i--" + e.getMessage());
                    }
                });
    }

    @Override
    public void refundInf(String order_id, String buyer_message, String refund_pic, String refund_type, String buyer_explain) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // Five string fields go in as given, with refund_pic passed as a single string.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("buyer_message", buyer_message);
        params.put("refund_pic", refund_pic);
        params.put("refund_type", refund_type);
        params.put("buyer_explain", buyer_explain);
        RetrofitUtil.getInstance().initRetrofit().refunfInfo(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {
                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // The Toast shows on both branches; only success also hands the code
                            // to setContent.
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "----" + e.getMessage());
                    }
                });
    }

    @Override
    public void commentFeedbackUpload(final List<String> list) {
        // Built the same way as refundUpdLoad's parts, but each file goes under the field name
        // mbfb_image.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("mbfb_image", file.getName(), body);
            parts.add(part);
        }

        // Calls commentFeedbackUpload directly on RetrofitUtil, without a token.
        RetrofitUtil.getInstance().commentFeedbackUpload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {
                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // The log reads list.get(0), so this handler needs a non-empty list.
                        Log.e("MOMOMO", "----" + t.getMessage() + "----" + t.getCode() + "，，，，，" + list.get(0));
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Log.e("MOMOMO", "-图片---" + t.getResult());
                            // Success passes only the code to setContent.
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "--时候很咦咦i--" + e.getMessage());
                    }
                });
    }


    @Override
    public void commentFeedbackContent(String feedback, String mbfb_mobile) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // feedback and mbfb_mobile go in one form with the token.
        Map<String, String> params = new HashMap<>();
        params.put("feedback", feedback);
        params.put("mbfb_mobile", mbfb_mobile);
        RetrofitUtil.getInstance().initRetrofit().commentFeedbackContent(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {
                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "----" + e.getMessage());
                    }
                });
    }

    @Override
    public void commentMemberUpload(final List<String> list) {
        // Same loop as the other uploads, with each file under the field name geval_image.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("geval_image", file.getName(), body);
            parts.add(part);
        }
        RetrofitUtil.getInstance().commentMemberUpload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // This log also reads list.get(0), so an empty list throws inside the
                        // handler.
                        Log.e("MOMOMO", "品论的图片上传----" + t.getMessage() + "----" + t.getCode() + list.get(0));
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();

                            Log.e("MOMOMO", "-图片---" + t.getResult());
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "--时候很咦咦i--" + e.getMessage());
                    }
                });
    }

    //评论
    @Override
    public void commentContent(String order_id, String geval_content) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // order_id and geval_content go in as given, and both are logged before sending.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("geval_content", geval_content);
        Log.e("MOMOMO", "----评论---order_id-" + order_id + "，，，" + "content，" + geval_content);
        RetrofitUtil.getInstance().initRetrofit().commentContent(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        Log.e("MOMOMO", "----评论-----------");
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "----" + e.getMessage());
                    }
                });
    }

    @Override
    public void commentList(String goods_commonid, int page) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // Raw Map with page turned into text, so page 1 goes out as "1"; goods_commonid passes
        // through unchanged.
        Map params = new HashMap<>();
        params.put("goods_commonid", goods_commonid);
        params.put("page", page + "");
        Log.e("MOMOMO", "------->" + goods_commonid);
        RetrofitUtil.getInstance().initRetrofit().commentList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentListBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<CommentListBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // The CommentListBean is posted on success.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "----" + e.getMessage());
                    }
                });
    }

    //移除购物车
    @Override
    public void deleteCart(String cart_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", cart_id);
        RetrofitUtil.getInstance().initRetrofit().deleteCart(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // On success only the code reaches setContent; no cart data comes back
                            // from this call.
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "-删除失败了---" + e.getMessage());
                    }
                });
    }

    @Override
    public void payResult(String order_id, String type) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // order_id and type go in as given, with the token.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("type", type);
        RetrofitUtil.getInstance().initRetrofit().payResult(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<OrderListDataBean> t) throws Exception {
                        // Compares with the literal 10000 rather than MainUtil.SUCCESS_CODE.
                        if (t.getCode() == 10000) {
                            // The reply is typed as OrderListDataBean and posted on EventBus, the
                            // same type getOrderList hands straight to the view.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void wxLogin(String appid, String secret, String js_code, String grant_type) {
        // appid, secret, js_code and grant_type go as separate arguments, and the reply is taken
        // raw, so there is no BaseEntry code to check.
        RetrofitUtil.getInstance().initRetrofit().wxLogin(appid, secret, js_code, grant_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeiXinBean weiXinBean) {
                        // Every reply is posted as it is, whatever it contains; errors are
                        // dropped.
                        EventBus.getDefault().post(weiXinBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void eChatLogin(String member_name, String member_nickname, String member_sex, String member_wxopenid, String member_avatar) {
        // Five member fields go in with no token.
        Map<String, String> params = new HashMap<>();
        params.put("member_name", member_name);
        params.put("member_nickname", member_nickname);
        params.put("member_sex", member_sex);
        params.put("member_wxopenid", member_wxopenid);
        params.put("member_avatar", member_avatar);
        RetrofitUtil.getInstance().initRetrofit().weChatLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeiChatBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<WeiChatBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // The WeiChatBean is posted on success; nothing is written to
                            // SharedPreferencesUtil here, unlike userLogin and bindPhone.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void bindPhone(String member_wxopenid, String member_mobile, String code) {
        // member_wxopenid, member_mobile and code are sent with no token.
        Map<String, String> params = new HashMap<>();
        params.put("member_wxopenid", member_wxopenid);
        params.put("member_mobile", member_mobile);
        params.put("code", code);
        Log.e("MOMOMO", "----vvvvvv--->" + member_wxopenid + ",,," + member_mobile);
        RetrofitUtil.getInstance().initRetrofit().bindPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A transport failure still opens HomePageActivity; FLAG_ACTIVITY_NEW_TASK
                        // is required because the application context, not an Activity, starts it.
                        MyApp.myApp.startActivity(new Intent(MyApp.myApp, HomePageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    protected void onSuccees(BaseEntry<LoginBean> t) throws Exception {
                        // Refusals return here, so every store below runs only on success.
                        if (t.getCode() != MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Saves the same session keys as userLogin, so later calls in this class
                        // use the new token.
                        SharedPreferencesUtil.saveData(MyApp.myApp, "memberId", t.getResult().getToken_info().getInfo().getMember_id() + "");
                        SharedPreferencesUtil.saveData(MyApp.myApp, "token", t.getResult().getToken_info().getToken());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_name", t.getResult().getToken_info().getInfo().getMember_name());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_avatar", t.getResult().getToken_info().getInfo().getMember_avatar());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_birthday", t.getResult().getToken_info().getInfo().getMember_birthday());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "member_email", t.getResult().getToken_info().getInfo().getMember_email());
                        // mobile is written twice; the second write, from the member_mobile
                        // argument, is the value that stays.
                        SharedPreferencesUtil.saveData(MyApp.myApp, "mobile", t.getResult().getToken_info().getInfo().getMember_mobile());
                        SharedPreferencesUtil.saveData(MyApp.myApp, "mobile", member_mobile);
                        // By this point the code equals MainUtil.SUCCESS_CODE, so setContent
                        // receives it.
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            view.setContent(t.getCode());
                        } else {

                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void upLoadRunk(String runRanking) {
        Map<String, String> params = new HashMap<>();
        // runRanking goes under the key RunRanking, with a capital R, plus the token.
        params.put("RunRanking", runRanking);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().upLoadRunk(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TravelRunBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<TravelRunBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // The TravelRunBean is posted on success.
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getBrand() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        // brand_recommendpopular is fixed at "1", so callers can't change it.
        params.put("brand_recommendpopular", "1");
        RetrofitUtil.getInstance().initRetrofit().getBrand(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BrandDataBean>(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry<BrandDataBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    @Override
    public void translate(String ordersn) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // ordersn is passed straight through with the token. On success the TranslateBean is posted.
        RetrofitUtil.getInstance().initRetrofit().translate(ordersn, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TranslateBean>(context, MainUtil.loadTxt) {
                    @Override
                    protected void onSuccees(BaseEntry<TranslateBean> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getWXInfo(String access_token, String openid) {
        // A plain Observer is used; the WeiXinDataInfo is posted unchecked and errors are dropped.
        RetrofitUtil.getInstance().initRetrofit().getWXInfo(access_token, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinDataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeiXinDataInfo weiXinDataInfo) {
                        EventBus.getDefault().post(weiXinDataInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void wxLogin(String openId, String reward, String shareId) {

    }

    //取消订单
    @Override
    public void cancelOrder(String order_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        RetrofitUtil.getInstance().initRetrofit().cancelOrder(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, "订单已取消", Toast.LENGTH_SHORT).show();
                            // Uses the two-argument setContents(code, message), unlike
                            // deleteOrder, which sends the code as text.
                            view.setContents(t.getCode(), t.getMessage());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void orderReceive(String order_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        RetrofitUtil.getInstance().initRetrofit().orderReceive(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, "已确认", Toast.LENGTH_SHORT).show();
                            // Success reaches the view through setContentBanner with the code as
                            // text, the callback getLiveDatas uses for floor ads, so the view has
                            // to tell the two apart.
                            view.setContentBanner(t.getCode() + "");
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    //取消收藏
    @Override
    public void deleteFav(String fav_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("fav_id", fav_id);
        RetrofitUtil.getInstance().initRetrofit().deleteFav(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context, MainUtil.loadTxt) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, "已取消该收藏", Toast.LENGTH_SHORT).show();
                            // Success shows a fixed text and passes the code to setContent.
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    @Override
    public void editorCartNum(String cart_id, int quantity) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map params = new HashMap<>();
        params.put("cart_id", cart_id);
        // quantity goes as text, so 3 goes out as "3"; cart_id passes through unchanged.
        params.put("quantity", quantity + "");
        RetrofitUtil.getInstance().initRetrofit().editorCartNum(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }

    @Override
    public void deleteBrower(String goods_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        // Only goods_id and the token are sent.
        params.put("goods_id", goods_id);
        RetrofitUtil.getInstance().initRetrofit().deleteBrowse(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            view.setContent(t.getCode());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setDefultAddress(String address_id) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        RetrofitUtil.getInstance().initRetrofit().setDefultAddress(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                            // Success posts the fixed String "setDefaultAddressSuccess", so
                            // subscribers for String events receive it and have to compare the
                            // text.
                            EventBus.getDefault().post("setDefaultAddressSuccess");
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void huanxin(String username, String friendsName, String message) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // Each name is wrapped in a one-element array before the call.
        String[] usernames = {username};
        String[] friendsNames = {friendsName};
        Log.e("MOMOMO", "这里--username----" + username + "---friendsname-" + friendsName);
        RetrofitUtil.getInstance().initRetrofit().huanxin(usernames, friendsNames, message, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // Only logs the reply; the caller gets no result and no Toast.
                        Log.e("MOMOMO", "这里--addfriengd----" + t.getMessage() + "----" + t.getCode());
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "这里--addfriengd----" + e.getMessage());
                    }
                });
    }

    @Override
    public void addFriend(String friends_member_mobile, String message) {
        Map<String, String> params = new HashMap<>();
        // friends_member_mobile is sent as phone and the message argument as mobile.
        params.put("phone", friends_member_mobile);
        params.put("mobile", message);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().addFriend(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // Both branches show the server message.
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void addFriendList(String mobile) {
        Map<String, String> params = new HashMap<>();
        // The mobile argument is sent under the key phone.
        params.put("phone", mobile);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().addFriendList(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddFriendListBean>>(context) {

                    @Override
                    protected void onSuccees(BaseEntry<List<AddFriendListBean>> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            EventBus.getDefault().post(t.getResult());
                        } else {
                            Toast.makeText(MyApp.myApp, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Logged after either branch.
                        Log.e("MOMOMO", "这里--addfriengd----" + t.getMessage() + "----" + t.getCode());
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "这里--addfriengd----" + e.getMessage());
                    }
                });
    }

    @Override
    public void aggree(String phone) {
        Map<String, String> params = new HashMap<>();
        // phone goes in with the token.
        params.put("phone", phone);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().aggree(params, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(context) {

                    @Override
                    protected void onSuccees(BaseEntry t) throws Exception {
                        // Only logs the reply.
                        Log.e("MOMOMO", "这里--addfriengd----" + t.getMessage() + "----" + t.getCode());
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "这里--addfriengd----" + e.getMessage());
                    }
                });
    }

    @Override
    public void getVouchers() {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        RetrofitUtil.getInstance().initRetrofit().getCoupon(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<VouchersBean>>(context) {

                    @Override
                    protected void onSuccees(BaseEntry<List<VouchersBean>> t) throws Exception {
                        if (t.getCode() == MainUtil.SUCCESS_CODE) {
                            // Refusals are silent; only success posts the list.
                            EventBus.getDefault().post(t.getResult());
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.e("MOMOMO", "这里--addfriengd----" + e.getMessage());
                    }
                });
    }

}
