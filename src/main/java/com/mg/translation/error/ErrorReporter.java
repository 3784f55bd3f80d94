/*
 * Uploads an error report as a LeanCloud LCObject of class ErrorVO, filled with the date, app
 * version, message, device model, a locale summary and a numeric type. The single instance is
 * created lazily on the first getInstance call and holds no state. reportError is the short form
 * that computes a timestamp before calling uploadError.
 */
package com.mg.translation.error;

import android.content.Context;
import android.content.res.Configuration;

import cn.leancloud.LCObject;

import com.mg.base.AppUtils;
import com.mg.base.DeviceUtils;
import com.mg.translation.utils.TranslateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ErrorReporter {
    private static ErrorReporter instance;

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void reportError(Context context, int type, String message) {
        String timestamp = TranslateUtils.getTimestamp(context);
        uploadError(context, type, message, timestamp);
    }

    public void uploadError(Context context, int type, String message, String timestamp) {
        LCObject jsonObject = new LCObject(ErrorVO.TAG);
        jsonObject.put(ErrorVO.KEY_DATE, AppUtils.formatDate(System.currentTimeMillis()));
        jsonObject.put(ErrorVO.KEY_VERSION, AppUtils.getVersionName(context));
        jsonObject.put(ErrorVO.KEY_MESSAGE, message);
        jsonObject.put(ErrorVO.KEY_PHONE, DeviceUtils.getModel());
        Configuration configuration = context.getResources().getConfiguration();
        String language = configuration.locale.getLanguage().toLowerCase();
        String displayName = configuration.locale.getDisplayLanguage();
        String country = configuration.locale.getCountry();
        String displayCountry = configuration.locale.getDisplayCountry();
        // Four locale parts are joined by tab characters: for locale en_US shown in English this
        // gives United States, English, US and en, in that order.
        jsonObject.put(ErrorVO.KEY_COUNTRY, displayCountry + "\t" + displayName + "\t" + country + "\t" + language);
        jsonObject.put(ErrorVO.KEY_CODE, type);
        // Fire and forget: the caller gets no result, and a failed save is only printed.
        jsonObject.saveInBackground().subscribe(new Observer<LCObject>() {
            public void onSubscribe(Disposable disposable) {}
            public void onNext(LCObject obj) {}
            public void onError(Throwable throwable) {throwable.printStackTrace();}
            public void onComplete() {}
        });
    }
}
