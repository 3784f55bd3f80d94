/*
 * Supplies a translation engine that sends either one text or a batch of OCR strings to a remote
 * service through TranslateHttpClient, then writes the results back into the caller's value
 * objects. translate rejects null input and one blocked key, then sends ListTranslateVO to
 * translateList and every other object to translateSingle. Both paths build a request whose target
 * is the language name found for the requested country code, and both observe the reply with
 * observeForever. On success the callback gets the filled object and getType(); a failed or
 * unusable reply goes to the inherited dispatch, which receives the same object and callback.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.DeepTranslateJsonReq;
import com.mg.translation.http.req.DeepTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.DeepTranslateJsonResult;
import com.mg.translation.translate.vo.DeepTranslateResult;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The Context is needed for string resources, the key lookup and every HTTP call, so an instance
 * cannot work without it.
 */
public class GoogleTranslator2 extends DefaultTranslator {
    private final Context context;
    /**
     * Stays null until getLanguages first runs. After that it holds the table that findLanguage is
     * presumably searched against when building requests.
     */
    private List<LanguageVO> languages;

    public GoogleTranslator2(Context context) {
        this.context = context;
    }

    /**
     * Each entry pairs a display name, a string resource id and a short code. Entries are appended
     * in a fixed order, and the list is built again only if the field is null.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Cherokee", R.string.language_Cherokee, "chr"));
        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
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
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Sorani", R.string.language_Sorani, "ckb"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja, "ny"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Romansh", R.string.language_Romansh, "rm"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Scots", R.string.language_Scots, "gd"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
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
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Wolof", R.string.language_Wolof, "wo"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
    }

    /**
     * Lazy initialisation: the first call builds the list and later calls return the same
     * instance. Without a lock, two threads calling it at the same time could each build a list.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }


    @Override
    public String getName() {
        // The name is read from resources on every call, so it follows the current locale and is
        // not cached.
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Holds no connection or observer reference, so closing has nothing to release.
     */
    @Override
    public void close() {

    }

    @Override
    public void translate(BaseTranslateVO baseTranslateVO, final TranslateCallback callback) {
        // With no callback the result could not be delivered, so the call is dropped silently. The
        // caller gets neither success nor error.
        if (callback == null || baseTranslateVO == null) {
            return;
        }
        // When the stored key equals this literal, translation is refused at once with code -99
        // and a resource message. No request is sent and no fallback is attempted.
        if ("a7521".equals(TranslateUtils.getTranslateKey(context))) {
            callback.onError(-99, context.getString(R.string.error_key_tips));
            return;
        }

        // The runtime type decides the path. A ListTranslateVO carries OCR fragments that are
        // translated together, while any other BaseTranslateVO is treated as one text.
        if (baseTranslateVO instanceof ListTranslateVO) {
            translateList((ListTranslateVO) baseTranslateVO, callback);
        } else {
            translateSingle(baseTranslateVO, callback);
        }
    }

    @Override
    public int getType() {
        // This fixed identifier is passed as the type argument of every onSuccess call from this
        // class.
        return 14;
    }

    /**
     * fromCountry is accepted but never put into the request, so only the target language and the
     * text are sent. If no language matches toCountry, the target is left unset.
     */
    @Override
    public BaseReq buildRequest(String content, String fromCountry, String toCountry) {
        DeepTranslateReq baseTranslateReq = new DeepTranslateReq();
        LanguageVO languageVO = findLanguage(toCountry, false);
        if (languageVO != null) {
            baseTranslateReq.setTarget(languageVO.getName());
        }
        baseTranslateReq.setQ(content);
        return baseTranslateReq;
    }

    /**
     * Builds the batch variant of the request. The query is a list of each OCR item's source
     * string, kept in list order so that replies can be matched back by index.
     */
    public BaseReq buildJsonRequest(List<OcrResultVO> ocrResultVOList, String toCountry) {
        DeepTranslateJsonReq deepTranslateJsonReq = new DeepTranslateJsonReq();
        LanguageVO languageVO = findLanguage(toCountry, false);
        if (languageVO != null) {
            deepTranslateJsonReq.setTarget(languageVO.getName());
        }
        // A null ocrResultVOList would throw here, because the loop dereferences it without a
        // check.
        List<String> list = new ArrayList<>();
        for (OcrResultVO vo : ocrResultVOList) {
            list.add(vo.getSourceStr());
        }
        deepTranslateJsonReq.setQ(list);
        return deepTranslateJsonReq;
    }

    /**
     * Handles one text. The result is written into baseTranslateVO itself, so the callback
     * receives the same object that was passed in.
     */
    public void translateSingle(final BaseTranslateVO baseTranslateVO, final TranslateCallback callback) {
        // Empty or null content gets an immediate success with no network call, and the
        // translation result is left as it was.
        if (TextUtils.isEmpty(baseTranslateVO.getContent())) {
            callback.onSuccess(baseTranslateVO, getType(), false);
            return;
        }
        // Each call registers a new forever observer on the returned result. The observer only
        // runs when that result emits a value.
        TranslateHttpClient.getInstance().deepTranslate(context, buildRequest(baseTranslateVO.getContent(), baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry()))
                .observeForever(result -> {
                    // A reply counts as success only when it is non-null, its code is 0 and its
                    // data is present. A non-zero code or missing data falls through to dispatch
                    // below.
                    if (result != null && result.getCode() == 0) {
                        DeepTranslateResult deepTranslateResult = result.getData();
                        if (deepTranslateResult != null) {
                            // The translated text is taken from the translations field and stored
                            // as the result. The flag passed to onSuccess is false on this
                            // single-text path.
                            baseTranslateVO.setTranslateResult(deepTranslateResult.getTranslations().getTranslatedText());
                            callback.onSuccess(baseTranslateVO, getType(), false);
                            return;
                        }
                    }
                    // fall back to the next translator
                    dispatch(context, baseTranslateVO, callback);
                });
    }

    /**
     * synchronized only covers starting the request. The observer lambda runs later, outside the
     * lock, so replies from overlapping calls are not serialised.
     */
    public synchronized void translateList(final ListTranslateVO listTranslateVO, final TranslateCallback callback) {
        // The same list instance is used to build the request and to receive the translations, so
        // the caller sees the results in its own OcrResultVO objects.
        final List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();
        TranslateHttpClient.getInstance().deepTranslateJson(context, buildJsonRequest(ocrResultVOList, listTranslateVO.getToCountry()))
                .observeForever(result -> {
                    // Success needs a non-null reply with code 0 and non-null data, the same test
                    // as the single path.
                    if (result != null && result.getCode() == 0) {
                        DeepTranslateJsonResult deepTranslateJsonResult = result.getData();
                        if (deepTranslateJsonResult != null) {
                            List<String> results = deepTranslateJsonResult.getTranslations().getTranslatedText();
                            int size = results.size();
                            // Results are matched to OCR items by position, so the counts must
                            // agree. For example, 3 items and 3 strings are accepted, but 3 items
                            // and 2 strings skip the assignment entirely and fall back to
                            // dispatch.
                            if (size == ocrResultVOList.size()) {
                                // Item i receives results.get(i). This relies on the service
                                // keeping the order of the query list built in buildJsonRequest.
                                for (int i = 0; i < size; i++) {
                                    OcrResultVO ocrResultVO = ocrResultVOList.get(i);
                                    String str = results.get(i);
                                    ocrResultVO.setDestStr(str);
                                }
                                // success is reported only after every item has its destination
                                // string, and the flag here is true, unlike the single-text path.
                                callback.onSuccess(listTranslateVO, getType(), true);
                                return;
                            }
                        }
                    }
                    // fall back to the next translator
                    dispatch(context, listTranslateVO, callback);
                });
    }
}
