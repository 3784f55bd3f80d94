/*
 * Supplies a table of Google language codes and forwards translation requests, with the Android
 * context that was passed in, to the dispatch inherited from DefaultTranslator. The language list
 * is built lazily on the first getLanguages call and then kept for the life of the instance. The
 * display name comes from a string resource through the same context. In translate, the null guard
 * is the only gate. Once both arguments are present, the network check, the availability check and
 * the cached last-use time only choose which of three identical dispatch calls runs.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;

import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Translator that offers a fixed list of Google language codes and hands every request to the
 * inherited dispatch.
 */
public class GoogleTranslator7 extends DefaultTranslator {
    /**
     * Used by getName for the resource lookup and by translate for the network and availability
     * checks, the MMKV cache and every dispatch call. A null context therefore fails on the first
     * of those uses, not in the constructor.
     */
    private final Context context;
    /**
     * Only stores the context and does no other work. The language list is not built here, so
     * constructing the translator stays cheap until getLanguages is called.
     */
    public GoogleTranslator7(Context context) {
        this.context = context;
    }
    /**
     * Stays null until getLanguages first runs. After that it holds the same list object for the
     * life of this instance, because nothing else reassigns it.
     */
    private List<LanguageVO> languages;


    /**
     * Replaces the field with a new ArrayList and appends one LanguageVO per supported language.
     * The order of the add calls is exactly the order that callers of getLanguages see.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        // Each entry pairs an English label, a string resource id for the localized name and the
        // code for the Google service. A new language needs all three, and its resource must exist
        // in R.string or the file will not compile.
        LanguageVO languageVO = new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af");
        languages.add(languageVO);
        languageVO = new LanguageVO("Albanian", R.string.language_Albanian, "sq");
        languages.add(languageVO);
        languageVO = new LanguageVO("Amharic", R.string.language_Amharic, "am");
        languages.add(languageVO);
        languageVO = new LanguageVO("Arabic", R.string.language_Arabic, "ar");
        languages.add(languageVO);
        languageVO = new LanguageVO("Armenian", R.string.language_Armenian, "hy");
        languages.add(languageVO);

        languageVO = new LanguageVO("Assamese", R.string.language_Assamese, "as");
        languages.add(languageVO);
        languageVO = new LanguageVO("Aymara", R.string.language_Aymara, "ay");
        languages.add(languageVO);
        languageVO = new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az");
        languages.add(languageVO);
        languageVO = new LanguageVO("Bambara", R.string.language_Bambara, "bm");
        languages.add(languageVO);
        languageVO = new LanguageVO("Basque ", R.string.language_Basque, "eu");
        languages.add(languageVO);

        languageVO = new LanguageVO("Belarusian", R.string.language_Belarusian, "be");
        languages.add(languageVO);
        languageVO = new LanguageVO("Bengali", R.string.language_Bengali, "bn");
        languages.add(languageVO);
        // Codes are not all two letters. Some three-letter codes, such as bho here and ceb and fil
        // below, are kept as they are. Any code that other code looks up must match these strings
        // exactly.
        languageVO = new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho");
        languages.add(languageVO);
        languageVO = new LanguageVO("Bosnian", R.string.language_Bosnian, "bs");
        languages.add(languageVO);
        languageVO = new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg");
        languages.add(languageVO);

        languageVO = new LanguageVO("Catalan", R.string.language_Catalan, "ca");
        languages.add(languageVO);
        languageVO = new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb");
        languages.add(languageVO);
        // Chinese appears twice, split by region subtag into zh-CN and zh-TW. A bare zh is not in
        // the table, so a lookup for it matches neither entry.
        languageVO = new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN");
        languages.add(languageVO);

        languageVO = new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW");
        languages.add(languageVO);
        languageVO = new LanguageVO("Corsican", R.string.language_Corsican, "co");
        languages.add(languageVO);
        languageVO = new LanguageVO("Croatian", R.string.language_Croatian, "hr");
        languages.add(languageVO);
        languageVO = new LanguageVO("Czech", R.string.language_Czech, "cs");
        languages.add(languageVO);
        languageVO = new LanguageVO("Danish", R.string.language_Danish, "da");
        languages.add(languageVO);

        languageVO = new LanguageVO("Dhivehi", R.string.language_Dhivehi, "dv");
        languages.add(languageVO);
        languageVO = new LanguageVO("Dogri", R.string.language_Dogri, "doi");
        languages.add(languageVO);
        languageVO = new LanguageVO("Dutch", R.string.language_Dutch, "nl");
        languages.add(languageVO);
        languageVO = new LanguageVO("English", R.string.language_English, "en");
        languages.add(languageVO);
        languageVO = new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo");
        languages.add(languageVO);

        languageVO = new LanguageVO("Estonian", R.string.language_Estonian, "et");
        languages.add(languageVO);
        languageVO = new LanguageVO("Ewe", R.string.language_Ewe, "ee");
        languages.add(languageVO);
        languageVO = new LanguageVO("Filipino", R.string.language_Filipino, "fil");
        languages.add(languageVO);
        languageVO = new LanguageVO("Finnish", R.string.language_Finnish, "fi");
        languages.add(languageVO);
        languageVO = new LanguageVO("French", R.string.language_French, "fr");
        languages.add(languageVO);

        languageVO = new LanguageVO("Frisian", R.string.language_Frisian, "fy");
        languages.add(languageVO);
        languageVO = new LanguageVO("Galician", R.string.language_Galician, "gl");
        languages.add(languageVO);
        languageVO = new LanguageVO("Georgian", R.string.language_Georgian, "ka");
        languages.add(languageVO);
        languageVO = new LanguageVO("German", R.string.language_German, "de");
        languages.add(languageVO);
        languageVO = new LanguageVO("Greek", R.string.language_Greek, "el");
        languages.add(languageVO);

        languageVO = new LanguageVO("Guarani", R.string.language_Guarani, "gn");
        languages.add(languageVO);
        languageVO = new LanguageVO("Gujarati", R.string.language_Gujarati, "gu");
        languages.add(languageVO);
        languageVO = new LanguageVO("Haitian", R.string.language_Haitian, "ht");
        languages.add(languageVO);
        languageVO = new LanguageVO("Hausa", R.string.language_Hausa, "ha");
        languages.add(languageVO);
        languageVO = new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw");
        languages.add(languageVO);

        languageVO = new LanguageVO("Hebrew", R.string.language_Hebrew, "he");
        languages.add(languageVO);
        languageVO = new LanguageVO("Hindi", R.string.language_Hindi, "hi");
        languages.add(languageVO);
        languageVO = new LanguageVO("Hmong", R.string.language_Hmong, "hmn");
        languages.add(languageVO);
        languageVO = new LanguageVO("Hungarian", R.string.language_Hungarian, "hu");
        languages.add(languageVO);
        languageVO = new LanguageVO("Icelandic", R.string.language_Icelandic, "is");
        languages.add(languageVO);

        languageVO = new LanguageVO("Igbo", R.string.language_Igbo, "ig");
        languages.add(languageVO);
        languageVO = new LanguageVO("Ilocano", R.string.language_Ilocano, "ilo");
        languages.add(languageVO);
        languageVO = new LanguageVO("Indonesian", R.string.language_Indonesian, "id");
        languages.add(languageVO);
        languageVO = new LanguageVO("irish", R.string.language_Irish, "ga");
        languages.add(languageVO);
        languageVO = new LanguageVO("Italian", R.string.language_Italian, "it");
        languages.add(languageVO);

        languageVO = new LanguageVO("Japanese", R.string.language_Japanese, "ja");
        languages.add(languageVO);
        languageVO = new LanguageVO("Javanese", R.string.language_Javanese, "jv");
        languages.add(languageVO);
        languageVO = new LanguageVO("Kannada", R.string.language_Kannada, "kn");
        languages.add(languageVO);
        languageVO = new LanguageVO("Kazakh", R.string.language_Kazakh, "kk");
        languages.add(languageVO);
        languageVO = new LanguageVO("Khmer", R.string.language_Khmer, "km");
        languages.add(languageVO);

        languageVO = new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw");
        languages.add(languageVO);
        languageVO = new LanguageVO("Konkani", R.string.language_Konkani, "gom");
        languages.add(languageVO);
        languageVO = new LanguageVO("Korean", R.string.language_Korean, "ko");
        languages.add(languageVO);
        languageVO = new LanguageVO("Krio", R.string.language_Krio, "kri");
        languages.add(languageVO);
        languageVO = new LanguageVO("Kurdish", R.string.language_Kurdish, "ku");
        languages.add(languageVO);

        // This entry sits after Kurdish rather than in its place by English name. Anything that
        // shows this list unsorted will show it in this position.
        languageVO = new LanguageVO("Sorani", R.string.language_Sorani, "ckb");
        languages.add(languageVO);
        languageVO = new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky");
        languages.add(languageVO);
        languageVO = new LanguageVO("Lao", R.string.language_Lao, "lo");
        languages.add(languageVO);
        languageVO = new LanguageVO("Latin", R.string.language_Latin, "la");
        languages.add(languageVO);
        languageVO = new LanguageVO("Latvian", R.string.language_Latvian, "lv");
        languages.add(languageVO);

        languageVO = new LanguageVO("Lingala", R.string.language_Lingala, "ln");
        languages.add(languageVO);
        languageVO = new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt");
        languages.add(languageVO);
        languageVO = new LanguageVO("Luganda", R.string.language_Luganda, "lg");
        languages.add(languageVO);
        languageVO = new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb");
        languages.add(languageVO);
        languageVO = new LanguageVO("Macedonian", R.string.language_Macedonian, "mk");
        languages.add(languageVO);

        languageVO = new LanguageVO("Maithili", R.string.language_Maithili, "mai");
        languages.add(languageVO);
        languageVO = new LanguageVO("Malagasy", R.string.language_Malagasy, "mg");
        languages.add(languageVO);
        languageVO = new LanguageVO("Malay", R.string.language_Malay, "ms");
        languages.add(languageVO);
        languageVO = new LanguageVO("Malayalam", R.string.language_Malayalam, "ml");
        languages.add(languageVO);
        languageVO = new LanguageVO("Maltese", R.string.language_Maltese, "mt");
        languages.add(languageVO);

        languageVO = new LanguageVO("Maori", R.string.language_Maori, "mi");
        languages.add(languageVO);
        languageVO = new LanguageVO("Marathi", R.string.language_Marathi, "mr");
        languages.add(languageVO);
        // This code carries a script subtag after the language code and has to be passed through
        // unchanged. Trimming it to the part before the hyphen would produce a code that no entry
        // in this table holds.
        languageVO = new LanguageVO("Meiteilon", R.string.language_Meiteilon, "mni-Mtei");
        languages.add(languageVO);
        languageVO = new LanguageVO("Mizo", R.string.language_Mizo, "lus");
        languages.add(languageVO);
        languageVO = new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn");
        languages.add(languageVO);

        // This entry is listed here, between Mongolian and Nepali, rather than under B. Callers
        // that need alphabetical order must sort the list themselves.
        languageVO = new LanguageVO("Burmese", R.string.language_Burmese, "my");
        languages.add(languageVO);
        languageVO = new LanguageVO("Nepali", R.string.language_Nepali, "ne");
        languages.add(languageVO);
        languageVO = new LanguageVO("Norwegian", R.string.language_Norwegian, "no");
        languages.add(languageVO);
        languageVO = new LanguageVO("Chichewa", R.string.language_Chichewa, "ny");
        languages.add(languageVO);
        languageVO = new LanguageVO("Oriya", R.string.language_Oriya, "or");
        languages.add(languageVO);

        languageVO = new LanguageVO("Oromo", R.string.language_Oromo, "om");
        languages.add(languageVO);
        languageVO = new LanguageVO("Pashto", R.string.language_Pashto, "ps");
        languages.add(languageVO);
        languageVO = new LanguageVO("Persian", R.string.language_Persian, "fa");
        languages.add(languageVO);
        languageVO = new LanguageVO("Polish", R.string.language_Polish, "pl");
        languages.add(languageVO);
        languageVO = new LanguageVO("Portuguese", R.string.language_Portuguese, "pt");
        languages.add(languageVO);

        languageVO = new LanguageVO("Punjabi", R.string.language_Punjabi, "pa");
        languages.add(languageVO);
        languageVO = new LanguageVO("Quechua", R.string.language_Quechua, "qu");
        languages.add(languageVO);
        languageVO = new LanguageVO("Romanian", R.string.language_Romanian, "ro");
        languages.add(languageVO);
        languageVO = new LanguageVO("Russian", R.string.language_Russian, "ru");
        languages.add(languageVO);
        languageVO = new LanguageVO("Samoan", R.string.language_Samoan, "sm");
        languages.add(languageVO);

        languageVO = new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa");
        languages.add(languageVO);
        languageVO = new LanguageVO("Gaelic", R.string.language_Gaelic, "gd");
        languages.add(languageVO);
        languageVO = new LanguageVO("Sepedi", R.string.language_Sepedi, "nso");
        languages.add(languageVO);
        languageVO = new LanguageVO("Serbian", R.string.language_Serbian, "sr");
        languages.add(languageVO);
        languageVO = new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st");
        languages.add(languageVO);

        languageVO = new LanguageVO("Shona", R.string.language_Shona, "sn");
        languages.add(languageVO);
        languageVO = new LanguageVO("Sindhi", R.string.language_Sindhi, "sd");
        languages.add(languageVO);
        languageVO = new LanguageVO("Sinhala", R.string.language_Sinhala, "si");
        languages.add(languageVO);
        languageVO = new LanguageVO("Slovak", R.string.language_Slovak, "sk");
        languages.add(languageVO);
        languageVO = new LanguageVO("Slovenian", R.string.language_Slovenian, "sl");
        languages.add(languageVO);

        languageVO = new LanguageVO("Somali", R.string.language_Somali, "so");
        languages.add(languageVO);
        languageVO = new LanguageVO("Spanish", R.string.language_Spanish, "es");
        languages.add(languageVO);
        languageVO = new LanguageVO("Sundanese", R.string.language_Sundanese, "su");
        languages.add(languageVO);
        languageVO = new LanguageVO("Swahili", R.string.language_Swahili, "sw");
        languages.add(languageVO);
        languageVO = new LanguageVO("Swedish", R.string.language_Swedish, "sv");
        languages.add(languageVO);

        languageVO = new LanguageVO("Tagalog", R.string.language_Tagalog, "tl");
        languages.add(languageVO);
        languageVO = new LanguageVO("Tajik", R.string.language_Tajik, "tg");
        languages.add(languageVO);
        languageVO = new LanguageVO("Tamil", R.string.language_Tamil, "ta");
        languages.add(languageVO);
        languageVO = new LanguageVO("Tatar", R.string.language_Tatar, "tt");
        languages.add(languageVO);
        languageVO = new LanguageVO("Telugu", R.string.language_Telugu, "te");
        languages.add(languageVO);

        languageVO = new LanguageVO("Thai", R.string.language_Thai, "th");
        languages.add(languageVO);
        languageVO = new LanguageVO("Tigrinya", R.string.language_Tigrinya, "ti");
        languages.add(languageVO);
        languageVO = new LanguageVO("Tsonga", R.string.language_Tsonga, "ts");
        languages.add(languageVO);
        languageVO = new LanguageVO("Turkish", R.string.language_Turkish, "tr");
        languages.add(languageVO);
        languageVO = new LanguageVO("Turkmen", R.string.language_Turkmen, "tk");
        languages.add(languageVO);

        // This entry is placed just before Ukrainian instead of at the start of the list. Its
        // position follows from the order of these add calls, not from its name.
        languageVO = new LanguageVO("Akan", R.string.language_Akan, "ak");
        languages.add(languageVO);
        languageVO = new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk");
        languages.add(languageVO);
        languageVO = new LanguageVO("Urdu", R.string.language_Urdu, "ur");
        languages.add(languageVO);
        languageVO = new LanguageVO("Uyghur", R.string.language_Uyghur, "ug");
        languages.add(languageVO);
        languageVO = new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz");
        languages.add(languageVO);

        languageVO = new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi");
        languages.add(languageVO);
        languageVO = new LanguageVO("Welsh", R.string.language_Welsh, "cy");
        languages.add(languageVO);
        languageVO = new LanguageVO("Xhosa", R.string.language_Xhosa, "xh");
        languages.add(languageVO);
        languageVO = new LanguageVO("Yiddish", R.string.language_Yiddish, "yi");
        languages.add(languageVO);
        languageVO = new LanguageVO("Yoruba", R.string.language_Yoruba, "yo");
        languages.add(languageVO);

        // This is the final add, so the list is complete when the method returns. getLanguages
        // relies on that, because it only checks that the field is non-null.
        languageVO = new LanguageVO("Zulu", R.string.language_Zulu, "zu");
        languages.add(languageVO);
    }


    /**
     * Builds the table on the first call and returns the cached list on every later call. The list
     * itself is returned, not a copy, so a caller that adds or removes entries changes what every
     * later caller receives.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        // A non-null field is taken as already built. If initLanguages were changed to assign the
        // field before filling it, a caller could see a partly built list.
        if (null == languages) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getName() {
        // Resolved through the context on each call, so the name follows the current locale's
        // string resources and is not cached.
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Has an empty body, because this class opens no resources of its own that would need
     * releasing.
     */
    @Override
    public void close() {

    }

    /**
     * Every request that gets past the null guard ends in dispatch with the same three arguments,
     * whatever the network state or the cached time. For example, an offline call with a valid
     * request and callback still reaches the dispatch in the else branch.
     */
    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // A null request or a null callback returns without any call. The callback is therefore
        // never invoked, and a caller waiting on it gets no answer.
        if (null != callback && null != translateVO) {
            // The && short-circuits, so the availability check runs only when a network connection
            // is reported. If either check fails, control goes to the else branch.
            if (TranslateUtils.isNetworkConnected(context) && TranslateUtils.isGoogleTranslateAvailable(context)) {
                // This method reads the key but never writes it. With no stored value the default
                // of 0 makes the gap equal to the current epoch time, which is far above the
                // limit.
                long aLong = MmkvCache.getInstance(context).getLong("GOOGLE_TRANSLATE_LAST_USER_TIME", 0L);
                // Read after the cached time, so the difference below is measured from the stored
                // time to now. A stored time later than the current clock gives a negative gap,
                // which falls to the second dispatch.
                long currentTimeMillis = System.currentTimeMillis();
                // A last-use time more than six seconds old is dispatched here, a recent one below
                if (currentTimeMillis - aLong > 6_000) {
                    // This engine sends no request of its own, so a stale time is dispatched too
                    // and the caller always gets an answer.
                    dispatch(context, translateVO, callback);
                    return;
                }
                // Reached only when the gap is 6000 ms or less. For example, with a stored
                // 1_000_000 and a current 1_004_000 the gap is 4000, the test fails, and this call
                // runs.
                dispatch(context, translateVO, callback);
            } else {
                // Offline or Google-unavailable requests are dispatched the same way.
                dispatch(context, translateVO, callback);
            }
        }
    }


    /**
     * A fixed identifier for this translator kind, returned unchanged on every call. Code that
     * selects translators by this number must use 38 to reach this class.
     */
    @Override
    public int getType() {
        return 38;
    }

    /**
     * A convenience overload that passes false as the second argument to the inherited
     * findLanguage. The result comes entirely from that method, which receives the code unchanged.
     */
    public LanguageVO findLanguage(String code) {
        return findLanguage(code, false);
    }
}
