/*
 * Sends text to a remote translation HTTP service and reports each outcome through a
 * TranslateCallback. translate() is the entry point. It stops silently on a null callback or
 * request, and reports an error when the signature check fails or the stored app id or secret key
 * is empty. Otherwise it routes ListTranslateVO requests to translateList and all others to
 * translateSingle. Both paths build a signed request with buildRequest, which resolves the target
 * language against the lazily built language table, and then observe the HTTP result.
 * translateList writes translations back into the OCR line objects it was given and has several
 * fallbacks for when the service returns a different number of segments than there are lines.
 * Every failure goes through reportError.
 */
package app.translate.google;

import app.translate.dispatch.DefaultTranslator;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.text.TextUtils;

import com.google.ocr.lib.NativeLib;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.Md5Hex;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.BaiduTranslateReq;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.translate.vo.TransResultBean;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the Context and the cached language table as state, so one instance can serve
 * repeated translate calls.
 */
public class BaiduTranslator extends DefaultTranslator {
    /**
     * Used for string resources, for the credential lookup in TranslateUtils, for the signature
     * comparison and for error recording.
     */
    private final Context context;

    public BaiduTranslator(Context context) {
        this.context = context;
    }

    /**
     * Stays null until getLanguages is first called. After that, the same list instance is
     * returned on every call, so a caller that modifies it changes the table that buildRequest
     * searches.
     */
    private List<LanguageVO> languages;

    /**
     * Rebuilds the table from scratch in a fixed order, and that order is the order getLanguages
     * exposes. The third constructor argument is the code string for the remote service, which
     * differs from plain two-letter codes for many entries.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "jp"));
        languages.add(new LanguageVO("French", R.string.language_French, "fra"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "spa"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "kor"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ara"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria, "bul"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "est"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "dan"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fin"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "rom"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "slo"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "swe"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vie"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "cht"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "alb"));
        languages.add(new LanguageVO("Aragorn", R.string.language_Aragorn, "arg"));
        languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "aym"));
        languages.add(new LanguageVO("Ossetian", R.string.language_Ossetian, "oss"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "ori"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "gle"));
        languages.add(new LanguageVO("Algerian_Arabic", R.string.language_Algerian_Arabic, "arq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "amh"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "aze"));
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "orm"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "per"));
        languages.add(new LanguageVO("Occitan", R.string.language_Occitan, "oci"));
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "aka"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "asm"));
        languages.add(new LanguageVO("Bashkir", R.string.language_Bashkir, "bak"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "bel"));
        languages.add(new LanguageVO("Bumba", R.string.language_Bumba, "bem"));
        languages.add(new LanguageVO("Baluchi", R.string.language_Baluchi, "bal"));
        languages.add(new LanguageVO("Bhojpur", R.string.language_Bhojpur, "bho"));
        languages.add(new LanguageVO("Berber", R.string.language_Berber, "ber"));
        languages.add(new LanguageVO("Northern_Sami", R.string.language_Northern_Sami, "sme"));
        languages.add(new LanguageVO("Biling", R.string.language_Biling, "bli"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "ice"));
        languages.add(new LanguageVO("Breton", R.string.language_Breton, "bre"));
        languages.add(new LanguageVO("Pampanga", R.string.language_Pampanga, "pam"));
        languages.add(new LanguageVO("Northern_Sotho", R.string.language_Northern_Sotho, "ped"));
        languages.add(new LanguageVO("Bislama", R.string.language_Bislama, "bis"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bos"));
        languages.add(new LanguageVO("Chuvash", R.string.language_Chuvash, "chv"));
        languages.add(new LanguageVO("Tsunga", R.string.language_Tsunga, "tso"));
        languages.add(new LanguageVO("Shan", R.string.language_Shan, "sha"));
        languages.add(new LanguageVO("Teton", R.string.language_Teton, "tet"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tat"));
        languages.add(new LanguageVO("Dhivehi", R.string.language_Dhivehi, "div"));
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "san"));
        languages.add(new LanguageVO("Faroese", R.string.language_Faroese, "fao"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Friuli", R.string.language_Friuli, "fri"));
        languages.add(new LanguageVO("Fulani", R.string.language_Fulani, "ful"));
        languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gla"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "hkm"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "guj"));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "grn"));
        languages.add(new LanguageVO("Congo", R.string.language_Congo, "kon"));
        languages.add(new LanguageVO("Greenlandic", R.string.language_Greenlandic, "kal"));
        languages.add(new LanguageVO("Ancient_Greek", R.string.language_Ancient_Greek, "gra"));
        languages.add(new LanguageVO("Highland_Sorbian", R.string.language_Highland_Sorbian, "ups"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "geo"));
        languages.add(new LanguageVO("Hakachin", R.string.language_Hakachin, "hak"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "hau"));
        languages.add(new LanguageVO("Montenegrin", R.string.language_Montenegrin, "mot"));
        languages.add(new LanguageVO("Hupa", R.string.language_Hupa, "hup"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "kir"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "cat"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "glg"));
        languages.add(new LanguageVO("Kabyle", R.string.language_Kabyle, "kab"));
        languages.add(new LanguageVO("Kashubian", R.string.language_Kashubian, "kah"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "cos"));
        languages.add(new LanguageVO("Klingon", R.string.language_Klingon, "kli"));
        languages.add(new LanguageVO("Kashmiri", R.string.language_Kashmiri, "kas"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kan"));
        languages.add(new LanguageVO("Cornish", R.string.language_Cornish, "cor"));
        languages.add(new LanguageVO("Creek", R.string.language_Creek, "cre"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hrv"));
        languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "kok"));
        languages.add(new LanguageVO("Kanuri", R.string.language_Kanuri, "kau"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xho"));
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "que"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "lat"));
        languages.add(new LanguageVO("Latjalai", R.string.language_Latjalai, "lag"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "lin"));
        languages.add(new LanguageVO("Rusynian", R.string.language_Rusynian, "ruy"));
        languages.add(new LanguageVO("Romansh", R.string.language_Romansh, "roh"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lao"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lav"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lug"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "kin"));
        languages.add(new LanguageVO("Romani", R.string.language_Romani, "ro"));
        languages.add(new LanguageVO("Limburgish", R.string.language_Limburgish, "lim"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "ltz"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lit"));
        languages.add(new LanguageVO("Logical_language", R.string.language_Logical_language, "loj"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mar"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mac"));
        languages.add(new LanguageVO("Manks", R.string.language_Manks, "glv"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "ben"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "nor"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "pus"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "may"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Marshallese", R.string.language_Marshallese, "mah"));
        languages.add(new LanguageVO("Mauritian_Creole", R.string.language_Mauritian_Creole, "mau"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mlt"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "bur"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "mal"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mao"));
        languages.add(new LanguageVO("Neapolitan", R.string.language_Neapolitan, "nea"));
        languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "sot"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pan"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "nep"));
        languages.add(new LanguageVO("Papiamento", R.string.language_Papiamento, "pap"));
        languages.add(new LanguageVO("Chichewa", R.string.language_Chichewa, "nya"));
        languages.add(new LanguageVO("Twi", R.string.language_Twi, "twi"));
        languages.add(new LanguageVO("Cherokee", R.string.language_Cherokee, "chr"));
        languages.add(new LanguageVO("Sardinian", R.string.language_Sardinian, "srd"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "srp"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "som"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Songhai", R.string.language_Songhai, "sol"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "swa"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tgl"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "tel"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "tam"));
        languages.add(new LanguageVO("Tunisian_Arabic", R.string.language_Tunisian_Arabic, "tua"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "sin"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tgk"));
        languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "tir"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tuk"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "ukr"));
        languages.add(new LanguageVO("Venda", R.string.language_Venda, "ven"));
        languages.add(new LanguageVO("Walloon", R.string.language_Walloon, "wln"));
        languages.add(new LanguageVO("Wolof", R.string.language_Wolof, "wol"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "heb"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fry"));
        languages.add(new LanguageVO("Lower_Sorbian", R.string.language_Lower_Sorbian, "los"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "wel"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "urd"));
        languages.add(new LanguageVO("Silesian", R.string.language_Silesian, "sil"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "snd"));
        languages.add(new LanguageVO("Syriac", R.string.language_Syriac, "syr"));
        languages.add(new LanguageVO("Hiliganun", R.string.language_Hiliganun, "hil"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sna"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "sun"));
        languages.add(new LanguageVO("Inter", R.string.language_Inter, "ina"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ibo"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "arm"));
        languages.add(new LanguageVO("Iranian", R.string.language_Iranian, "ir"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Aceh", R.string.language_Aceh, "ach"));
        languages.add(new LanguageVO("Ido", R.string.language_Ido, "ido"));
        languages.add(new LanguageVO("Inuktitut", R.string.language_Inuktitut, "iku"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yid"));
        languages.add(new LanguageVO("Ingush", R.string.language_Ingush, "ing"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yor"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zul"));
        languages.add(new LanguageVO("Zazaqi", R.string.language_Zazaqi, "zaz"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jav"));
        languages.add(new LanguageVO("Kongo", R.string.language_Kongo, "kon"));
    }


    /**
     * Lazy initialisation without locking: two threads making their first call together could each
     * build a list, and the last assignment wins.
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
        // Read from a string resource on each call, so the name follows the current locale.
        return context.getString(R.string.tranlsate_type_baidu);
    }

    /**
     * Nothing to release, because requests are built and dispatched per call and no connection is
     * kept here.
     */
    @Override
    public void close() {

    }

    /**
     * Null checks come first, so a null callback or request gets no callback at all. Every later
     * failure reaches the callback through reportError.
     */
    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        if (translateCallback == null) {
            return;
        }
        if (baseTranslateVO == null) {
            return;
        }
        // A signature mismatch is reported with the same code and message as a network failure, so
        // callers cannot tell the two apart.
        if (isSignatureInvalid(context)) {
            reportError(translateCallback);
            return;
        }
        // Credentials are read on every call, so a change to the stored values applies to the next
        // translation without recreating this object.
        String baiduPid = TranslateUtils.getBaiduAppId(context);
        String baiduKey = TranslateUtils.getBaiduSecretKey(context);
        if (TextUtils.isEmpty(baiduPid) || TextUtils.isEmpty(baiduKey)) {
            reportError(translateCallback);
            return;
        }
        // ListTranslateVO is a subtype of BaseTranslateVO, so this instanceof test must come
        // before the general branch or lists would be sent as single text.
        if (baseTranslateVO instanceof ListTranslateVO) {
            translateList((ListTranslateVO) baseTranslateVO, baiduPid, baiduKey, translateCallback);
        } else {
            translateSingle(baseTranslateVO, baiduPid, baiduKey, translateCallback);
        }
    }

    /**
     * The value returned here is passed back in every onSuccess call from this class, so callers
     * can tell which backend produced a result.
     */
    @Override
    public int getType() {
        return 16;
    }

    // Compares the signature reported by the native library with the stored one; "111" stands in when none is available.
    public boolean isSignatureInvalid(Context context) {
        // Builds the value to compare: the native library's signature if it loaded, otherwise
        // null. An empty result is then replaced by the fixed fallback so that equals() is never
        // called on null.
        String md5 ;
        if (NativeLib.getInstance().isLoadSuccess()) {
            md5 = NativeLib.getInstance().getSignature(context);
        } else {
            md5 = null;
        }
        if (TextUtils.isEmpty(md5)) {
            md5 = "111";
        }
        // Returns true whenever the two values differ, including when getAppSignatureHash returns
        // null.
        return !md5.equals(AppUtils.getAppSignatureHash(context));
    }


    /**
     * Fills appid, to, salt, q and sign on the request. The target language code comes from
     * findLanguage on toCountry.
     */
    public BaseReq buildRequest(String q, String sourCountry, String toCountry, String appid, String miyao) {
        BaiduTranslateReq baiduTranslateReq = new BaiduTranslateReq();
        // If findLanguage finds no entry, the request goes out with an empty target code instead
        // of failing here.
        String mToCountryCode = "";
        LanguageVO toLanguageVO = findLanguage(toCountry, false);
        if (toLanguageVO != null) {
            mToCountryCode = toLanguageVO.getName();
        }
        baiduTranslateReq.setAppid(appid);
        baiduTranslateReq.setTo(mToCountryCode);

        // Integer division gives a salt that changes only once every 100 seconds. For example,
        // 123456789000 ms / 100000 = 1234567, which fits easily in the int expected by setSalt.
        String salt = String.valueOf(System.currentTimeMillis() / 100000);
        baiduTranslateReq.setSalt(Integer.parseInt(salt));
        baiduTranslateReq.setQ(q);

        // The signature is the MD5 of appid, query, salt and key concatenated in that order.
        // getSalt() is used so the signed salt is exactly the one placed in the request.
        String sign = appid + q + baiduTranslateReq.getSalt() + miyao;
        baiduTranslateReq.setSign(Md5Hex.md5(sign));
        return baiduTranslateReq;
    }

    /**
     * Shared failure path: it records the error through TranslateUtils first and then delivers
     * code -601 with a localized message. It runs on whatever thread calls it, including inside
     * the HTTP result observer.
     */
    public void reportError(TranslateCallback translateCallback) {
        TranslateUtils.recordTranslateError(context);
        translateCallback.onError(-601, context.getString(R.string.translate_error_str));
    }


    /**
     * Empty or null content is returned as a success right away, with no network call and the
     * translation result left unchanged.
     */
    public void translateSingle(BaseTranslateVO baseTranslateVO, String baiduPid, String baiduKey, TranslateCallback translateCallback) {
        if (TextUtils.isEmpty(baseTranslateVO.getContent())) {
            translateCallback.onSuccess(baseTranslateVO, getType(), false);
            return;
        }
        BaseReq baiduTranslateReq = buildRequest(baseTranslateVO.getContent(),
                baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry(),
                baiduPid, baiduKey);
        // The result arrives asynchronously, so this method returns before the callback fires.
        TranslateHttpClient.getInstance().translateBaidu(baiduTranslateReq).observeForever(baiduTranslateHttpResult -> {
            // A null result, null data or a nonzero error code all count as failure before any
            // segment is read.
            if (baiduTranslateHttpResult == null || baiduTranslateHttpResult.getData() == null||baiduTranslateHttpResult.getErrorCode()!=0) {
                reportError(translateCallback);
                return;
            }
            // Each returned segment's dst is followed by a newline, and trim() drops the final
            // one. For example, segments "Hello" and "World" become "Hello\nWorld".
            StringBuilder resutlteStringbuilder = new StringBuilder();
            if (baiduTranslateHttpResult.getData() != null) {
                for (TransResultBean transResultBean : baiduTranslateHttpResult.getData()) {
                    resutlteStringbuilder.append(transResultBean.getDst());
                    resutlteStringbuilder.append("\n");
                }
            }
            baseTranslateVO.setTranslateResult(resutlteStringbuilder.toString().trim());
            translateCallback.onSuccess(baseTranslateVO, getType(), false);
        });

    }

    /**
     * synchronized covers only building and dispatching the request. The observer body runs later,
     * outside the lock.
     */
    public synchronized void translateList(ListTranslateVO baseTranslateVOList,
                                           String baiduPid, String baiduKey, TranslateCallback translateCallback) {
        // The OCR line objects are updated in place through setDestStr, and the same
        // ListTranslateVO is handed back in onSuccess.
        List<OcrResultVO> ocrResultVOList = baseTranslateVOList.getOcrResultVOList();
        // All lines are joined with newlines into one query, so the service normally returns one
        // segment per line.
        BaseReq baiduTranslateReq = buildRequest(TranslateUtils.joinSourceStrings(ocrResultVOList, "\n"),
                baseTranslateVOList.getSourceCountry(), baseTranslateVOList.getToCountry(),
                baiduPid, baiduKey);
        TranslateHttpClient.getInstance().translateBaidu(baiduTranslateReq).observeForever(baiduTranslateHttpResult -> {
            if (baiduTranslateHttpResult == null || baiduTranslateHttpResult.getData() == null||baiduTranslateHttpResult.getErrorCode()!=0) {
                reportError(translateCallback);
                return;
            }
            int    reslutCount = baiduTranslateHttpResult.getData().size();
            // Decides how pieces are joined in the combining passes: directly for languages that
            // TranslateUtils treats as having no spaces, or with a space before each piece
            // otherwise.
            boolean isNeedCombinatin = TranslateUtils.isNoSpaceLanguage(baseTranslateVOList.getToCountry());
            // Fast path: with equal counts, segment i is assigned to line i by position. For
            // example, 3 lines and 3 segments need no text matching.
            if (reslutCount == ocrResultVOList.size()) {
                for (int i = 0; i < reslutCount; i++) {
                    ocrResultVOList.get(i).setDestStr(baiduTranslateHttpResult.getData().get(i).getDst());
                }
                translateCallback.onSuccess(baseTranslateVOList, getType(), true);
                return;
            }
            // Counts differ: match results to OCR lines by source text, then merge the leftovers into lines containing them.
            boolean isHttpDatasError=false;
            List<OcrResultVO> needCombinationList = new ArrayList<>();
            for (int i = 0; i < reslutCount; i++) {
                // A probe object that carries only the segment's trimmed source text. indexOf uses
                // OcrResultVO.equals, so whether it finds a line depends on how that method
                // compares such a probe.
                OcrResultVO ocrResultVO = new OcrResultVO();
                TransResultBean entry = baiduTranslateHttpResult.getData().get(i);
                ocrResultVO.setSourceStr(entry.getSrc().trim());
                // indexOf returns the first equal line, so when several lines have identical
                // source text only the first gets this segment.
                int index = ocrResultVOList.indexOf(ocrResultVO);
                String destStr = entry.getDst().trim();
                if (index != -1) {
                    ocrResultVOList.get(index).setDestStr(destStr);
                    isHttpDatasError=true;
                } else {
                    ocrResultVO.setDestStr(destStr);
                    needCombinationList.add(ocrResultVO);
                }
            }
            // Each line still lacking a translation collects every queued segment whose source
            // text appears inside it, ignoring case. For example, the line "Hello World" with
            // queued segments "Hello" → "Bonjour" and "World" → "Monde" in a spaced language
            // becomes " Bonjour Monde", and the leading space is kept.
            for (OcrResultVO ocrResultVO : ocrResultVOList) {
                if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                    continue;
                }
                String origianlStr = ocrResultVO.getSourceStr().trim();
                // Lines with empty source text, or an empty queue, are left untouched.
                if (TextUtils.isEmpty(origianlStr) || needCombinationList.isEmpty()) {
                    continue;
                }
                StringBuilder stringBuilder = new StringBuilder();
                int needCombinationSize = needCombinationList.size();
                for (int i = 0; i < needCombinationSize; i++) {
                    OcrResultVO sourceResultVO = needCombinationList.get(i);
                    if (!TextUtils.isEmpty(sourceResultVO.getDestStr()) && !TextUtils.isEmpty(sourceResultVO.getSourceStr())) {
                        String source = sourceResultVO.getSourceStr().toLowerCase();
                        if (origianlStr.toLowerCase().contains(source)) {
                            isHttpDatasError=true;
                            if (isNeedCombinatin) {
                                stringBuilder.append(sourceResultVO.getDestStr().trim());
                            } else {
                                stringBuilder.append(" ");
                                stringBuilder.append(sourceResultVO.getDestStr().trim());
                            }
                            // Clearing the consumed segment's dst makes the empty-text check above
                            // skip it, so each segment is merged into at most one line.
                            sourceResultVO.setDestStr("");
                        }
                    }
                }
                // A line that matched no queued segment gets an empty string, so it still counts
                // as untranslated.
                ocrResultVO.setDestStr(stringBuilder.toString());
            }
            // Any match in either pass counts as success, even if some lines remain untranslated.
            if (isHttpDatasError) {
                needCombinationList.clear();
                translateCallback.onSuccess(baseTranslateVOList, getType(), true);
                return;
            }
            // Reached only when no segment matched any line. A single segment is split back into
            // lines on newlines.
            if (reslutCount == 1) {
                // A single result may hold all lines joined by newlines.
                String dst =  baiduTranslateHttpResult.getData().get(0).getDst();
                String  src=  baiduTranslateHttpResult.getData().get(0).getSrc();
                // An empty translation is logged and reported as a failure.
                if (TextUtils.isEmpty(dst) || TextUtils.isEmpty(dst)) {
                    Logger.logDebug("=========翻译出现问题==:");
                    reportError(translateCallback);
                    return ;
                }
                String[] resultStrs = dst.split("\n");
                String[] originalStrs = src.split("\n");
                // If the translated line count equals the OCR line count, lines are assigned by
                // position. For example, 3 OCR lines and dst "A\nB\nC".
                if (resultStrs.length == ocrResultVOList.size()) {
                    for (int i = 0; i < resultStrs.length; i++) {
                        ocrResultVOList.get(i).setDestStr(resultStrs[i].trim());
                    }
                } else {
                    // Otherwise source and translation lines can be paired only if they split into
                    // the same number of parts. If they do not, the request fails.
                    if (resultStrs.length != originalStrs.length) {
                        reportError(translateCallback);
                        return;
                    }
                    // The queue is reused for the split lines, so it is cleared first.
                    needCombinationList.clear();
                    for (int i = 0; i < originalStrs.length; i++) {
                        OcrResultVO ocrResultVO = new OcrResultVO();
                        String source = originalStrs[i].trim();
                        if (source.endsWith("\n")) {
                            source = AppUtils.stripTrailingNewline(source);
                        }
                        ocrResultVO.setSourceStr(source);
                        String destinationSTR = resultStrs[i].trim();
                        // Same exact-match lookup as the first pass, using the split source line
                        // as the probe.
                        int index = ocrResultVOList.indexOf(ocrResultVO);
                        if (index != -1) {
                            ocrResultVOList.get(index).setDestStr(destinationSTR);
                        } else {
                            ocrResultVO.setDestStr(destinationSTR);
                            needCombinationList.add(ocrResultVO);
                        }
                    }
                    // Same containment merge as the first pass, but the result is trimmed and no
                    // success flag is set, so this branch succeeds even when no line is filled.
                    for (OcrResultVO ocrResultVO : ocrResultVOList) {
                        if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                            continue;
                        }
                        String origianlStr = ocrResultVO.getSourceStr();
                        if (TextUtils.isEmpty(origianlStr) || needCombinationList.size() == 0) {
                            continue;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (OcrResultVO sourceResultVO : needCombinationList) {
                            if (TextUtils.isEmpty(sourceResultVO.getDestStr()) || TextUtils.isEmpty(sourceResultVO.getSourceStr())) {
                                Logger.logDebug("====null=======:");
                                continue;
                            }
                            // Debug output for each queued source string considered for merging.
                            Logger.logDebug("===========:" + sourceResultVO.getSourceStr().trim().toLowerCase());
                            if (origianlStr.toLowerCase().contains(sourceResultVO.getSourceStr().trim().toLowerCase())) {
                                if (isNeedCombinatin) {
                                    stringBuilder.append(sourceResultVO.getDestStr().trim());
                                } else {
                                    stringBuilder.append(" ");
                                    stringBuilder.append(sourceResultVO.getDestStr().trim());
                                }
                                sourceResultVO.setDestStr("");
                            }
                        }
                        ocrResultVO.setDestStr(stringBuilder.toString().trim());
                    }
                }
            } else {
                // Multi-segment fallback: each segment goes to the first untranslated line whose
                // trimmed source contains the segment's source text. This comparison is
                // case-sensitive, unlike the merge passes.
                for (int i = 0; i < reslutCount; i++) {
                    String origianl = baiduTranslateHttpResult.getData().get(i).getSrc().trim();
                    if (origianl.endsWith("\n")) {
                        origianl = AppUtils.stripTrailingNewline(origianl);
                    }
                    String destStr = baiduTranslateHttpResult.getData().get(i).getDst().trim();
                    for (OcrResultVO ocrResultVO : ocrResultVOList) {
                        // Lines that are already filled, or that have no source text, are skipped,
                        // so each line receives at most one segment here.
                        if (!TextUtils.isEmpty(ocrResultVO.getDestStr()) || TextUtils.isEmpty(ocrResultVO.getSourceStr())) {
                            continue;
                        }
                        if (ocrResultVO.getSourceStr().trim().contains(origianl)) {
                            isHttpDatasError=true;
                            ocrResultVO.setDestStr(destStr);
                            // break stops the search after the first matching line, so each
                            // segment fills at most one line.
                            break;
                        }
                    }
                }
                // If no segment was found inside any line, the whole list is reported as a
                // failure.
                if(!isHttpDatasError){
                    reportError(translateCallback);
                    return ;
                }
            }
            // Common success exit for both fallbacks. The queue is cleared and the list is
            // returned with the third argument true, as on every list success path.
            needCombinationList.clear();
            translateCallback.onSuccess(baseTranslateVOList, getType(), true);
        });
    }


}
