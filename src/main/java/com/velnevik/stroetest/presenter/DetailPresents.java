/*
 * Presenter for a goods detail screen. Each method builds a map of request parameters, reads the
 * saved login token from shared preferences (except getSearchResult), calls a Retrofit service
 * method, then subscribes on the IO scheduler with callbacks delivered on the Android main thread.
 * A response counts as successful only when its code equals MainUtil.SUCCESS_CODE. Detail, spec
 * and store data are passed to the DetailContract.View, while collect and cart results are
 * broadcast as EventBus string events. The only state shared between calls is the context and view
 * given to the constructor.
 */
package com.velnevik.stroetest.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.base.BaseEntry;
import com.velnevik.stroetest.base.BaseObserver;
import com.velnevik.stroetest.bean.AttributeSpecBean;
import com.velnevik.stroetest.bean.GoodsDetail;
import com.velnevik.stroetest.bean.SearchResultBean;
import com.velnevik.stroetest.bean.StoreInfoDataBean;
import com.velnevik.stroetest.module.DetailContract;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.utils.MainUtil;
import com.velnevik.stroetest.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DetailPresents implements DetailContract.presenter {
    /**
     * Receives parsed results; every call to it happens inside a main-thread callback because of
     * observeOn.
     */
    private DetailContract.View view;
    /**
     * Passed to each BaseObserver, while toasts use the application context MyApp.myApp instead.
     */
    private Context context;

    /**
     * Both references are kept as given, with no null check; a null view would throw only when a
     * success callback reaches it.
     */
    public DetailPresents(Context context, DetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void goodelie(int goodscomm_id) {
        Map<String, Integer> map = new HashMap<>();
        // The key sent is goods_id, although the argument is named goodscomm_id.
        map.put("goods_id", goodscomm_id);
        Log.e("MOMOMO", "------goodscomm_id:" + goodscomm_id);
        // If no token is saved, the empty string is sent rather than null.
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // This service method takes the token first and the map second, the reverse of the other
        // calls in this class.
        Observable<BaseEntry<GoodsDetail>> detailObservable = RetrofitUtil.getInstance().initRetrofit().goodelie(token,map);
        // The request runs on an IO thread and the callbacks run on the main thread, so the view
        // methods below may touch UI.
        detailObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsDetail>(context, MainUtil.loadTxt) {

            @Override
            protected void onSuccees(BaseEntry<GoodsDetail> response) throws Exception {
                if (response.getCode() == MainUtil.SUCCESS_CODE) {
                    // The flag is true only for an exact "success" string; any other value,
                    // including null, gives false because equals is called on the literal.
                    boolean isCollect = "success".equals(response.getResult().getIs_favorate()) ? true : false;
                    // The view is filled in a fixed order: evaluation images, goods images, goods
                    // info, recommended goods, store logo and name, body, store info, then
                    // shipping info.
                    view.setDetail(response.getResult().getGeval_images());
                    //设置商品缩略图
                    view.setContenteras(response.getResult().getGoods_image());
                    //设置商品信息
                    view.setContentlist(response.getResult().getGoods_info().getGoods_id(),
                            response.getResult().getGoods_info().getGoods_name(),
                            response.getResult().getGoods_info().getGoods_advword(),
                            response.getResult().getGoods_info().getGoods_price(),
                            response.getResult().getGoods_info().getGoods_marketprice(),
                            response.getResult().getGoods_info().getGoods_commonid(),
                            response.getResult().getGoods_info().getPoints(), isCollect, response.getResult().getGoods_info().getGoods_salenum(),response.getResult().getStore_info().getStore_id()+"",response.getResult().getIm_account());
                    view.setContentdelie(response.getResult().getGoods_commend_list());
                    view.setContentbaio(response.getResult().getStore_info().getStore_logo(), response.getResult().getStore_info().getStore_name());
                    view.setmbbody(response.getResult().getMb_body());
                    view.setStoreInfo(response.getResult().getStore_info());
                    // All three shipping values come from goods_hair_info, so this line also needs
                    // that object in the result.
                    view.setaddreat(response.getResult().getGoods_hair_info().getContent(), response.getResult().getGoods_hair_info().getIf_store_cn(), response.getResult().getGoods_hair_info().getArea_name());
                } else {
                    // For a non-success code only a log line is written; the view gets no update,
                    // so the screen keeps what it already showed.
                    Log.e("MOMOMO", "数据解析有误------1");
                }


            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Both network and parse failures end here and are only logged; isNetWorkError is
                // not checked.
                Log.i("MOMOMO", "--失败了----" + e.getMessage());
            }
        });

    }

    /**
     * Sends the id as goods_id. On success, subscribers learn of it through an EventBus event
     * instead of a view call; on any other code the server message is shown as a toast.
     */
    @Override
    public void addCollect(int goodsCommId) {

        Map<String, Integer> map = new HashMap<>();
        map.put("goods_id", goodsCommId);
        Log.e("MOMOMO", "=====goodsCommId:" + goodsCommId);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");

        Observable<BaseEntry> favoritesObservable = RetrofitUtil.getInstance().initRetrofit().addCollect(map, token);
        favoritesObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, MainUtil.loadTxt) {
            @Override
            protected void onSuccees(BaseEntry response) throws Exception {
                Log.e("MOMOMO", "收藏了：" + response.getMessage());
                if (response.getCode() == MainUtil.SUCCESS_CODE) {
                    // Subscribers must compare against this exact string to react.
                    EventBus.getDefault().post("collecttrue");
                } else {

                    Toast.makeText(MyApp.myApp, response.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Network failures are only logged, so the user sees no feedback for them.
                Log.e("MOMOMO", "收藏失败了：" + e.getMessage());
            }
        });


    }

    /**
     * Asks for the attribute and spec data of one goods detail id and hands the result to the
     * view.
     */
    @Override
    public void detailPecification(String goodsDetailsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsdetails_id", goodsDetailsId);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Observable<BaseEntry<AttributeSpecBean>> observable = RetrofitUtil.getInstance().initRetrofit().detailPecification(map, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AttributeSpecBean>(context, MainUtil.loadTxt) {
            @Override
            protected void onSuccees(BaseEntry<AttributeSpecBean> baseEntry) throws Exception {
                if (baseEntry.getCode() == MainUtil.SUCCESS_CODE) {
                    // Non-success codes are ignored with no log and no toast.
                    view.setDetailAttribteSpac(baseEntry.getResult());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.i("失败了----->" + e.getMessage(), "------");
            }
        });
    }


    /**
     * Both values travel as strings under the keys goods_id and quantity; the quantity text is
     * passed on unchanged.
     */
    @Override
    public void addCart(String goods_id, String quantity_sp) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("quantity", quantity_sp);
        Log.e("RORORO", "---失败----" + "goods_id-" + goods_id + ",quantity:" + quantity_sp);

        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Observable<BaseEntry> observable = RetrofitUtil.getInstance().initRetrofit().cartAdd(map, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context, MainUtil.loadTxt) {
            @Override
            protected void onSuccees(BaseEntry baseEntry) throws Exception {
                Log.e("RORORO", "---失败-----" + baseEntry.getCode()+"meSS:"+baseEntry.getMessage());
                if (baseEntry.getCode() == MainUtil.SUCCESS_CODE) {
                    // Success is reported only through this EventBus string, so the screen must
                    // subscribe to it to react.
                    EventBus.getDefault().post("addCartSuccess");
                } else {

                    Toast.makeText(MyApp.myApp, baseEntry.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("RORORO", "---失败");
                // Unlike addCollect, a network failure here also shows a toast to the user.
                Toast.makeText(MyApp.myApp, "添加失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getStoreInfo(int storeId, int type) {
        Map<String, Integer> map = new HashMap<>();
        map.put("store_id", storeId);
        map.put("page", type);
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Observable<BaseEntry<StoreInfoDataBean>> observable = RetrofitUtil.getInstance().initRetrofit().getStoreInfo(map, token);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StoreInfoDataBean>(context, MainUtil.loadTxt) {
            @Override
            protected void onSuccees(BaseEntry<StoreInfoDataBean> baseEntry) throws Exception {
                if (baseEntry.getCode() == MainUtil.SUCCESS_CODE) {
                    view.setStoreInfoData(baseEntry.getResult());
                } else {
                    Toast.makeText(MyApp.myApp, baseEntry.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.i("失败了----->" + e.getMessage(), "------");
            }
        });
    }

    @Override
    public void getSearchResult(int gc_id, String keyword) {
        Map<String, String> map = new HashMap<>();
        // The category id goes out as text, so 5 becomes "5"; this request carries no token.
        map.put("id", String.valueOf(gc_id));
        map.put("keyword", keyword);
        Observable<BaseEntry<SearchResultBean>> observable = RetrofitUtil.getInstance().initRetrofit().getSearchResult(map);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<SearchResultBean>(context, MainUtil.loadTxt) {

            @Override
            protected void onSuccees(BaseEntry<SearchResultBean> baseEntry) throws Exception {
                // Only a non-success code has a visible effect: a toast with the server message.
                if (baseEntry.getCode() != MainUtil.SUCCESS_CODE) {
                    Toast.makeText(MyApp.myApp, baseEntry.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("TOTOTO", "ttt" + e.getMessage());
            }
        });
    }

    @Override
    public void addbrowse(String gid, String sid) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        Map<String, String> map=new HashMap<>();
        map.put("gid",gid);
        map.put("store_id",sid);
        Observable<BaseEntry> observable=RetrofitUtil.getInstance().initRetrofit().addbrowse(map,token);
        // Built with the one-argument BaseObserver constructor, so no loading text is passed.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver(context) {

            @Override
            protected void onSuccees(BaseEntry baseEntry) throws Exception {
                baseEntry.getCode();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }
        });
    }
}
