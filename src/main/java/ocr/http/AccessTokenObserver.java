/*
 * Runs a token request on the IO scheduler, receives its outcome on the main thread and
 * republishes it through one LiveData. A response with a non-empty access token is flagged
 * successful and published as is. A null response, an empty token or a stream error instead
 * publishes a new result that has only success set to false. Callers start the request with
 * subscribe3 and observe getLiveData on the instance it returns.
 */
package ocr.http;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.GetAccessTokenResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//数据处理
public class AccessTokenObserver implements SingleObserver<GetAccessTokenResult> {

    /**
     * Written with setValue, which must run on the main thread; the observeOn step in subscribe3
     * provides that.
     */
    private final MutableLiveData<GetAccessTokenResult> liveData = new MutableLiveData<>();

    /**
     * Latest failure converted to an ApiException, overwritten on each failure.
     */
    private ApiException error;

    private void dispatch(GetAccessTokenResult baseResp) {
        // dispatch result
        publish(baseResp);
    }

    private void publish(GetAccessTokenResult result) {
        liveData.setValue(result);
    }

    /**
     * The new result carries no code or message from e, only success false.
     */
    private void dispatchError(ApiException e) {
        GetAccessTokenResult result = new GetAccessTokenResult();

        result.setSuccess(false);
        dispatch(result);
    }

    public MutableLiveData<GetAccessTokenResult> getLiveData() {
        return liveData;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // no-op
    }

    @Override
    public void onSuccess(GetAccessTokenResult baseResp) {
        // 错误处理
        if (baseResp != null) {
            String accessToke = baseResp.getAccessToken();
            // TextUtils.isEmpty treats a null token like an empty one, so both take the failure
            // branch.
            if (!TextUtils.isEmpty(accessToke)) {
                baseResp.setSuccess(true);
                dispatch(baseResp);
            } else {
                 error = errors.ApiErrors.toApiException(new ServerException(-1, ""));
                 dispatchError(error);
            }

        } else {
             error = errors.ApiErrors.toApiException(new ServerException(-1, ""));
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
     * Returns this so the caller can chain straight to getLiveData.
     */
    public AccessTokenObserver subscribe3(Single<GetAccessTokenResult> single) {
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
