/*
 * Google-backed translator for the dispatch layer. It supplies a lazily built table of supported
 * languages and rejects all work when the stored Google key equals a fixed value. Otherwise a
 * ListTranslateVO goes to the inherited dispatch, and a single item goes from translate to
 * translateSingle. translateSingle builds a PlusTranslateReq through buildRequest and observes the
 * result that TranslateHttpClient.requestGoogle returns. A usable response writes the translation
 * into the same BaseTranslateVO and calls onSuccess with type 19; an unusable one passes the item
 * back to dispatch with the same callback. The cached languages list is the only mutable state.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.PlusTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class GoogleTranslator5 extends DefaultTranslator {
    /**
     * Used for every string resource lookup, for reading the stored key, for the HTTP request and
     * as the first argument to dispatch. It must stay valid for as long as a request can still
     * complete.
     */
    private final Context context;

    /**
     * Stays null until the first getLanguages call; after that the same list instance is returned
     * on each call, so a caller that modifies the returned list changes it for every later caller.
     */
    private List<LanguageVO> languages;

    public GoogleTranslator5(Context context) {
        this.context = context;
    }

    @Override
    public List<LanguageVO> getLanguages() {
        // Builds the table on first use only; the null check is the sole guard, so the list is
        // filled once per instance as long as loadLanguages is reached only from here.
        if (languages == null) loadLanguages();
        return languages;
    }

    /**
     * Replaces the field with a fresh list of 107 entries, each pairing an English label, a string
     * resource for display, and the language code used for this service. The codes follow this
     * table's own scheme: Hebrew is "iw", Javanese "jv", Cebuano and Hawaiian take three letters,
     * and the two Chinese entries differ only by "zh-CN" and "zh-TW".
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));//巴斯克语
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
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
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));//"弗里斯兰语"
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));//"伊博语"
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));//""爱尔兰语
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));  //卢安达语
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));//"拉脱维亚语"
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));//"立陶宛语"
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
        languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja, "ny"));  //齐切瓦语
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));  //普什图语
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));//波斯
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));//波兰
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Scots", R.string.language_Scots, "gd"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));  //信德语
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));//僧伽罗语
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));//斯洛伐克
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));//斯洛文尼亚
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));//西班牙
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));//塔吉克语
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));//泰米尔语
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));//塔塔尔语
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));//泰卢固语
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));//泰语
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));//土耳其
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));//土库曼语
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));//乌克兰语
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur")); //乌尔都语
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));//维吾尔语
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));//乌兹别克语
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi")); //意第绪语
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));//约鲁巴语
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));// 南非祖鲁语
    }

    /**
     * Returns the localized label from the tranlsate_type_google resource, read through the held
     * context on each call.
     */
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Does nothing: the class opens no connection of its own and keeps no handle to the observers
     * it registers.
     */
    @Override
    public void close() {

    }

    /**
     * Results and failures arrive only through callback, never as a return value, and for a single
     * item they arrive only after the response is observed.
     */
    @Override
    public void translate(final BaseTranslateVO vo, TranslateCallback callback) {
        // Missing input or a missing callback ends the call silently: no success or error is
        // reported, so a caller waiting on the callback hears nothing.
        if (callback == null || vo == null) return;
        // a stored key with this value is rejected with a key error
        if ("a7521".equals(TranslateUtils.getGoogleKey(context))) {
            // -99 is the error code sent for a rejected key, with the error_key_tips text as its
            // message; no request is made.
            callback.onError(-99, context.getString(R.string.error_key_tips));
            return;
        }
        // Lists never pass through translateSingle here; the whole ListTranslateVO goes straight
        // to the inherited dispatch with the same callback.
        if (vo instanceof ListTranslateVO) {
            ListTranslateVO ltVo = (ListTranslateVO) vo;
            dispatch(context, ltVo, callback);
        } else {
            translateSingle(vo, callback);
        }
    }

    /**
     * Fixed identifier passed as the second argument of every onSuccess this class makes, so
     * receivers can tell which translator produced a result.
     */
    @Override
    public int getType() {
        return 19;
    }

    /**
     * sourceCountry is not used, so the request carries only the text and, when the code is found,
     * a target.
     */
    @Override
    public BaseReq buildRequest(String content, String sourceCountry, String toCountry) {
        PlusTranslateReq req = new PlusTranslateReq();
        // May return null for a code that is not matched; in that case setTarget is skipped and
        // the request goes out with the text alone.
        LanguageVO to = findLanguage(toCountry, false);
        // The target is taken from getName() of the matched entry, not from toCountry as passed
        // in.
        if (to != null) req.setTarget(to.getName());
        req.setText(content);
        return req;
    }

    /**
     * Sends one request for one item. Because it is public, it can be called directly, but on that
     * path neither the null checks nor the key check in translate run, so vo and callback must
     * already be non-null.
     */
    public void translateSingle(final BaseTranslateVO vo, final TranslateCallback callback) {
        // Null or empty content needs no request: the item is reported as a success with its
        // result untouched, e.g. content "" leads to onSuccess(vo, 19, false) at once.
        if (TextUtils.isEmpty(vo.getContent())) {
            callback.onSuccess(vo, getType(), false);
            return;
        }
        BaseReq baseReq = buildRequest(vo.getContent(), vo.getSourceCountry(), vo.getToCountry());
        // Every outcome after this point is reported from inside the observer; translateSingle
        // itself returns right after registering it.
        TranslateHttpClient.getInstance().requestGoogle(context, baseReq).observeForever(result -> {
            // on a failed request the translation is handed on to dispatch
            if (result == null || result.getCode() != 0 || result.getTranslations() == null) {
                // A null response, any non-zero code or a missing translations object all count as
                // failure. vo and callback are passed on unchanged, so what dispatch does next
                // decides what the caller finally receives.
                dispatch(context, vo, callback);
                return;
            }
            // The text is written into the caller's own vo before onSuccess, so the callback
            // receives the same object it passed in, now filled.
            vo.setTranslateResult(result.getTranslations().getTranslation());
            callback.onSuccess(vo, getType(), false);
        });

    }

}
