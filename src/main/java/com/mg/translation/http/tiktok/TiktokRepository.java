/*
 * Wraps the TikTok API calls so UI code can observe their outcome as LiveData. Each fetch method
 * gets the Retrofit service from TranslationServices and runs the request on the IO scheduler. It
 * then switches back to the main thread and pushes either the response or a substitute object into
 * a fresh LiveData, which it returns at once. The shared repository holds no state besides its own
 * instance, so calls do not affect each other.
 */
package com.mg.translation.http.tiktok;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.translation.TranslationServices;

import com.mg.base.RequestParams;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.http.result.TiktokAccessTokenResponse;
import com.mg.translation.http.result.TiktokUserInfoResponse;
import com.mg.translation.utils.TranslateUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TiktokRepository {

    private static TiktokRepository instance;
    public static final String BASE_URL = "https://open.tiktokapis.com/";

    private TiktokRepository() {}

    /**
     * Creates the instance lazily on the first call; later calls return that same object.
     */
    public static TiktokRepository getInstance() {
        if (instance == null) {
            instance = new TiktokRepository();
        }
        return instance;
    }

    /**
     * The returned LiveData has no value until the request finishes. RequestParams flattens the
     * request parameters to a string map, which is sent as form fields.
     */
    public LiveData<TiktokAccessTokenResponse> fetchAccessToken(Context context, BaseReq tiktokParams) {
        MutableLiveData<TiktokAccessTokenResponse> data = new MutableLiveData<>();
        TranslationServices.getInstance().getTiktok()
                .getAccessToken(RequestParams.toStringMap(tiktokParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TiktokAccessTokenResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onSuccess(@NonNull TiktokAccessTokenResponse tiktokAccessTokenResponse) {
                        // setValue is allowed here because observeOn moved delivery to the main
                        // thread.
                        data.setValue(tiktokAccessTokenResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failure still produces a value: a new response whose error holds the
                        // exception message. Observers can tell failure from success by checking
                        // the error instead of waiting for a value that never comes.
                        TiktokAccessTokenResponse response =new TiktokAccessTokenResponse();
                        if (!TranslateUtils.isNetworkAvailable(context)){
                            response.setError(e.getMessage());
                            data.postValue(response);
                        }else {
                            response.setError(e.getMessage());
                            data.postValue(response);
                        }
                    }
                });
        return data;
    }

    /**
     * The token is sent unchanged as the Authorization header, so any scheme prefix must already
     * be part of the string. Only the four listed fields are requested.
     */
    public LiveData<TiktokUserInfoResponse> fetchUserInfo(Context context, String accessToken) {
        MutableLiveData<TiktokUserInfoResponse> data = new MutableLiveData<>();
        TranslationServices.getInstance().getTiktok()
                .getUserInfo(accessToken, "open_id,union_id,avatar_url,display_name")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TiktokUserInfoResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) { }

                    @Override
                    public void onSuccess(@NonNull TiktokUserInfoResponse tiktokUserInfoResponse) {
                        data.setValue(tiktokUserInfoResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // On failure, observers receive an empty response with nothing set, so
                        // they must recognise failure by its missing fields.
                        TiktokUserInfoResponse response=new TiktokUserInfoResponse();
                        if (!TranslateUtils.isNetworkAvailable(context)){
                            data.postValue(response);
                        }else {
                            data.postValue(response);
                        }
                    }
                });
        return data;
    }
}
