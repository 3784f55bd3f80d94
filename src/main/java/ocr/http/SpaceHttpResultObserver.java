/*
 * Runs an OCR parse request on the IO scheduler and republishes its outcome, on the main thread,
 * through one LiveData. Any non-null response is passed on unchanged. A null response becomes a
 * ServerException with code -1, and a stream error is converted too; both publish a fresh result
 * whose exit code and details come from the exception. subscribe5 starts the request and returns
 * this observer for getLiveData.
 */
package ocr.http;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.SpaceHttpResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//数据处理
public class SpaceHttpResultObserver implements SingleObserver<SpaceHttpResult> {

    private final MutableLiveData<SpaceHttpResult> liveData = new MutableLiveData<>();

    private ApiException error;

    private void dispatch(SpaceHttpResult baseResp) {
        // dispatch result
        publish(baseResp);
    }

    private void publish(SpaceHttpResult result) {
        liveData.setValue(result);
    }

    /**
     * Exit code falls back to -1 when no exception is given; details then stay unset.
     */
    private void dispatchError(ApiException e) {
        SpaceHttpResult result = new SpaceHttpResult();
        if(e!=null) {
            result.setErrorDetails(e.getMessage());
            result.setOCRExitCode(e.getCode());
        }else{
            result.setOCRExitCode(-1);
        }

        dispatch(result);
    }

    public MutableLiveData<SpaceHttpResult> getLiveData() {
        return liveData;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // no-op
    }

    @Override
    public void onSuccess(SpaceHttpResult baseResp) {
        // 错误处理
        if (baseResp != null) {
            dispatch(baseResp);
        } else {
            // The -1 code ends up as the published exit code.
            error = errors.ApiErrors.toApiException(new ServerException(-1, "baseResp =null"));
            dispatchError(error);
        }
    }

    @Override
    public void onError(Throwable e) {
        // 异常
        error = errors.ApiErrors.toApiException(e);
        dispatchError(error);
    }

    public SpaceHttpResultObserver subscribe5(Single<SpaceHttpResult> single) {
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
