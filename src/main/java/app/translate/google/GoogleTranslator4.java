/*
 * Translates single texts and batches of OCR results through TranslateHttpClient, using one JSON
 * shape both ways: {"translate":[{"w":text},...]}. translate runs a key-code check, then sends
 * ListTranslateVO to translateList, which builds its body with buildBatchRequest. Any other
 * request goes to translateText. The response's translated_json holds that shape as a string under
 * the key returned by getTo(). Both paths pass the request to the inherited dispatch method when
 * the result is missing, unsuccessful or unparsable, and translateList also does so when the item
 * count differs from what was sent.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.NlpTranslateJsonReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translator reporting type 11; it keeps no per-request state, so each call builds its own request
 * and observer lambda.
 */
public class GoogleTranslator4 extends DefaultTranslator {

    /**
     * Used for string resources, the key-code lookup and every HTTP call made by this class.
     */
    private final Context context;
    /**
     * Ordered table of LanguageVO entries, each pairing a label, a string resource and a language
     * code; filled by the constructor and rebuilt by getLanguages only if null.
     */
    private List<LanguageVO> languages;

    public GoogleTranslator4(Context context) {
        this.context = context;
        initLanguages();
    }

    /**
     * Assigns a fresh list rather than appending, so a second call does not duplicate entries.
     * Most codes have two letters, some have three (ceb, haw) or a region tag (zh-CN, zh-TW), and
     * Hebrew uses "iw".
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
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
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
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
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));

        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gd"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));

        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));

        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));

        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));

        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));

        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "ny"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));


        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));

        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));

        // Traditional Chinese is kept apart from the earlier Chinese entry only by its region tag,
        // zh-TW against zh-CN.
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));

    }

    @Override
    public List<LanguageVO> getLanguages() {
        // Fallback in case the field is null; after construction it already holds the full list.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getName() {
        // Resolved from resources on each call rather than cached, so it follows the context's
        // current configuration.
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Empty: the class holds only the context and the language list, and releases neither here.
     */
    @Override
    public void close() {

    }

    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {
        // A null argument ends the call silently, with no callback of any kind.
        if (callback == null || vo == null) return;
        // When the stored key code equals this fixed value, the request is refused with code -99
        // and a resource message before any network call is made.
        if ("a7521".equals(TranslateUtils.getKeyCode(context))) {
            callback.onError(-99, context.getString(R.string.error_key_tips));
            return;
        }
        // ListTranslateVO is tested first because it is also a BaseTranslateVO; every other
        // request takes the single-text path.
        if (vo instanceof ListTranslateVO) {
            translateList((ListTranslateVO) vo, callback);
        } else {
            translateText(vo, callback);
        }
    }



    @Override
    public int getType() {
        // Type id passed as the second argument of every onSuccess call in this class.
        return 11;
    }


    /**
     * Builds the batch body for translateList, keeping list order so results can be matched back
     * by index. If findLanguage finds no match, no target is set on the request. On JSONException
     * the request is returned without JSON set.
     */
    public BaseReq buildBatchRequest(List<OcrResultVO> list, String toCountry) {
        NlpTranslateJsonReq req = new NlpTranslateJsonReq();

        LanguageVO toLang = findLanguage(toCountry, false);
        if (toLang != null) {
            req.setTo(toLang.getName());
        }
        try {
            // each source text is sent as {"w": text} inside the "translate" array
            JSONObject contentsObj = new JSONObject();
            JSONArray arr = new JSONArray();
            // Example: items "Hi" and "Bye" give {"translate":[{"w":"Hi"},{"w":"Bye"}]}; an empty
            // list gives {"translate":[]}.
            for (OcrResultVO vo : list) {
                JSONObject item = new JSONObject();
                item.put("w", vo.getSourceStr());
                arr.put(item);
            }
            contentsObj.put("translate", arr);
            req.setJson(contentsObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return req;
    }


    public void translateText(BaseTranslateVO vo, TranslateCallback callback) {
        // Null or empty content is reported as success at once, with no request and no translation
        // result set on the vo.
        if (TextUtils.isEmpty(vo.getContent())) {
            callback.onSuccess(vo, getType(), false);
            return;
        }
        NlpTranslateJsonReq req = new NlpTranslateJsonReq();
        // Same target lookup as buildBatchRequest; with no match the request carries no target.
        LanguageVO toLang = findLanguage(vo.getToCountry(), false);
        if (toLang != null) {
            req.setTo(toLang.getName());
        }
        String conent = vo.getContent();
        // Each line becomes one item. split drops trailing empty strings, so "a\n\n" sends one
        // item, while "a\n\nb" keeps an empty middle item.
        String[] lines = conent.split("\n");
        try {
            JSONObject contentsObj = new JSONObject();
            JSONArray arr = new JSONArray();

            for (String line : lines) {
                JSONObject item = new JSONObject();
                item.put("w", line);
                arr.put(item);
            }
            contentsObj.put("translate", arr);
            req.setJson(contentsObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lambda runs when the client emits a result; it either reports success or hands the
        // request to dispatch.
        TranslateHttpClient.getInstance().translateJson(context, req).observeForever(result -> {
            // A null or unsuccessful result goes to dispatch instead of reaching onSuccess or
            // onError here.
            if (result == null || !result.isSuccess()) {
                dispatch(context, vo, callback);
                return;
            }
            JsonObject transJson = result.getTranslated_json();
            // The translated JSON is keyed by the value the result returns from getTo(); a missing
            // key is handled like a failed request.
            if (transJson == null || !transJson.has(result.getTo())) {
                dispatch(context, vo, callback);
                return;
            }

            String to = result.getTo();
            try {
                // The value is itself a JSON string in the request's {"translate":[...]} shape, so
                // it is parsed a second time with org.json.
                String jsonStr = transJson.get(to).getAsString();

                JSONArray arr = new JSONObject(jsonStr).getJSONArray("translate");
                int size = arr.length();
                StringBuilder sb = new StringBuilder();
                // Items are joined with "\n" in response order; unlike translateList, the count is
                // not compared with the number of lines sent. For example, returned items "Hola"
                // and "Adiós" give "Hola\nAdiós\n".
                for (int i = 0; i < size; i++) {
                    JSONObject item = arr.getJSONObject(i);
                    sb.append(item.getString("w"));
                    sb.append("\n");
                }
                // trim also removes whitespace at the start of the first line and at the end of
                // the last.
                vo.setTranslateResult(sb.toString().trim()); // drop the trailing line break
                callback.onSuccess(vo, getType(), false);
            } catch (Exception e) {
                e.printStackTrace();
                dispatch(context, vo, callback);
            }
        });
    }

    /**
     * Sends every OCR text in one request and writes each translation back into the matching
     * OcrResultVO with setDestStr. It passes true as the third onSuccess argument, where
     * translateText passes false.
     */
    public void translateList(ListTranslateVO vo, TranslateCallback callback) {
        List<OcrResultVO> list = vo.getOcrResultVOList();
        TranslateHttpClient.getInstance().translateJson(context, buildBatchRequest(list, vo.getToCountry())).observeForever(result -> {
            if (result == null || !result.isSuccess()) {
                dispatch(context, vo, callback);
                return;
            }
            JsonObject transJson = result.getTranslated_json();
            // Same key check as translateText: a translated_json without the getTo() key counts as
            // a failure.
            if (transJson == null || !transJson.has(result.getTo())) {
                dispatch(context, vo, callback);
                return;
            }

            String to = result.getTo();
            try {
                String jsonStr = transJson.get(to).getAsString();
                JSONArray arr = new JSONObject(jsonStr).getJSONArray("translate");
                int size = arr.length();
                // Results are matched to inputs by position. If, say, 3 texts are sent and 2 come
                // back, no item is written and the request goes to dispatch.
                if (size == list.size()) {
                    for (int i = 0; i < size; i++) {
                        JSONObject item = arr.getJSONObject(i);
                        OcrResultVO ocrResultVO = list.get(i);
                        ocrResultVO.setDestStr(item.getString("w"));
                    }
                    callback.onSuccess(vo, getType(), true);
                } else {
                    dispatch(context, vo, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dispatch(context, vo, callback);
            }
        });
    }

}
