/*
 * Translates plain text and lists of OCR lines by sending a GoogleTranslateReq through
 * TranslateHttpClient, and reports each result through a TranslateCallback. Whenever it cannot or
 * will not translate, it hands the same request to the inherited dispatch. translate is the entry
 * point. It checks the translate switch and the network, applies a six-second throttle kept in
 * MmkvCache under one timestamp key, then routes ListTranslateVO requests to translateList and all
 * others to translateSingle. Both paths build the request with buildRequest and parse the same
 * nested JSON array of segments. translateList then maps those segments back onto the OCR entries,
 * by position when the counts match, and otherwise by equality and substring containment.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.AnalyticsEvents;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.GoogleTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * findLanguage and dispatch are not declared here, so they come from DefaultTranslator. Every
 * failure path in this class ends in dispatch with the same vo and callback that came in.
 */
public class GoogleTranslator11 extends DefaultTranslator {

    /**
     * Used for resources, the MmkvCache instance, analytics, the network check and HTTP requests,
     * so it must stay valid for as long as responses can still arrive.
     */
    private final Context context;
    /**
     * Lower-cased language of the device locale, read once in the constructor and sent as hl on
     * every request. A locale change after construction is not picked up.
     */
    private final String language;
    /**
     * Stays null until the first getLanguages call fills it.
     */
    private List<LanguageVO> languages;

    public GoogleTranslator11(Context context) {
        this.context = context;
        this.language = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
    }

    /**
     * Appends a newline after every entry, including the last. For example, entries "Hi" and "Bye"
     * give "Hi\nBye\n", and an empty list gives "". The newline separators let the response come
     * back split into one segment per line.
     */
    private String joinSourceStrings(List<OcrResultVO> list) {
        StringBuilder sb = new StringBuilder();
        for (OcrResultVO ocrResultVO : list) {
            sb.append(ocrResultVO.getSourceStr()).append("\n");
        }
        return sb.toString();
    }


    /**
     * Each entry takes a display name, a string resource for the localized label and, as the third
     * argument, the code that buildRequest puts into tl. Appending to the list replaces nothing,
     * so calling this again would drop the old list and build a fresh one.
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
        // The two Chinese entries differ only by region suffix, so the code string is the only
        // thing that tells them apart when the list is searched.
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

    @Override
    public List<LanguageVO> getLanguages() {
        // Builds the list lazily on first use. Later calls return the same list object, so any
        // change a caller makes to it is seen by buildRequest through findLanguage.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public int getType() {
        // Every onSuccess call in this class passes this same value as its type argument.
        return 2;
    }

    @Override
    public String getName() {
        // Localized through resources, so the name follows the app's current configuration at call
        // time.
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Left empty. Requests go through TranslateHttpClient.getInstance() and not through a
     * connection held by this object.
     */
    @Override
    public void close() {

    }

    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {
        // With a null callback or vo, nothing is reported at all, not even through dispatch.
        if (callback == null || vo == null) {
            return;
        }
        // A disabled translate switch or no network skips the throttle and the timestamp entirely
        // and hands the work straight to dispatch.
        if (!TranslateUtils.isTranslateEnabled(context) || !TranslateUtils.isNetworkAvailable(context)) {
            dispatch(context, vo, callback);
            return;
        }
        // A missing key reads as 0. On the first call the interval is therefore the whole current
        // epoch time, which always passes the check below.
        long lastUserTime = MmkvCache.getInstance(context).getLong("GOOGLE_TRANSLATE_LAST_USER_TIME", 0L);
        long intervalTime = System.currentTimeMillis() - lastUserTime;
        // Only requests more than 6000 ms after the last stamped request are sent here. For
        // example, with a stamp at 10000 and a call at 14000, the interval is 4000, so the call
        // goes to dispatch. A call at 16001 gives 6001 and is sent.
        if (intervalTime > 6000L) {
            // The event is reported before the request goes out, so it is counted even when the
            // request later fails and ends in dispatch.
            AnalyticsEvents.reportEvent(context, "Google_Translate");
            if (vo instanceof ListTranslateVO) {
                translateList((ListTranslateVO) vo, callback);
            } else {
                translateSingle(vo, callback);
            }
        } else {
            dispatch(context, vo, callback);
        }
    }

    @Override
    public BaseReq buildRequest(String content, String sourceCountry, String toCountry) {
        GoogleTranslateReq request = new GoogleTranslateReq();
        // When findLanguage returns null, tl is left unset and the request goes out without a
        // target language.
        LanguageVO languageVO = findLanguage(toCountry, false);
        if (languageVO != null) {
            request.setTl(languageVO.getName());
        }
        // hl carries the device language from the constructor, not the source language of the
        // text.
        request.setHl(language);
        request.setQ(content);
        return request;
    }

    /**
     * Expects translate to have done the null and throttle checks first. Called directly, a null
     * vo or callback throws here or when the response arrives.
     */
    public void translateSingle(BaseTranslateVO vo, TranslateCallback callback) {
        String content = vo.getContent();
        // Empty content is reported as a success with vo unchanged. It returns before the
        // timestamp is written, so it starts no throttle window.
        if (TextUtils.isEmpty(content)) {
            callback.onSuccess(vo, getType(), false);
            return;
        }
        // The stamp is written before the request, not after the response. Any translate call
        // within the next 6000 ms therefore goes to dispatch, even while this request is still
        // pending.
        MmkvCache.getInstance(context).putLong("GOOGLE_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        // observeForever registers the lambda on the value returned by request. The lambda runs
        // when that value is delivered, not on this call's stack.
        TranslateHttpClient.getInstance().request(context, buildRequest(vo.getContent(), vo.getSourceCountry(), vo.getToCountry())).observeForever(response -> {
            if (callback != null) {
                // An empty or null response counts as a failed request and goes to dispatch.
                if (TextUtils.isEmpty(response)) {
                    dispatch(context, vo, callback);
                    return;
                }
                try {
                    // The response's outer array holds, at index 0, the list of segments. Each
                    // segment is itself an array whose element 0 is read as translated text.
                    JSONArray jsonArray = new JSONArray(response).getJSONArray(0);
                    int length = jsonArray.length();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        // Each segment's translation is trimmed and joined with newlines, and the
                        // whole string is trimmed at the end. For example, segments
                        // ["Hola","Hello"] and ["Mundo","World"] give "Hola\nMundo".
                        sb.append(((JSONArray) jsonArray.get(i)).get(0).toString().trim()).append("\n");
                    }
                    vo.setTranslateResult(sb.toString().trim());
                    callback.onSuccess(vo, getType(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatch(context, vo, callback);
                }
            }

        });
    }


    /**
     * Writes translations into the OcrResultVO objects of the given list in place through
     * setDestStr, then reports the same listTranslateVO. Callers read the results from that list
     * after onSuccess.
     */
    public void translateList(ListTranslateVO listTranslateVO, TranslateCallback callback) {
        // Unlike translateSingle, there is no empty-content check before the request is sent.
        String content = joinSourceStrings(listTranslateVO.getOcrResultVOList());
        MmkvCache.getInstance(context).putLong("GOOGLE_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        TranslateHttpClient.getInstance().request(context, buildRequest(content, listTranslateVO.getSourceCountry(), listTranslateVO.getToCountry())).observeForever(response -> {
            if (TextUtils.isEmpty(response)) {
                dispatch(context, listTranslateVO, callback);
                return;
            }
            try {
                boolean translated = false;
                // Each segment is an array. Element 0 is used as the translated text and element 1
                // as the source text it came from.
                JSONArray jsonArray = new JSONArray(response).getJSONArray(0);
                List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();
                int len = jsonArray.length();
                // Decides how merged pieces are joined below: with no separator for languages this
                // utility flags, and with single spaces otherwise.
                boolean noSpaceLanguage = TranslateUtils.isNoSpaceLanguage(listTranslateVO.getToCountry());
                // When the segment count equals the OCR line count, segment i is taken as the
                // translation of line i, with no check of the source text. An empty list with zero
                // segments also takes this path and reports success with nothing set.
                if (ocrResultVOList.size() == len) {//行数一样，直接赋值
                    for (int i = 0; i < len; i++) {
                        JSONArray transContent = (JSONArray) jsonArray.get(i);
                        ocrResultVOList.get(i).setDestStr(transContent.get(0).toString().trim());
                    }
                } else {//行数不一样，需要对翻译的内容进行解析
                    // Leftover segments that matched no OCR entry exactly. They are kept for the
                    // substring pass that follows.
                    List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        OcrResultVO resultVO = new OcrResultVO();
                        JSONArray jsonArray1 = (JSONArray) jsonArray.get(i);
                        // Element 1 is trimmed here, so it cannot still end in a newline when the
                        // endsWith check runs.
                        String sourceStr = jsonArray1.get(1).toString().trim();
                        if (sourceStr.endsWith("\n")) {
                            sourceStr = AppUtils.stripTrailingNewline(sourceStr);
                        }
                        Logger.logDebug("lineText11:" + sourceStr);
                        resultVO.setSourceStr(sourceStr);
                        String destStr = jsonArray1.get(0).toString().trim();
                        // indexOf compares through OcrResultVO.equals, so whether a segment finds
                        // its line depends on how that class defines equality for an object with
                        // only sourceStr set.
                        int index = ocrResultVOList.indexOf(resultVO);
                        if (index != -1) {
                            resultVO = ocrResultVOList.get(index);
                            resultVO.setDestStr(destStr);
                            translated = true;
                        } else {
                            resultVO.setDestStr(destStr);
                            ocrResultVOS.add(resultVO);
                        }
                    }

                    // Second pass, for OCR entries still without a translation: it gathers every
                    // leftover segment whose source text appears inside the entry's source text.
                    for (OcrResultVO ocrResultVO : ocrResultVOList) {
                        if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                            continue;
                        }
                        String sourceStr = ocrResultVO.getSourceStr();
                        if (!TextUtils.isEmpty(sourceStr)) {
                            if (!ocrResultVOS.isEmpty()) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (OcrResultVO resultVO : ocrResultVOS) {
                                    if (!TextUtils.isEmpty(resultVO.getDestStr()) && !TextUtils.isEmpty(resultVO.getSourceStr())) {
                                        // The match is case-insensitive and keeps leftover order.
                                        // For example, the line "Hello World" with leftovers
                                        // Hello→Hola and World→Mundo becomes "Hola Mundo", or
                                        // "HolaMundo" for a no-space target.
                                        if (sourceStr.toLowerCase().contains(resultVO.getSourceStr().toLowerCase())) {
                                            if (noSpaceLanguage) {
                                                stringBuilder.append(resultVO.getDestStr().trim());
                                            } else {
                                                stringBuilder.append(" ").append(resultVO.getDestStr().trim());
                                            }
                                            // Blanking the used segment's destStr fails the
                                            // non-empty check above, so each leftover segment
                                            // feeds at most one OCR entry, the first one that
                                            // contains it.
                                            resultVO.setDestStr("");
                                            translated = true;
                                        }

                                    }
                                }
                                // Runs even when no leftover matched, so such entries get ""
                                // instead of null. TextUtils.isEmpty still treats "" as
                                // untranslated in the later passes.
                                ocrResultVO.setDestStr(stringBuilder.toString().trim());
                            }
                        }
                    }


                    // Any exact or substring match from the two passes above ends here with
                    // success. Entries that matched nothing may still have an empty destStr.
                    if (translated) {
                        ocrResultVOS.clear();
                        callback.onSuccess(listTranslateVO, getType(), true);
                        return;
                    }

                    // Reached only when nothing matched. A single segment may hold the whole
                    // multi-line text, so its two elements are split into lines and compared by
                    // count.
                    if (len == 1) {
                        // In this branch, element 0 is stored in sourceStr and element 1 in
                        // destStr, and the splits and assignments below follow these variable
                        // names.
                        String sourceStr = ((JSONArray) jsonArray.get(0)).get(0).toString().trim();
                        String destStr = ((JSONArray) jsonArray.get(0)).get(1).toString().trim();
                        if (!TextUtils.isEmpty(sourceStr) && !TextUtils.isEmpty(sourceStr)) {
                            String[] sourceContent = sourceStr.split("\n");
                            String[] transContent = destStr.split("\n");
                            // If element 0 splits into exactly as many lines as there are OCR
                            // entries, line i of element 0 becomes destStr of entry i by position.
                            if (sourceContent.length == ocrResultVOList.size()) {
                                for (int i = 0; i < sourceContent.length; i++) {
                                    ocrResultVOList.get(i).setDestStr(sourceContent[i].trim());
                                }
                            } else if (sourceContent.length == transContent.length) {
                                ocrResultVOS.clear();
                                for (int i = 0; i < transContent.length; i++) {
                                    OcrResultVO resultVO = new OcrResultVO();
                                    String lineContent = transContent[i].trim();
                                    if (lineContent.endsWith("\n")) {
                                        lineContent = AppUtils.stripTrailingNewline(lineContent);
                                    }
                                    resultVO.setSourceStr(lineContent);
                                    String destStr1 = sourceContent[i].trim();
                                    // The same equals-based lookup as the first pass. Lines that
                                    // find no entry are collected as leftovers for containment
                                    // matching.
                                    int index = ocrResultVOList.indexOf(resultVO);
                                    if (index != -1) {
                                        resultVO = ocrResultVOList.get(index);
                                        resultVO.setDestStr(destStr1);
                                    } else {
                                        resultVO.setDestStr(destStr1);
                                        ocrResultVOS.add(resultVO);
                                    }
                                }

                                // Same containment merge as before, but this loop sets translated
                                // nowhere. It always falls through to the success call below.
                                for (OcrResultVO ocrResultVO : ocrResultVOList) {
                                    if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                                        continue;
                                    }
                                    StringBuilder stringBuilder = new StringBuilder();
                                    String sourceStr1 = ocrResultVO.getSourceStr();
                                    if (!TextUtils.isEmpty(sourceStr1)) {
                                        if (!ocrResultVOS.isEmpty()) {
                                            for (OcrResultVO resultVO : ocrResultVOS) {
                                                if (!TextUtils.isEmpty(resultVO.getDestStr()) && !TextUtils.isEmpty(resultVO.getSourceStr())) {
                                                    Logger.logDebug("===========:" + resultVO.getSourceStr().toLowerCase());
                                                    if (sourceStr1.toLowerCase().contains(resultVO.getSourceStr().toLowerCase())) {
                                                        if (noSpaceLanguage) {
                                                            stringBuilder.append(resultVO.getDestStr().trim());
                                                        } else {
                                                            stringBuilder.append(" ").append(resultVO.getDestStr().trim());
                                                        }
                                                        // Consumed pieces are cleared to null here instead
                                                        // of "". Either way the non-empty check skips them
                                                        // on later entries.
                                                        resultVO.setDestStr(null);
                                                    }
                                                } else {
                                                    Logger.logDebug("====null=======:");
                                                }
                                            }
                                            ocrResultVO.setDestStr(stringBuilder.toString().trim());
                                        }
                                    }
                                }
                            } else {
                                // The two elements split into different line counts and neither
                                // matches the OCR list, so the list is handed to dispatch
                                // untranslated.
                                Logger.logDebug("=========翻译出现问题=数据不一致=:");
                                dispatch(context, listTranslateVO, callback);
                                return;
                            }
                        } else {
                            // An empty element 0 reaches this branch.
                            Logger.logDebug("=========翻译出现问题==:");
                            dispatch(context, listTranslateVO, callback);
                            return;
                        }
                    } else {
                        // With several segments, or zero, each segment goes to the first
                        // untranslated entry whose trimmed source contains the segment's source.
                        // This is the reverse direction of the earlier pass, where the entry's
                        // text had to contain the segment's.
                        for (int i = 0; i < len; i++) {
                            JSONArray transContent = (JSONArray) jsonArray.get(i);
                            String lineText = transContent.get(1).toString().trim();
                            if (lineText.endsWith("\n")) {
                                lineText = AppUtils.stripTrailingNewline(lineText);
                            }
                            String destStr = transContent.get(0).toString().trim();
                            for (OcrResultVO ocrResultVO : ocrResultVOList) {
                                // The break stops at the first match, so one segment fills at most
                                // one entry, and an entry filled earlier in this loop is not
                                // overwritten.
                                if (TextUtils.isEmpty(ocrResultVO.getDestStr()) && !TextUtils.isEmpty(ocrResultVO.getSourceStr()) && ocrResultVO.getSourceStr().trim().contains(lineText)) {
                                    ocrResultVO.setDestStr(destStr);
                                    translated = true;
                                    break;
                                }
                            }
                        }
                        // With zero segments, or when no segment fits any entry, nothing was set,
                        // and the list goes to dispatch.
                        if (!translated) {
                            dispatch(context, listTranslateVO, callback);
                            return;
                        }
                    }
                    // The leftover list is only local scratch space. Clearing it has no effect
                    // outside this lambda.
                    ocrResultVOS.clear();
                }
                // The list flavour reports true as the last argument, while translateSingle
                // reports false.
                callback.onSuccess(listTranslateVO, getType(), true);
            } catch (Exception e) {
                e.printStackTrace();
                dispatch(context, listTranslateVO, callback);
            }
        });
    }


}
