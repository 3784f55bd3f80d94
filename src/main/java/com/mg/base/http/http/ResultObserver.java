/*
 * Runs a Single of HttpResult and turns its outcome into a value on one LiveData. load subscribes
 * on the IO scheduler and delivers on the main thread. A result with code 0 is posted as is. A
 * nonzero code or a thrown error is mapped through ApiErrors to an ApiException, whose code and
 * message fill a new HttpResult that is posted to the same LiveData.
 */
package com.mg.base.http.http;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.Logger;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import errors.ApiErrors;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResultObserver<T> implements SingleObserver<HttpResult<T>> {
    private final MutableLiveData<HttpResult<T>> liveData = new MutableLiveData<>();
    private ApiException error;

    /**
     * 正常返回数据的情况
     */
    private void dispatchResult(HttpResult<T> data) {
        setResult(data);
    }

    private void setResult(HttpResult<T> result) {
        // setValue must run on the main thread, and the observeOn in load ensures this for
        // callbacks from the Single.
        liveData.setValue(result);
    }

    /**
     * 遇到异常的情况
     */
    private void dispatchError(ApiException e) {
        // Only code and message are copied from the exception; no payload is set.
        HttpResult<T> result = new HttpResult<>();
        result.setCode(e.getCode());
        result.setMessage(e.getMessage());
        dispatchResult(result);
    }

    public MutableLiveData<HttpResult<T>> getLiveData() {
        return liveData;
    }


    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(HttpResult<T> data) {
        Logger.logDebug("error:" + data.getCode());
        // Code 0 is the only value treated as success; any other code, such as 401, is first
        // wrapped in a ServerException and then mapped.
        if (data.getCode() == 0) {
            //正常返回数据
            dispatchResult(data);
        } else {
            ServerException se = new ServerException(data.getCode(), data.getMessage());
            ApiException e = ApiErrors.toApiException(se);
            error = e;
            dispatchError(e);
        }
    }

    /**
     * Returns this, so callers can chain getLiveData() right after starting the request.
     */
    public ResultObserver<T> load(Single<HttpResult<T>> single) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return this;
    }


    @Override
    public void onError(Throwable throwable) {
        Throwable e = throwable;
        ApiException ex = ApiErrors.toApiException(e);
        error = ex;
        dispatchError(ex);
    }
}
