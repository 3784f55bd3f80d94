/*
 * Translator backed by TranslateHttpClient.requestJustMobi, built the same way as
 * GoogleTranslator5. It exposes a lazily built language table and refuses all work when the stored
 * JustMobi key equals a fixed value. A ListTranslateVO goes straight to the inherited dispatch; a
 * single item goes to translateSingle, which sends a JustMobiTranslateReq and observes the
 * response. A null response or one that is not isSuccess() sends the item back to dispatch, while
 * a good one puts getTranslatedText() into the caller's vo and reports success with type 29.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.JustMobiTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class JustMobiTranslator extends DefaultTranslator {
    /**
     * Used for string resources, for the key lookup, for the HTTP request and as the first
     * argument to dispatch, so it must outlive any pending request.
     */
    private final Context context;

    /**
     * Null until the first getLanguages call, then reused; callers share one list instance, so
     * edits to it persist.
     */
    private List<LanguageVO> languages;

    public JustMobiTranslator(Context context) {
        this.context = context;
    }

    @Override
    public List<LanguageVO> getLanguages() {
        // Builds the table on first use; every later call returns the cached list without
        // rebuilding it.
        if (languages == null) loadLanguages();
        return languages;
    }

    /**
     * Entries are ordered by language code rather than by English label (af, ar, az, be, bg, bn,
     * ...). Unlike the Google table, this one holds Hmong "hmn" and Southern_Sotho "st", uses "jw"
     * for Javanese, and labels "ny" as Chichewa.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));//巴斯克语
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));//波斯
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));//""爱尔兰语

        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));//"伊博语"

        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));

        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jw"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));//"立陶宛语"
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));//"拉脱维亚语"

        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));

        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));

        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));


        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));

        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny"));  //齐切瓦语
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));

        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));//波兰
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));

        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));//僧伽罗语
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));//斯洛伐克
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));//斯洛文尼亚
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));


        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));

        languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));

        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));//泰米尔语

        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));//泰卢固语
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));//塔吉克语

        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));//泰语
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));


        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));//土耳其


        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));//乌克兰语
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur")); //乌尔都语

        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));//乌兹别克语

        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));

        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi")); //意第绪语
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));//约鲁巴语
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));// 南非祖鲁语

    }

    /**
     * Returns the same tranlsate_type_google resource string as GoogleTranslator5, so the two
     * translators show the same label; only getType tells them apart.
     */
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Does nothing: no connection or observer handle is held that would need releasing.
     */
    @Override
    public void close() {

    }

    @Override
    public void translate(final BaseTranslateVO vo, TranslateCallback callback) {
        // A null vo or callback returns without any callback, so nothing is reported for such a
        // call.
        if (callback == null || vo == null) return;
        // a stored key with this value is rejected with a key error
        if ("a7521".equals(TranslateUtils.getJustMobiKey(context))) {
            // The rejected key is reported as error -99 with the error_key_tips message, and no
            // request is sent.
            callback.onError(-99, context.getString(R.string.error_key_tips));
            return;
        }
        // A ListTranslateVO is never split here; the whole list goes to dispatch with the caller's
        // callback.
        if (vo instanceof ListTranslateVO) {
            ListTranslateVO ltVo = (ListTranslateVO) vo;
            dispatch(context, ltVo, callback);
        } else {
            translateSingle(vo, callback);
        }
    }

    /**
     * Passed as the type argument of each onSuccess from this class, distinguishing it from the 19
     * reported by GoogleTranslator5.
     */
    @Override
    public int getType() {
        return 29;
    }

    /**
     * sourceCountry is not used; only the text and, when found, the target language go into the
     * request.
     */
    @Override
    public BaseReq buildRequest(String content, String sourceCountry, String toCountry) {
        JustMobiTranslateReq req = new JustMobiTranslateReq();
        // A null result leaves setToLang uncalled, so an unmatched code sends the request with
        // text only.
        LanguageVO to = findLanguage(toCountry, false);
        // The target comes from getName() of the matched entry rather than from the raw toCountry
        // string.
        if (to != null) req.setToLang(to.getName());
        req.setText(content);
        return req;
    }

    /**
     * One request per item. Called directly, it skips the null and key checks in translate, so vo
     * and callback must be non-null.
     */
    public void translateSingle(final BaseTranslateVO vo, final TranslateCallback callback) {
        // Null or empty content skips the request and reports success with the vo unchanged, e.g.
        // content null gives onSuccess(vo, 29, false) at once.
        if (TextUtils.isEmpty(vo.getContent())) {
            callback.onSuccess(vo, getType(), false);
            return;
        }
        BaseReq baseReq = buildRequest(vo.getContent(), vo.getSourceCountry(), vo.getToCountry());
        // All later outcomes come from inside the observer; this method returns as soon as the
        // observer is registered.
        TranslateHttpClient.getInstance().requestJustMobi(context, baseReq).observeForever(result -> {
            // on a failed request the translation is handed on to dispatch
            if (result == null || !result.isSuccess()) {
                // Failure is any null result or one whose isSuccess() is false; vo and callback
                // are handed on unchanged, so dispatch decides what the caller receives next.
                dispatch(context, vo, callback);
                return;
            }
            // Writes the text into the caller's vo before onSuccess, so the callback gets back the
            // same object it passed in, now filled.
            vo.setTranslateResult(result.getTranslatedText());
            callback.onSuccess(vo, getType(), false);
        });

    }

}
