/*
 * Sends text or OCR lines to a Google translation endpoint and reports the outcome to a dispatch
 * callback. translate() checks the UMENG_CHANNEL meta-data key first, then a token from
 * TranslateUtils, and then sends OCR batches and plain text down separate request paths. Both
 * paths build a GoogleVipListTranslateReq whose q list holds one string per line or per OCR item.
 * That request goes through the shared TranslateHttpClient with the token, and the translations
 * are read back by position. Any missing result, failed response or count mismatch is handed to
 * translateWithFallback. The language table is built once, on the first getLanguages() call, and
 * both request builders resolve codes through the inherited findLanguage.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.http.req.GoogleVipListTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.GoogleTranslateResult;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Google翻译
 */
public class GoogleTranslator12 extends DefaultTranslator {
    /**
     * Used for string resources, the package meta-data lookup and every HTTP call, so it must be
     * non-null before getName or translate is called.
     */
    private final Context context;
    /**
     * Stays null until the first getLanguages() call fills it through initLanguages.
     */
    private List<LanguageVO> languages;

    /**
     * Only stores the context; no language table or network work happens at construction.
     */
    public GoogleTranslator12(Context context) {
        this.context = context;
    }

    /**
     * Type id reported as the second argument of every onSuccess call in this class, so callers
     * can tell which translator produced the result.
     */
    @Override
    public int getType() {
        return 9;
    }

    /**
     * Lazy: the first call builds the table and later calls return that same list instance, so
     * every caller shares it.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null)
            initLanguages();
        return languages;
    }

    /**
     * Always reports false; no input or state is consulted.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Read from a string resource, so the name follows the device locale rather than being fixed
     * text.
     */
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Nothing is held open here; a request already sent is not cancelled and its result can still
     * reach the callback.
     */
    @Override
    public void close() {
    }

    /**
     * Checks run in a fixed order: null inputs, then the channel key, then the token, and only
     * then the choice between OCR and text paths. Any later step is skipped once an earlier one
     * has answered.
     */
    @Override
    public void translate(BaseTranslateVO translateVo, TranslateCallback callback) {
        // Null inputs are dropped silently; no callback fires, so the caller gets neither success
        // nor error.
        if (callback == null || translateVo == null)
            return;
        // When the key is absent, error code -1 with the generic error string is the final answer:
        // no request and no fallback is tried.
        if (isChannelMissing(context)) {
            callback.onError(-1, context.getString(R.string.translate_error_str));
            return;
        }
        // The value named time is the token sent with the request; if it is null or empty this
        // endpoint is skipped and the fallback translator handles the whole request.
        String time = TranslateUtils.getToken(context);
        if (TextUtils.isEmpty(time)) {
            translateWithFallback(context, translateVo, callback);
            return;
        }
        // The subtype test must stay ahead of the text branch, because a ListTranslateVO is also a
        // BaseTranslateVO and would otherwise be sent as plain text.
        if (translateVo instanceof ListTranslateVO) {
            ListTranslateVO listTranslateVO = (ListTranslateVO) translateVo;
            translateOcrList(listTranslateVO, time, callback);
        } else {
            translateText(translateVo, time, callback);
        }
    }

    /**
     * Builds a fresh list each time it runs. Each entry pairs an English label, a display-name
     * string resource and a language code, and the list order here is the order getLanguages
     * returns.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "ay"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        // The two Chinese entries are told apart only by their region-suffixed codes, zh-CN and
        // zh-TW; neither uses a bare zh.
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dhivehi", R.string.language_Dhivehi, "dv"));
        languages.add(new LanguageVO("Dogri", R.string.language_Dogri, "doi"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Ilocano", R.string.language_Ilocano, "ilo"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "gom"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Krio", R.string.language_Krio, "kri"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Sorani", R.string.language_Sorani, "ckb"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        // Codes are not all two letters: this one carries a script suffix, and others such as bho,
        // ceb or haw have three letters, so no fixed code length can be assumed.
        languages.add(new LanguageVO("Meiteilon", R.string.language_Meiteilon, "mni-Mtei"));
        languages.add(new LanguageVO("Mizo", R.string.language_Mizo, "lus"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "om"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa"));
        languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gd"));
        languages.add(new LanguageVO("Sepedi", R.string.language_Sepedi, "nso"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tl"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "ti"));
        languages.add(new LanguageVO("Tsonga", R.string.language_Tsonga, "ts"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
    }

    /**
     * Returns true only when the package meta-data exists and lacks the UMENG_CHANNEL key. It
     * reads the Context passed in, not the field.
     */
    public boolean isChannelMissing(Context context) {
        try {
            // 获取当前应用的包信息
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;

            // 检查是否包含 UMENG_CHANNEL（metaData 为空时按异常处理，返回 false）
            return !metaData.containsKey("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an unknown package or null meta-data, counts as not missing,
            // so translate() goes on to the token check.
            return false;
        }
    }

    /**
     * Each line of str becomes one entry of q. The source falls back to "auto" when unresolved,
     * and the target is set only when it resolves.
     */
    @Override
    public BaseReq buildRequest(String str, String sourceCountry, String toCountry) {
        GoogleVipListTranslateReq req = new GoogleVipListTranslateReq();
        LanguageVO toLanguageVO = findLanguage(toCountry, false);
        LanguageVO sourceLanguageVO = findLanguage(sourceCountry, false);
        // An unmatched or null source code turns into "auto" rather than failing, so the endpoint
        // is asked to detect the language.
        if (sourceLanguageVO != null) {
            req.setSource(sourceLanguageVO.getName());
        } else {
            req.setSource("auto");
        }
        // If the target code does not resolve, setTarget is never called and the request goes out
        // with no target set here.
        if (toLanguageVO != null) {
            req.setTarget(toLanguageVO.getName());
        }
        // str must be non-null. split drops trailing empty strings: "Hi\nThere\n" gives ["Hi",
        // "There"], while a blank line in the middle stays as an empty entry.
        final String[] content = str.split("\n");
        final int maxLength = content.length;
        // subList(0, maxLength) spans the whole array, so q is a mutable copy of every line in its
        // original order.
        List<String> q = new ArrayList<>(Arrays.asList(content).subList(0, maxLength));
        req.setQ(q);
        return req;
    }


    /**
     * Language resolution matches buildRequest. q receives exactly one entry per OCR item in list
     * order, which translateOcrList relies on to map each translation back by index.
     */
    public BaseReq buildOcrRequest(List<OcrResultVO> ocrList, String sourceCountry, String toCountry) {
        GoogleVipListTranslateReq req = new GoogleVipListTranslateReq();
        LanguageVO toLanguageVO = findLanguage(toCountry, false);
        LanguageVO sourceLanguageVO = findLanguage(sourceCountry, false);
        if (sourceLanguageVO != null) {
            req.setSource(sourceLanguageVO.getName());
        } else {
            req.setSource("auto");
        }
        if (toLanguageVO != null) {
            req.setTarget(toLanguageVO.getName());
            // Logs the requested target code only when it resolved to a known language.
            Logger.logDebug("==toLanguageVO=:" + toCountry);
        }

        List<String> q = new ArrayList<>();
        // ocrList must be non-null. A null sourceStr is still added, so positions stay aligned
        // with the OCR list.
        for (OcrResultVO item : ocrList) {
            String str = item.getSourceStr();
            q.add(str);
        }
        req.setQ(q);
        return req;
    }

    /**
     * Expects a non-null translateVO and callback, as translate() guarantees. The result arrives
     * asynchronously through the observer, never as a return value.
     */
    public void translateText(BaseTranslateVO translateVO, String token, app.translate.dispatch.TranslateCallback callback) {
        // Empty or null content is reported as success at once, with no request sent and no
        // translation result set on the object.
        if (TextUtils.isEmpty(translateVO.getContent())) {
            callback.onSuccess(translateVO, getType(), false);
            return;
        }
        TranslateHttpClient
                .getInstance()
                .googleTranslate(context, buildRequest(translateVO.getContent(), translateVO.getSourceCountry(),
                                translateVO.getToCountry()),
                        token)
                .observeForever(result -> {
                    // success stays false unless the response is non-null, marked successful and
                    // carries a non-null translations list.
                    boolean success = false;
                    if (result != null && result.isSuccess()) {
                        GoogleTranslateResult.GoogleTranslateArray data = result.getData();
                        if (data != null && data.getTranslations() != null) {
                            List<GoogleTranslateResult.GoogleTranslateBlock> trans =
                                    data.getTranslations();
                            // Joins the translations in response order with newlines and trims the
                            // end. For example, ["Hola", "Mundo"] becomes "Hola\nMundo\n" and then
                            // "Hola\nMundo", mirroring the line split in buildRequest. Trim also
                            // removes whitespace at the start of the first translation and the end
                            // of the last.
                            StringBuilder textToAudio = new StringBuilder();
                            for (GoogleTranslateResult.GoogleTranslateBlock item : trans) {
                                textToAudio.append(item.getTranslatedText()).append("\n");
                            }
                            translateVO.setTranslateResult(textToAudio.toString().trim());
                            success = true;
                        }
                    }
                    // The third argument is false on the text path; the OCR path passes true.
                    if (success) {
                        callback.onSuccess(translateVO, getType(), false);
                    } else {
                        // A null result, an unsuccessful response or missing data all go to the
                        // fallback with the same translateVO.
                        translateWithFallback(context, translateVO, callback);
                    }
                });
    }

    /**
     * The lock on this instance covers only building and sending the request; the observer lambda
     * runs later, outside it.
     */
    public synchronized void translateOcrList(ListTranslateVO translateVO, String token,
                                              app.translate.dispatch.TranslateCallback callback) {
        // These same OcrResultVO objects are written in place, so the caller sees translations on
        // its own list entries.
        List<OcrResultVO> ocrList = translateVO.getOcrResultVOList();
        TranslateHttpClient
                .getInstance()
                .googleTranslate(context, buildOcrRequest(ocrList, translateVO.getSourceCountry(),
                                translateVO.getToCountry()),
                        token)
                .observeForever(result -> {
                    boolean success = false;
                    if (result != null && result.isSuccess()) {
                        GoogleTranslateResult.GoogleTranslateArray data = result.getData();
                        if (data != null && data.getTranslations() != null) {
                            List<GoogleTranslateResult.GoogleTranslateBlock> trans =
                                    data.getTranslations();
                            // Example: with 3 OCR items and 3 translations, item i gets
                            // translation i. With 3 items and 2 translations nothing is written
                            // and the fallback runs. With an empty OCR list and an empty response,
                            // 0 equals 0 and success is reported with nothing filled.
                            final int sourceLength = ocrList.size();
                            final int targetLength = trans.size();
                            // 译文条数与识别结果条数一致时才逐条回填
                            if (targetLength == sourceLength) {
                                success = true;
                                for (int i = 0; i < targetLength; i++) {
                                    OcrResultVO vo = ocrList.get(i);
                                    vo.setDestStr(trans.get(i).getTranslatedText());
                                }
                            }
                        }
                    }
                    if (success) {
                        // The third argument is true here, marking the result as an OCR list
                        // rather than plain text.
                        callback.onSuccess(translateVO, getType(), true);
                    } else {
                        // The fallback receives the same ListTranslateVO; no destStr has been
                        // written on this path, because writes happen only when the counts match.
                        translateWithFallback(context, translateVO, callback);
                    }
                });
    }


}
