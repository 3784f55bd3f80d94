/*
 * Translates through a remote HTTP service reached by TranslateHttpClient.requestPlus, and holds
 * no per-request state apart from a language list built on first use. translate first rejects one
 * fixed key value read through TranslateUtils.getKey. It then hands list requests straight to the
 * inherited dispatch method and single texts to translateText. translateText posts one request
 * built by buildRequest. It observes the response and falls back to dispatch whenever the response
 * is missing, has a non-zero code or carries no translations.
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

/**
 * google plus 翻译
 */
public class PlusTranslator extends DefaultTranslator {


    /**
     * Used for string resources, the key lookup and the HTTP client calls.
     */
    private final Context context;
    /**
     * Filled by initLanguages on the first getLanguages call and then reused.
     */
    private List<LanguageVO> languages;
    public PlusTranslator(Context context) {
        this.context=context;

    }

    /**
     * Each entry holds an English label, a display string resource and the language code for this
     * service, stored in the order added.
     */
    private void initLanguages(){
        languages=new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans",R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian,"sq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic,"am"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic,"ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian,"hy"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani,"az"));

        languages.add(new LanguageVO("Basque ", R.string.language_Basque,"eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian,"be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali,"bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian,"bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian,"bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan,"ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano,"ceb"));
        // Chinese appears as two entries here, simplified under zh-CN and traditional under zh-TW.
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese,"zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese,"zh-TW"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican,"co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian,"hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish,"da"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("English",R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ",R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian,"et"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish,"fi"));
        languages.add(new LanguageVO("French", R.string.language_French,"fr"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian,"fy"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician,"gl"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian,"ka"));
        languages.add(new LanguageVO("German", R.string.language_German,"de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek,"el"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati,"gu"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa,"ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian,"haw"));
        // Hebrew is registered under the code iw in this list.
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew,"iw"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic,"is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo,"ig"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish,"ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian,"it"));
        languages.add(new LanguageVO("Japanese",R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese,"jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada,"kn"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh,"kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer,"km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda,"rw"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean,"ko"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish,"ku"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz,"ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao,"lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin,"la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian,"lv"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian,"lt"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish,"lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian,"mk"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy,"mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay,"ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam,"ml"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese,"mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori,"mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi,"mr"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian,"mn"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese,"my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali,"ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian,"no"));
        languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja,"ny"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya,"or"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto,"ps"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian,"fa"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi,"pa"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian,"ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Scots", R.string.language_Scots,"gd"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian,"sr"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona,"sn"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi,"sd"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala,"si"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian,"sl"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali,"so"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish,"es"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese,"su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili,"sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish,"sv"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino,"tl"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik,"tg"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil,"ta"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar,"tt"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu,"te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai,"th"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen,"tk"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian,"uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu,"ur"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur,"ug"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek,"uz"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese,"vi"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh,"cy"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa,"xh"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish,"yi"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba,"yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu,"zu"));

    }


    @Override
    public List<LanguageVO> getLanguages() {

        // Builds the list only once, so every call returns the same instance.
        if(languages==null){
            initLanguages();
        }


        return languages;
    }

    @Override
    public String getName() {
        // Uses the same display-name resource as GoogleTranslator10.
        return context.getString(R.string.tranlsate_type_google);
    }


    /**
     * Nothing to release, because this class keeps no client or connection between calls.
     */
    @Override
    public void close(){


    }


    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // A null argument makes the method return without calling the callback.
        if(callback==null||translateVO==null){
            return;
        }

        // When the stored key equals this fixed value, the request is refused with code -99 and
        // the error_key_tips message, and nothing is sent.
        if ("a7521".equals(TranslateUtils.getKey(context))) {
            callback.onError(-99,context.getString(R.string.error_key_tips));
            return;
        }
        // Lists go straight to the inherited dispatch, while single texts first try this service's
        // own endpoint.
        if(translateVO instanceof ListTranslateVO){
            ListTranslateVO vo=(ListTranslateVO) translateVO;
            dispatch(context,vo,callback);
        }else {
            translateText(translateVO,callback);
        }
    }

    @Override
    public int getType(){
        // Fixed type code passed as the second argument of onSuccess from translateText.
        return 32;
    }



    /**
     * Only the target and the text are set on the request. The target is the getName() value of
     * the entry that findLanguage matches for dstLang. If nothing matches, the target is left at
     * whatever PlusTranslateReq holds by default.
     */
    @Override
    public BaseReq buildRequest(String content, String srcLang, String dstLang){

        PlusTranslateReq req=new PlusTranslateReq();
        LanguageVO dst=findLanguage(dstLang,false);
        if(dst!=null){
            req.setTarget(dst.getName());
        }
        req.setText(content);
        return req;

    }


    public void translateText(BaseTranslateVO vo, TranslateCallback callback){
        // Empty or null content is answered at once with onSuccess and no request is sent, so the
        // translate result is left untouched.
        if(TextUtils.isEmpty(vo.getContent())){
            callback.onSuccess(vo,getType(),false);
            return;
        }
        // The HTTP call returns an observable result. The observer registered with observeForever
        // runs for each value it emits.
        TranslateHttpClient.getInstance().requestPlus(context,buildRequest(vo.getContent(),vo.getSourceCountry(),vo.getToCountry()))
                .observeForever(resultLiveData->{
                    // Success needs all three checks: a non-null response, code 0 and a non-null
                    // translations object. For example, a response with code 0 but null
                    // translations does not pass.
                    if(resultLiveData!=null&&resultLiveData.getCode()==0&&resultLiveData.getTranslations()!=null){
                        vo.setTranslateResult(resultLiveData.getTranslations().getTranslation());
                        callback.onSuccess(vo,getType(),false);
                        return;
                    }
                    // Any other outcome, such as a null response or a non-zero code, hands the
                    // same request and callback to the inherited dispatch.
                    dispatch(context,vo,callback);
                });


    }

}
