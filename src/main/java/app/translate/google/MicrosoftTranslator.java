/*
 * Translates text through a Microsoft translation endpoint reached via TranslateHttpClient, either
 * as one string or as a batch of OCR results. translate picks the path from the request's runtime
 * type. Both paths serialize the input into a JSON array of {"text": ...} objects, build a from/to
 * request through buildRequest and the lazily built language table, and then observe the returned
 * result. A good response is written back into the same value object and reported through the
 * callback. A null result, a non-200 code, an empty result list or, for batches, a count mismatch
 * hands the request to the inherited dispatch instead.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mg.translation.R;
import com.mg.translation.http.req.MicrosoftTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;

import java.util.ArrayList;
import java.util.List;

public class MicrosoftTranslator extends DefaultTranslator {

    /**
     * Language table, null until getLanguages first builds it. Each entry pairs a display name, a
     * string resource and the code this service expects, and buildRequest resolves languages
     * through findLanguage.
     */
    private List<LanguageVO> languages;
    /**
     * Used for the display name, and passed to the HTTP client and to dispatch on every failure
     * path.
     */
    private final Context context;

    public MicrosoftTranslator(Context context) {
        this.context = context;
    }

    @Override
    public void close() {

    }

    @Override
    public int getType() {
        // Identifier of this translator, passed back in every onSuccess call made here.
        return 15;
    }

    @Override
    public boolean isSupported() {
        // Always reports false, whatever the configuration or input.
        return false;
    }

    /**
     * Codes use the service's own tags, so the two Chinese scripts are told apart as zh-Hans and
     * zh-Hant, and Serbian is sent as sr-Cyrl.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-Hans"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Mauritian_Creole", R.string.language_Mauritian_Creole, "ht"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr-Cyrl"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-Hant"));
        languages.add(new LanguageVO("Kashmiri", R.string.language_Kashmiri, "kas"));
    }


    @Override
    public List<LanguageVO> getLanguages() {
        // The table is created on the first call and the same list instance is returned
        // afterwards, so changes a caller makes to it persist.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getName() {
        // The name comes from a localized string resource, so it follows the device locale.
        return context.getString(R.string.tranlsate_type_microsfot);
    }

    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        // A null request or callback ends the call at once: nothing is sent and no callback fires.
        if (translateCallback == null || baseTranslateVO == null) {
            return;
        }
        // Lists are translated in one batch
        if (baseTranslateVO instanceof ListTranslateVO) {
            // A batch goes out as a single HTTP call, and each OCR entry gets its own translation.
            translateList((ListTranslateVO) baseTranslateVO, translateCallback);
        } else {
            translateSingle(baseTranslateVO, translateCallback);
        }

    }


    /**
     * Resolves both country keys through findLanguage and copies each match's name into the
     * request. A target that can't be found leaves the to field empty, while an unknown source
     * falls back to "auto". For example, an unmatched source and an unmatched target give
     * from="auto" and to="".
     */
    public MicrosoftTranslateReq buildRequest(String sourceCountry, String toCountry) {
        MicrosoftTranslateReq microsoftTranslateReq = new MicrosoftTranslateReq();
        LanguageVO languageVO = findLanguage(toCountry, false);
        String targetName = "";
        if (languageVO != null) {
            targetName = languageVO.getName();
        }
        microsoftTranslateReq.setTo(targetName);
        languageVO = findLanguage(sourceCountry, false);
        String sourceName = "auto";
        if (languageVO != null) {
            sourceName = languageVO.getName();
        }
        microsoftTranslateReq.setFrom(sourceName);
        return microsoftTranslateReq;
    }

    /**
     * Sends the whole content as one JSON element, e.g. [{"text":"Hello"}], so line breaks inside
     * it reach the service unchanged.
     */
    public void translateSingle(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("text", baseTranslateVO.getContent());
        jsonArray.add(jsonObject);
        String requestBodyStr = jsonArray.toString();
        TranslateHttpClient.getInstance().translateMicrosoft(context, buildRequest(baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry()), requestBodyStr)
                .observeForever(microsoftTranslateResult -> {
                    // A null result or any code other than 200 counts as failure and goes to
                    // dispatch without touching the request object.
                    if (microsoftTranslateResult == null || microsoftTranslateResult.getCode() != 200) {
                        dispatch(context, baseTranslateVO, translateCallback);
                        return;
                    }
                    List<MicrosoftTranslateItemResult> microsoftTranslateItemResultList = microsoftTranslateResult.getResult();
                    if (microsoftTranslateItemResultList == null || microsoftTranslateItemResultList.isEmpty()) {
                        dispatch(context, baseTranslateVO, translateCallback);
                        return;
                    }
                    // The first translation of each item is joined with newlines and then trimmed:
                    // items "Bonjour" and "Monde" give "Bonjour\nMonde". If every item lacks
                    // translations, the result is an empty string and onSuccess still fires.
                    int destCount = microsoftTranslateItemResultList.size();
                    StringBuilder destStr = new StringBuilder();
                    // Items without translations are skipped
                    for (int i = 0; i < destCount; i++) {
                        MicrosoftTranslateItemResult microsoftTranslateItemResult = microsoftTranslateItemResultList.get(i);
                        if (microsoftTranslateItemResult == null || microsoftTranslateItemResult.getTranslations() == null || microsoftTranslateItemResult.getTranslations().isEmpty()) {
                            continue;
                        }
                        // Only the first translation of an item is used; any further ones are
                        // ignored.
                        String dest = microsoftTranslateItemResult.getTranslations().get(0).getText();
                        destStr.append(dest).append("\n");
                    }
                    String result = destStr.toString().trim();
                    baseTranslateVO.setTranslateResult(result);
                    // The false flag marks a single-text result; the batch path passes true.
                    translateCallback.onSuccess(baseTranslateVO, getType(), false);
                });
    }

    /**
     * Batch path: one JSON element per OCR result, in list order, so response index i belongs to
     * ocrResultVOList index i. Translations are stored on the OCR objects themselves rather than
     * in a combined string.
     */
    public synchronized void translateList(ListTranslateVO listTranslateVO, TranslateCallback translateCallback) {
        List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();
        JsonArray jsonArray = new JsonArray();
        // A null list throws here; an empty list sends [] and then relies on the service's reply.
        for (OcrResultVO ocrResultVO : ocrResultVOList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("text", ocrResultVO.getSourceStr());
            jsonArray.add(jsonObject);
        }
        String requestBodyStr = jsonArray.toString();
        TranslateHttpClient.getInstance().translateMicrosoft(context, buildRequest(listTranslateVO.getSourceCountry(), listTranslateVO.getToCountry()), requestBodyStr)
                .observeForever(microsoftTranslateResult -> {
                    if (microsoftTranslateResult == null || microsoftTranslateResult.getCode() != 200) {
                        dispatch(context, listTranslateVO, translateCallback);
                        return;
                    }
                    // Failure checks mirror the single path: a null result, a non-200 code or an
                    // empty list all go to dispatch.
                    List<MicrosoftTranslateItemResult> microsoftTranslateItemResultList = microsoftTranslateResult.getResult();
                    if (microsoftTranslateItemResultList == null || microsoftTranslateItemResultList.isEmpty()) {
                        dispatch(context, listTranslateVO, translateCallback);
                        return;
                    }
                    int destCount = microsoftTranslateItemResultList.size();
                    // Results are written back only when the counts match
                    if (destCount != ocrResultVOList.size()) {
                        dispatch(context, listTranslateVO, translateCallback);
                        return;
                    }
                    for (int i = 0; i < destCount; i++) {
                        MicrosoftTranslateItemResult microsoftTranslateItemResult = microsoftTranslateItemResultList.get(i);
                        // An item with no translations is skipped, so that OCR entry keeps
                        // whatever destStr it had, and the batch is still reported as a success.
                        if (microsoftTranslateItemResult == null || microsoftTranslateItemResult.getTranslations() == null || microsoftTranslateItemResult.getTranslations().isEmpty()) {
                            continue;
                        }
                        String dest = microsoftTranslateItemResult.getTranslations().get(0).getText();
                        ocrResultVOList.get(i).setDestStr(dest);
                    }
                    // The true flag marks a batch result; listTranslateVO comes back with its OCR
                    // entries updated in place.
                    translateCallback.onSuccess(listTranslateVO, getType(), true);
                });
    }


}
