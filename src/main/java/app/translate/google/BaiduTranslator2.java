package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.AnalyticsEvents;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.AppResources;
import com.mg.translation.http.req.MeTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Translator backed by the Baidu service. It checks two conditions first, then sends one batched
 * request. When a check fails or a request fails, it hands the same VO and callback to dispatch()
 * so another translator can handle it.
 */
public class BaiduTranslator2 extends DefaultTranslator {
    private final Context context;
    private List<LanguageVO> languages;

    public BaiduTranslator2(Context context) {
        this.context = context;
    }

    /**
     * Fills the list that getLanguages() returns, in insertion order. Each entry holds a name, a
     * string resource for display and a short code. buildRequest sends the name field. The code
     * "kon" appears twice, for Congo and for Kongo, so a lookup by code cannot tell those two
     * apart.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", AppResources.string.language_Chinese,"zh"));
        languages.add(new LanguageVO("English",AppResources.string.language_English,"en"));
        languages.add(new LanguageVO("Japanese",AppResources.string.language_Japanese,"jp"));
        languages.add(new LanguageVO("French",AppResources.string.language_French,"fra"));
        languages.add(new LanguageVO("Spanish",AppResources.string.language_Spanish,"spa"));
        languages.add(new LanguageVO("Korean",AppResources.string.language_Korean,"kor"));
        languages.add(new LanguageVO("Russian",AppResources.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Thai",AppResources.string.language_Thai,"th"));
        languages.add(new LanguageVO("Portuguese",AppResources.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Italian",AppResources.string.language_Italian,"it"));
        languages.add(new LanguageVO("German",AppResources.string.language_German,"de"));
        languages.add(new LanguageVO("Greek",AppResources.string.language_Greek,"el"));
        languages.add(new LanguageVO("Dutch",AppResources.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("Polish",AppResources.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Arabic",AppResources.string.language_Arabic,"ara"));
        languages.add(new LanguageVO("Bulgaria",AppResources.string.language_Bulgaria,"bul"));
        languages.add(new LanguageVO("Estonian",AppResources.string.language_Estonian,"est"));
        languages.add(new LanguageVO("Danish",AppResources.string.language_Danish,"dan"));
        languages.add(new LanguageVO("Finnish",AppResources.string.language_Finnish,"fin"));
        languages.add(new LanguageVO("Czech",AppResources.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Romanian",AppResources.string.language_Romanian,"rom"));
        languages.add(new LanguageVO("Slovenian",AppResources.string.language_Slovenian,"slo"));
        languages.add(new LanguageVO("Swedish",AppResources.string.language_Swedish,"swe"));
        languages.add(new LanguageVO("Hungarian",AppResources.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Vietnamese",AppResources.string.language_Vietnamese,"vie"));
        languages.add(new LanguageVO("Traditional_Chinese",AppResources.string.language_Traditional_Chinese,"cht"));

        languages.add(new LanguageVO("Albanian",AppResources.string.language_Albanian,"alb"));
        languages.add(new LanguageVO("Aragorn",AppResources.string.language_Aragorn,"arg"));
        languages.add(new LanguageVO("Aymara",AppResources.string.language_Aymara,"aym"));
        languages.add(new LanguageVO("Ossetian",AppResources.string.language_Ossetian,"oss"));
        languages.add(new LanguageVO("Oriya",AppResources.string.language_Oriya,"ori"));
        languages.add(new LanguageVO("irish",AppResources.string.language_Irish,"gle"));
        languages.add(new LanguageVO("Algerian_Arabic",AppResources.string.language_Algerian_Arabic,"arq"));
        languages.add(new LanguageVO("Amharic",AppResources.string.language_Amharic,"amh"));
        languages.add(new LanguageVO("Azerbaijani",AppResources.string.language_Azerbaijani,"aze"));
        languages.add(new LanguageVO("Oromo",AppResources.string.language_Oromo,"orm"));
        languages.add(new LanguageVO("Persian",AppResources.string.language_Persian,"per"));
        languages.add(new LanguageVO("Occitan",AppResources.string.language_Occitan,"oci"));
        languages.add(new LanguageVO("Akan",AppResources.string.language_Akan,"aka"));
        languages.add(new LanguageVO("Assamese",AppResources.string.language_Assamese,"asm"));
        languages.add(new LanguageVO("Bashkir",AppResources.string.language_Bashkir,"bak"));
        languages.add(new LanguageVO("Belarusian",AppResources.string.language_Belarusian,"bel"));
        languages.add(new LanguageVO("Bumba",AppResources.string.language_Bumba,"bem"));
        languages.add(new LanguageVO("Baluchi",AppResources.string.language_Baluchi,"bal"));
        languages.add(new LanguageVO("Bhojpur",AppResources.string.language_Bhojpur,"bho"));
        languages.add(new LanguageVO("Berber",AppResources.string.language_Berber,"ber"));
        languages.add(new LanguageVO("Northern_Sami",AppResources.string.language_Northern_Sami,"sme"));
        languages.add(new LanguageVO("Biling",AppResources.string.language_Biling,"bli"));
        languages.add(new LanguageVO("Icelandic",AppResources.string.language_Icelandic,"ice"));
        languages.add(new LanguageVO("Breton",AppResources.string.language_Breton,"bre"));
        languages.add(new LanguageVO("Pampanga",AppResources.string.language_Pampanga,"pam"));
        languages.add(new LanguageVO("Northern_Sotho",AppResources.string.language_Northern_Sotho,"ped"));
        languages.add(new LanguageVO("Bislama",AppResources.string.language_Bislama,"bis"));
        languages.add(new LanguageVO("Bosnian",AppResources.string.language_Bosnian,"bos"));
        languages.add(new LanguageVO("Chuvash",AppResources.string.language_Chuvash,"chv"));
        languages.add(new LanguageVO("Tsunga",AppResources.string.language_Tsunga,"tso"));
        languages.add(new LanguageVO("Shan",AppResources.string.language_Shan,"sha"));
        languages.add(new LanguageVO("Teton",AppResources.string.language_Teton,"tet"));
        languages.add(new LanguageVO("Tatar",AppResources.string.language_Tatar,"tat"));
        languages.add(new LanguageVO("Dhivehi",AppResources.string.language_Dhivehi,"div"));
        languages.add(new LanguageVO("Sanskrit",AppResources.string.language_Sanskrit,"san"));
        languages.add(new LanguageVO("Faroese",AppResources.string.language_Faroese,"fao"));
        languages.add(new LanguageVO("Filipino",AppResources.string.language_Filipino,"fil"));
        languages.add(new LanguageVO("Friuli",AppResources.string.language_Friuli,"fri"));
        languages.add(new LanguageVO("Fulani",AppResources.string.language_Fulani,"ful"));
        languages.add(new LanguageVO("Gaelic",AppResources.string.language_Gaelic,"gla"));
        languages.add(new LanguageVO("Khmer",AppResources.string.language_Khmer,"hkm"));
        languages.add(new LanguageVO("Gujarati",AppResources.string.language_Gujarati,"guj"));
        languages.add(new LanguageVO("Guarani",AppResources.string.language_Guarani,"grn"));
        languages.add(new LanguageVO("Congo",AppResources.string.language_Congo,"kon"));
        languages.add(new LanguageVO("Greenlandic",AppResources.string.language_Greenlandic,"kal"));
        languages.add(new LanguageVO("Ancient_Greek",AppResources.string.language_Ancient_Greek,"gra"));
        languages.add(new LanguageVO("Highland_Sorbian",AppResources.string.language_Highland_Sorbian,"ups"));
        languages.add(new LanguageVO("Georgian",AppResources.string.language_Georgian,"geo"));
        languages.add(new LanguageVO("Hakachin",AppResources.string.language_Hakachin,"hak"));
        languages.add(new LanguageVO("Hausa",AppResources.string.language_Hausa,"hau"));
        languages.add(new LanguageVO("Montenegrin",AppResources.string.language_Montenegrin,"mot"));
        languages.add(new LanguageVO("Hupa",AppResources.string.language_Hupa,"hup"));

        languages.add(new LanguageVO("Haitian",AppResources.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Kyrgyz",AppResources.string.language_Kyrgyz,"kir"));
        languages.add(new LanguageVO("Catalan",AppResources.string.language_Catalan,"cat"));
        languages.add(new LanguageVO("Galician",AppResources.string.language_Galician,"glg"));
        languages.add(new LanguageVO("Kabyle",AppResources.string.language_Kabyle,"kab"));
        languages.add(new LanguageVO("Kashubian",AppResources.string.language_Kashubian,"kah"));
        languages.add(new LanguageVO("Corsican",AppResources.string.language_Corsican,"cos"));

        languages.add(new LanguageVO("Klingon",AppResources.string.language_Klingon,"kli"));
        languages.add(new LanguageVO("Kashmiri",AppResources.string.language_Kashmiri,"kas"));
        languages.add(new LanguageVO("Kannada",AppResources.string.language_Kannada,"kan"));
        languages.add(new LanguageVO("Cornish",AppResources.string.language_Cornish,"cor"));
        languages.add(new LanguageVO("Hmong",AppResources.string.language_Hmong,"hmn"));
        languages.add(new LanguageVO("Creek",AppResources.string.language_Creek,"cre"));
        languages.add(new LanguageVO("Croatian",AppResources.string.language_Croatian,"hrv"));
        languages.add(new LanguageVO("Konkani",AppResources.string.language_Konkani,"kok"));
        languages.add(new LanguageVO("Kanuri",AppResources.string.language_Kanuri,"kau"));
        languages.add(new LanguageVO("Xhosa",AppResources.string.language_Xhosa,"xho"));
        languages.add(new LanguageVO("Quechua",AppResources.string.language_Quechua,"que"));
        languages.add(new LanguageVO("Latin",AppResources.string.language_Latin,"lat"));
        languages.add(new LanguageVO("Latjalai",AppResources.string.language_Latjalai,"lag"));
        languages.add(new LanguageVO("Lingala",AppResources.string.language_Lingala,"lin"));
        languages.add(new LanguageVO("Rusynian",AppResources.string.language_Rusynian,"ruy"));
        languages.add(new LanguageVO("Romansh",AppResources.string.language_Romansh,"roh"));
        languages.add(new LanguageVO("Lao",AppResources.string.language_Lao,"lao"));
        languages.add(new LanguageVO("Latvian",AppResources.string.language_Latvian,"lav"));
        languages.add(new LanguageVO("Luganda",AppResources.string.language_Luganda,"lug"));
        languages.add(new LanguageVO("Kinyarwanda",AppResources.string.language_Kinyarwanda,"kin"));
        languages.add(new LanguageVO("Romani",AppResources.string.language_Romani,"ro"));
        languages.add(new LanguageVO("Limburgish",AppResources.string.language_Limburgish,"lim"));
        languages.add(new LanguageVO("Luxembourgish",AppResources.string.language_Luxembourgish,"ltz"));
        languages.add(new LanguageVO("Lithuanian",AppResources.string.language_Lithuanian,"lit"));
        languages.add(new LanguageVO("Logical_language",AppResources.string.language_Logical_language,"loj"));
        languages.add(new LanguageVO("Marathi",AppResources.string.language_Marathi,"mar"));
        languages.add(new LanguageVO("Macedonian",AppResources.string.language_Macedonian,"mac"));
        languages.add(new LanguageVO("Manks",AppResources.string.language_Manks,"glv"));
        languages.add(new LanguageVO("Bengali",AppResources.string.language_Bengali,"ben"));
        languages.add(new LanguageVO("Norwegian",AppResources.string.language_Norwegian,"nor"));
        languages.add(new LanguageVO("Pashto",AppResources.string.language_Pashto,"pus"));
        languages.add(new LanguageVO("Malay",AppResources.string.language_Malay,"may"));
        languages.add(new LanguageVO("Malagasy",AppResources.string.language_Malagasy,"mg"));
        languages.add(new LanguageVO("Marshallese",AppResources.string.language_Marshallese,"mah"));
        languages.add(new LanguageVO("Mauritian_Creole",AppResources.string.language_Mauritian_Creole,"mau"));
        languages.add(new LanguageVO("Maltese",AppResources.string.language_Maltese,"mlt"));
        languages.add(new LanguageVO("Burmese",AppResources.string.language_Burmese,"bur"));
        languages.add(new LanguageVO("Malayalam",AppResources.string.language_Malayalam,"mal"));
        languages.add(new LanguageVO("Maithili",AppResources.string.language_Maithili,"mai"));
        languages.add(new LanguageVO("Maori",AppResources.string.language_Maori,"mao"));
        languages.add(new LanguageVO("Neapolitan",AppResources.string.language_Neapolitan,"nea"));
        languages.add(new LanguageVO("Southern_Sotho",AppResources.string.language_Southern_Sotho,"sot"));
        languages.add(new LanguageVO("Punjabi",AppResources.string.language_Punjabi,"pan"));
        languages.add(new LanguageVO("Nepali",AppResources.string.language_Nepali,"nep"));
        languages.add(new LanguageVO("Papiamento",AppResources.string.language_Papiamento,"pap"));
        languages.add(new LanguageVO("Chichewa",AppResources.string.language_Chichewa,"nya"));
        languages.add(new LanguageVO("Twi",AppResources.string.language_Twi,"twi"));
        languages.add(new LanguageVO("Cherokee",AppResources.string.language_Cherokee,"chr"));
        languages.add(new LanguageVO("Sardinian",AppResources.string.language_Sardinian,"srd"));
        languages.add(new LanguageVO("Serbian",AppResources.string.language_Serbian,"srp"));
        languages.add(new LanguageVO("Somali",AppResources.string.language_Somali,"som"));
        languages.add(new LanguageVO("Samoan",AppResources.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Songhai",AppResources.string.language_Songhai,"sol"));
        languages.add(new LanguageVO("Swahili",AppResources.string.language_Swahili,"swa"));
        languages.add(new LanguageVO("Turkish",AppResources.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Tagalog",AppResources.string.language_Tagalog,"tgl"));
        languages.add(new LanguageVO("Telugu",AppResources.string.language_Telugu,"tel"));
        languages.add(new LanguageVO("Tamil",AppResources.string.language_Tamil,"tam"));
        languages.add(new LanguageVO("Tunisian_Arabic",AppResources.string.language_Tunisian_Arabic,"tua"));
        languages.add(new LanguageVO("Sinhala",AppResources.string.language_Sinhala,"sin"));
        languages.add(new LanguageVO("Slovak",AppResources.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Tajik",AppResources.string.language_Tajik,"tgk"));
        languages.add(new LanguageVO("Tigrinya",AppResources.string.language_Tigrinya,"tir"));
        languages.add(new LanguageVO("Turkmen",AppResources.string.language_Turkmen,"tuk"));
        languages.add(new LanguageVO("Ukrainian",AppResources.string.language_Ukrainian,"ukr"));
        languages.add(new LanguageVO("Venda",AppResources.string.language_Venda,"ven"));
        languages.add(new LanguageVO("Walloon",AppResources.string.language_Walloon,"wln"));
        languages.add(new LanguageVO("Wolof",AppResources.string.language_Wolof,"wol"));
        languages.add(new LanguageVO("Hebrew",AppResources.string.language_Hebrew,"heb"));
        languages.add(new LanguageVO("Frisian",AppResources.string.language_Frisian,"fry"));
        languages.add(new LanguageVO("Lower_Sorbian",AppResources.string.language_Lower_Sorbian,"los"));
        languages.add(new LanguageVO("Cebuano",AppResources.string.language_Cebuano,"ceb"));
        languages.add(new LanguageVO("Welsh",AppResources.string.language_Welsh,"wel"));
        languages.add(new LanguageVO("Urdu",AppResources.string.language_Urdu,"urd"));
        languages.add(new LanguageVO("Silesian",AppResources.string.language_Silesian,"sil"));
        languages.add(new LanguageVO("Hawaiian",AppResources.string.language_Hawaiian,"haw"));
        languages.add(new LanguageVO("Sindhi",AppResources.string.language_Sindhi,"snd"));
        languages.add(new LanguageVO("Syriac",AppResources.string.language_Syriac,"syr"));
        languages.add(new LanguageVO("Hiliganun",AppResources.string.language_Hiliganun,"hil"));
        languages.add(new LanguageVO("Shona",AppResources.string.language_Shona,"sna"));
        languages.add(new LanguageVO("Sundanese",AppResources.string.language_Sundanese,"sun"));
        languages.add(new LanguageVO("Inter",AppResources.string.language_Inter,"ina"));
        languages.add(new LanguageVO("Igbo",AppResources.string.language_Igbo,"ibo"));
        languages.add(new LanguageVO("Armenian",AppResources.string.language_Armenian,"arm"));
        languages.add(new LanguageVO("Iranian",AppResources.string.language_Iranian,"ir"));
        languages.add(new LanguageVO("Hindi",AppResources.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Aceh",AppResources.string.language_Aceh,"ach"));
        languages.add(new LanguageVO("Ido",AppResources.string.language_Ido,"ido"));
        languages.add(new LanguageVO("Inuktitut",AppResources.string.language_Inuktitut,"iku"));
        languages.add(new LanguageVO("Indonesian",AppResources.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("Yiddish",AppResources.string.language_Yiddish,"yid"));
        languages.add(new LanguageVO("Ingush",AppResources.string.language_Ingush,"ing"));
        languages.add(new LanguageVO("Yoruba",AppResources.string.language_Yoruba,"yor"));
        languages.add(new LanguageVO("Zulu",AppResources.string.language_Zulu,"zul"));
        languages.add(new LanguageVO("Zazaqi",AppResources.string.language_Zazaqi,"zaz"));

        languages.add(new LanguageVO("Javanese",AppResources.string.language_Javanese,"jav"));
        languages.add(new LanguageVO("Kongo",AppResources.string.language_Kongo,"kon"));
    }


    @Override
    public List<LanguageVO> getLanguages() {
        // Built lazily on first call. There is no locking here, so two threads arriving together
        // could each build a list. The internal list itself is returned, so callers share and can
        // change it.
        if(languages==null){
            loadLanguages();
        }
        return languages;
    }

    @Override
    public String getName() {
        // The display name comes from a string resource, so it follows the app's locale.
        return context.getString(AppResources.string.tranlsate_type_baidu);
    }


    @Override
    public void close() {

    }

    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {
        // With a null VO or a null callback, the call returns silently. No callback fires and
        // nothing is dispatched.
        if (callback == null || vo == null) {
            return;
        }
        // The enabled check runs before the availability check, and both lead to the same
        // fallback. The analytics event below is only reported once both checks pass.
        if(!TranslateUtils.isBaiduTranslateEnabled(context)){
            Logger.logDebug(" bd translate   不能使用");
            dispatch(context, vo, callback);
            return;
        }
        if(!TranslateUtils.isBaiduTranslateAvailable(context)){
            Logger.logDebug(" bd translate   error");
            dispatch(context, vo, callback);
            return;
        }
        AnalyticsEvents.reportEvent(context,"bd_Translate");

        // ListTranslateVO requests must go to translateList so the results land in the per-entry
        // OCR fields. Anything else is treated as plain text.
        if (vo instanceof ListTranslateVO) {
            translateList((ListTranslateVO) vo, callback);
            return;
        }
        translateText(vo, callback);
    }

    /**
     * Passed as the type argument in every onSuccess call from this class.
     */
    @Override
    public int getType() {
        return 1;
    }



    /**
     * Builds the service request. The source language is always "auto", and the from argument is
     * never read. The target is looked up with findLanguage(to, false). If that lookup returns
     * null, the target field is left unset rather than given a default. The order of contents is
     * kept in the array that is sent.
     */
    public BaseReq buildRequest(List<String> contents, String from, String to) {

        MeTranslateReq request = new MeTranslateReq();
        LanguageVO language = findLanguage(to, false);
        if (language != null) {
            // The value sent as the target is the LanguageVO name, such as "English", not the
            // short code stored beside it.
            request.setTl(language.getName());
        }
        request.setFl("auto");
        request.setQ(contents.toArray(new String[contents.size()]));
        return request;
    }

    /**
     * Translates a single text. The content is split on "\n" and each line is sent as its own
     * entry. Java's split drops trailing empty strings, so "a\n\nb\n" becomes ["a", "", "b"]. The
     * blank line in the middle survives, but the trailing one does not.
     */
    public void translateText(BaseTranslateVO vo, TranslateCallback callback) {
        if (TextUtils.isEmpty(vo.getContent())) {
            // Empty or null content counts as done. onSuccess fires straight away, no request is
            // sent and no translation result is set.
            callback.onSuccess(vo, getType(),false);
        } else {
            String[] texts = vo.getContent().split("\n");
            List<String> contents = new ArrayList<>();
            Collections.addAll(contents, texts);
            TranslateHttpClient.getInstance()
                    .translate(buildRequest(contents, vo.getSourceCountry(), vo.getToCountry()))
                    .observeForever(result -> {
                        if (result.isSuccess()) {
                            String[] strings = result.getTexts();
                            StringBuilder sb = new StringBuilder();
                            for (String t : strings) {
                                sb.append(t);
                                sb.append("\n");
                            }
                            // Joining adds a "\n" after every line, and trim() removes the last
                            // one. For example, ["x", "y"] becomes "x\ny". trim() also strips any
                            // whitespace at the very start or end of the whole translation.
                            vo.setTranslateResult(sb.toString().trim());
                            callback.onSuccess(vo, getType(),false);
                        } else {
                            //标记状态
                            MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE",System.currentTimeMillis());
                            dispatch(context, vo, callback);
                        }
                    });
        }
    }

    /**
     * Results are paired with OCR entries by index, so the request must keep the same order as the
     * list. If the counts differ, no entry is written at all. That is counted as a failure: it
     * reports baidu_result_count_no_same, stamps BD_TRANSLATE_STATE and falls back to dispatch().
     * The synchronized lock only covers building and sending the request. The observer runs later,
     * after the lock has been released. An empty OCR list sends an empty request. If the reply
     * also holds zero texts, the counts match and onSuccess fires with nothing changed.
     */
    public synchronized void translateList(ListTranslateVO vo, TranslateCallback callback) {
        Logger.logDebug(" bd translate   list");
        List<OcrResultVO> list = vo.getOcrResultVOList();
        List<String> texts = TranslateUtils.toSourceTexts(list);
        TranslateHttpClient.getInstance()
                .translate(buildRequest(texts, vo.getSourceCountry(), vo.getToCountry()))
                .observeForever(result -> {
                    Logger.logDebug(" bd translate   list  state ");
                    if (result.isSuccess()) {
                        String[] strings = result.getTexts();
                        if (list.size() == strings.length) {
                            for (int i = 0; i < list.size(); i++) {
                                // Writes each translation into its OCR entry by index. This only
                                // happens once the counts are known to match.
                                list.get(i).setDestStr(strings[i]);
                            }
                            Logger.logDebug(" bd translate   list  state 1111");
                            callback.onSuccess(vo, getType(),true);
                        } else {
                            //标记状态
                            AnalyticsEvents.reportEvent(context,"baidu_result_count_no_same");
                            MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE",System.currentTimeMillis());
                            dispatch(context, vo, callback);
                        }
                    } else {
                        //标记状态
                        MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE",System.currentTimeMillis());
                        dispatch(context, vo, callback);
                    }
                });
    }



}
