package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.AppResources;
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
     * Online counterpart to GoogleTranslator10. Single texts first go through TranslateHttpClient
     * with a PlusTranslateReq. Lists, and single texts whose request does not succeed, go to
     * dispatch.
     */
    private final Context context;
    private List<LanguageVO> languages;
    public PlusTranslator(Context context) {
        this.context=context;

    }

    /**
     * Codes here differ from the offline list for the same languages. Chinese is split into
     * "zh-CN" and "zh-TW", Hebrew uses "iw" and Vietnamese uses "vi". buildRequest sends getName()
     * of the matched entry as the target, so these values reach the service.
     */
    private void initLanguages(){
        languages=new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans",AppResources.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", AppResources.string.language_Albanian,"sq"));
        languages.add(new LanguageVO("Amharic", AppResources.string.language_Amharic,"am"));
        languages.add(new LanguageVO("Arabic", AppResources.string.language_Arabic,"ar"));
        languages.add(new LanguageVO("Armenian", AppResources.string.language_Armenian,"hy"));
        languages.add(new LanguageVO("Azerbaijani", AppResources.string.language_Azerbaijani,"az"));

        languages.add(new LanguageVO("Basque ", AppResources.string.language_Basque,"eu"));
        languages.add(new LanguageVO("Belarusian", AppResources.string.language_Belarusian,"be"));
        languages.add(new LanguageVO("Bengali", AppResources.string.language_Bengali,"bn"));
        languages.add(new LanguageVO("Bosnian", AppResources.string.language_Bosnian,"bs"));
        languages.add(new LanguageVO("Bulgaria", AppResources.string.language_Bulgarian,"bg"));
        languages.add(new LanguageVO("Catalan", AppResources.string.language_Catalan,"ca"));
        languages.add(new LanguageVO("Cebuano", AppResources.string.language_Cebuano,"ceb"));
        languages.add(new LanguageVO("Chinese", AppResources.string.language_Chinese,"zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", AppResources.string.language_Traditional_Chinese,"zh-TW"));
        languages.add(new LanguageVO("Corsican", AppResources.string.language_Corsican,"co"));
        languages.add(new LanguageVO("Croatian", AppResources.string.language_Croatian,"hr"));
        languages.add(new LanguageVO("Czech", AppResources.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Danish", AppResources.string.language_Danish,"da"));
        languages.add(new LanguageVO("Dutch", AppResources.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("English",AppResources.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ",AppResources.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", AppResources.string.language_Estonian,"et"));
        languages.add(new LanguageVO("Finnish", AppResources.string.language_Finnish,"fi"));
        languages.add(new LanguageVO("French", AppResources.string.language_French,"fr"));
        languages.add(new LanguageVO("Frisian", AppResources.string.language_Frisian,"fy"));
        languages.add(new LanguageVO("Galician", AppResources.string.language_Galician,"gl"));
        languages.add(new LanguageVO("Georgian", AppResources.string.language_Georgian,"ka"));
        languages.add(new LanguageVO("German", AppResources.string.language_German,"de"));
        languages.add(new LanguageVO("Greek", AppResources.string.language_Greek,"el"));
        languages.add(new LanguageVO("Gujarati", AppResources.string.language_Gujarati,"gu"));
        languages.add(new LanguageVO("Haitian", AppResources.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Hausa", AppResources.string.language_Hausa,"ha"));
        languages.add(new LanguageVO("Hawaiian", AppResources.string.language_Hawaiian,"haw"));
        languages.add(new LanguageVO("Hebrew", AppResources.string.language_Hebrew,"iw"));
        languages.add(new LanguageVO("Hindi", AppResources.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Hungarian", AppResources.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Icelandic", AppResources.string.language_Icelandic,"is"));
        languages.add(new LanguageVO("Igbo", AppResources.string.language_Igbo,"ig"));
        languages.add(new LanguageVO("Indonesian", AppResources.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("irish", AppResources.string.language_Irish,"ga"));
        languages.add(new LanguageVO("Italian", AppResources.string.language_Italian,"it"));
        languages.add(new LanguageVO("Japanese",AppResources.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", AppResources.string.language_Javanese,"jv"));
        languages.add(new LanguageVO("Kannada", AppResources.string.language_Kannada,"kn"));
        languages.add(new LanguageVO("Kazakh", AppResources.string.language_Kazakh,"kk"));
        languages.add(new LanguageVO("Khmer", AppResources.string.language_Khmer,"km"));
        languages.add(new LanguageVO("Kinyarwanda", AppResources.string.language_Kinyarwanda,"rw"));
        languages.add(new LanguageVO("Korean", AppResources.string.language_Korean,"ko"));
        languages.add(new LanguageVO("Kurdish", AppResources.string.language_Kurdish,"ku"));
        languages.add(new LanguageVO("Kyrgyz", AppResources.string.language_Kyrgyz,"ky"));
        languages.add(new LanguageVO("Lao", AppResources.string.language_Lao,"lo"));
        languages.add(new LanguageVO("Latin", AppResources.string.language_Latin,"la"));
        languages.add(new LanguageVO("Latvian", AppResources.string.language_Latvian,"lv"));
        languages.add(new LanguageVO("Lithuanian", AppResources.string.language_Lithuanian,"lt"));
        languages.add(new LanguageVO("Luxembourgish", AppResources.string.language_Luxembourgish,"lb"));
        languages.add(new LanguageVO("Macedonian", AppResources.string.language_Macedonian,"mk"));
        languages.add(new LanguageVO("Malagasy", AppResources.string.language_Malagasy,"mg"));
        languages.add(new LanguageVO("Malay", AppResources.string.language_Malay,"ms"));
        languages.add(new LanguageVO("Malayalam", AppResources.string.language_Malayalam,"ml"));
        languages.add(new LanguageVO("Maltese", AppResources.string.language_Maltese,"mt"));
        languages.add(new LanguageVO("Maori", AppResources.string.language_Maori,"mi"));
        languages.add(new LanguageVO("Marathi", AppResources.string.language_Marathi,"mr"));
        languages.add(new LanguageVO("Mongolian ", AppResources.string.language_Mongolian,"mn"));
        languages.add(new LanguageVO("Burmese", AppResources.string.language_Burmese,"my"));
        languages.add(new LanguageVO("Nepali", AppResources.string.language_Nepali,"ne"));
        languages.add(new LanguageVO("Norwegian", AppResources.string.language_Norwegian,"no"));
        languages.add(new LanguageVO("Nyanja", AppResources.string.language_Nyanja,"ny"));
        languages.add(new LanguageVO("Oriya", AppResources.string.language_Oriya,"or"));
        languages.add(new LanguageVO("Pashto", AppResources.string.language_Pashto,"ps"));
        languages.add(new LanguageVO("Persian", AppResources.string.language_Persian,"fa"));
        languages.add(new LanguageVO("Polish", AppResources.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Portuguese", AppResources.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Punjabi", AppResources.string.language_Punjabi,"pa"));
        languages.add(new LanguageVO("Romanian", AppResources.string.language_Romanian,"ro"));
        languages.add(new LanguageVO("Russian", AppResources.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Samoan", AppResources.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Scots", AppResources.string.language_Scots,"gd"));
        languages.add(new LanguageVO("Serbian", AppResources.string.language_Serbian,"sr"));
        languages.add(new LanguageVO("Shona", AppResources.string.language_Shona,"sn"));
        languages.add(new LanguageVO("Sindhi", AppResources.string.language_Sindhi,"sd"));
        languages.add(new LanguageVO("Sinhala", AppResources.string.language_Sinhala,"si"));
        languages.add(new LanguageVO("Slovak", AppResources.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Slovenian", AppResources.string.language_Slovenian,"sl"));
        languages.add(new LanguageVO("Somali", AppResources.string.language_Somali,"so"));
        languages.add(new LanguageVO("Spanish", AppResources.string.language_Spanish,"es"));
        languages.add(new LanguageVO("Sundanese", AppResources.string.language_Sundanese,"su"));
        languages.add(new LanguageVO("Swahili", AppResources.string.language_Swahili,"sw"));
        languages.add(new LanguageVO("Swedish", AppResources.string.language_Swedish,"sv"));
        languages.add(new LanguageVO("Filipino", AppResources.string.language_Filipino,"tl"));
        languages.add(new LanguageVO("Tajik", AppResources.string.language_Tajik,"tg"));
        languages.add(new LanguageVO("Tamil", AppResources.string.language_Tamil,"ta"));
        languages.add(new LanguageVO("Tatar", AppResources.string.language_Tatar,"tt"));
        languages.add(new LanguageVO("Telugu", AppResources.string.language_Telugu,"te"));
        languages.add(new LanguageVO("Thai", AppResources.string.language_Thai,"th"));
        languages.add(new LanguageVO("Turkish", AppResources.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Turkmen", AppResources.string.language_Turkmen,"tk"));
        languages.add(new LanguageVO("Ukrainian", AppResources.string.language_Ukrainian,"uk"));
        languages.add(new LanguageVO("Urdu", AppResources.string.language_Urdu,"ur"));
        languages.add(new LanguageVO("Uyghur", AppResources.string.language_Uyghur,"ug"));
        languages.add(new LanguageVO("Uzbek ", AppResources.string.language_Uzbek,"uz"));
        languages.add(new LanguageVO("Vietnamese", AppResources.string.language_Vietnamese,"vi"));
        languages.add(new LanguageVO("Welsh", AppResources.string.language_Welsh,"cy"));
        languages.add(new LanguageVO("Xhosa", AppResources.string.language_Xhosa,"xh"));
        languages.add(new LanguageVO("Yiddish", AppResources.string.language_Yiddish,"yi"));
        languages.add(new LanguageVO("Yoruba", AppResources.string.language_Yoruba,"yo"));
        languages.add(new LanguageVO("Zulu", AppResources.string.language_Zulu,"zu"));

    }


    /**
     * The list is built on the first call, and later calls return the same list instance.
     */
    @Override
    public List<LanguageVO> getLanguages() {

        if(languages==null){
            initLanguages();
        }


        return languages;
    }

    /**
     * This is the same display name as GoogleTranslator10, so only getType tells the two apart.
     */
    @Override
    public String getName() {
        return context.getString(AppResources.string.tranlsate_type_google);
    }


    /**
     * No client or connection is held, so there is nothing to release.
     */
    @Override
    public void close(){


    }


    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // With either argument null, no callback is ever invoked.
        if(callback==null||translateVO==null){
            return;
        }

        // This is checked before any request. When the stored key equals this value, the call
        // fails with -99, and neither dispatch nor the HTTP request runs.
        if ("a7521".equals(TranslateUtils.getKey(context))) {
            callback.onError(-99,context.getString(AppResources.string.error_key_tips));
            return;
        }
        // Lists skip this class's own HTTP request and go straight to dispatch. Only single texts
        // try it first.
        if(translateVO instanceof ListTranslateVO){
            ListTranslateVO vo=(ListTranslateVO) translateVO;
            dispatch(context,vo,callback);
        }else {
            translateText(translateVO,callback);
        }
    }

    /**
     * This value is reported through onSuccess and is distinct from the 3 returned by
     * GoogleTranslator10.
     */
    @Override
    public int getType(){
        return 32;
    }



    /**
     * srcLang is not used, so the request carries only text and target. An unresolved dstLang
     * leaves the target unset while the text is still sent.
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
        // Empty or null content succeeds at once, with no request made and no translation result
        // set on the vo.
        if(TextUtils.isEmpty(vo.getContent())){
            callback.onSuccess(vo,getType(),false);
            return;
        }
        // Observed with observeForever, so delivery of the result does not depend on any lifecycle
        // owner.
        TranslateHttpClient.getInstance().request(context,buildRequest(vo.getContent(),vo.getSourceCountry(),vo.getToCountry()))
                .observeForever(resultLiveData->{
                    // Only a non-null result with code 0 and non-null translations counts as
                    // success. Anything else, including a null emission, hands the same vo and
                    // callback to dispatch.
                    if(resultLiveData!=null&&resultLiveData.getCode()==0&&resultLiveData.getTranslations()!=null){
                        vo.setTranslateResult(resultLiveData.getTranslations().getTranslation());
                        callback.onSuccess(vo,getType(),false);
                        return;
                    }
                    dispatch(context,vo,callback);
                });


    }

}
