/*
 * Translates text through the DeepSeek chat API, either one text at a time or a whole list of OCR
 * blocks in a single request. translate is the entry point: it rejects one key value, checks the
 * AI subscription, then hands the work to translateSingle or translateList. Both build a chat
 * request whose system prompt names the target language in Chinese, using the Chinese-locale
 * resources made in the constructor. The first choice in the reply is written back into the
 * caller's value object. A failed call, an empty reply or a reply that cannot be parsed goes to
 * dispatch instead of onSuccess. The language list is built lazily on the first getLanguages call
 * and then reused.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mg.base.GsonUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.DeepSeekContentReq;
import com.mg.translation.http.req.DeepSeekTranslateReq;
import com.mg.translation.http.result.DeepSeekMessageResult;
import com.mg.translation.http.result.DeepSeekTranslationResult;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class DeepSeekTranslator extends DefaultTranslator {
    private final Context context;
    /**
     * Stays null until the first getLanguages call fills it through initLanguages; after that the
     * same list instance is returned each time.
     */
    private List<LanguageVO> languages;
    // Resources in the Chinese locale, used for the language names in the prompt
    private Resources resources;

    /**
     * Copies the context's Configuration before changing its locale, so the caller's own
     * configuration and resources are left untouched. Only the derived resources are kept.
     */
    public DeepSeekTranslator(Context context){
        this.context = context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.CHINA);
        // createConfigurationContext returns a separate context whose resources resolve strings
        // for the Chinese locale; getName still uses the original context and so follows the app's
        // locale.
        Context chinaContext = context.createConfigurationContext(configuration);
        resources = chinaContext.getResources();
    }

    // System prompt; when multi is set the model is asked to answer with a JSON array of translations
    @NonNull
    private List<DeepSeekContentReq> buildSystemMessages(String toCountry, boolean multi) {
        // Returns a mutable list holding only the system message, so buildRequest and
        // buildListRequest can append the user message after it.
        List<DeepSeekContentReq> messages = new ArrayList<>();

        DeepSeekContentReq msg1 = new DeepSeekContentReq();
        msg1.setRole("system");
        // The target code is looked up through the inherited findLanguage. Only when an entry is
        // found is its name resource resolved.
        LanguageVO languageVO2 = findLanguage(toCountry,false);
        String toCountryStr = null;
        if (languageVO2 != null) {
            // getIconRes supplies the string resource given as the second constructor argument in
            // initLanguages. For example, the entry with code "fr" carries
            // R.string.language_French, and it is read here from the Chinese resources so the
            // prompt names French in Chinese.
            toCountryStr = resources.getString(languageVO2.getIconRes());
        }
        // Both prompts tell the model, in Chinese, to translate the user's input into the target
        // language with natural style. The multi variant also asks it to return only a list of the
        // form ["translated1","translated2"], which is the shape translateList later parses with
        // JSONArray.
        if (multi) {
            msg1.setContent("你是一个多语言翻译专家，将用户输入的内容翻译成" + toCountryStr + "，对于非" + toCountryStr + "内容，它将提供" + toCountryStr + "翻译结果。用户可以向助手发送需要翻译的内容，助手会回答相应的翻译结果，并确保符合" + toCountryStr
                    + "语言习惯，你可以调整语气和风格，并考虑到某些词语的文化内涵和地区差异。同时作为翻译家，需将原文翻译成具有信达雅标准的译文,目标是创作出既忠于原作精神，又符合目标语言文化和读者审美的翻译。请只返回翻译后的列表并以这样的格式返回:\"[\"translated1\",\"translated2\"]\",其中translated1、translated2为翻译后的文本。}");
        } else {
            msg1.setContent("你是一个多语言翻译专家，将用户输入的内容翻译成" + toCountryStr
                    + "，对于非" + toCountryStr + "内容，它将提供" + toCountryStr
                    + "翻译结果。用户可以向助手发送需要翻译的内容，助手会回答相应的翻译结果，并确保符合" + toCountryStr
                    + "语言习惯，你可以调整语气和风格，并考虑到某些词语的文化内涵和地区差异。同时作为翻译家，需将原文翻译成具有信达雅标准的译文,目标是创作出既忠于原作精神，又符合目标语言文化和读者审美的翻译。");
        }
        // The system message must come first in the list, because both request builders add the
        // user message after it.
        messages.add(msg1);
        return messages;
    }

    /**
     * Lazy initialisation without synchronisation: two threads calling this at the same time on a
     * fresh instance could each run initLanguages.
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
        // Resolved with the original context, so the name follows the app's current locale. It is
        // also embedded in the subscription error message in translate.
        return context.getString(R.string.deepSeek_name);
    }

    /**
     * No connection or cache is held by this class, so there is nothing to release here.
     */
    @Override
    public void close() {

    }

    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback callback) {
        // A missing callback or value object returns at once, with no error reported and no
        // request sent.
        if(callback == null || baseTranslateVO == null){
            return;
        }
        // The key is read again on every call, so a changed key takes effect on the next
        // translation without rebuilding the translator.
        String key = TranslateUtils.getDeepSeekKey(context);
        // this key value is rejected with an error
        if("a7521".equals(key)){
            // The error goes out with code -99 and a localized hint. No request is sent and the
            // subscription check is skipped.
            callback.onError(-99,context.getString(R.string.error_key_tips));
            return;
        }
        // This check runs only after the key check, so a rejected key is reported before a missing
        // subscription.
        boolean isSubscribed = TranslateUtils.isAiSubscribed(context);
        if(!isSubscribed){
            // Code -301 carries a message built from the settings title, this translator's name
            // and the subscription tip, joined as "title:name tip".
            callback.onError(-301, context.getString(R.string.translation_setting_translation_title)+":"+getName()+" "+context.getString(R.string.vip_sub_ai_tip_str));
            return;
        }
        // ListTranslateVO is a subtype of BaseTranslateVO, so it must be tested first. Without
        // this branch a list request would fall into translateSingle and send only getContent.
        if(baseTranslateVO instanceof ListTranslateVO){
            translateList((ListTranslateVO) baseTranslateVO,callback);
        }else{
            translateSingle(baseTranslateVO,callback);
        }
    }

    @Override
    public int getType() {
        // The fixed type value that every onSuccess call in this class reports for this
        // translator.
        return 43;
    }

    @Override
    public BaseReq buildRequest(String text, String from, String to) {
        // The request carries exactly two messages: the single-text system prompt, then the raw
        // text as the user message.
        List<DeepSeekContentReq> deepSeekContentReqs = buildSystemMessages(to,false);
        DeepSeekContentReq contentReq = new DeepSeekContentReq();
        contentReq.setRole("user");
        contentReq.setContent(text);
        deepSeekContentReqs.add(contentReq);
        DeepSeekTranslateReq req = new DeepSeekTranslateReq(deepSeekContentReqs);
        // The model name is set on each request, so single and list requests go to the same model.
        req.setModel("deepseek-chat");
        return req;
    }
    
    public BaseReq buildListRequest(List<String> list, String from, String to) {
        List<DeepSeekContentReq> deepSeekContentReqs = buildSystemMessages(to,true);
        DeepSeekContentReq contentReq = new DeepSeekContentReq();
        contentReq.setRole("user");
        // The source strings are serialized into one JSON text, so the model sees all blocks in
        // one message and can answer with an array in matching order.
        contentReq.setContent(GsonUtils.toJson2(list));
        deepSeekContentReqs.add(contentReq);
        DeepSeekTranslateReq req = new DeepSeekTranslateReq(deepSeekContentReqs);
        req.setModel("deepseek-chat");
        return req;
    }

    /**
     * The result is written into translateVO itself and that same object is passed to the
     * callback.
     */
    public void translateSingle(BaseTranslateVO translateVO, TranslateCallback callback){
        String text = translateVO.getContent();
        // Null or empty content counts as success with no network call. translateResult is left
        // unset and the list flag is false.
        if(TextUtils.isEmpty(text)){
            callback.onSuccess(translateVO,getType(),false);
            return;
        }
        String from = translateVO.getSourceCountry();
        String to = translateVO.getToCountry();
        BaseReq req = buildRequest(text,from,to);
        // The response arrives through an observer rather than a return value, so the callback
        // fires later, once the HTTP client publishes a result.
        TranslateHttpClient.getInstance().requestDeepSeek(context,req).observeForever(deepSeekTranslationResult -> {
            // A null result or any nonzero code counts as a failure. Every failure branch below
            // passes the original, unchanged value object to dispatch.
            if(deepSeekTranslationResult == null || deepSeekTranslationResult.getCode() != 0){
                dispatch(context,translateVO,callback);
                return;
            }
            List<DeepSeekTranslationResult.DeepSeekChoices> choices = deepSeekTranslationResult.getChoices();
            if(choices == null || choices.isEmpty()){
                dispatch(context,translateVO,callback);
                return;
            }
            // Only the first choice is read; any further choices in the reply are ignored.
            DeepSeekTranslationResult.DeepSeekChoices result = choices.get(0);
            if(result == null){
                dispatch(context,translateVO,callback);
                return;
            }
            DeepSeekMessageResult messageResult = result.getMessage();
            if(messageResult == null){
                dispatch(context,translateVO,callback);
                return;
            }
            // The message content is stored as returned, with no trimming. Unlike translateList,
            // an empty content here is still reported as success.
            translateVO.setTranslateResult(messageResult.getContent());
            // The third argument is false here and true in translateList, which tells the callback
            // whether the OCR list or the single result was filled.
            callback.onSuccess(translateVO,getType(),false);
        });
    }

    /**
     * The lock covers only building and sending the request. The observer body runs later, after
     * this method has returned and released the lock.
     */
    public synchronized void translateList(ListTranslateVO listTranslateVO, TranslateCallback callback){
        List<OcrResultVO> list = listTranslateVO.getOcrResultVOList();
        // Replies are mapped back to OCR blocks by index, so these texts must stay in the same
        // order as the list they were taken from.
        List<String> sourceTextvos = TranslateUtils.getSourceTexts(list);
        BaseReq req = buildListRequest(sourceTextvos,listTranslateVO.getSourceCountry(), listTranslateVO.getToCountry());
        TranslateHttpClient.getInstance().requestDeepSeek(context,req).observeForever(deepSeekTranslationResult -> {
            if (deepSeekTranslationResult == null || deepSeekTranslationResult.getCode() != 0) {
                dispatch(context, listTranslateVO, callback);
                return;
            }
            List<DeepSeekTranslationResult.DeepSeekChoices> choices = deepSeekTranslationResult.getChoices();
            if (choices == null || choices.isEmpty()){
                dispatch(context, listTranslateVO, callback);
                return;
            }
            DeepSeekTranslationResult.DeepSeekChoices result = choices.get(0);
            if (result == null) {
                dispatch(context, listTranslateVO, callback);
                return;
            }
            DeepSeekMessageResult messageResult = result.getMessage();
            if (messageResult == null) {
                dispatch(context, listTranslateVO, callback);
                return;
            }
            // An empty or null content is sent to dispatch, because it cannot be parsed as the
            // JSON array the multi prompt asks for.
            String content = messageResult.getContent();
            if(TextUtils.isEmpty(content)){
                dispatch(context, listTranslateVO, callback);
                return;
            }
            try {
                // Throws when the model returns anything other than a bare JSON array, such as
                // prose around the list. The catch below then hands the request to dispatch.
                JSONArray jsonArray = new JSONArray(content);
                // The reply must have exactly one entry per OCR block. For example, three blocks
                // with a reply of ["a","b"] fail this check, so no destStr is written and the
                // request goes to dispatch.
                if(jsonArray.length() != list.size()){
                    dispatch(context, listTranslateVO, callback);
                    return;
                }
                // Entry i is written to block i in place, so the callback receives the same OCR
                // objects, now holding their translations.
                for(int i = 0; i < jsonArray.length(); i++){
                    OcrResultVO ocrResultVO = list.get(i);
                    ocrResultVO.setDestStr(jsonArray.getString(i));
                }
                // Success is reported only after every block has been written, with the list flag
                // set to true.
                callback.onSuccess(listTranslateVO, getType(),true);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception raised while parsing or writing lands here and is treated like the
                // other failure paths.
                dispatch(context, listTranslateVO, callback);
            }
        });
    }

    /**
     * Each entry holds a display name, a string resource for the localized name and a language
     * code sent or matched elsewhere. Entries are added in a fixed order, which is the order
     * getLanguages returns.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans",R.string.language_Afrikaans,"af"));
        languages.add(new LanguageVO("Albanian",R.string.language_Albanian,"sq"));
        languages.add(new LanguageVO("Amharic",R.string.language_Amharic,"am"));
        languages.add(new LanguageVO("Arabic",R.string.language_Arabic,"ar"));
        languages.add(new LanguageVO("Armenian",R.string.language_Armenian,"hy"));
        languages.add(new LanguageVO("Assamese",R.string.language_Assamese,"as"));
        languages.add(new LanguageVO("Aymara",R.string.language_Aymara,"ay"));
        languages.add(new LanguageVO("Azerbaijani",R.string.language_Azerbaijani,"az"));
        languages.add(new LanguageVO("Bambara",R.string.language_Bambara,"bm"));
        languages.add(new LanguageVO("Basque ",R.string.language_Basque,"eu"));
        languages.add(new LanguageVO("Belarusian",R.string.language_Belarusian,"be"));
        languages.add(new LanguageVO("Bengali",R.string.language_Bengali,"bn"));
        languages.add(new LanguageVO("Bhojpuri",R.string.language_Bhojpuri,"bho"));
        languages.add(new LanguageVO("Bosnian",R.string.language_Bosnian,"bs"));
        languages.add(new LanguageVO("Bulgaria",R.string.language_Bulgarian,"bg"));
        languages.add(new LanguageVO("Catalan",R.string.language_Catalan,"ca"));
        languages.add(new LanguageVO("Cebuano",R.string.language_Cebuano,"ceb"));
        // Simplified and Traditional Chinese are separate entries with the region-qualified codes
        // "zh-CN" and "zh-TW" rather than a bare "zh".
        languages.add(new LanguageVO("Chinese",R.string.language_Chinese,"zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese",R.string.language_Traditional_Chinese,"zh-TW"));
        languages.add(new LanguageVO("Corsican",R.string.language_Corsican,"co"));
        languages.add(new LanguageVO("Croatian",R.string.language_Croatian,"hr"));
        languages.add(new LanguageVO("Czech",R.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Danish",R.string.language_Danish,"da"));
        languages.add(new LanguageVO("Dhivehi",R.string.language_Dhivehi,"dv"));
        languages.add(new LanguageVO("Dogri",R.string.language_Dogri,"doi"));
        languages.add(new LanguageVO("Dutch",R.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("English",R.string.language_English,"en"));
        languages.add(new LanguageVO("Esperanto ",R.string.language_Esperanto,"eo"));
        languages.add(new LanguageVO("Estonian",R.string.language_Estonian,"et"));
        languages.add(new LanguageVO("Ewe",R.string.language_Ewe,"ee"));
        languages.add(new LanguageVO("Filipino",R.string.language_Filipino,"fil"));
        languages.add(new LanguageVO("Finnish",R.string.language_Finnish,"fi"));
        languages.add(new LanguageVO("French",R.string.language_French,"fr"));
        languages.add(new LanguageVO("Frisian",R.string.language_Frisian,"fy"));
        languages.add(new LanguageVO("Galician",R.string.language_Galician,"gl"));
        languages.add(new LanguageVO("Georgian",R.string.language_Georgian,"ka"));
        languages.add(new LanguageVO("German",R.string.language_German,"de"));
        languages.add(new LanguageVO("Greek",R.string.language_Greek,"el"));
        languages.add(new LanguageVO("Guarani",R.string.language_Guarani,"gn"));
        languages.add(new LanguageVO("Gujarati",R.string.language_Gujarati,"gu"));
        languages.add(new LanguageVO("Haitian",R.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Hausa",R.string.language_Hausa,"ha"));
        languages.add(new LanguageVO("Hawaiian",R.string.language_Hawaiian,"haw"));
        languages.add(new LanguageVO("Hebrew",R.string.language_Hebrew,"he"));
        languages.add(new LanguageVO("Hindi",R.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Hmong",R.string.language_Hmong,"hmn"));
        languages.add(new LanguageVO("Hungarian",R.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Icelandic",R.string.language_Icelandic,"is"));
        languages.add(new LanguageVO("Igbo",R.string.language_Igbo,"ig"));
        languages.add(new LanguageVO("Ilocano",R.string.language_Ilocano,"ilo"));
        languages.add(new LanguageVO("Indonesian",R.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("irish",R.string.language_Irish,"ga"));
        languages.add(new LanguageVO("Italian",R.string.language_Italian,"it"));
        languages.add(new LanguageVO("Japanese",R.string.language_Japanese,"ja"));
        languages.add(new LanguageVO("Javanese",R.string.language_Javanese,"jv"));
        languages.add(new LanguageVO("Kannada",R.string.language_Kannada,"kn"));
        languages.add(new LanguageVO("Kazakh",R.string.language_Kazakh,"kk"));
        languages.add(new LanguageVO("Khmer",R.string.language_Khmer,"km"));
        languages.add(new LanguageVO("Kinyarwanda",R.string.language_Kinyarwanda,"rw"));
        languages.add(new LanguageVO("Konkani",R.string.language_Konkani,"gom"));
        languages.add(new LanguageVO("Korean",R.string.language_Korean,"ko"));
        languages.add(new LanguageVO("Krio",R.string.language_Krio,"kri"));
        languages.add(new LanguageVO("Kurdish",R.string.language_Kurdish,"ku"));
        // Sorani has its own entry and code "ckb", separate from the general Kurdish entry with
        // "ku".
        languages.add(new LanguageVO("Sorani",R.string.language_Sorani,"ckb"));
        languages.add(new LanguageVO("Kyrgyz",R.string.language_Kyrgyz,"ky"));
        languages.add(new LanguageVO("Lao",R.string.language_Lao,"lo"));
        languages.add(new LanguageVO("Latin",R.string.language_Latin,"la"));
        languages.add(new LanguageVO("Latvian",R.string.language_Latvian,"lv"));
        languages.add(new LanguageVO("Lingala",R.string.language_Lingala,"ln"));
        languages.add(new LanguageVO("Lithuanian",R.string.language_Lithuanian,"lt"));
        languages.add(new LanguageVO("Luganda",R.string.language_Luganda,"lg"));
        languages.add(new LanguageVO("Luxembourgish",R.string.language_Luxembourgish,"lb"));
        languages.add(new LanguageVO("Macedonian",R.string.language_Macedonian,"mk"));
        languages.add(new LanguageVO("Maithili",R.string.language_Maithili,"mai"));
        languages.add(new LanguageVO("Malagasy",R.string.language_Malagasy,"mg"));
        languages.add(new LanguageVO("Malay",R.string.language_Malay,"ms"));
        languages.add(new LanguageVO("Malayalam",R.string.language_Malayalam,"ml"));
        languages.add(new LanguageVO("Maltese",R.string.language_Maltese,"mt"));
        languages.add(new LanguageVO("Maori",R.string.language_Maori,"mi"));
        languages.add(new LanguageVO("Marathi",R.string.language_Marathi,"mr"));
        // Some codes carry a script subtag, as here, so they must be matched as whole strings
        // rather than as two-letter prefixes.
        languages.add(new LanguageVO("Meiteilon",R.string.language_Meiteilon,"mni-Mtei"));
        languages.add(new LanguageVO("Mizo",R.string.language_Mizo,"lus"));
        languages.add(new LanguageVO("Mongolian ",R.string.language_Mongolian,"mn"));
        languages.add(new LanguageVO("Burmese",R.string.language_Burmese,"my"));
        languages.add(new LanguageVO("Nepali",R.string.language_Nepali,"ne"));
        languages.add(new LanguageVO("Norwegian",R.string.language_Norwegian,"no"));
        languages.add(new LanguageVO("Chichewa",R.string.language_Chichewa,"ny"));
        languages.add(new LanguageVO("Oriya",R.string.language_Oriya,"or"));
        languages.add(new LanguageVO("Oromo",R.string.language_Oromo,"om"));
        languages.add(new LanguageVO("Pashto",R.string.language_Pashto,"ps"));
        languages.add(new LanguageVO("Persian",R.string.language_Persian,"fa"));
        languages.add(new LanguageVO("Polish",R.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Portuguese",R.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Punjabi",R.string.language_Punjabi,"pa"));
        languages.add(new LanguageVO("Quechua",R.string.language_Quechua,"qu"));
        languages.add(new LanguageVO("Romanian",R.string.language_Romanian,"ro"));
        languages.add(new LanguageVO("Russian",R.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Samoan",R.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Sanskrit",R.string.language_Sanskrit,"sa"));
        languages.add(new LanguageVO("Gaelic",R.string.language_Gaelic,"gd"));
        languages.add(new LanguageVO("Sepedi",R.string.language_Sepedi,"nso"));
        languages.add(new LanguageVO("Serbian",R.string.language_Serbian,"sr"));
        languages.add(new LanguageVO("Southern_Sotho",R.string.language_Southern_Sotho,"st"));
        languages.add(new LanguageVO("Shona",R.string.language_Shona,"sn"));
        languages.add(new LanguageVO("Sindhi",R.string.language_Sindhi,"sd"));
        languages.add(new LanguageVO("Sinhala",R.string.language_Sinhala,"si"));
        languages.add(new LanguageVO("Slovak",R.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Slovenian",R.string.language_Slovenian,"sl"));
        languages.add(new LanguageVO("Somali",R.string.language_Somali,"so"));
        languages.add(new LanguageVO("Spanish",R.string.language_Spanish,"es"));
        languages.add(new LanguageVO("Sundanese",R.string.language_Sundanese,"su"));
        languages.add(new LanguageVO("Swahili",R.string.language_Swahili,"sw"));
        languages.add(new LanguageVO("Swedish",R.string.language_Swedish,"sv"));
        languages.add(new LanguageVO("Tagalog",R.string.language_Tagalog,"tl"));
        languages.add(new LanguageVO("Tajik",R.string.language_Tajik,"tg"));
        languages.add(new LanguageVO("Tamil",R.string.language_Tamil,"ta"));
        languages.add(new LanguageVO("Tatar",R.string.language_Tatar,"tt"));
        languages.add(new LanguageVO("Telugu",R.string.language_Telugu,"te"));
        languages.add(new LanguageVO("Thai",R.string.language_Thai,"th"));
        languages.add(new LanguageVO("Tigrinya",R.string.language_Tigrinya,"ti"));
        languages.add(new LanguageVO("Tsonga",R.string.language_Tsonga,"ts"));
        languages.add(new LanguageVO("Turkish",R.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Turkmen",R.string.language_Turkmen,"tk"));
        // This entry is added after Turkmen rather than in alphabetical order, so the list order
        // follows insertion, not name.
        languages.add(new LanguageVO("Akan",R.string.language_Akan,"ak"));
        languages.add(new LanguageVO("Ukrainian",R.string.language_Ukrainian,"uk"));
        languages.add(new LanguageVO("Urdu",R.string.language_Urdu,"ur"));
        languages.add(new LanguageVO("Uyghur",R.string.language_Uyghur,"ug"));
        languages.add(new LanguageVO("Uzbek ",R.string.language_Uzbek,"uz"));
        languages.add(new LanguageVO("Vietnamese",R.string.language_Vietnamese,"vi"));
        languages.add(new LanguageVO("Welsh",R.string.language_Welsh,"cy"));
        languages.add(new LanguageVO("Xhosa",R.string.language_Xhosa,"xh"));
        languages.add(new LanguageVO("Yiddish",R.string.language_Yiddish,"yi"));
        languages.add(new LanguageVO("Yoruba",R.string.language_Yoruba,"yo"));
        languages.add(new LanguageVO("Zulu",R.string.language_Zulu,"zu"));
    }
}
