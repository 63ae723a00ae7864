/*
 * Keeps one shared set of Retrofit service proxies and wraps the upload endpoints. getInstance
 * returns a lazily created singleton. initRetrofit and initRetrofit0 each build their AllApi proxy
 * on first use and then reuse it; they differ only in the OkHttp client taken from MyApp. Each
 * upload wrapper reads the saved token on every call and returns the Call or Observable unstarted.
 * upLoadImage instead subscribes itself and reports through the single HttpListener stored on the
 * singleton.
 */
package com.velnevik.stroetest.utils;

import com.velnevik.stroetest.ApiAddress;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.base.BaseEntry;
import com.velnevik.stroetest.bean.HeaderBean;
import com.velnevik.stroetest.bean.UpLoadHeadBean;
import com.velnevik.stroetest.bean.UpLoadImgBean;
import com.velnevik.stroetest.network.AllApi;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述:  Retrofit
 */

public class RetrofitUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RetrofitUtil mInstance = null;
    private AllApi allApi;
    private AllApi allApi0;
    /**
     * One listener is shared by every upLoadImage call, so a later setHttpListener replaces it for
     * requests still in flight.
     */
    private HttpListener httpListener;

    public static RetrofitUtil getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * The base URL is the stored shop_address, or ApiAddress.IMGHttp when none is stored, followed
     * by "api/". It is read only when the proxy is first built, so a later change to the stored
     * address does not reach this proxy.
     */
    public AllApi initRetrofit() {
        if (allApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(MyApp.getInstance().initOKHttp())
                    .baseUrl(SharedPreferencesUtil.getData(MyApp.myApp, "shop_address", ApiAddress.IMGHttp) + "api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            allApi = retrofit.create(AllApi.class);
        }
        return allApi;
    }
    /**
     * Same as initRetrofit, but built on MyApp's initOKHttp0 client and cached separately.
     */
    public AllApi initRetrofit0() {
        if (allApi0 == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(MyApp.getInstance().initOKHttp0())
                    .baseUrl(SharedPreferencesUtil.getData(MyApp.myApp, "shop_address", ApiAddress.IMGHttp) + "api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            allApi0 = retrofit.create(AllApi.class);
        }
        return allApi0;
    }

    public Call<HeaderBean> uploadMemberIconNew(List<MultipartBody.Part> list) {
        // An empty string is sent when no token is saved, and nothing is requested until the
        // returned Call is executed or enqueued.
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().uploadMemberIconNewcc(list, token );
    }

    public Call<UpLoadImgBean> uploadMemberIcon(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().refundUpLoad(list, token);
    }

    public Observable<BaseEntry> uploadHeader(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().updateHeader(list, token );
    }


    public Call<UpLoadHeadBean> uploadMemberIcon2(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().uploadMemberIcon(list, token );
    }
    public Observable<BaseEntry<String>> uploadMemberIcon3(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().updateHeader1(list, token );
    }
    public Observable<BaseEntry<UpLoadImgBean>>  uploadMemberIcon1(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().refundUpLoad1(list, token );
    }
    public Observable<BaseEntry>  commentFeedbackUpload(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().commentFeedbackUpLoad(list, token );
    }
    public Observable<BaseEntry>  commentMemberUpload(List<MultipartBody.Part> list) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        return initRetrofit().commentMemberUpload(list, token );
    }
    /**
     * Shared subscriber for upLoadImage that turns the response body into a string for
     * httpListener.
     */
    private Observer observer = new Observer<ResponseBody>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResponseBody responseBody) {
            if (RetrofitUtil.this.httpListener != null) {
                try {
                    // string() reads the whole body; a read failure is reported through onError
                    // with the exception message.
                    RetrofitUtil.this.httpListener.onSuccess(responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                    RetrofitUtil.this.httpListener.onError(e.getMessage());
                }
            }
        }


        @Override
        public void onError(Throwable e) {
            // Network and HTTP errors reach the listener only as the throwable's message, which
            // may be null.
            if (RetrofitUtil.this.httpListener != null) {
                RetrofitUtil.this.httpListener.onError(e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 图片上传
     */
    public RetrofitUtil upLoadImage(Map<String, String> params, MultipartBody.Part file) {
        String token = SharedPreferencesUtil.getData(MyApp.myApp, "token", "");
        // The request runs on the IO scheduler and the observer's callbacks run on the Android
        // main thread, so the listener may update views.
        initRetrofit().upLoadImageCC(params, file, token ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Returns the singleton so the caller can chain setHttpListener, which must happen before
        // the response is delivered.
        return RetrofitUtil.getInstance();
    }

    public void setHttpListener(HttpListener httpListener) {
        this.httpListener = httpListener;
    }

    public interface HttpListener {
        void onSuccess(String result);

        void onError(String reason);
    }
}
