/*
 * Translates plain text and lists of OCR text blocks through one HTTP translation client, and
 * falls back to the inherited dispatch path whenever this route is switched off, unavailable,
 * fails, or returns a wrong number of results. translate is the entry point: it checks two
 * availability flags, records an analytics event, then sends list input to translateList and
 * everything else to translateText. Both paths use buildRequest to turn strings into one request,
 * and both get their answer from an observer on the client's result. On any failure they store the
 * current time under "BD_TRANSLATE_STATE" in MmkvCache before handing off to dispatch. The
 * language table is built lazily on the first getLanguages call and kept after that.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.AnalyticsEvents;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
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
 * Translator that sends each batch as a single request with automatic source detection and fills
 * results back into the given value object. The target language comes from the language table that
 * getLanguages builds.
 */
public class BaiduTranslator2 extends DefaultTranslator {
    /**
     * Used for resource strings, the enable and availability checks, analytics events and the
     * cache write on failure, so a translator built with a null context fails on its first use.
     */
    private final Context context;
    /**
     * Stays null until getLanguages first runs, then holds the same list for the life of this
     * object.
     */
    private List<LanguageVO> languages;

    public BaiduTranslator2(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list with a fresh one in a fixed order: each entry pairs a name, a string
     * resource and a short code. Two entries, Congo and Kongo, carry the same code "kon", so the
     * list is not unique by code, and anything that looks up an entry by code can match either of
     * them depending on search order.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese,"zh"));
        languages.add(new LanguageVO("English",R.string.language_English,"en"));
        languages.add(new LanguageVO("Japanese",R.string.language_Japanese,"jp"));
        languages.add(new LanguageVO("French",R.string.language_French,"fra"));
        languages.add(new LanguageVO("Spanish",R.string.language_Spanish,"spa"));
        languages.add(new LanguageVO("Korean",R.string.language_Korean,"kor"));
        languages.add(new LanguageVO("Russian",R.string.language_Russian,"ru"));
        languages.add(new LanguageVO("Thai",R.string.language_Thai,"th"));
        languages.add(new LanguageVO("Portuguese",R.string.language_Portuguese,"pt"));
        languages.add(new LanguageVO("Italian",R.string.language_Italian,"it"));
        languages.add(new LanguageVO("German",R.string.language_German,"de"));
        languages.add(new LanguageVO("Greek",R.string.language_Greek,"el"));
        languages.add(new LanguageVO("Dutch",R.string.language_Dutch,"nl"));
        languages.add(new LanguageVO("Polish",R.string.language_Polish,"pl"));
        languages.add(new LanguageVO("Arabic",R.string.language_Arabic,"ara"));
        languages.add(new LanguageVO("Bulgaria",R.string.language_Bulgaria,"bul"));
        languages.add(new LanguageVO("Estonian",R.string.language_Estonian,"est"));
        languages.add(new LanguageVO("Danish",R.string.language_Danish,"dan"));
        languages.add(new LanguageVO("Finnish",R.string.language_Finnish,"fin"));
        languages.add(new LanguageVO("Czech",R.string.language_Czech,"cs"));
        languages.add(new LanguageVO("Romanian",R.string.language_Romanian,"rom"));
        languages.add(new LanguageVO("Slovenian",R.string.language_Slovenian,"slo"));
        languages.add(new LanguageVO("Swedish",R.string.language_Swedish,"swe"));
        languages.add(new LanguageVO("Hungarian",R.string.language_Hungarian,"hu"));
        languages.add(new LanguageVO("Vietnamese",R.string.language_Vietnamese,"vie"));
        languages.add(new LanguageVO("Traditional_Chinese",R.string.language_Traditional_Chinese,"cht"));

        languages.add(new LanguageVO("Albanian",R.string.language_Albanian,"alb"));
        languages.add(new LanguageVO("Aragorn",R.string.language_Aragorn,"arg"));
        languages.add(new LanguageVO("Aymara",R.string.language_Aymara,"aym"));
        languages.add(new LanguageVO("Ossetian",R.string.language_Ossetian,"oss"));
        languages.add(new LanguageVO("Oriya",R.string.language_Oriya,"ori"));
        languages.add(new LanguageVO("irish",R.string.language_Irish,"gle"));
        languages.add(new LanguageVO("Algerian_Arabic",R.string.language_Algerian_Arabic,"arq"));
        languages.add(new LanguageVO("Amharic",R.string.language_Amharic,"amh"));
        languages.add(new LanguageVO("Azerbaijani",R.string.language_Azerbaijani,"aze"));
        languages.add(new LanguageVO("Oromo",R.string.language_Oromo,"orm"));
        languages.add(new LanguageVO("Persian",R.string.language_Persian,"per"));
        languages.add(new LanguageVO("Occitan",R.string.language_Occitan,"oci"));
        languages.add(new LanguageVO("Akan",R.string.language_Akan,"aka"));
        languages.add(new LanguageVO("Assamese",R.string.language_Assamese,"asm"));
        languages.add(new LanguageVO("Bashkir",R.string.language_Bashkir,"bak"));
        languages.add(new LanguageVO("Belarusian",R.string.language_Belarusian,"bel"));
        languages.add(new LanguageVO("Bumba",R.string.language_Bumba,"bem"));
        languages.add(new LanguageVO("Baluchi",R.string.language_Baluchi,"bal"));
        languages.add(new LanguageVO("Bhojpur",R.string.language_Bhojpur,"bho"));
        languages.add(new LanguageVO("Berber",R.string.language_Berber,"ber"));
        languages.add(new LanguageVO("Northern_Sami",R.string.language_Northern_Sami,"sme"));
        languages.add(new LanguageVO("Biling",R.string.language_Biling,"bli"));
        languages.add(new LanguageVO("Icelandic",R.string.language_Icelandic,"ice"));
        languages.add(new LanguageVO("Breton",R.string.language_Breton,"bre"));
        languages.add(new LanguageVO("Pampanga",R.string.language_Pampanga,"pam"));
        languages.add(new LanguageVO("Northern_Sotho",R.string.language_Northern_Sotho,"ped"));
        languages.add(new LanguageVO("Bislama",R.string.language_Bislama,"bis"));
        languages.add(new LanguageVO("Bosnian",R.string.language_Bosnian,"bos"));
        languages.add(new LanguageVO("Chuvash",R.string.language_Chuvash,"chv"));
        languages.add(new LanguageVO("Tsunga",R.string.language_Tsunga,"tso"));
        languages.add(new LanguageVO("Shan",R.string.language_Shan,"sha"));
        languages.add(new LanguageVO("Teton",R.string.language_Teton,"tet"));
        languages.add(new LanguageVO("Tatar",R.string.language_Tatar,"tat"));
        languages.add(new LanguageVO("Dhivehi",R.string.language_Dhivehi,"div"));
        languages.add(new LanguageVO("Sanskrit",R.string.language_Sanskrit,"san"));
        languages.add(new LanguageVO("Faroese",R.string.language_Faroese,"fao"));
        languages.add(new LanguageVO("Filipino",R.string.language_Filipino,"fil"));
        languages.add(new LanguageVO("Friuli",R.string.language_Friuli,"fri"));
        languages.add(new LanguageVO("Fulani",R.string.language_Fulani,"ful"));
        languages.add(new LanguageVO("Gaelic",R.string.language_Gaelic,"gla"));
        languages.add(new LanguageVO("Khmer",R.string.language_Khmer,"hkm"));
        languages.add(new LanguageVO("Gujarati",R.string.language_Gujarati,"guj"));
        languages.add(new LanguageVO("Guarani",R.string.language_Guarani,"grn"));
        languages.add(new LanguageVO("Congo",R.string.language_Congo,"kon"));
        languages.add(new LanguageVO("Greenlandic",R.string.language_Greenlandic,"kal"));
        languages.add(new LanguageVO("Ancient_Greek",R.string.language_Ancient_Greek,"gra"));
        languages.add(new LanguageVO("Highland_Sorbian",R.string.language_Highland_Sorbian,"ups"));
        languages.add(new LanguageVO("Georgian",R.string.language_Georgian,"geo"));
        languages.add(new LanguageVO("Hakachin",R.string.language_Hakachin,"hak"));
        languages.add(new LanguageVO("Hausa",R.string.language_Hausa,"hau"));
        languages.add(new LanguageVO("Montenegrin",R.string.language_Montenegrin,"mot"));
        languages.add(new LanguageVO("Hupa",R.string.language_Hupa,"hup"));

        languages.add(new LanguageVO("Haitian",R.string.language_Haitian,"ht"));
        languages.add(new LanguageVO("Kyrgyz",R.string.language_Kyrgyz,"kir"));
        languages.add(new LanguageVO("Catalan",R.string.language_Catalan,"cat"));
        languages.add(new LanguageVO("Galician",R.string.language_Galician,"glg"));
        languages.add(new LanguageVO("Kabyle",R.string.language_Kabyle,"kab"));
        languages.add(new LanguageVO("Kashubian",R.string.language_Kashubian,"kah"));
        languages.add(new LanguageVO("Corsican",R.string.language_Corsican,"cos"));

        languages.add(new LanguageVO("Klingon",R.string.language_Klingon,"kli"));
        languages.add(new LanguageVO("Kashmiri",R.string.language_Kashmiri,"kas"));
        languages.add(new LanguageVO("Kannada",R.string.language_Kannada,"kan"));
        languages.add(new LanguageVO("Cornish",R.string.language_Cornish,"cor"));
        languages.add(new LanguageVO("Hmong",R.string.language_Hmong,"hmn"));
        languages.add(new LanguageVO("Creek",R.string.language_Creek,"cre"));
        languages.add(new LanguageVO("Croatian",R.string.language_Croatian,"hrv"));
        languages.add(new LanguageVO("Konkani",R.string.language_Konkani,"kok"));
        languages.add(new LanguageVO("Kanuri",R.string.language_Kanuri,"kau"));
        languages.add(new LanguageVO("Xhosa",R.string.language_Xhosa,"xho"));
        languages.add(new LanguageVO("Quechua",R.string.language_Quechua,"que"));
        languages.add(new LanguageVO("Latin",R.string.language_Latin,"lat"));
        languages.add(new LanguageVO("Latjalai",R.string.language_Latjalai,"lag"));
        languages.add(new LanguageVO("Lingala",R.string.language_Lingala,"lin"));
        languages.add(new LanguageVO("Rusynian",R.string.language_Rusynian,"ruy"));
        languages.add(new LanguageVO("Romansh",R.string.language_Romansh,"roh"));
        languages.add(new LanguageVO("Lao",R.string.language_Lao,"lao"));
        languages.add(new LanguageVO("Latvian",R.string.language_Latvian,"lav"));
        languages.add(new LanguageVO("Luganda",R.string.language_Luganda,"lug"));
        languages.add(new LanguageVO("Kinyarwanda",R.string.language_Kinyarwanda,"kin"));
        languages.add(new LanguageVO("Romani",R.string.language_Romani,"ro"));
        languages.add(new LanguageVO("Limburgish",R.string.language_Limburgish,"lim"));
        languages.add(new LanguageVO("Luxembourgish",R.string.language_Luxembourgish,"ltz"));
        languages.add(new LanguageVO("Lithuanian",R.string.language_Lithuanian,"lit"));
        languages.add(new LanguageVO("Logical_language",R.string.language_Logical_language,"loj"));
        languages.add(new LanguageVO("Marathi",R.string.language_Marathi,"mar"));
        languages.add(new LanguageVO("Macedonian",R.string.language_Macedonian,"mac"));
        languages.add(new LanguageVO("Manks",R.string.language_Manks,"glv"));
        languages.add(new LanguageVO("Bengali",R.string.language_Bengali,"ben"));
        languages.add(new LanguageVO("Norwegian",R.string.language_Norwegian,"nor"));
        languages.add(new LanguageVO("Pashto",R.string.language_Pashto,"pus"));
        languages.add(new LanguageVO("Malay",R.string.language_Malay,"may"));
        languages.add(new LanguageVO("Malagasy",R.string.language_Malagasy,"mg"));
        languages.add(new LanguageVO("Marshallese",R.string.language_Marshallese,"mah"));
        languages.add(new LanguageVO("Mauritian_Creole",R.string.language_Mauritian_Creole,"mau"));
        languages.add(new LanguageVO("Maltese",R.string.language_Maltese,"mlt"));
        languages.add(new LanguageVO("Burmese",R.string.language_Burmese,"bur"));
        languages.add(new LanguageVO("Malayalam",R.string.language_Malayalam,"mal"));
        languages.add(new LanguageVO("Maithili",R.string.language_Maithili,"mai"));
        languages.add(new LanguageVO("Maori",R.string.language_Maori,"mao"));
        languages.add(new LanguageVO("Neapolitan",R.string.language_Neapolitan,"nea"));
        languages.add(new LanguageVO("Southern_Sotho",R.string.language_Southern_Sotho,"sot"));
        languages.add(new LanguageVO("Punjabi",R.string.language_Punjabi,"pan"));
        languages.add(new LanguageVO("Nepali",R.string.language_Nepali,"nep"));
        languages.add(new LanguageVO("Papiamento",R.string.language_Papiamento,"pap"));
        languages.add(new LanguageVO("Chichewa",R.string.language_Chichewa,"nya"));
        languages.add(new LanguageVO("Twi",R.string.language_Twi,"twi"));
        languages.add(new LanguageVO("Cherokee",R.string.language_Cherokee,"chr"));
        languages.add(new LanguageVO("Sardinian",R.string.language_Sardinian,"srd"));
        languages.add(new LanguageVO("Serbian",R.string.language_Serbian,"srp"));
        languages.add(new LanguageVO("Somali",R.string.language_Somali,"som"));
        languages.add(new LanguageVO("Samoan",R.string.language_Samoan,"sm"));
        languages.add(new LanguageVO("Songhai",R.string.language_Songhai,"sol"));
        languages.add(new LanguageVO("Swahili",R.string.language_Swahili,"swa"));
        languages.add(new LanguageVO("Turkish",R.string.language_Turkish,"tr"));
        languages.add(new LanguageVO("Tagalog",R.string.language_Tagalog,"tgl"));
        languages.add(new LanguageVO("Telugu",R.string.language_Telugu,"tel"));
        languages.add(new LanguageVO("Tamil",R.string.language_Tamil,"tam"));
        languages.add(new LanguageVO("Tunisian_Arabic",R.string.language_Tunisian_Arabic,"tua"));
        languages.add(new LanguageVO("Sinhala",R.string.language_Sinhala,"sin"));
        languages.add(new LanguageVO("Slovak",R.string.language_Slovak,"sk"));
        languages.add(new LanguageVO("Tajik",R.string.language_Tajik,"tgk"));
        languages.add(new LanguageVO("Tigrinya",R.string.language_Tigrinya,"tir"));
        languages.add(new LanguageVO("Turkmen",R.string.language_Turkmen,"tuk"));
        languages.add(new LanguageVO("Ukrainian",R.string.language_Ukrainian,"ukr"));
        languages.add(new LanguageVO("Venda",R.string.language_Venda,"ven"));
        languages.add(new LanguageVO("Walloon",R.string.language_Walloon,"wln"));
        languages.add(new LanguageVO("Wolof",R.string.language_Wolof,"wol"));
        languages.add(new LanguageVO("Hebrew",R.string.language_Hebrew,"heb"));
        languages.add(new LanguageVO("Frisian",R.string.language_Frisian,"fry"));
        languages.add(new LanguageVO("Lower_Sorbian",R.string.language_Lower_Sorbian,"los"));
        languages.add(new LanguageVO("Cebuano",R.string.language_Cebuano,"ceb"));
        languages.add(new LanguageVO("Welsh",R.string.language_Welsh,"wel"));
        languages.add(new LanguageVO("Urdu",R.string.language_Urdu,"urd"));
        languages.add(new LanguageVO("Silesian",R.string.language_Silesian,"sil"));
        languages.add(new LanguageVO("Hawaiian",R.string.language_Hawaiian,"haw"));
        languages.add(new LanguageVO("Sindhi",R.string.language_Sindhi,"snd"));
        languages.add(new LanguageVO("Syriac",R.string.language_Syriac,"syr"));
        languages.add(new LanguageVO("Hiliganun",R.string.language_Hiliganun,"hil"));
        languages.add(new LanguageVO("Shona",R.string.language_Shona,"sna"));
        languages.add(new LanguageVO("Sundanese",R.string.language_Sundanese,"sun"));
        languages.add(new LanguageVO("Inter",R.string.language_Inter,"ina"));
        languages.add(new LanguageVO("Igbo",R.string.language_Igbo,"ibo"));
        languages.add(new LanguageVO("Armenian",R.string.language_Armenian,"arm"));
        languages.add(new LanguageVO("Iranian",R.string.language_Iranian,"ir"));
        languages.add(new LanguageVO("Hindi",R.string.language_Hindi,"hi"));
        languages.add(new LanguageVO("Aceh",R.string.language_Aceh,"ach"));
        languages.add(new LanguageVO("Ido",R.string.language_Ido,"ido"));
        languages.add(new LanguageVO("Inuktitut",R.string.language_Inuktitut,"iku"));
        languages.add(new LanguageVO("Indonesian",R.string.language_Indonesian,"id"));
        languages.add(new LanguageVO("Yiddish",R.string.language_Yiddish,"yid"));
        languages.add(new LanguageVO("Ingush",R.string.language_Ingush,"ing"));
        languages.add(new LanguageVO("Yoruba",R.string.language_Yoruba,"yor"));
        languages.add(new LanguageVO("Zulu",R.string.language_Zulu,"zul"));
        languages.add(new LanguageVO("Zazaqi",R.string.language_Zazaqi,"zaz"));

        languages.add(new LanguageVO("Javanese",R.string.language_Javanese,"jav"));
        languages.add(new LanguageVO("Kongo",R.string.language_Kongo,"kon"));
    }


    /**
     * Builds the table on the first call only; later calls return the same mutable list, so
     * changes a caller makes to it persist. The null check is not synchronized, so two threads
     * calling at once can each build a list, and the last one assigned wins.
     */
    @Override
    public List<LanguageVO> getLanguages() {
        if(languages==null){
            loadLanguages();
        }
        return languages;
    }

    /**
     * Returns the localized display name from app resources rather than a fixed string, so it
     * follows the device language and needs a valid context.
     */
    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_baidu);
    }


    /**
     * Empty because this translator holds nothing that needs releasing; observers registered by
     * the translate methods are not touched here.
     */
    @Override
    public void close() {

    }

    /**
     * A null callback or value object returns at once without notifying anyone. When the enable
     * check or the availability check fails, the request goes to dispatch before any analytics
     * event is sent, so "bd_Translate" counts only requests that actually take this route. The
     * enable check runs first, so a disabled route never reaches the availability check.
     */
    @Override
    public void translate(BaseTranslateVO vo, TranslateCallback callback) {
        if (callback == null || vo == null) {
            return;
        }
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

        // List input must be checked before the text path, because a ListTranslateVO is also a
        // BaseTranslateVO and would otherwise be sent as one block of text.
        if (vo instanceof ListTranslateVO) {
            translateList((ListTranslateVO) vo, callback);
            return;
        }
        translateText(vo, callback);
    }

    /**
     * Fixed type code that this class passes to every onSuccess call, so callers can tell which
     * translator produced the result.
     */
    @Override
    public int getType() {
        return 1;
    }



    /**
     * Only the target language is looked up. When findLanguage finds no match, the target field
     * stays unset and the request is still returned. The source is always "auto", whatever value
     * is passed in from. Each string in contents becomes one element of the query array, in order,
     * and the callers depend on this order to pair results with inputs.
     */
    public BaseReq buildRequest(List<String> contents, String from, String to) {

        MeTranslateReq request = new MeTranslateReq();
        LanguageVO language = findLanguage(to, false);
        if (language != null) {
            request.setTl(language.getName());
        }
        // Fixed to automatic detection, so the source language chosen by the caller has no effect
        // on the request.
        request.setFl("auto");
        // Passing a presized array fills it directly. An empty list gives an empty query array.
        request.setQ(contents.toArray(new String[contents.size()]));
        return request;
    }

    /**
     * Empty or null content reports success at once without setting a translation result and
     * without contacting the server. Otherwise each line is sent as its own query entry, and the
     * translated entries are joined back with newlines.
     */
    public void translateText(BaseTranslateVO vo, TranslateCallback callback) {
        if (TextUtils.isEmpty(vo.getContent())) {
            callback.onSuccess(vo, getType(),false);
        } else {
            // String.split drops trailing empty strings, so "a\nb\n\n" becomes ["a","b"]. Blank
            // lines in the middle stay as empty entries, so "a\n\nb" becomes ["a","","b"].
            String[] texts = vo.getContent().split("\n");
            List<String> contents = new ArrayList<>();
            Collections.addAll(contents, texts);
            // observeForever is not tied to a lifecycle, so the lambda runs whenever the client
            // posts a result, even if the screen that started the request has gone.
            TranslateHttpClient.getInstance()
                    .translate(buildRequest(contents, vo.getSourceCountry(), vo.getToCountry()))
                    .observeForever(result -> {
                        // On success the returned lines are joined with a newline after each one
                        // and then trimmed. For example, ["Hello","World"] becomes
                        // "Hello\nWorld\n" and then "Hello\nWorld". The trim also removes leading
                        // or trailing spaces of the whole result. The number of returned lines is
                        // not compared with the number sent.
                        if (result.isSuccess()) {
                            String[] strings = result.getTexts();
                            StringBuilder sb = new StringBuilder();
                            for (String t : strings) {
                                sb.append(t);
                                sb.append("\n");
                            }
                            // The result is stored on the same vo that was passed in, and the
                            // callback gets that same object back.
                            vo.setTranslateResult(sb.toString().trim());
                            // The final false marks a text result, while the list path passes
                            // true.
                            callback.onSuccess(vo, getType(),false);
                        } else {
                            //标记状态
                            MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE",System.currentTimeMillis());
                            // The failure time is written before dispatch, so the failure is on
                            // record before the fallback translator runs.
                            dispatch(context, vo, callback);
                        }
                    });
        }
    }

    /**
     * The lock covers only building the request and registering the observer. The observer lambda
     * runs later, outside the lock, so concurrent list requests can still complete in any order.
     */
    public synchronized void translateList(ListTranslateVO vo, TranslateCallback callback) {
        Logger.logDebug(" bd translate   list");
        List<OcrResultVO> list = vo.getOcrResultVOList();
        // Pulls the source string from each OCR block in list order. The index of each text must
        // match the index of its block, because results are written back by position.
        List<String> texts = TranslateUtils.toSourceTexts(list);
        TranslateHttpClient.getInstance()
                .translate(buildRequest(texts, vo.getSourceCountry(), vo.getToCountry()))
                .observeForever(result -> {
                    Logger.logDebug(" bd translate   list  state ");
                    if (result.isSuccess()) {
                        String[] strings = result.getTexts();
                        // Results are used only when the counts match exactly. For example, three
                        // OCR blocks and three strings give strings[0] to block 0, strings[1] to
                        // block 1 and strings[2] to block 2. Three blocks and two strings fail the
                        // check, and the whole list goes to the fallback, so no block gets a
                        // partial result.
                        if (list.size() == strings.length) {
                            for (int i = 0; i < list.size(); i++) {
                                // Writes each translation onto the OCR block inside the caller's
                                // list, so the caller sees the results through the same vo.
                                list.get(i).setDestStr(strings[i]);
                            }
                            Logger.logDebug(" bd translate   list  state 1111");
                            // The true argument marks a list result whose translations are stored
                            // on the OCR blocks and not in a single result string.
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
                        // A failed request records its time and falls back in the same way as a
                        // count mismatch, but sends no analytics event.
                        dispatch(context, vo, callback);
                    }
                });
    }



}
