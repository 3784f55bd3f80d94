/*
 * Adapts a remote translation-memory HTTP service to the DefaultTranslator contract. A batch
 * (ListTranslateVO) goes straight to the inherited dispatch, while a single item goes through
 * translateSingle. translateSingle builds a request with buildRequest, sends it through
 * TranslateHttpClient and observes the returned LiveData. buildRequest looks up both language
 * codes, whose table is built lazily by initLanguages, and joins the matched names into a
 * "from|to" pair. A null, unsuccessful or empty response also ends in dispatch, so this class
 * calls onSuccess itself only when text came back or the input content was empty.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.http.req.MemoryTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.translate.vo.MemoryTranslateResult;

import java.util.ArrayList;
import java.util.List;

public class MyMemoryTranslator extends DefaultTranslator {
    /**
     * Used to read the display-name string resource, and passed to both the HTTP client and
     * dispatch.
     */
    private final Context context;
    /**
     * Stays null until the first getLanguages call. After that the same list instance is returned
     * each time, so every caller shares, and can modify, this one list.
     */
    private List<LanguageVO> languages;

    /**
     * A fixed type id. The same value is passed to callback.onSuccess on both success paths in
     * translateSingle.
     */
    @Override
    public int getType() {
        return 4;
    }

    /**
     * Read from string resources on each call, so the returned name follows the locale of the held
     * context.
     */
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_mymemory);
    }

    /**
     * The language table is not built here; building it waits for the first getLanguages call.
     */
    public MyMemoryTranslator(Context context){
        this.context = context;
    }
    /**
     * Builds a new list on each call and replaces any previous one, keeping insertion order. Each
     * entry pairs an English label, a string resource for the display name and a code. Every code
     * appears once, but some labels appear twice (Norwegian with nb and nn, Pashto with pbt and
     * ps), so only the code identifies a single entry. Chinese is split by region tag into zh-CN
     * and zh-TW, and Serbian and Spanish carry the tagged codes sr-Latn and es-ES rather than bare
     * ones.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Aceh", R.string.language_Aceh, "ace"));
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageVO("Bashkir", R.string.language_Bashkir, "ba"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageVO("Faroese", R.string.language_Faroese, "fo"));
        languages.add(new LanguageVO("Friuli", R.string.language_Friuli, "fur"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kabyle", R.string.language_Kabyle, "kab"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kanuri", R.string.language_Kanuri, "knc"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Kongo", R.string.language_Kongo, "kg"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ckb"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Limburgish", R.string.language_Limburgish, "li"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Mizo", R.string.language_Mizo, "lus"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "nb"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "nn"));
        languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja, "ny"));
        languages.add(new LanguageVO("Occitan", R.string.language_Occitan, "oc"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "gaz"));
        languages.add(new LanguageVO("Papiamento", R.string.language_Papiamento, "pap"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "pbt"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "pes"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Sango", R.string.language_Sango, "sg"));
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa"));
        languages.add(new LanguageVO("Sardinian", R.string.language_Sardinian, "sc"));
        languages.add(new LanguageVO("Scots", R.string.language_Scots, "gd"));
        languages.add(new LanguageVO("Shan", R.string.language_Shan, "shn"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Silesian", R.string.language_Silesian, "szl"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr-Latn"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es-ES"));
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
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Twi", R.string.language_Twi, "tw"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uzn"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Wolof", R.string.language_Wolof, "wo"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "ydd"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
    }

    /**
     * Lazy initialization: the first call builds the table and later calls return that same list.
     * Without the null check, every call would rebuild the table and hand out a fresh list.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {

        // With a missing callback or item, the method returns without any callback, so the caller
        // gets no reply for that request.
        if (callback == null || vo == null) {
            return;
        }
        // A batch is never split into single requests here. The whole ListTranslateVO goes to the
        // inherited dispatch, and only non-list items reach translateSingle and buildRequest.
        if (vo instanceof ListTranslateVO) {
            ListTranslateVO listTranslateVO = (ListTranslateVO) vo;

            dispatch(context, listTranslateVO, callback);

        } else {
            translateSingle(vo, callback);
        }
    }

    /**
     * Returns false unconditionally, whatever the input or language table.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Both codes are resolved through the inherited findLanguage with the same false flag. The
     * matched entry's getName() goes into the pair, not the code that was passed in. An unmatched
     * side becomes an empty string. If from is unmatched and to matches an entry whose name is N,
     * the pair is "|N"; if neither matches, it is just "|". The source text is set unchanged as q.
     */
    @Override
    public BaseReq buildRequest(String src, String from, String to) {
        MemoryTranslateReq memoryTranslateReq = new MemoryTranslateReq();
        LanguageVO languageVO = findLanguage(to, false);
        String toValue = languageVO != null ? languageVO.getName() : "";
        Logger.logDebug("toValue:" + to);
        LanguageVO fromVO = findLanguage(from, false);
        String fromValue = fromVO != null ? fromVO.getName() : "";
        String langpair = fromValue + "|" + toValue;
        memoryTranslateReq.setLangpair(langpair);
        memoryTranslateReq.setQ(src);
        return memoryTranslateReq;
    }

    /**
     * Expects a non-null vo and callback. translate checks both before calling, but a direct
     * caller must do so too. On the HTTP path the method returns before any callback, because the
     * result arrives later through the observer.
     */
    public void translateSingle(final BaseTranslateVO vo, final TranslateCallback callback) {


        // TextUtils.isEmpty is true for both null and "", so such content succeeds at once, with
        // no network call and with no translate result set on vo.
        if (TextUtils.isEmpty(vo.getContent())) {
            callback.onSuccess(vo, getType(), false);
            return;
        }

        // Falls back to the dispatcher when the request fails or returns no text
        TranslateHttpClient.getInstance().translate(context, buildRequest(vo.getContent(), vo.getSourceCountry(), vo.getToCountry())).observeForever(new Observer<MemoryTranslateResult>() {
            // Runs for each value the returned LiveData emits. The observer is registered with
            // observeForever, so it is not tied to any lifecycle owner and is never removed in
            // this code.
            @Override
            public void onChanged(@Nullable MemoryTranslateResult result) {
                // Checked first, so getResponseData is read only from a non-null result whose
                // isSuccess is true. Otherwise the same vo and callback go on to dispatch.
                if (result == null || !result.isSuccess()) {
                    dispatch(context, vo, callback);
                } else {
                    // TextUtils.isEmpty again treats null and "" alike. A blank translation
                    // therefore takes the dispatch path instead of being reported as success.
                    if (TextUtils.isEmpty(result.getResponseData().getTranslatedText())) {
                      dispatch(context, vo, callback);
                    } else {
                        // The text is stored on vo before onSuccess, so the vo handed to the
                        // callback already carries the translated result. The false flag matches
                        // the one passed on the empty-content path.
                        vo.setTranslateResult(result.getResponseData().getTranslatedText());
                        callback.onSuccess(vo, getType(), false);
                    }
                }
            }
        });
    }

    @Override
    public void close() {

    }
}
