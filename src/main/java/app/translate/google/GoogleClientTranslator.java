/*
 * Translates text through a client-side Google translation endpoint and maps the JSON reply onto
 * either one text or a list of OCR lines, handing the request to dispatch whenever the endpoint is
 * switched off, was used too recently, or replies with something unusable. translate is the entry
 * point: it checks the client-translate switches and a six-second cooldown kept in MmkvCache, then
 * routes to translateList or translateSingle. Both stamp the shared cooldown key, build a request
 * with buildRequest and parse the reply, whose first element is an array of segments shaped as
 * [translated, source, ...]. translateList tries several matching strategies in turn until one
 * fills in destination text.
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
import com.mg.translation.http.req.GoogleClientTranslateReq;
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
 * Every request this class declines or cannot parse goes to dispatch, inherited from
 * DefaultTranslator, so callers still get an answer through the same callback.
 */
public class GoogleClientTranslator extends DefaultTranslator {
    /**
     * Used for string resources, the MmkvCache instance and the HTTP call, and kept for the
     * translator's whole lifetime.
     */
    private final Context context;


    /**
     * Stays null until the first getLanguages call builds it.
     */
    private List<LanguageVO> languages;

    /**
     * Device language captured once at construction and sent as hl on every request; a later
     * locale change is not picked up.
     */
    private final String systemLanguage;

    public GoogleClientTranslator(Context context) {
        this.context = context;
        // Configuration.locale gives the primary locale, and its language code is lowercased
        // before being stored.
        String str = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();

        this.systemLanguage = str;
    }

    // Joins the source text of every OCR line, one line each
    private String joinSourceText(List<OcrResultVO> list) {
        StringBuilder builder = new StringBuilder();
        for (OcrResultVO ocrResultVO : list) {
            builder.append(ocrResultVO.getSourceStr()).append("\n");
        }
        return builder.toString();
    }

    /**
     * Builds a new list on each call, so calling it again replaces the table. Each entry pairs a
     * display name, a string resource for the localized label and a language code, and this order
     * is the order getLanguages returns.
     */
    private void initLanguages() {
        this.languages = new ArrayList();
        this.languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        this.languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        this.languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        this.languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        this.languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        this.languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        this.languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "ay"));
        this.languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        this.languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
        this.languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));
        this.languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        this.languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        this.languages.add(new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        this.languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        this.languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        this.languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        this.languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        this.languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        this.languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        this.languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co"));
        this.languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        this.languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        this.languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        this.languages.add(new LanguageVO("Dhivehi", R.string.language_Dhivehi, "dv"));
        this.languages.add(new LanguageVO("Dogri", R.string.language_Dogri, "doi"));
        this.languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        this.languages.add(new LanguageVO("English", R.string.language_English, "en"));
        this.languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        this.languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        this.languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
        this.languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        this.languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        this.languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        this.languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));
        this.languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        this.languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        this.languages.add(new LanguageVO("German", R.string.language_German, "de"));
        this.languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        this.languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn"));
        this.languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        this.languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        this.languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        this.languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        this.languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        this.languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        this.languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn"));
        this.languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        this.languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        this.languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        this.languages.add(new LanguageVO("Ilocano", R.string.language_Ilocano, "ilo"));
        this.languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        this.languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        this.languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        this.languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        this.languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        this.languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        this.languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        this.languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        this.languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        this.languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "gom"));
        this.languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        this.languages.add(new LanguageVO("Krio", R.string.language_Krio, "kri"));
        this.languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        this.languages.add(new LanguageVO("Sorani", R.string.language_Sorani, "ckb"));
        this.languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        this.languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        this.languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        this.languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        this.languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
        this.languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        this.languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
        this.languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        this.languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        this.languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai"));
        this.languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        this.languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        this.languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        this.languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        this.languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        this.languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        this.languages.add(new LanguageVO("Meiteilon", R.string.language_Meiteilon, "mni-Mtei"));
        this.languages.add(new LanguageVO("Mizo", R.string.language_Mizo, "lus"));
        this.languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        this.languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        this.languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        this.languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        this.languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny"));
        this.languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        this.languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "om"));
        this.languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        this.languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        this.languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        this.languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        this.languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        this.languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu"));
        this.languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        this.languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        this.languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        this.languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa"));
        this.languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gd"));
        this.languages.add(new LanguageVO("Sepedi", R.string.language_Sepedi, "nso"));
        this.languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        this.languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
        this.languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        this.languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));
        this.languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        this.languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        this.languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        this.languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        this.languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        this.languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        this.languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        this.languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        this.languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tl"));
        this.languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        this.languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        this.languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        this.languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        this.languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        this.languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "ti"));
        this.languages.add(new LanguageVO("Tsonga", R.string.language_Tsonga, "ts"));
        this.languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        this.languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        this.languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
        this.languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        this.languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        this.languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));
        this.languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));
        this.languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        this.languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        this.languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        this.languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi"));
        this.languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        this.languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
    }

    /**
     * Lazily initialised: the first call builds the table and later calls return the same list
     * instance.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if (this.languages == null) {
            initLanguages();
        }
        return this.languages;
    }

    @Override
    public String getName() {
        // The display name comes from a string resource, so it follows the app's current resource
        // configuration.
        return this.context.getString(R.string.tranlsate_type_google);
    }

    /**
     * This type id is passed to callback.onSuccess so the receiver can tell which translator
     * produced the result.
     */
    @Override
    public int getType() {
        return 8;
    }

    /**
     * The source language is not placed on the request, so the endpoint receives only the target
     * language, the UI language and the text.
     */
    @Override
    public BaseReq buildRequest(String content,String sourceCountry,String toCountry){


        GoogleClientTranslateReq req = new GoogleClientTranslateReq();
        // If toCountry finds no entry, tl is left unset and the request is still sent.
        LanguageVO languageVO = findLanguage(toCountry,false);
        if (languageVO != null) {
            req.setTl(languageVO.getName());
        }
        // hl carries the device language captured in the constructor, not the source or target
        // language.
        req.setHl(systemLanguage);
        req.setQ(content);

        return req;
    }

    /**
     * Sends one text and joins the translated pieces of every returned segment into a single
     * result.
     */
    public void translateSingle(BaseTranslateVO vo, TranslateCallback callback) {
        // The timestamp is written before the request, so translate's cooldown starts from this
        // call even if the request later fails.
        MmkvCache.getInstance(context).putLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        String conent = vo.getContent();
        BaseReq req = buildRequest(conent,vo.getSourceCountry(),vo.getToCountry());
        // observeForever ties the observer to no lifecycle. If callback is null the reply is
        // ignored and nothing is dispatched.
        TranslateHttpClient.getInstance().googleClientTranslate(context, req).observeForever(str -> {
            if (callback != null) {
                // A null or empty body means the request failed, so the same vo goes to the
                // fallback path.
                if (TextUtils.isEmpty(str)) {
                    dispatch(context, vo, callback);
                    return;
                }
                try {
                    JSONArray responseArray = new JSONArray(str);
                    // The reply's first element is the segment array; the cast throws if it is not
                    // a JSONArray, and that exception is caught below.
                    JSONArray resultArray = (JSONArray) responseArray.get(0);
                    int length = resultArray.length();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        // Element 0 of each segment is its translated piece. Example:
                        // [[["Hola","Hello"],["mundo","world"]]] builds "Hola\nmundo\n", which the
                        // trim below turns into "Hola\nmundo".
                        builder.append(((JSONArray) resultArray.get(i)).get(0).toString().trim());
                        builder.append("\n");
                    }
                    vo.setTranslateResult(builder.toString().trim());
                    // The third argument is false here and true on every success path of
                    // translateList.
                    callback.onSuccess(vo, getType(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatch(context, vo, callback);
                }
            }
        });
    }

    /**
     * Sends all OCR lines as one newline-joined text, then maps the returned segments back onto
     * the OCR line objects by setting their destStr in place.
     */
    public void translateList(ListTranslateVO vo, TranslateCallback callback) {
        String conent = joinSourceText(vo.getOcrResultVOList());
        // Stamps the cooldown after the content has been joined but before the request, matching
        // translateSingle.
        MmkvCache.getInstance(context).putLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME", System.currentTimeMillis());
        BaseReq req = buildRequest(conent,vo.getSourceCountry(),vo.getToCountry());
        TranslateHttpClient.getInstance().googleClientTranslate(context, req).observeForever(str -> {
            JSONArray itemArray;
            if (callback != null) {
                if (TextUtils.isEmpty(str)) {
                    dispatch(context, vo, callback);
                    return;
                }
                try {
                    JSONArray responseArray = new JSONArray(str);
                    JSONArray resultArray = (JSONArray) responseArray.get(0);
                    List<OcrResultVO> ocrResultVOList = vo.getOcrResultVOList();
                    int length = resultArray.length();

                    // Decides whether translated pieces joined into one line are separated by
                    // spaces; target languages written without spaces get them concatenated
                    // directly.
                    boolean noSpace = TranslateUtils.isNoSpaceLanguage(vo.getToCountry());
                    //如果长度相等 直接返回
                    if (ocrResultVOList.size() == length) {
                        for (int o = 0; o < length; o++) {
                            OcrResultVO ocrResultVO = ocrResultVOList.get(o);
                            itemArray = (JSONArray) resultArray.get(o);
                            ocrResultVO.setDestStr(itemArray.get(0).toString().trim());
                        }
                        callback.onSuccess(vo, getType(), true);
                        return;

                    }
                    // Holds the segments whose source text equals no OCR line, kept for the
                    // substring pass below.
                    List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                    int j;
                    boolean hasTranslate = false;
                    for (j = 0; j < length; j++) {
                        OcrResultVO ocrResultVO = new OcrResultVO();
                        itemArray = (JSONArray) resultArray.get(j);
                        // Element 1 of a segment is the source text that segment translated.
                        String sourceStr = itemArray.get(1).toString().trim();
                        if (sourceStr.endsWith("\n")) {
                            sourceStr = AppUtils.stripTrailingNewline(sourceStr);
                        }
                        Logger.logDebug("lineText:" + sourceStr);
                        ocrResultVO.setSourceStr(sourceStr);
                        String destStr = itemArray.get(0).toString().trim();
                        // indexOf compares through OcrResultVO.equals against a probe object that
                        // only has its source string set, so a match depends on how equals treats
                        // the other fields.
                        int index = ocrResultVOList.indexOf(ocrResultVO);
                        //重复利用的
                        if (index != -1) {
                            // An exact match writes the translation straight onto the caller's OCR
                            // line and counts as a successful translation.
                            ocrResultVOList.get(index).setDestStr(destStr);
                            hasTranslate = true;
                        } else {
                            ocrResultVO.setDestStr(destStr);
                            ocrResultVOS.add(ocrResultVO);
                        }
                    }

                    // Substring pass: an OCR line still lacking a translation collects every
                    // leftover segment whose source appears inside its own source text.
                    for (OcrResultVO ocrResultVO : ocrResultVOList) {
                        if(!TextUtils.isEmpty(ocrResultVO.getDestStr())){
                            continue;
                        }
                        String sourceStr = ocrResultVO.getSourceStr();
                        if (TextUtils.isEmpty(sourceStr)) continue;
                        // With no leftover segments there is nothing to combine, so the line keeps
                        // whatever destStr it already had.
                        if(ocrResultVOS.isEmpty())continue;
                        StringBuilder builder1 = new StringBuilder();
                        for (OcrResultVO ocr : ocrResultVOS) {
                            if(TextUtils.isEmpty(ocr.getDestStr()) || TextUtils.isEmpty(ocr.getSourceStr()))continue;
                            Logger.logDebug("===========:" + ocr.getSourceStr().toLowerCase());
                            // The comparison is case-insensitive. Example: line "Hello World" with
                            // leftovers "hello" to "Bonjour" and "world" to "monde" builds "
                            // Bonjour monde", trimmed to "Bonjour monde" when spaces are used.
                            if (sourceStr.toLowerCase().contains(ocr.getSourceStr().toLowerCase())) {

                                if(noSpace){
                                    builder1.append(ocr.getDestStr().trim());
                                }else{
                                    builder1.append(" ");
                                    builder1.append(ocr.getDestStr().trim());
                                }

                                // Blanking the consumed segment's translation makes the check
                                // above skip it, so one segment fills at most one OCR line.
                                ocr.setDestStr("");
                                hasTranslate = true;
                            }
                        }

                        // This runs even when nothing matched, leaving destStr as "", which
                        // TextUtils.isEmpty still treats as untranslated in the later passes.
                        ocrResultVO.setDestStr(builder1.toString().trim());
                    }
                    // At least one exact or substring match is enough to report success; lines
                    // that stayed empty are returned as they are.
                    if (hasTranslate) {
                        ocrResultVOS.clear();
                        callback.onSuccess(vo, getType(), true);
                        return;
                    }
                    // With exactly one segment, the reply may hold the whole text as one block, so
                    // it is split on newlines and matched again.
                    if (length == 1) {
                        itemArray = resultArray;
                        // Despite the names, sourceStr2 reads element 0, the translated text, and
                        // destStr2 reads element 1, the original text.
                        String sourceStr2 = ((JSONArray) itemArray.get(0)).get(0).toString();
                        String destStr2 = ((JSONArray) itemArray.get(0)).get(1).toString();
                        if (!TextUtils.isEmpty(sourceStr2) && !TextUtils.isEmpty(destStr2)) {
                            String[] split = sourceStr2.split("\n");
                            String[] split2 = destStr2.split("\n");
                            // Example: three OCR lines and a translation splitting into three
                            // pieces gives line p the p-th piece, trimmed.
                            if (split.length == ocrResultVOList.size()) {
                                for(int p = 0;p<split.length;p++){
                                    ocrResultVOList.get(p).setDestStr(split[p].trim());
                                }
                            } else if (split.length == split2.length) {

                                    // Clears the leftovers of the first pass so only pairs built
                                    // from this split are reused below.
                                    ocrResultVOS.clear();

                                for(int k = 0;k<split2.length;k++){
                                    OcrResultVO ocrResultVO3 = new OcrResultVO();
                                    String str5 = split2[k].trim();
                                if (str5.endsWith("\n")) {
                                    str5 = AppUtils.stripTrailingNewline(str5);
                                }

                                    // Piece k of the original text becomes the probe's source and
                                    // piece k of the translation its destination.
                                    ocrResultVO3.setSourceStr(str5);
                                    String trimmedStr = split[k].trim();

                                    // Same exact-match rule as before: the probe holds only its
                                    // source string, and a hit writes the paired translation onto
                                    // the caller's line.
                                    int index2 = ocrResultVOList.indexOf(ocrResultVO3);
                                    //重复利用的
                                    if (index2 != -1) {
                                        ocrResultVOList.get(index2).setDestStr(trimmedStr);
                                    } else {
                                        ocrResultVO3.setDestStr(trimmedStr);
                                        ocrResultVOS.add(ocrResultVO3);
                                    }

                                }

                                // Same substring pass as above, run over the pairs built from the
                                // split.
                                for(OcrResultVO ocr:ocrResultVOList){

                                    if(!TextUtils.isEmpty(ocr.getDestStr()))continue;
                                    String sourceStr = ocr.getSourceStr();
                                    if(TextUtils.isEmpty(sourceStr))continue;
                                    if(ocrResultVOS.isEmpty())continue;
                                    StringBuilder builder1 = new StringBuilder();
                                    for(OcrResultVO ocrResultVO1:ocrResultVOS){
                                        if(TextUtils.isEmpty(ocrResultVO1.getDestStr()) || TextUtils.isEmpty(ocrResultVO1.getSourceStr())){
                                            Logger.logDebug("====null=======:");
                                            continue;
                                        }
                                        Logger.logDebug("===========:"+ocrResultVO1.getSourceStr().toLowerCase());
                                        if(sourceStr.toLowerCase().contains(ocrResultVO1.getSourceStr().toLowerCase())){


                                            if(noSpace){
                                                builder1.append(ocrResultVO1.getDestStr().trim());
                                            }else{
                                                builder1.append(" ");
                                                builder1.append(ocrResultVO1.getDestStr().trim());
                                            }

                                            // Setting null rather than "" has the same effect,
                                            // since the check at the top of this loop treats both
                                            // as empty.
                                            ocrResultVO1.setDestStr(null);

                                        }
                                    }


                                    ocr.setDestStr(builder1.toString().trim());

                                }

                            } else {
                                Logger.logDebug("=========翻译出现问题=数据不一致=:");
                                dispatch(context, vo, callback);
                                return;
                            }
                        } else {
                            Logger.logDebug("=========翻译出现问题==:");
                            dispatch(context, vo, callback);
                            return;
                        }
                    } else {
                        // Fallback for several segments: each segment is given to the first
                        // untranslated OCR line whose trimmed source contains the segment's
                        // source, compared case-sensitively.
                        for (int m = 0; m < length; m++) {
                            JSONArray lineArray = (JSONArray) resultArray.get(m);
                            String sourceStr = lineArray.get(1).toString().trim();
                            if (sourceStr.endsWith("\n")) {
                                sourceStr = AppUtils.stripTrailingNewline(sourceStr);
                            }
                            String destStr = lineArray.get(0).toString().trim();
                            for (OcrResultVO ocrResultVO3 : ocrResultVOList) {
                                if (TextUtils.isEmpty(ocrResultVO3.getDestStr()) && !TextUtils.isEmpty(ocrResultVO3.getSourceStr())) {

                                    if (ocrResultVO3.getSourceStr().trim().contains(sourceStr)) {

                                        ocrResultVO3.setDestStr(destStr);
                                        hasTranslate = true;
                                        // break stops after one line, so a segment whose source
                                        // appears in several lines fills only the first of them.
                                        break;
                                    }

                                }
                            }
                        }
                        // Nothing matched in any pass, so the result is handed to dispatch instead
                        // of reporting empty translations.
                        if (!hasTranslate) {
                            dispatch(context, vo, callback);
                            return;
                        }
                    }
                    // Reached after the single-segment split or the multi-segment fallback
                    // succeeds; leftover segments are discarded before reporting.
                    ocrResultVOS.clear();
                    callback.onSuccess(vo, getType(), true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    dispatch(context, vo, callback);
                }
            }
        });
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void close() {
    }


    /**
     * Gatekeeper for both translation paths: only when the client switches allow it and the
     * cooldown has passed does it call the endpoint, otherwise it dispatches at once.
     */
    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {
        // With no vo or callback there is nothing to translate or report, so it returns silently
        // without dispatching.
        if (callback == null || vo == null) {
            return;
        }
        // Both checks must pass; either one failing sends the request to the fallback.
        if (!TranslateUtils.canUseClientTranslate(context) || !TranslateUtils.isClientTranslateEnabled(context)) {
            dispatch(context, vo, callback);
            return;
        }
        // The default of 0 means a first-ever call always passes the cooldown, because the current
        // time minus 0 is far above 6000.
        long clientTranslateLastUseTime = MmkvCache.getInstance(context).getLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // The client endpoint is used at most once every 6 seconds
        if (currentTimeMillis - clientTranslateLastUseTime > 6000) {
            // The analytics event is reported only when the client endpoint is actually about to
            // be called.
            AnalyticsEvents.reportEvent(context, "Google_client_Translate");
            // List requests carry OCR lines and need per-line mapping; any other BaseTranslateVO
            // is translated as one text.
            if (vo instanceof ListTranslateVO) {
                translateList((ListTranslateVO) vo, callback);
            } else {
                translateSingle(vo, callback);
            }
        } else {
            // Inside the cooldown window the request is not queued or retried; it goes straight to
            // dispatch.
            dispatch(context, vo, callback);
        }
    }
}
