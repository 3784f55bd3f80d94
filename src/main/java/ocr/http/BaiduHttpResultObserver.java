/*
 * Observes a wrapped result whose payload type is T, run on the IO scheduler and delivered on the
 * main thread into one LiveData. A result whose isSuccess is true is published unchanged.
 * Otherwise its server code and message, or a stream error, are converted through ApiErrors and
 * published as a new result holding only that code and message. subscribe4 starts the request and
 * returns this observer for getLiveData.
 */
package ocr.http;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.BaiduHttpResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//数据处理
public class BaiduHttpResultObserver<T> implements SingleObserver<BaiduHttpResult<T>> {

    private final MutableLiveData<BaiduHttpResult<T>> liveData = new MutableLiveData<>();

    private ApiException error;

    private void dispatch(BaiduHttpResult<T> baseResp) {
        // dispatch result
        publish(baseResp);
    }

    private void publish(BaiduHttpResult<T> result) {
        liveData.setValue(result);
    }

    /**
     * Reads code and message straight from e, so e must be non-null.
     */
    private void dispatchError(ApiException e) {
        BaiduHttpResult<T> result = new BaiduHttpResult<>();
        result.setErrorCode(e.getCode());
        result.setErrorMsg(e.getMessage());
        dispatch(result);
    }

    public MutableLiveData<BaiduHttpResult<T>> getLiveData() {
        return liveData;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // no-op
    }

    /**
     * baseResp is dereferenced at once, so this path expects a non-null response.
     */
    @Override
    public void onSuccess(BaiduHttpResult<T> baseResp) {
        // 错误处理
        if (baseResp.isSuccess()) {
            dispatch(baseResp);
        } else {
            error = errors.ApiErrors.toApiException(new ServerException(baseResp.getErrorCode(), baseResp.getErrorMsg()));
            dispatchError(error);
        }
    }

    @Override
    public void onError(Throwable e) {
        // 异常
        error = errors.ApiErrors.toApiException(e);
        dispatchError(error);
    }

    public BaiduHttpResultObserver<T> subscribe4(Single<BaiduHttpResult<T>> single) {
        single
                // 执行在IO线程，由 subscribeOn() 指定
                .subscribeOn(Schedulers.io())

                // 回调在主线程，由 observeOn() 指定
                .observeOn(AndroidSchedulers.mainThread())

                // 订阅回调
                .subscribe(this);

        return this;
    }

}
