/*
 * Login request that fills itself from device and app state when constructed: the UI locale's
 * language, source and target language codes and OCR/translate types read from MmkvCache, and a
 * phone id from AppUtils.getPhoneIdNew. Callers get a ready-to-send object from the no-arg
 * constructor and may override any field through the setters afterwards.
 */
package com.mg.chat.data.req;

import com.mg.base.AppUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.base.MmkvCache;
import com.mg.chat.BasicApp;

public class LoginPhoneReq extends BaseReq {

    private String localLanguage;
    private int ocrType;
    private String phone;
    private String sourceCode;
    private String translateCode;
    private int translateType;

    /**
     * BasicApp.getInstance() must return a live application object before this runs, since every
     * line below dereferences it.
     */
    public LoginPhoneReq() {
        // Takes the language of the current resource configuration's locale and lowercases it, so
        // "EN" would become "en".
        setLocalLanguage(BasicApp.getInstance().getResources().getConfiguration().locale.getLanguage().toLowerCase());
        // Absent cache keys give null for both language codes, and 2 for ocr_type and
        // translate_type.
        setSourceCode(MmkvCache.getInstance(BasicApp.getInstance()).getString("source_country_language", null));
        setTranslateCode(MmkvCache.getInstance(BasicApp.getInstance()).getString("translate_country_language", null));
        setOcrType(MmkvCache.getInstance(BasicApp.getInstance()).getInt("ocr_type", 2));
        setTranslateType(MmkvCache.getInstance(BasicApp.getInstance()).getInt("translate_type", 2));
        // By default phone holds the device id from AppUtils.getPhoneIdNew, not a number the user
        // typed.
        setPhone(AppUtils.getPhoneIdNew(BasicApp.getInstance()));
    }

    public String getLocalLanguage() {
        return localLanguage;
    }

    public int getOcrType() {
        return ocrType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public int getTranslateType() {
        return translateType;
    }

    public void setLocalLanguage(String localLanguage) {
        this.localLanguage = localLanguage;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }
}
