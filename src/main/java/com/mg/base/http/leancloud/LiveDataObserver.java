/*
 * Subscribes to an RxJava Observable on the IO scheduler and turns each item or error into an
 * ApiResult, published on the main thread through the LiveData that toLiveData returns. Items get
 * code 200; errors are mapped by ApiErrors to a code and message.
 */
package com.mg.base.http.leancloud;

import androidx.lifecycle.LiveData;
import com.mg.base.http.exception.ApiException;
import errors.ApiErrors;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveDataObserver<T> implements Observer<T> {

    private MutableLiveData<ApiResult<T>> liveData = new MediatorLiveData<>();

    public LiveData<ApiResult<T>> toLiveData(Observable<? extends T> observable){

        // Delivery is moved to the main thread because LiveData.setValue may only be called there.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return liveData;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public void onError(@NonNull Throwable throwable) {

        ApiException exception = ApiErrors.toApiException(throwable);
        ApiResult<T> result = new ApiResult<>();
        result.setCode(exception.getCode());
        result.setMessage(exception.getMessage());
        liveData.setValue(result);
    }

    @Override
    public void onNext(@NonNull T t) {
        ApiResult<T> result = new ApiResult<>();
        result.setCode(200);
        result.setData(t);
        liveData.setValue(result);
    }

    /**
     * Completion posts nothing, so an Observable that ends without items leaves the LiveData with
     * no value.
     */
    @Override
    public void onComplete() {
    }
}
