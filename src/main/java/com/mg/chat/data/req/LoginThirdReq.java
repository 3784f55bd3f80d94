/*
 * Third-party login request that combines the profile and id fields of BlindThirdReq with the
 * device defaults used by LoginPhoneReq. The no-arg constructor reads the locale language, the
 * cached language codes and OCR/translate types, and the device phone id; the caller then sets
 * login type, nickname, avatar and the qq or weixin ids before sending. Unlike LoginPhoneReq, the
 * device id goes into oldPhone rather than phone.
 */
package com.mg.chat.data.req;

import com.mg.base.AppUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.base.MmkvCache;
import com.mg.chat.BasicApp;

public class LoginThirdReq extends BaseReq {
    /**
     * iconurl, loginType, nickName and the four qq/weixin ids are not touched by the constructor
     * and stay null until set.
     */
    private String iconurl;
    private String localLanguage;
    private String loginType;
    private String nickName;
    private int ocrType;
    private String oldPhone;
    private String qqOpenid;
    private String qqUnionid;
    private String sourceCode;
    private String translateCode;
    private int translateType;
    private String weixinOpenid;
    private String weixinUnionid;


    /**
     * Requires BasicApp to be initialized; each cache read calls MmkvCache.getInstance again with
     * the application object, and the setter calls are independent so their order does not matter.
     */
    public LoginThirdReq() {
        // Lowercases the locale's language code, so a language of "EN" would be sent as "en".
        setLocalLanguage(BasicApp.getInstance().getResources().getConfiguration().locale.getLanguage().toLowerCase());
        // Absent cache entries yield null language codes, while ocr_type and translate_type fall
        // back to 2 when their keys are missing.
        setSourceCode(MmkvCache.getInstance(BasicApp.getInstance()).getString("source_country_language", null));
        setTranslateCode(MmkvCache.getInstance(BasicApp.getInstance()).getString("translate_country_language", null));
        setOcrType(MmkvCache.getInstance(BasicApp.getInstance()).getInt("ocr_type", 2));
        setTranslateType(MmkvCache.getInstance(BasicApp.getInstance()).getInt("translate_type", 2));
        // The device id from AppUtils.getPhoneIdNew is stored as oldPhone; this class has no phone
        // field.
        setOldPhone(AppUtils.getPhoneIdNew(BasicApp.getInstance()));
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getLocalLanguage() {
        return localLanguage;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOcrType() {
        return ocrType;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getQqUnionid() {
        return qqUnionid;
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

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    /**
     * Replaces the lowercased locale language set at construction.
     */
    public void setLocalLanguage(String localLanguage) {
        this.localLanguage = localLanguage;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    /**
     * Overwrites the device id placed here by the constructor.
     */
    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setQqUnionid(String qqUnionid) {
        this.qqUnionid = qqUnionid;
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

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }
}
