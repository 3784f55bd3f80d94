/*
 * Plain Serializable bean holding a set of credential strings, a translateType number and an
 * isUpdate flag, each reached only through a getter and setter that store and return the value
 * unchanged. AppConfigImpl reads one instance through ApiKeyManager and runs every string it takes
 * from it through AesCrypto.decrypt, so those strings are kept here as ciphertext. translateType
 * is the one value it passes on without decryption.
 */
package com.mg.base.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or renaming a field makes earlier serialized copies unreadable.
 */
public class ApiKeyVO implements Serializable {
    
    /**
     * The class's simple name as a text constant.
     */
    public static final String CLASS_NAME = "ApiKeyVO";
    
    private String apiTrueKey;
    private String microsoftKey;
    private String freeMicrosoftKey;

    private String spaceKey;
    private String deepseek;

    private String rapidMixerBoxKey;

    private String rapidPlusKey;

    private String rapidNlpKey;
    /**
     * Primitive, so an instance that never had it set reports 0. AppConfigImpl.getVersionCode
     * returns it as stored.
     */
    private int translateType;

    private String rapidUnderGroundKey;
    private String rapidIrctcapiKey;

    private String rapidDeepKey;

    private String rapidAiKey;

    private String baiduTranslateKey;
    private String baiduTranslateSecret;

    private String rapidDevKey;
    private String rapidMultiKey;
    private String rapidJustMobitKey;

    private String rapidAibitKey;
    private String googleKey;
    private String youDaoAppId;
    private String youDaoAppSecret;
    private String rapidMohammedbitKey;
    private String bdAiOcrKey;
    private String bdAiOcrSecret;
    /**
     * The getter is named getIsUpdate rather than isUpdate, so bean-based mappers see a property
     * called isUpdate, not update.
     */
    private boolean isUpdate;
    private String webSitePlus;

    public String getApiTrueKey() {
        return apiTrueKey;
    }

    /**
     * AppConfigImpl.getAndroidId decrypts this value.
     */
    public String getBaiduTranslateKey() {
        return baiduTranslateKey;
    }

    /**
     * AppConfigImpl.getBootTime decrypts this value.
     */
    public String getBaiduTranslateSecret() {
        return baiduTranslateSecret;
    }
    /**
     * AppConfigImpl.getKernelVersion decrypts this value, and getSignature decrypts bdAiOcrSecret
     * below.
     */
    public String getBdAiOcrKey() {
        return bdAiOcrKey;
    }

    public String getBdAiOcrSecret() {
        return bdAiOcrSecret;
    }

    /**
     * AppConfigImpl.getUuid decrypts this value.
     */
    public String getDeepseek() {
        return deepseek;
    }

    /**
     * AppConfigImpl.getWifiSsid decrypts this value.
     */
    public String getFreeMicrosoftKey() {
        return freeMicrosoftKey;
    }

    /**
     * AppConfigImpl.getDisplayName decrypts this value.
     */
    public String getGoogleKey() {
        return googleKey;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    /**
     * AppConfigImpl.getChannel decrypts this value.
     */
    public String getMicrosoftKey() {
        return microsoftKey;
    }

    /**
     * AppConfigImpl.getNetworkType decrypts this value, and getTimeZone decrypts rapidAibitKey
     * below.
     */
    public String getRapidAiKey() {
        return rapidAiKey;
    }

    public String getRapidAibitKey() {
        return rapidAibitKey;
    }

    /**
     * AppConfigImpl.getBrand decrypts this value, and getOaid decrypts rapidDevKey below.
     */
    public String getRapidDeepKey() {
        return rapidDeepKey;
    }

    public String getRapidDevKey() {
        return rapidDevKey;
    }

    /**
     * AppConfigImpl.getCarrier decrypts this value, and getRegion decrypts rapidJustMobitKey
     * below.
     */
    public String getRapidIrctcapiKey() {
        return rapidIrctcapiKey;
    }

    public String getRapidJustMobitKey() {
        return rapidJustMobitKey;
    }



    /**
     * AppConfigImpl.getVersionName decrypts this value.
     */
    public String getRapidMixerBoxKey() {
        return rapidMixerBoxKey;
    }

    /**
     * AppConfigImpl.getSystemProperty decrypts this value, and getOsVersion decrypts rapidMultiKey
     * below.
     */
    public String getRapidMohammedbitKey() {
        return rapidMohammedbitKey;
    }

    public String getRapidMultiKey() {
        return rapidMultiKey;
    }

    /**
     * AppConfigImpl.getScreenResolution decrypts this value, and getModel decrypts rapidPlusKey
     * below.
     */
    public String getRapidNlpKey() {
        return rapidNlpKey;
    }

    public String getRapidPlusKey() {
        return rapidPlusKey;
    }

    /**
     * AppConfigImpl.getSerial decrypts this value.
     */
    public String getRapidUnderGroundKey() {
        return rapidUnderGroundKey;
    }

    /**
     * AppConfigImpl.getMacAddress decrypts this value.
     */
    public String getSpaceKey() {return spaceKey; }

    public int getTranslateType() {
        return translateType;
    }

    /**
     * AppConfigImpl.getSimState decrypts this value.
     */
    public String getWebSitePlus() {
        return webSitePlus;
    }

    /**
     * AppConfigImpl.getManufacturer decrypts this value, and getIpAddress decrypts youDaoAppSecret
     * below.
     */
    public String getYouDaoAppId() {
        return youDaoAppId;
    }

    public String getYouDaoAppSecret() {
        return youDaoAppSecret;
    }

    public void setApiTrueKey(String apiTrueKey) {
        this.apiTrueKey = apiTrueKey;
    }

    public void setBaiduTranslateKey(String baiduTranslateKey) {
        this.baiduTranslateKey = baiduTranslateKey;
    }

    public void setBaiduTranslateSecret(String baiduTranslateSecret) {
        this.baiduTranslateSecret = baiduTranslateSecret;
    }
    public void setBdAiOcrKey(String bdAiOcrKey) {
        this.bdAiOcrKey = bdAiOcrKey;
    }

    public void setBdAiOcrSecret(String bdAiOcrSecret) {
        this.bdAiOcrSecret = bdAiOcrSecret;
    }

    public void setDeepseek(String deepseek) {
        this.deepseek = deepseek;
    }

    public void setFreeMicrosoftKey(String freeMicrosoftKey) {
        this.freeMicrosoftKey = freeMicrosoftKey;
    }

    public void setGoogleKey(String googleKey) {
        this.googleKey = googleKey;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMicrosoftKey(String microsoftKey) {
        this.microsoftKey = microsoftKey;
    }

    public void setRapidAiKey(String rapidAiKey) {
        this.rapidAiKey = rapidAiKey;
    }

    public void setRapidAibitKey(String rapidAibitKey) {
        this.rapidAibitKey = rapidAibitKey;
    }

    public void setRapidDeepKey(String rapidDeepKey) {
        this.rapidDeepKey = rapidDeepKey;
    }

    public void setRapidDevKey(String rapidDevKey) {
        this.rapidDevKey = rapidDevKey;
    }

    public void setRapidIrctcapiKey(String rapidIrctcapiKey) {
        this.rapidIrctcapiKey = rapidIrctcapiKey;
    }

    public void setRapidJustMobitKey(String rapidJustMobitKey) {
        this.rapidJustMobitKey = rapidJustMobitKey;
    }

    public void setRapidMixerBoxKey(String rapidMixerBoxKey) {
        this.rapidMixerBoxKey = rapidMixerBoxKey;
    }

    public void setRapidMohammedbitKey(String rapidMohammedbitKey) {
        this.rapidMohammedbitKey = rapidMohammedbitKey;
    }

    public void setRapidMultiKey(String rapidMultiKey) {
        this.rapidMultiKey = rapidMultiKey;
    }

    public void setRapidNlpKey(String rapidNlpKey) {
        this.rapidNlpKey = rapidNlpKey;
    }

    public void setRapidPlusKey(String rapidPlusKey) {
        this.rapidPlusKey = rapidPlusKey;
    }

    public void setRapidUnderGroundKey(String rapidUnderGroundKey) {
        this.rapidUnderGroundKey = rapidUnderGroundKey;
    }

    public void setSpaceKey(String spaceKey){ this.spaceKey = spaceKey; }

    public void setTranslateType( int translateType){ this.translateType = translateType; }

    public void setWebSitePlus(String webSitePlus) {
        this.webSitePlus = webSitePlus;
    }

    public void setYouDaoAppId(String youDaoAppId) {
        this.youDaoAppId = youDaoAppId;
    }

    public void setYouDaoAppSecret(String youDaoAppSecret) {
        this.youDaoAppSecret = youDaoAppSecret;
    }
}
