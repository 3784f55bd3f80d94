/*
 * Lazily created singleton that builds one Retrofit client per remote HTTP service and hands them
 * out through getters. The private constructor calls the shared RetrofitClient once per service
 * with a base URL and interface class, choosing among a scalars factory, a Gson factory and a
 * long-timeout Gson factory. Every client is created up front, so the first getInstance call pays
 * for all of them, and later callers share the same objects. Apart from the single setter, fields
 * are only read after construction.
 */
package app.translation;

import aibit.AibitTranslatorApi;
import aitranslate.AiTranslateApi;
import alllanguages.TranslateAllLanguagesApi;
import baidu.BaiduTranslateApi;
import deepseek.DeepSeekApi;
import deeptranslate.DeepTranslateApi;
import google.GoogleClientApi;
import google.GoogleCloudApi;
import google.GoogleTranslateApi;
import google113.GoogleTranslate113Api;
import googletext.GoogleTextTranslateApi;
import googlev21.GoogleTranslateV21Api;
import microsoft.MicrosoftTranslatorApi;
import mymemory.MyMemoryApi;
import nlp.NlpTranslationApi;
import ocr.http.BaiduOcrApi;
import ocr.http.BaiduPictureApi;
import ocr.space.SpaceOcrApi;
import openai.OpenAiApi;
import rapidtranslate.RapidMultiTranslateApi;
import server.ServerTranslationApi;
import translate281.Translate281Api;
import translateplus.TranslatePlusApi;
import translation.remote.TranslateApi;
import translator2.TextTranslator2Api;
import translator4.TextTranslator4Api;
import translator9.GoogleTranslator9Api;
import youdao.YoudaoApi;

import com.mg.base.http.http.RetrofitClient;
import com.mg.translation.http.tiktok.TiktokApiService;

public class TranslationServices {

    /**
     * Assigned by the first getInstance call and never reset, so every caller shares the clients
     * built then.
     */
    private static TranslationServices instance;

    /**
     * These explicit null initializers run before the constructor body, so they do not overwrite
     * the clients assigned there.
     */
    private GoogleTranslateApi googleTranslate = null;

    private GoogleClientApi googleClient = null;

    private NlpTranslationApi nlpTranslation = null;

    private ServerTranslationApi serverTranslation = null;

    private YoudaoApi youdaoApi = null;

    private BaiduTranslateApi baiduApi = null;
    private GoogleCloudApi googleCloud = null;
    private DeepTranslateApi deepTranslate = null;

    private MicrosoftTranslatorApi microsoftTranslator = null;

    private AiTranslateApi aiTranslate = null;

    private TranslatePlusApi translatePlus = null;
    private GoogleTextTranslateApi googleTextTranslate = null;

    private TextTranslator4Api textTranslator4 = null;
    private TextTranslator2Api textTranslator2 = null;

    private BaiduPictureApi baiduFanyi = null;

    private BaiduOcrApi baiduCloud = null;
    private SpaceOcrApi ocrSpace = null;


    private AibitTranslatorApi aibitTranslator = null;

    private Translate281Api translate281 = null;

    private TranslateAllLanguagesApi translateAllLanguages = null;

    private GoogleTranslate113Api googleTranslate113 = null;

    private RapidMultiTranslateApi rapidMultiTranslate = null;

    private GoogleTranslator9Api googleTranslator9 = null;

    private MyMemoryApi myMemory = null;

    /**
     * Builds all 29 clients eagerly. googleTranslate is the only one made by createScalarsService,
     * 11 come from createLongTimeoutGsonService and 17 from createGsonService. Changing a
     * service's factory means editing its line here.
     */
    private TranslationServices() {

        googleTranslate = RetrofitClient.getInstance().createScalarsService("https://translate.googleapis.com/", GoogleTranslateApi.class);
        googleClient = RetrofitClient.getInstance().createLongTimeoutGsonService("https://clients5.google.com/", GoogleClientApi.class);


        nlpTranslation = RetrofitClient.getInstance().createGsonService("https://nlp-translation.p.rapidapi.com/", NlpTranslationApi.class);
        serverTranslation = RetrofitClient.getInstance().createGsonService("https://fanyi.translate-server.example/", ServerTranslationApi.class);
        youdaoApi = RetrofitClient.getInstance().createLongTimeoutGsonService("https://openapi.youdao.com/", YoudaoApi.class);
        baiduApi = RetrofitClient.getInstance().createGsonService("https://fanyi-api.baidu.com/", BaiduTranslateApi.class);
        googleCloud = RetrofitClient.getInstance().createGsonService("https://translation.googleapis.com/", GoogleCloudApi.class);
        deepTranslate = RetrofitClient.getInstance().createGsonService("https://deep-translate1.p.rapidapi.com/", DeepTranslateApi.class);
        microsoftTranslator = RetrofitClient.getInstance().createGsonService("https://api.cognitive.microsofttranslator.com/", MicrosoftTranslatorApi.class);
        aiTranslate = RetrofitClient.getInstance().createGsonService("https://ai-translate.p.rapidapi.com/", AiTranslateApi.class);
        translatePlus = RetrofitClient.getInstance().createGsonService("https://translate-plus.p.rapidapi.com/", TranslatePlusApi.class);
        googleTextTranslate = RetrofitClient.getInstance().createGsonService("https://google-translate-text.p.rapidapi.com/", GoogleTextTranslateApi.class);

        textTranslator4 = RetrofitClient.getInstance().createGsonService("https://text-translator4.p.rapidapi.com/", TextTranslator4Api.class);
        textTranslator2 = RetrofitClient.getInstance().createGsonService("https://text-translator2.p.rapidapi.com/", TextTranslator2Api.class);

        aibitTranslator = RetrofitClient.getInstance().createGsonService("https://aibit-translator.p.rapidapi.com/", AibitTranslatorApi.class);

        translate281 = RetrofitClient.getInstance().createGsonService("https://translate281.p.rapidapi.com/", Translate281Api.class);

        translateAllLanguages = RetrofitClient.getInstance().createGsonService("https://translate-all-languages.p.rapidapi.com/", TranslateAllLanguagesApi.class);

        googleTranslate113 = RetrofitClient.getInstance().createGsonService("https://google-translate113.p.rapidapi.com/", GoogleTranslate113Api.class);

        myMemory = RetrofitClient.getInstance().createGsonService("https://api.mymemory.translated.net/", MyMemoryApi.class);

        translatePlusIo = RetrofitClient.getInstance().createGsonService("https://api.translateplus.io/", TranslateApi.class);
        // Uses the same host as baiduApi but is a separate client, made by the long-timeout
        // factory for the BaiduPictureApi interface.
        baiduFanyi = RetrofitClient.getInstance().createLongTimeoutGsonService("https://fanyi-api.baidu.com", BaiduPictureApi.class);
        baiduCloud = RetrofitClient.getInstance().createLongTimeoutGsonService("https://aip.baidubce.com/",BaiduOcrApi.class);

        ocrSpace = RetrofitClient.getInstance().createLongTimeoutGsonService("https://apipro2.ocr.space/",SpaceOcrApi.class);
        openAi = RetrofitClient.getInstance().createLongTimeoutGsonService("https://api.openai.com/",OpenAiApi.class);

        // tiktok https://open.tiktokapis.com/
        tiktok = RetrofitClient.getInstance().createLongTimeoutGsonService("https://open.tiktokapis.com/",TiktokApiService.class);

        // Rapid Translate Multi Traduction:  https://rapid-translate-multi-traduction.p.rapidapi.com
        rapidMultiTranslate = RetrofitClient.getInstance().createLongTimeoutGsonService("https://rapid-translate-multi-traduction.p.rapidapi.com/", RapidMultiTranslateApi.class);

        // Google Translator9: https://google-translator9.p.rapidapi.com/
        googleTranslator9 =  RetrofitClient.getInstance().createLongTimeoutGsonService("https://google-translator9.p.rapidapi.com/", GoogleTranslator9Api.class);


        // Google Translate V21: https://google-translate-v21.p.rapidapi.com/
        googleTranslateV21 =  RetrofitClient.getInstance().createLongTimeoutGsonService("https://google-translate-v21.p.rapidapi.com/", GoogleTranslateV21Api.class);

        // DeepSeek: https://api.deepseek.com/
        deepSeek =  RetrofitClient.getInstance().createLongTimeoutGsonService("https://api.deepseek.com/", DeepSeekApi.class);

    }

    /**
     * The first call runs the constructor and caches the result in instance; later calls skip
     * construction and return that same object.
     */
    public static TranslationServices getInstance() {
        if (instance == null)
            instance = new TranslationServices();

        return instance;
    }

    /**
     * These five fields are declared after getInstance but are assigned in the constructor like
     * the fields above. Java field order does not matter here, and with no initializer each starts
     * as null until then.
     */
    private TranslateApi translatePlusIo;

    private OpenAiApi openAi;

    private TiktokApiService tiktok;

    private GoogleTranslateV21Api googleTranslateV21;

    private DeepSeekApi deepSeek;


    /**
     * Long-timeout Gson client, as are the other fields declared just above it.
     */
    public TiktokApiService getTiktok() {
        return tiktok;
    }

    /**
     * Plain Gson-factory client.
     */
    public GoogleTranslate113Api getGoogleTranslate113() {
        return googleTranslate113;
    }

    /**
     * Client typed by TranslateApi and built with the plain Gson factory; it is separate from
     * getTranslatePlus, whose base URL differs.
     */
    public TranslateApi getTranslatePlusIo() {
        return translatePlusIo;
    }

    /**
     * Long-timeout Gson client.
     */
    public YoudaoApi getYoudaoApi() {
        return youdaoApi;
    }

    /**
     * The only setter. It replaces the client built in the constructor, so later
     * getRapidMultiTranslate calls return the new value, or null if null is passed.
     */
    public void setRapidMultiTranslate(RapidMultiTranslateApi rapidMultiTranslate) {
        this.rapidMultiTranslate = rapidMultiTranslate;
    }

    /**
     * Plain Gson client, as is the one returned by the next getter.
     */
    public AiTranslateApi getAiTranslate() {
        return aiTranslate;
    }

    public AibitTranslatorApi getAibitTranslator() {
        return aibitTranslator;
    }

    /**
     * Long-timeout Gson client.
     */
    public BaiduOcrApi getBaiduCloud() {
        return baiduCloud;
    }

    /**
     * Long-timeout Gson client on the same host as the one from getBaiduApi.
     */
    public BaiduPictureApi getBaiduFanyi() {
        return baiduFanyi;
    }

    /**
     * Plain Gson client on the host it shares with getBaiduFanyi.
     */
    public BaiduTranslateApi getBaiduApi() {
        return baiduApi;
    }

    public GoogleTextTranslateApi getGoogleTextTranslate() {
        return googleTextTranslate;
    }

    /**
     * Long-timeout Gson client, like getDeepSeek below.
     */
    public OpenAiApi getOpenAi() {
        return openAi;
    }

    public DeepSeekApi getDeepSeek() {
        return deepSeek;
    }

    /**
     * Plain Gson client, as is the one from getTextTranslator2.
     */
    public DeepTranslateApi getDeepTranslate() {
        return deepTranslate;
    }

    public TextTranslator2Api getTextTranslator2() {
        return textTranslator2;
    }

    /**
     * Long-timeout Gson client.
     */
    public GoogleClientApi getGoogleClient() {
        return googleClient;
    }

    /**
     * The only client built with createScalarsService; every other getter returns one from a
     * Gson-named factory.
     */
    public GoogleTranslateApi getGoogleTranslate() {
        return googleTranslate;
    }

    /**
     * Plain Gson client.
     */
    public GoogleCloudApi getGoogleCloud() {
        return googleCloud;
    }

    /**
     * Long-timeout Gson client.
     */
    public GoogleTranslator9Api getGoogleTranslator9() {
        return googleTranslator9;
    }

    /**
     * Plain Gson client, as are the clients from the next four getters.
     */
    public TranslateAllLanguagesApi getTranslateAllLanguages() {
        return translateAllLanguages;
    }

    public ServerTranslationApi getServerTranslation() {
        return serverTranslation;
    }

    public MyMemoryApi getMyMemory() {
        return myMemory;
    }

    public MicrosoftTranslatorApi getMicrosoftTranslator() {
        return microsoftTranslator;
    }

    /**
     * Long-timeout Gson client.
     */
    public GoogleTranslateV21Api getGoogleTranslateV21() {
        return googleTranslateV21;
    }

    /**
     * Plain Gson client.
     */
    public Translate281Api getTranslate281() {
        return translate281;
    }

    /**
     * Returns the constructor's long-timeout client unless setRapidMultiTranslate has replaced it.
     */
    public RapidMultiTranslateApi getRapidMultiTranslate() {
        return rapidMultiTranslate;
    }

    /**
     * Plain Gson client, as are the clients from the next two getters.
     */
    public NlpTranslationApi getNlpTranslation() {
        return nlpTranslation;
    }

    public TranslatePlusApi getTranslatePlus() {
        return translatePlus;
    }

    public TextTranslator4Api getTextTranslator4() {
        return textTranslator4;
    }

    /**
     * Long-timeout Gson client.
     */
    public SpaceOcrApi getOcrSpace() {
        return ocrSpace;
    }

}
