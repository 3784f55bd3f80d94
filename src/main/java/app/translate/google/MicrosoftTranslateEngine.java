/*
 * Connects a remote translation service to the app's translator interface. It offers a fixed
 * language list, builds a request holding source and target codes, and sends texts as a JSON array
 * of objects with a "text" field. translate picks the single-text path or the OCR-list path by the
 * runtime type of the request object. Both paths watch the HTTP client's result. On code 200 with
 * usable items they write the translations back into the same request object and report success
 * with this engine's type; any other outcome hands the same request and callback to
 * translateWithFallback.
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

/**
 * Microsoft translation engine
 */
public class MicrosoftTranslateEngine extends DefaultTranslator {
    /**
     * Used to read the engine's display name, and passed to the HTTP client and to the fallback on
     * every request.
     */
    private final Context context;
    public MicrosoftTranslateEngine(Context context) {
        this.context = context;
    }

    /**
     * Stays null until the first getLanguages call fills it, then is reused.
     */
    private List<LanguageVO> languages;

    /**
     * Get Microsoft translation supported languages
     */
    @Override
    public List<LanguageVO> getLanguages() {
        // The list is built only once, so repeated calls return the same list instance rather than
        // a fresh copy.
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }

    /**
     * Builds a new list of 73 entries, replacing any earlier one; callers see the entries in the
     * order of the add calls.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        // Each entry takes an English label, a string resource for the shown name, and a code
        // string; Chinese uses a script-tagged code, as Traditional Chinese does further down.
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
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese,"vi"));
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

    /**
     * Get translation engine name
     */
    @Override
    public String getName() {
        // The name is resolved through the context, so it follows the app's current resource
        // configuration rather than a fixed string.
        return context.getString(R.string.tranlsate_type_microsfot);
    }

    /**
     * Close translation engine
     */
    @Override
    public void close() {

    }

    /**
     * translate
     */
    @Override
    public void translate(final BaseTranslateVO baseTranslateVO, final TranslateCallback translateCallback) {
        // Both null checks return without calling the callback, so a caller passing null receives
        // neither a success nor a fallback.
        if (translateCallback == null) {
            return;
        }
        if (baseTranslateVO == null) {
            return;
        }
        // A ListTranslateVO sends all its OCR items in one batched request; any other object is
        // sent as a single text.
        if (baseTranslateVO instanceof ListTranslateVO) {
            final ListTranslateVO listTranslateVO = (ListTranslateVO)baseTranslateVO;
            translateList(listTranslateVO, translateCallback);
        } else {
            translateText(baseTranslateVO, translateCallback);
        }
    }

    @Override
    public int getType() {
        // This value is passed as the engine type to onSuccess in both translation paths.
        return 31;
    }

    @Override
    public boolean isSupported() {
        // Reports false unconditionally.
        return false;
    }

    /**
     * Build Microsoft translation request body
     */
    public MicrosoftTranslateReq buildRequest(final String from, final String to) {
        // Each call returns a new request object, so concurrent translations do not share one.
        MicrosoftTranslateReq microsoftTranslateReq = new MicrosoftTranslateReq();
        // The target is resolved through findLanguage; if it is not found, an empty code is sent.
        final LanguageVO targetLans = findLanguage(to, false);
        final String targetLanguageCode = (targetLans != null) ? targetLans.getName() : "";
        // An unknown source becomes "auto" instead of an empty code. For example, an unrecognised
        // source with a known target "en" gives from "auto" and to "en".
        final LanguageVO fromLans = findLanguage(from, false);
        final String fromLanguageCode = (fromLans != null) ? fromLans.getName() : "auto";
        microsoftTranslateReq.setFrom(fromLanguageCode);
        microsoftTranslateReq.setTo(targetLanguageCode);
        return microsoftTranslateReq;
    }

    /**
     * Translate content (single translation)
     */
    public void translateText(final BaseTranslateVO baseTranslateVO, final TranslateCallback translateCallback) {
        // The body is a one-element array; content "Hi" becomes [{"text":"Hi"}].
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("text", baseTranslateVO.getContent());
        jsonArray.add(jsonObject);
        // Kept so the listener can report getType with the success.
        final MicrosoftTranslateEngine microsoftTranslateEngine = this;
        // The source and target come from the request object's country fields, and the listener
        // runs when the client publishes a result.
        TranslateHttpClient.getInstance().request(context, buildRequest(baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry()), jsonArray.toString()).observeForever(microsoftTranslateResult -> {
            if (microsoftTranslateResult != null) {
                // Only code 200 counts as a reply. A null result or any other code falls through
                // to the fallback at the end of the listener.
                if (microsoftTranslateResult.getCode() == 200) {
                    final List<MicrosoftTranslateItemResult> results = microsoftTranslateResult.getResult();
                    if (results != null && results.size() != 0) {
                        final int size = results.size();
                        // Only the first translation of each item is used, followed by a newline,
                        // and null items or items without translations are skipped. For example,
                        // items translated to "Hola" and "Mundo" build "Hola\nMundo\n", which trim
                        // turns into "Hola\nMundo".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < size; i++) {
                            MicrosoftTranslateItemResult microsoftTranslateItemResult = results.get(i);
                            if (microsoftTranslateItemResult != null) {
                                if (microsoftTranslateItemResult.getTranslations() == null || microsoftTranslateItemResult.getTranslations().size() == 0) {
                                    continue;
                                }
                                MicrosoftTranslateItemResult.MicrosoftTranslateText microsoftTranslateText = microsoftTranslateItemResult.getTranslations().get(0);
                                sb.append(microsoftTranslateText.getText());
                                sb.append("\n");
                            }
                        }
                        // If every item was skipped, the result is an empty string and success is
                        // still reported. Trim also strips leading and trailing whitespace from
                        // the translated text itself.
                        baseTranslateVO.setTranslateResult(sb.toString().trim());
                        // The third argument is false here and true in the list path.
                        translateCallback.onSuccess(baseTranslateVO, microsoftTranslateEngine.getType(), false);
                        // This return keeps the trailing fallback call below from running after a
                        // success.
                        return;
                    } else {
                        //Retry with other engine
                        translateWithFallback(context, baseTranslateVO, translateCallback);
                        // This return stops the fallback from being called a second time by the
                        // trailing call.
                        return;
                    }
                }
            }
            //Retry with other engine
            translateWithFallback(context, baseTranslateVO, translateCallback);
        });
    }

    /**
     * list translation
     */
    public synchronized void translateList(final ListTranslateVO listTranslateVO, final TranslateCallback translateCallback) {
        // The loop dereferences the list, so it must be non-null. Each OCR item adds one {"text":
        // sourceStr} object in list order, and that order is what lets replies be matched back by
        // index.
        final List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();
        JsonArray jsonArray = new JsonArray();
        for (OcrResultVO ocrResultVO : ocrResultVOList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("text", ocrResultVO.getSourceStr());
            jsonArray.add(jsonObject);
        }
        // Kept so the listener can report getType with the success.
        final MicrosoftTranslateEngine microsoftTranslateEngine = this;
        // Uses the list object's source and target fields to build a single request covering every
        // item.
        TranslateHttpClient.getInstance().request(context, buildRequest(listTranslateVO.getSourceCountry(), listTranslateVO.getToCountry()), jsonArray.toString()).observeForever(microsoftTranslateResult -> {
            if (microsoftTranslateResult != null) {
                // As in the single-text path, a null result or any code other than 200 reaches the
                // fallback at the end of the listener.
                if (microsoftTranslateResult.getCode() == 200) {
                    final List<MicrosoftTranslateItemResult> results = microsoftTranslateResult.getResult();
                    if (results != null && results.size() != 0) {
                        final int size = results.size();
                        // Replies are paired with OCR items by position, so any count mismatch
                        // sends the whole list to the fallback instead. For example, 3 items sent
                        // and 2 returned goes to the fallback, and no destStr is written.
                        if (size != ocrResultVOList.size()) {
                            //Retry with other engine
                            translateWithFallback(context, listTranslateVO, translateCallback);
                        } else {
                            for (int i = 0; i < size; i++) {
                                MicrosoftTranslateItemResult microsoftTranslateItemResult = results.get(i);
                                // A null item, or one with no translations, leaves that OCR item's
                                // destStr as it was, and success is still reported for the whole
                                // list.
                                if (microsoftTranslateItemResult != null) {
                                    if (microsoftTranslateItemResult.getTranslations() == null || microsoftTranslateItemResult.getTranslations().size() == 0) {
                                        continue;
                                    }
                                    MicrosoftTranslateItemResult.MicrosoftTranslateText microsoftTranslateText = microsoftTranslateItemResult.getTranslations().get(0);
                                    final String destStr = microsoftTranslateText.getText();
                                    // The translation is written into the caller's own OCR object
                                    // at the same index it was sent from.
                                    ocrResultVOList.get(i).setDestStr(destStr);
                                }
                            }
                            // The listTranslateVO passed to the callback is the same object whose
                            // items were just updated.
                            translateCallback.onSuccess(listTranslateVO, microsoftTranslateEngine.getType(), true);
                        }
                        // Covers both the mismatch and success branches, so neither also reaches
                        // the trailing fallback.
                        return;
                    } else {
                        //Retry with other engine
                        translateWithFallback(context, listTranslateVO, translateCallback);
                        // This return stops the fallback from running twice when the reply holds
                        // no items.
                        return;
                    }
                }
            }
            //Retry with other engine
            translateWithFallback(context, listTranslateVO, translateCallback);
        });
    }

}
