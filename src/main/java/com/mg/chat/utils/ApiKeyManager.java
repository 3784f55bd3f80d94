/*
 * Supplies the app's ApiKeyVO and keeps one copy in a process-wide singleton. getApiKey checks the
 * in-memory field first, then the JSON that PreferenceStore holds under apiKeyStorageKey. Only
 * when both give nothing does it build a default set with createDefaultApiKey, which also persists
 * that set. saveApiKey replaces the cached copy and the stored JSON together, so later getApiKey
 * calls return the new object without reading storage.
 */
package com.mg.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.ocr.lib.NativeLib;
import com.mg.base.GsonUtils;
import com.mg.base.vo.ApiKeyVO;

/**
 * api key管理类
 **/
public class ApiKeyManager {
    /**
     * Once this is non-null, getApiKey returns it without touching storage, so JSON written to
     * storage by other code is not seen through this class until the process restarts.
     */
    private ApiKeyVO apiKey;

    public static ApiKeyManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes SingletonHolder on the first getInstance call, and class
     * initialization guarantees the instance is created exactly once.
     */
    private static class SingletonHolder {
        private static final ApiKeyManager instance = new ApiKeyManager();
    }


    public ApiKeyVO getApiKey(Context context){
        if(apiKey != null){
            return apiKey;
        }
        // PreferenceStore.getString returns null for a key that was never written, and isEmpty
        // treats that like an empty string.
        String apiKeyStr = PreferenceStore.getInstance(context).getString(PreferenceStore.apiKeyStorageKey);
        if(!TextUtils.isEmpty(apiKeyStr)){
            // A parse that yields null leaves apiKey null, so the default branch below still runs.
            apiKey = GsonUtils.fromJsonToClass(apiKeyStr, ApiKeyVO.class);
        }
        if(apiKey == null){
            apiKey = createDefaultApiKey(context);
        }
        return apiKey;
    }

    /**
     * 创建默认api key
     **/
    public ApiKeyVO createDefaultApiKey(Context context){
        ApiKeyVO apiKeyVO = new ApiKeyVO();
        // The branches fill different fields. Only this one sets deepseek, the YouDao and BdAiOcr
        // pairs, translateType, webSitePlus and spaceKey, and only the other sets apiTrueKey.
        if(NativeLib.getInstance().isLoadSuccess()){
            apiKeyVO.setRapidNlpKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidAiKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidPlusKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidDeepKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidDevKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidAibitKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidMohammedbitKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidJustMobitKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidUnderGroundKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidMultiKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");
            apiKeyVO.setRapidIrctcapiKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");

            apiKeyVO.setDeepseek("+bTrBvN2jYqLuOrY8/ANRqz1QGf/xKPRS6C6A2BA2T+d5Mfcediv0nPvpvsevCN6");
            apiKeyVO.setRapidMixerBoxKey("Iv56GagfN+MNF9s8+LN15l342E/eZ8qRWef2MDjDXJpd0T+ew3Gba9Ox3q1Rv2Ro1opV39l0C6u4u5gfMxnkhU==");

            apiKeyVO.setYouDaoAppId("ojKo+fzFdHTyyIa4DcXYNiIpDhoeS0V5npSGOdP3aU9=");
            apiKeyVO.setYouDaoAppSecret("uxRaqOaDWPkwZW1YJIV2b2ursAWbdJXmaNRJ+ZQ58FJpbLIdmr0VGN1MyObmWWB2");

            apiKeyVO.setBdAiOcrKey("AG1PLEpgbL4uxLQYHY6ewQ7gbSWmEo9g3PNQecLRNcd=");
            apiKeyVO.setBdAiOcrSecret("klSRY4sOjkml3MYofahJcDnka9Nw7cMlVHYH6NAYOyCP+ZmqFTIe6Xf30udk+MER");

            apiKeyVO.setTranslateType(36);

            apiKeyVO.setWebSitePlus("tf/b2u4u1cdz4ip36/mfR0Uk5DiMoFY8lJ0+kDis/LTb+RAgP1pVts6lV76iuv9o");

            apiKeyVO.setSpaceKey("LMJj1btU63FGgfdnl6fN9P==");

        }else{
            // Every rapid key field gets the same value here; fields not set keep whatever new
            // ApiKeyVO() left in them.
            apiKeyVO.setRapidNlpKey("a7521");
            apiKeyVO.setRapidAiKey("a7521");
            apiKeyVO.setRapidPlusKey("a7521");
            apiKeyVO.setRapidDeepKey("a7521");
            apiKeyVO.setRapidDevKey("a7521");
            apiKeyVO.setRapidAibitKey("a7521");
            apiKeyVO.setRapidMohammedbitKey("a7521");
            apiKeyVO.setRapidJustMobitKey("a7521");
            apiKeyVO.setRapidUnderGroundKey("a7521");
            apiKeyVO.setRapidMultiKey("a7521");
            apiKeyVO.setRapidIrctcapiKey("a7521");
            apiKeyVO.setRapidMixerBoxKey("a7521");
            apiKeyVO.setApiTrueKey("a7521");
        }
        // Persisting lets the next process start read this object back in getApiKey instead of
        // rebuilding it; this method does not set apiKey, getApiKey assigns it.
        PreferenceStore.getInstance(context).saveApiKey(apiKeyVO);
        return apiKeyVO;
    }

    public void saveApiKey(Context context, ApiKeyVO apiKeyVO){
        // Null is ignored, leaving both the cached and the stored key unchanged.
        if(apiKeyVO == null){
            return;
        }
        apiKey = apiKeyVO;
        PreferenceStore.getInstance(context).saveApiKey(apiKeyVO);
    }


    private ApiKeyManager() {

    }

}
