package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.AppResources;
import com.mg.translation.http.req.IrctcapiJsonTranslateReq;
import com.mg.translation.http.req.IrctcapiTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.IrctcapiTranslateResult;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Translator that sends text through TranslateHttpClient.irctcapiTranslate and falls back to
 * dispatch whenever a response is missing or incomplete. The context it holds is used for string
 * lookups, the translate key and every HTTP call.
 */
public class GoogleTranslator3 extends DefaultTranslator {
    /**
     * Stays null until the first getLanguages call builds it.
     */
    private List<LanguageVO> languages;

    private final Context context;

    public GoogleTranslator3(Context context) {
        this.context = context;
    }

    private void initLanguages() {
        // Entries are added in this order, and getLanguages returns them in this order. Codes are
        // not uniform: most have two letters, some have three ("bho", "ceb"), and some carry a
        // suffix ("zh-CN", "mni-Mtei"). Compare them as whole strings.
        languages = new ArrayList<>();

        languages.add(new LanguageVO("Afrikaans", AppResources.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", AppResources.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Amharic", AppResources.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Arabic", AppResources.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", AppResources.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Assamese", AppResources.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Aymara", AppResources.string.language_Aymara, "ay"));
        languages.add(new LanguageVO("Azerbaijani", AppResources.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Bambara", AppResources.string.language_Bambara, "bm"));
        languages.add(new LanguageVO("Basque ", AppResources.string.language_Basque, "eu"));
        languages.add(new LanguageVO("Belarusian", AppResources.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", AppResources.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bhojpuri", AppResources.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageVO("Bosnian", AppResources.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", AppResources.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", AppResources.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", AppResources.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Chinese", AppResources.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", AppResources.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Corsican", AppResources.string.language_Corsican, "co"));
        languages.add(new LanguageVO("Croatian", AppResources.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", AppResources.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", AppResources.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dhivehi", AppResources.string.language_Dhivehi, "dv"));
        languages.add(new LanguageVO("Dogri", AppResources.string.language_Dogri, "doi"));
        languages.add(new LanguageVO("Dutch", AppResources.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", AppResources.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", AppResources.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", AppResources.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Ewe", AppResources.string.language_Ewe, "ee"));
        languages.add(new LanguageVO("Filipino", AppResources.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Finnish", AppResources.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", AppResources.string.language_French, "fr"));
        languages.add(new LanguageVO("Frisian", AppResources.string.language_Frisian, "fy"));
        languages.add(new LanguageVO("Galician", AppResources.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Georgian", AppResources.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("German", AppResources.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", AppResources.string.language_Greek, "el"));
        languages.add(new LanguageVO("Guarani", AppResources.string.language_Guarani, "gn"));
        languages.add(new LanguageVO("Gujarati", AppResources.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Haitian", AppResources.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hausa", AppResources.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hawaiian", AppResources.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Hebrew", AppResources.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Hindi", AppResources.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hmong", AppResources.string.language_Hmong, "hmn"));
        languages.add(new LanguageVO("Hungarian", AppResources.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", AppResources.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", AppResources.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Ilocano", AppResources.string.language_Ilocano, "ilo"));
        languages.add(new LanguageVO("Indonesian", AppResources.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", AppResources.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Italian", AppResources.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", AppResources.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", AppResources.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", AppResources.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kazakh", AppResources.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", AppResources.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", AppResources.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Konkani", AppResources.string.language_Konkani, "gom"));
        languages.add(new LanguageVO("Korean", AppResources.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Krio", AppResources.string.language_Krio, "kri"));
        languages.add(new LanguageVO("Kurdish", AppResources.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Sorani", AppResources.string.language_Sorani, "ckb"));
        languages.add(new LanguageVO("Kyrgyz", AppResources.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", AppResources.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", AppResources.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", AppResources.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lingala", AppResources.string.language_Lingala, "ln"));
        languages.add(new LanguageVO("Lithuanian", AppResources.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Luganda", AppResources.string.language_Luganda, "lg"));
        languages.add(new LanguageVO("Luxembourgish", AppResources.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Macedonian", AppResources.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Maithili", AppResources.string.language_Maithili, "mai"));
        languages.add(new LanguageVO("Malagasy", AppResources.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Malay", AppResources.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", AppResources.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Maltese", AppResources.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Maori", AppResources.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marathi", AppResources.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Meiteilon", AppResources.string.language_Meiteilon, "mni-Mtei"));
        languages.add(new LanguageVO("Mizo", AppResources.string.language_Mizo, "lus"));
        languages.add(new LanguageVO("Mongolian ", AppResources.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Burmese", AppResources.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", AppResources.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", AppResources.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Chichewa", AppResources.string.language_Chichewa, "ny"));
        languages.add(new LanguageVO("Oriya", AppResources.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Oromo", AppResources.string.language_Oromo, "om"));
        languages.add(new LanguageVO("Pashto", AppResources.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Persian", AppResources.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Polish", AppResources.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", AppResources.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", AppResources.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Quechua", AppResources.string.language_Quechua, "qu"));
        languages.add(new LanguageVO("Romanian", AppResources.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", AppResources.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", AppResources.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Sanskrit", AppResources.string.language_Sanskrit, "sa"));
        languages.add(new LanguageVO("Gaelic", AppResources.string.language_Gaelic, "gd"));
        languages.add(new LanguageVO("Sepedi", AppResources.string.language_Sepedi, "nso"));
        languages.add(new LanguageVO("Serbian", AppResources.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Southern_Sotho", AppResources.string.language_Southern_Sotho, "st"));
        languages.add(new LanguageVO("Shona", AppResources.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Sindhi", AppResources.string.language_Sindhi, "sd"));
        languages.add(new LanguageVO("Sinhala", AppResources.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Slovak", AppResources.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Slovenian", AppResources.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Somali", AppResources.string.language_Somali, "so"));
        languages.add(new LanguageVO("Spanish", AppResources.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Sundanese", AppResources.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swahili", AppResources.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Swedish", AppResources.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Tagalog", AppResources.string.language_Tagalog, "tl"));
        languages.add(new LanguageVO("Tajik", AppResources.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Tamil", AppResources.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Tatar", AppResources.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Telugu", AppResources.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Thai", AppResources.string.language_Thai, "th"));
        languages.add(new LanguageVO("Tigrinya", AppResources.string.language_Tigrinya, "ti"));
        languages.add(new LanguageVO("Tsonga", AppResources.string.language_Tsonga, "ts"));
        languages.add(new LanguageVO("Turkish", AppResources.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Turkmen", AppResources.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Akan", AppResources.string.language_Akan, "ak"));
        languages.add(new LanguageVO("Ukrainian", AppResources.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", AppResources.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Uyghur", AppResources.string.language_Uyghur, "ug"));
        languages.add(new LanguageVO("Uzbek ", AppResources.string.language_Uzbek, "uz"));
        languages.add(new LanguageVO("Vietnamese", AppResources.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Welsh", AppResources.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Xhosa", AppResources.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Yiddish", AppResources.string.language_Yiddish, "yi"));
        languages.add(new LanguageVO("Yoruba", AppResources.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zulu", AppResources.string.language_Zulu, "zu"));
    }

    @Override
    public List<LanguageVO> getLanguages() {
        // Built on first use and reused afterwards. Callers get the field itself, so changing the
        // returned list changes the table this translator uses.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // A null request or callback returns silently, and nothing is reported to anyone.
        if (null == callback || null == translateVO) {
            return;
        }
        // A key value of "a7521" is rejected with an error
        if ("a7521".equals(TranslateUtils.getTranslateKey(context))) {
            // This runs before any network call, so both the single and the list path stop here.
            callback.onError(-99, context.getString(AppResources.string.error_key_tips));
            return;
        }

        // List requests use the batch path, which writes results into each OCR entry. Everything
        // else is translated as one string.
        if (translateVO instanceof ListTranslateVO) {
            translateList((ListTranslateVO) translateVO, callback);
        } else {
            translateSingle(translateVO, callback);
        }
    }


    /**
     * This value is passed as the type on every onSuccess call made by this class.
     */
    @Override
    public int getType() {
        return 36;
    }

    @Override
    public String getName() {
        return context.getString(AppResources.string.tranlsate_type_google);
    }

    /**
     * This class opens nothing of its own, so there is nothing to release.
     */
    @Override
    public void close() {

    }

    @Override
    public BaseReq buildRequest(String content, String from, String to) {
        IrctcapiTranslateReq req = new IrctcapiTranslateReq();
        // When findLanguage returns null for a code, the target or source is left unset and the
        // request is sent without it.
        LanguageVO targetLanguage = findLanguage(to, false);
        if (null != targetLanguage) {
            req.setTarget(targetLanguage.getName());
        }
        req.setQ(content);
        LanguageVO sourceLanguage = findLanguage(from, false);
        if (null != sourceLanguage) {
            req.setSource(sourceLanguage.getName());
        }
        return req;
    }

    /**
     * Same shape as buildRequest, except q is a list with one entry per source text. The response
     * is expected to return translations in the same order.
     */
    public BaseReq buildJsonRequest(List<String> q, String from, String to) {
        IrctcapiJsonTranslateReq req = new IrctcapiJsonTranslateReq();
        LanguageVO targetLanguage = findLanguage(to, false);

        if (null != targetLanguage) {
            req.setTarget(targetLanguage.getName());
        }

        req.setQ(q);

        LanguageVO sourceLanguage = findLanguage(from, false);
        if (null != sourceLanguage) {
            req.setSource(sourceLanguage.getName());
        }

        req.setQ(q);

        return req;
    }

    public void translateSingle(BaseTranslateVO translateVO, TranslateCallback callback) {
        // Empty or null content succeeds at once without a network call, and the translate result
        // is left as it was.
        if (TextUtils.isEmpty(translateVO.getContent())) {
            callback.onSuccess(translateVO, getType(), false);
            return;
        }
        TranslateHttpClient.getInstance().irctcapiTranslate(context, buildRequest(translateVO.getContent(), translateVO.getSourceCountry(), translateVO.getToCountry())).observeForever(result -> {
            // Any null result, non-zero code, or missing or empty translation list sends the
            // unchanged request to dispatch instead of reporting an error.
            if (null == result || result.getCode() != 0 || result.getData() == null || null == result.getData().getTranslations() || result.getData().getTranslations().isEmpty()) {
                dispatch(context, translateVO, callback);
            } else {
                // Only the first translation is read, because this request carries a single q.
                translateVO.setTranslateResult(result.getData().getTranslations().get(0).getTranslatedText());
                // false marks a single-string result, as opposed to the true used by the list
                // path.
                callback.onSuccess(translateVO, getType(), false);
            }
        });
    }

    /**
     * The lock covers only this method body. The observer may run after the method returns, so
     * response handling is not serialized by it.
     */
    public synchronized void translateList(final ListTranslateVO translateVO,
                              final TranslateCallback callback) {
        List<OcrResultVO> ocrResultVOList = translateVO.getOcrResultVOList();
        // Index i of this list must match index i of ocrResultVOList, because results are written
        // back by position.
        List<String> list = TranslateUtils.getSourceTexts(ocrResultVOList);
        TranslateHttpClient.getInstance().irctcapiTranslate(context, buildJsonRequest(list, translateVO.getSourceCountry(), translateVO.getToCountry())).observeForever(new androidx.lifecycle.Observer<IrctcapiTranslateResult>() {
            @Override
            public void onChanged(@Nullable IrctcapiTranslateResult result) {
                if (null == result || result.getCode() != 0 || result.getData() == null || null == result.getData().getTranslations() || result.getData().getTranslations().isEmpty()) {
                    dispatch(context, translateVO, callback);
                } else {
                    List<IrctcapiTranslateResult.Datatranslations> datatranslations = result.getData().getTranslations();
                    if (null == datatranslations || datatranslations.isEmpty()) {
                        dispatch(context, translateVO, callback);
                        return;
                    }

                    int size = datatranslations.size();
                    // Translations are paired with OCR blocks by index alone. If the counts
                    // differ, that pairing would shift texts onto the wrong blocks, so the whole
                    // batch goes to dispatch and no block is partly filled. Example: 3 blocks with
                    // 2 translations falls back, while 3 with 3 writes all three.
                    if (size != ocrResultVOList.size()) {
                        dispatch(context, translateVO, callback);
                        return;
                    }

                    // Each block's destination text is overwritten in place. The ListTranslateVO
                    // passed to onSuccess is the same object, now carrying the results.
                    for (int i = 0; i < size; i++) {
                        ocrResultVOList.get(i).setDestStr(datatranslations.get(i).getTranslatedText());
                    }
                    // true tells the callback the results are in the OCR entries rather than in a
                    // single translate result.
                    callback.onSuccess(translateVO, getType(), true);
                }
            }
        });
    }

}
