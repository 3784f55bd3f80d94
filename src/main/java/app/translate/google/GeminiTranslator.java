/*
 * A translator that lists its supported languages, reports its display name and type, and turns a
 * translation job into a chat-style prompt request. The translate entry point ignores calls with a
 * null job or callback. It sends list jobs to the OCR-text path and all other jobs to the
 * single-text path. The single-text path either reports empty content at once or builds a request
 * with buildRequest and hands it to the shared TranslateHttpClient singleton. The language list is
 * built on the first getLanguages call and kept in a field for the object's lifetime.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.http.req.ChatGPTTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;

import java.util.ArrayList;
import java.util.List;

public class GeminiTranslator extends DefaultTranslator {

    /**
     * Needed for two things: resolving the name string resource in getName and being passed to the
     * HTTP client in translateSingle.
     */
    private final Context context;
    /**
     * Stays null until getLanguages first runs, and then holds the list built by initLanguages.
     */
    private List<LanguageVO> languages;

    /**
     * Construction only stores the context and writes a debug log line, so no network or language
     * setup happens here.
     */
    public GeminiTranslator(Context context) {
        this.context = context;
        logInit();
    }

    /**
     * Concatenates the source string of each OCR result, in list order, putting a newline after
     * every one. Results "Hi" and "There" give "Hi\nThere\n", with a trailing newline. An empty
     * list gives "". A null list throws NullPointerException when the for-each loop starts.
     */
    private String joinOcrText(List<OcrResultVO> ocrResultVOS) {
        StringBuilder text = new StringBuilder();
        for (OcrResultVO ocrResult : ocrResultVOS) {
            // StringBuilder.append(String) writes a null source string as the four characters
            // "null" instead of skipping it.
            text.append(ocrResult.getSourceStr()).append("\n");
        }
        return text.toString();
    }

    /**
     * Assigns a fresh list to the field each time it runs. Each entry pairs an English label, a
     * string resource id used for display, and the language code that goes out with requests. The
     * order of the add calls below is the order getLanguages returns.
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
        // Chinese appears twice, with the region-tagged codes zh-CN and zh-TW, so the two scripts
        // can be chosen separately.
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
        // This code carries a script subtag ("mni-Mtei") instead of a bare two- or three-letter
        // code, so anything that matches codes must compare the whole string.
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
     * Builds the list lazily on the first call. Every later call returns that same list object,
     * not a copy, so a change a caller makes to the returned list is seen by all later callers.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Resolved from resources on each call, so the name follows the context's current
     * configuration and is never cached.
     */
    @Override
    public String getName() {
        return context.getString(R.string.name_gemini_str);
    }

    @Override
    public void close() {

    }

    /**
     * Dispatch entry point. ListTranslateVO is checked with instanceof because it can be cast from
     * BaseTranslateVO, so a list job must not fall through to the single-text path.
     */
    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback callback) {
        // When either argument is null, nothing is reported, so a caller waiting on the callback
        // gets no success or failure.
        if (null == callback || null == baseTranslateVO) {
            return;
        }
        if (baseTranslateVO instanceof ListTranslateVO) {
            translateList((ListTranslateVO) baseTranslateVO, callback);
        } else {
            translateSingle(baseTranslateVO, callback);
        }
    }

    /**
     * Fixed identifier for this translator. translateSingle also passes it to callback.onSuccess
     * so the receiver can tell which translator answered.
     */
    @Override
    public int getType() {
        return 35;
    }

    /**
     * Produces a ChatGPTTranslateReq and returns it as a BaseReq. The source and target strings
     * are put into the prompt text exactly as given, without converting codes to names.
     */
    @Override
    public BaseReq buildRequest(String inputText,
                                String sourceLanguage,
                                String targetLanguage) {
        ChatGPTTranslateReq request = new ChatGPTTranslateReq();
        findLanguage(targetLanguage, false);

        request.setModel("gpt-3.5-turbo-instruct");
        request.setRole("user");
        // With inputText "Hello", sourceLanguage "en" and targetLanguage "fr", the content
        // becomes: Translate the following en text to fr: "{Hello}". The input sits inside braces
        // inside double quotes. Quotes or braces already in the input are not escaped.
        String prompt = "Translate the following " + sourceLanguage + " text to " + targetLanguage + ": "
                + "\"" + "{" + inputText + "}" + "\"";
        request.setContent(prompt);
        return request;
    }

    /**
     * Called once from the constructor, so each instance writes one debug marker when created.
     */
    public void logInit() {
        Logger.logDebug("=========initGemini=============");
    }

    /**
     * Assumes a non-null job and callback. translate checks this before calling, but a direct
     * caller of this public method gets no such check.
     */
    public void translateSingle(BaseTranslateVO baseTranslateVO, TranslateCallback callback)  {
        // TextUtils.isEmpty is true for both null and zero-length content. That case reports
        // success right away with the unchanged job, this translator's type and false, and makes
        // no HTTP call.
        if (TextUtils.isEmpty(baseTranslateVO.getContent())) {
            callback.onSuccess(baseTranslateVO, getType(), false);
            return;
        }
        // Non-empty content is sent as a request built from the job's content, source country and
        // target country. The request goes through the TranslateHttpClient singleton, and the
        // returned observable is subscribed with observeForever, an observer that is not tied to
        // any lifecycle.
        TranslateHttpClient.getInstance().translateChatGpt(context, buildRequest(baseTranslateVO.getContent(),
                baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry()))
                .observeForever(chatGPTTranslateResult -> {

                });
    }

    /**
     * Takes the list of OCR results in the job and merges them into a single newline-separated
     * block with joinOcrText.
     */
    public void translateList(ListTranslateVO baseTranslateVO, TranslateCallback callback) {
        // A null OCR result list makes joinOcrText throw here, because this path has no null
        // check.
        String content = joinOcrText(baseTranslateVO.getOcrResultVOList());
        Logger.logDebug("content:" + content);
    }

}
