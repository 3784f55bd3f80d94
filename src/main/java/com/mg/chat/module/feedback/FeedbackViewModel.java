/*
 * Builds one LeanCloud Feedback record from the user's text plus app, device and settings data,
 * saves it in the background, and reports the outcome as a Boolean LiveData. Each call returns its
 * own MediatorLiveData at once, and the save's Observer later sets it. Language codes and the OCR
 * and translate type flags come from MmkvCache, with 2 as the default for both flags.
 */
package com.mg.chat.module.feedback;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.leancloud.LCObject;

import com.mg.base.AppUtils;
import com.mg.base.DeviceUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;

import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedbackViewModel extends ViewModel {

    private final int retryLimit = 3;


    public void reset() {

    }


    public LiveData<Boolean> createFeedback(Context context, String content, String contact, String images, String type) {
        // A fresh LiveData per call gives each submission its own result; it holds no value until
        // the save finishes.
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();

        LCObject object = new LCObject(FeedbackVO.FEEDBACK_CLASS_NAME);
        object.put(FeedbackVO.DATE_KEY, AppUtils.formatDateTime(System.currentTimeMillis()));
        object.put(FeedbackVO.CHANNEL_KEY, AppUtils.getChannel(context));
        object.put(FeedbackVO.VERSION_KEY, AppUtils.getVersionName(context));
        object.put(FeedbackVO.CONTENT_KEY, content);
        object.put(FeedbackVO.CONTACT_KEY, contact);
        object.put(FeedbackVO.IMAGES_KEY, images);
        object.put(FeedbackVO.TYPE_KEY, type);
        object.put(FeedbackVO.PHONE_KEY, DeviceUtils.getModel());
        // Takes the language of the current resource configuration and lowercases it, for example
        // "en" from an English locale.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage().toLowerCase();// 取出语言
        object.put(FeedbackVO.LOCAL_LANGUAGE_KEY, language);
        object.put(FeedbackVO.SOURCE_CODE_KEY, MmkvCache.getInstance(context).getString("source_country_language", null));
        object.put(FeedbackVO.TRANSLATE_CODE_KEY, MmkvCache.getInstance(context).getString("translate_country_language", null));
        object.put(FeedbackVO.OCR_TYPE_KEY, MmkvCache.getInstance(context).getInt("ocr_type", 2));
        object.put(FeedbackVO.TRANSLATE_TYPE_KEY, MmkvCache.getInstance(context).getInt("translate_type", 2));
        // The outcome is true when onNext receives the saved object and false when onError fires;
        // onSubscribe and onComplete set nothing.
        object.saveInBackground().subscribe(new Observer<LCObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LCObject account) {
                result.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                Logger.logDebug("====createAccount====onError=======" + e.getMessage());
                e.printStackTrace();
                result.setValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
        return result;
    }

}
