/*
 * Collects a view model's RxJava subscriptions in one CompositeDisposable and disposes all of them
 * when the view model is cleared.
 */
package com.mg.base.http.leancloud;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel extends AndroidViewModel {

    CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Once onCleared has run, the container is disposed, and RxJava then disposes any subscription
     * added to it at once.
     */
    protected void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    /**
     * 当页面销毁的时候
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
