package com.velnevik.stroetest.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Observer of one shop server request. Every parsed reply goes to onSuccees whatever its code:
 * the callers check the code themselves. Request failures (network, HTTP, parse errors) go to
 * onFailure. With a loading text, a progress dialog shows from subscription until the reply or
 * the failure arrives.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntry<T>> {
    private static final String TAG = "BaseObserver";

    private Context mContext;
    private String mLoadingText;
    private ProgressDialog mDialog;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public BaseObserver(Context context, String loadingText) {
        this.mContext = context;
        this.mLoadingText = loadingText;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A dialog needs a live Activity window.
        if (mLoadingText != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mLoadingText);
            mDialog.show();
        }
    }

    @Override
    public void onNext(BaseEntry<T> tBaseEntry) {
        hideLoading();
        try {
            onSuccees(tBaseEntry);
        } catch (Exception e) {
            Log.e(TAG, "onSuccees failed", e);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Log.e(TAG, "request failed", e);
        boolean isNetWorkError = e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException
                || e instanceof TimeoutException;
        try {
            onFailure(e, isNetWorkError);
        } catch (Exception ex) {
            Log.e(TAG, "onFailure failed", ex);
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        // Once the Activity is destroyed its windows are gone, and dismiss would throw.
        if (mDialog != null && mDialog.isShowing() && !((Activity) mContext).isDestroyed()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    protected abstract void onSuccees(BaseEntry<T> t) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
