/*
 * Translates text through the Youdao service, either one string split into lines or a batch of OCR
 * results. translate first rejects the request when isRegionBlocked holds. It then falls back to
 * another translator when the app id or secret is missing, and otherwise picks a path from the
 * request's runtime type. Each path builds a signed request with buildRequest, sends the query
 * strings through TranslateHttpClient and observes the reply. A non-zero error code stores the
 * failure time under YOUDAO_TRANSLATE_STATE in MmkvCache, and both that case and a batch count
 * mismatch hand the request to translateWithFallback.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.AnalyticsEvents;
import com.mg.base.AppUtils;
import com.mg.base.HashUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.http.req.YoudaoTranslateReq;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Translator backed by the Youdao translation service.
 */
public class YoudaoTranslator extends DefaultTranslator {

    /**
     * Language table built on the first getLanguages call. Chinese uses the code zh-CHS here, and
     * only fifteen languages are listed.
     */
    private List<LanguageVO> languages;
    private final Context context;

    public YoudaoTranslator(Context context) {
        this.context = context;
    }

    @Override
    public void close() {

    }

    @Override
    public int getType() {
        // Identifier of this translator, reported in each onSuccess call made here.
        return 23;
    }

    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CHS"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
    }

    /**
     * Shortens the query for the signature. All segments are joined with no separator and kept
     * whole up to 20 chars; longer text becomes the first 10 chars, the decimal length and the
     * last 10. For example, the 25-char "abcdefghijklmnopqrstuvwxy" becomes
     * "abcdefghij25pqrstuvwxy". A null array returns null, which StringBuilder.append then writes
     * as "null".
     */
    public static String truncateInput(String[] input) {
        if (input == null) {
            return null;
        } else {
            String joinedInputStr = String.join("", input);
            int inputSize = joinedInputStr.length();
            return inputSize <= 20 ? joinedInputStr : joinedInputStr.substring(0, 10) + inputSize + joinedInputStr.substring(inputSize - 10, inputSize);
        }
    }

    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getName() {
        return context.getString(R.string.name_youdao_str);
    }

    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        // A null request or callback returns without any callback.
        if (translateCallback == null || baseTranslateVO == null) {
            return;
        }
        String ydAppId = TranslateUtils.getYoudaoAppId(context);
        String ydAppSceret = TranslateUtils.getYoudaoAppSecret(context);

        // The region check runs before the credential check, so a blocked region reports
        // onError(-1, ...) even when credentials are present, and no fallback is tried.
        if (isRegionBlocked(context)) {
            translateCallback.onError(-1, context.getString(R.string.translate_error_str));
            return;
        }

        // Without credentials, fall back to another translator
        if (TextUtils.isEmpty(ydAppId) || TextUtils.isEmpty(ydAppSceret)) {
            Logger.logDebug(" Youddao translate  appId  null error");
            translateWithFallback(context, baseTranslateVO, translateCallback);
            return;
        }

        // Lists are translated in one batch
        if (baseTranslateVO instanceof ListTranslateVO) {
            translateList((ListTranslateVO) baseTranslateVO, ydAppId, ydAppSceret, translateCallback);
        } else {
            translateSingle(baseTranslateVO, ydAppId, ydAppSceret, translateCallback);
        }

    }

    /**
     * Only the ending of AppUtils.getBaiduUrl decides the outcome. If that URL is null, endsWith
     * throws inside the try, and the method returns true.
     */
    public boolean isRegionBlocked(Context context) {
        // Treated as blocked unless the configured URL ends with "om"
        String url = AppUtils.getBaiduUrl();
        try {
            return !url.endsWith("om");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * The sign is a hash over appId + truncateInput(q) + salt + curtime + key, in that order. Salt
     * is the current time in milliseconds and curtime the clock in seconds, each read separately.
     * Reordering or changing any part changes the sign. Only the target language is set, and only
     * when findLanguage finds it; no source language is put on the request.
     */
    public BaseReq buildRequest(String[] q, String toCountry, String youdaoAppId, String youdaoKey) {
        YoudaoTranslateReq youdaoTranslateReq = new YoudaoTranslateReq();
        String eMillis = String.valueOf(System.currentTimeMillis());
        String curTime = String.valueOf(System.currentTimeMillis() / 1000L);
        youdaoTranslateReq.setAppKey(youdaoAppId);
        youdaoTranslateReq.setSalt(eMillis);
        youdaoTranslateReq.setCurtime(curTime);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(youdaoAppId);
        stringBuilder.append(truncateInput(q));
        stringBuilder.append(eMillis);
        stringBuilder.append(curTime);
        stringBuilder.append(youdaoKey);
        String signStr = HashUtils.hash(stringBuilder.toString(), null);
        youdaoTranslateReq.setSign(signStr);
        LanguageVO languageVO = findLanguage(toCountry, false);
        if (languageVO != null) {
            youdaoTranslateReq.setTo(languageVO.getName());
        }
        return youdaoTranslateReq;
    }

    public void translateSingle(BaseTranslateVO baseTranslateVO, String ydAppId, String ydSecret, TranslateCallback translateCallback) {
        // Each line becomes its own query element, so "Hi\nBye" is sent as ["Hi", "Bye"]. The
        // replies are joined again with newlines and trimmed.
        String[] q = baseTranslateVO.getContent().split("\n");
        TranslateHttpClient.getInstance().translateYoudao(buildRequest(q, baseTranslateVO.getToCountry(), ydAppId, ydSecret), q).observeForever(
                baidutranslateHttpResult -> {
                    // Only errorCode 0 is treated as success; every reply's translation is
                    // appended in order, without a count check.
                    if (baidutranslateHttpResult.getErrorCode() == 0) {
                        List<YoudaoTranslateHttpResult.TranslateResult> transResult = baidutranslateHttpResult.getTranslateResults();
                        StringBuilder destString = new StringBuilder();
                        for (YoudaoTranslateHttpResult.TranslateResult result : transResult) {
                            destString.append(result.getTranslation()).append("\n");
                        }
                        String result = destString.toString().trim();
                        baseTranslateVO.setTranslateResult(result);
                        translateCallback.onSuccess(baseTranslateVO, getType(), false);
                    } else {
                        // Records when Youdao last failed, under a key shared with the batch path,
                        // before handing the request to the fallback.
                        MmkvCache.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", System.currentTimeMillis());
                        translateWithFallback(context, baseTranslateVO, translateCallback);
                    }
                });
    }

    public synchronized void translateList(ListTranslateVO listTranslateVO, String ydappId, String secret, TranslateCallback translateCallback) {
        List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();
        String[] q = TranslateUtils.getSourceStrings(ocrResultVOList);
        TranslateHttpClient.getInstance().translateYoudao(buildRequest(q, listTranslateVO.getToCountry(), ydappId, secret), q).observeForever(
                baidutranslateHttpResult -> {
                    // On errorCode 0 with equal counts, each OCR entry's destStr is set from the
                    // reply at the same index and the method returns. Every other outcome ends in
                    // translateWithFallback after the branch.
                    if (baidutranslateHttpResult.getErrorCode() == 0) {
                        List<YoudaoTranslateHttpResult.TranslateResult> baiduTranslateResultList = baidutranslateHttpResult.getTranslateResults();
                        // Results are written back only when the counts match
                        if (ocrResultVOList.size() == baiduTranslateResultList.size()) {
                            for (int i = 0; i < ocrResultVOList.size(); i++) {
                                ocrResultVOList.get(i).setDestStr(baiduTranslateResultList.get(i).getTranslation());
                            }
                            translateCallback.onSuccess(listTranslateVO, getType(), true);
                            return;
                        } else {
                            // A count mismatch is reported as an analytics event but, unlike an
                            // error code, does not stamp YOUDAO_TRANSLATE_STATE.
                            AnalyticsEvents.reportEvent(context, "youdao_result_count_no_same");
                        }
                    } else {
                        MmkvCache.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", System.currentTimeMillis());
                    }
                    translateWithFallback(context, listTranslateVO, translateCallback);
                });
    }


}
