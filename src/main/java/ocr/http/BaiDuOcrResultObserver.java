/*
 * Runs an OCR request on the IO scheduler and republishes its outcome, on the main thread, through
 * one LiveData. Any non-null response is passed on unchanged, without looking at its error fields.
 * A null response becomes a ServerException with code -1, and a stream error is converted too;
 * both then publish a fresh result holding the exception's code and message. Callers start the
 * request with subscribe2 and observe getLiveData.
 */
package ocr.http;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.BaiDuOcrResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//数据处理
public class BaiDuOcrResultObserver implements SingleObserver<BaiDuOcrResult> {

    private final MutableLiveData<BaiDuOcrResult> liveData = new MutableLiveData<>();

    private ApiException error;

    private void dispatch(BaiDuOcrResult baseResp) {
        // dispatch result
        publish(baseResp);
    }

    private void publish(BaiDuOcrResult result) {
        liveData.setValue(result);
    }

    /**
     * With a null exception only the code is set, to -1, and the message stays at its default.
     */
    private void dispatchError(ApiException e) {
        BaiDuOcrResult result = new BaiDuOcrResult();
        if(e!=null) {
            result.setErrorMsg(e.getMessage());
            result.setErrorCode(e.getCode());
        }else{
            result.setErrorCode(-1);
        }

        dispatch(result);
    }

    public MutableLiveData<BaiDuOcrResult> getLiveData() {
        return liveData;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // no-op
    }

    @Override
    public void onSuccess(BaiDuOcrResult baseResp) {
        // 错误处理
        if (baseResp != null) {
            // 正常
            dispatch(baseResp);
        } else {
            // The -1 code and the fixed message travel through ApiErrors into the published
            // result.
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

    /**
     * Returns this so getLiveData can be chained onto the call.
     */
    public BaiDuOcrResultObserver subscribe2(Single<BaiDuOcrResult> single) {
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
