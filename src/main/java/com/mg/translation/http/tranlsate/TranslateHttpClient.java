/*
 * Each public method turns a BaseReq into a Single through a service from TranslationServices and
 * hands that Single to load. Most methods also pass a value from the DeviceInfoProvider of
 * BaseApplication as an extra first argument. load subscribes on the IO scheduler, delivers on the
 * main thread and writes either the value or the given fail value into a fresh LiveData, so
 * callers observe the result instead of receiving it. The class holds no state of its own, so
 * calls do not affect one another.
 */
package com.mg.translation.http.tranlsate;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.translation.TranslationServices;

import com.mg.base.BaseApplication;
import com.mg.base.DeviceInfoProvider;
import com.mg.base.RequestParams;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.http.result.BaiduTranslateHttpResult;
import com.mg.translation.http.result.DeepSeekTranslationResult;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;
import com.mg.translation.translate.vo.AibitTranslateJsonResult;
import com.mg.translation.translate.vo.AibitTranslateResult;
import com.mg.translation.translate.vo.DeepTranslateJsonResult;
import com.mg.translation.translate.vo.DeepTranslateResult;
import com.mg.translation.translate.vo.GoogleTranslateResult;
import com.mg.translation.translate.vo.IrctcapiTranslateResult;
import com.mg.translation.translate.vo.JustMobiTranslateResult;
import com.mg.translation.translate.vo.MeTranslateResult;
import com.mg.translation.translate.vo.MemoryTranslateResult;
import com.mg.translation.translate.vo.MicrosoftTranslateResult;
import com.mg.translation.translate.vo.MixerBoxTranslateResult;
import com.mg.translation.translate.vo.MohammedTranslateResult;
import com.mg.translation.translate.vo.NlpTranslateJsonResult;
import com.mg.translation.translate.vo.PlusTranslateResult;
import com.mg.translation.translate.vo.TextsTranslateListResult;
import com.mg.translation.translate.vo.TextsTranslateResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * One method per engine call: builds the request on the services of TranslationServices, runs it
 * on the IO scheduler and hands the answer to the returned LiveData on the main thread. A failed
 * call gives null, except where the engine reads the answer without a null check (then an object
 * that reads as failed). Keys the engines do not pass in are read from the app config.
 */
public class TranslateHttpClient {
    /**
     * Created eagerly when the class loads; with no instance fields, every caller shares one
     * stateless object.
     */
    private static final TranslateHttpClient instance = new TranslateHttpClient();

    public static TranslateHttpClient getInstance() {
        return instance;
    }

    /**
     * Each call returns a new LiveData that stays empty until the Single finishes, and observers
     * then see one value per call.
     */
    public static <T> LiveData<T> load(Single<T> single, T fail) {
        MutableLiveData<T> data = new MutableLiveData<>();
        // The work runs on the IO scheduler, and observeOn moves delivery to the main thread,
        // which setValue requires.
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::setValue, e -> {
                    // Any error the Single signals, such as a network or parse failure, is printed
                    // and replaced by fail, so observers cannot tell what caused it.
                    e.printStackTrace();
                    data.setValue(fail);
                });
        return data;
    }

    private static TranslationServices api() {
        return TranslationServices.getInstance();
    }

    /**
     * BaseApplication must be initialised before any engine method runs.
     */
    private static DeviceInfoProvider config() {
        return BaseApplication.getInstance().getConfig();
    }

    /**
     * Flattens the request's fields into the string map that the Map-taking services expect.
     */
    private static Map<String, String> map(BaseReq req) {
        return RequestParams.toStringMap(req);
    }

    /** Google gtx: the raw JSON text. */
    public LiveData<String> request(Context context, BaseReq req) {
        // Context is unused here; the body comes back unparsed and is null on failure.
        return load(api().getGoogleTranslate().translate(map(req)), null);
    }

    public LiveData<String> googleClientTranslate(Context context, BaseReq req) {
        // ResponseBody::string reads the whole body inside the chain, before load adds observeOn,
        // so the read happens on the IO thread.
        return load(api().getGoogleClient().translate(map(req)).map(ResponseBody::string), null);
    }

    /** Cloud Translation v2 with the given API key. */
    public LiveData<GoogleTranslateResult> googleTranslate(Context context, BaseReq req, String token) {
        // The token goes to the service as given, and the request object itself is sent, not the
        // flattened map.
        return load(api().getGoogleCloud().translate(token, req), null);
    }

    public LiveData<HttpResult<DeepTranslateResult>> deepTranslate(Context context, BaseReq req) {
        // Both deep-translate calls use one service and pass config().getBrand(context) first;
        // translate returns one text and translateList returns a list.
        return load(api().getDeepTranslate().translate(config().getBrand(context), req), null);
    }

    public LiveData<HttpResult<DeepTranslateJsonResult>> deepTranslateJson(Context context, BaseReq req) {
        return load(api().getDeepTranslate().translateList(config().getBrand(context), req), null);
    }

    public LiveData<NlpTranslateJsonResult> translateJson(Context context, BaseReq req) {
        return load(api().getNlpTranslation().translateJson(config().getScreenResolution(context), map(req)), null);
    }

    public LiveData<PlusTranslateResult> requestGoogle(Context context, BaseReq req) {
        // requestGoogle and requestPlus return the same result type from different services, each
        // with its own config value as the first argument.
        return load(api().getTranslatePlus().translate(config().getModel(context), req), null);
    }

    public LiveData<PlusTranslateResult> requestPlus(Context context, BaseReq req) {
        return load(api().getTranslatePlusIo().translate(config().getSimState(context), req), null);
    }

    public LiveData<IrctcapiTranslateResult> irctcapiTranslate(Context context, BaseReq req) {
        return load(api().getGoogleTranslator9().translate(config().getCarrier(context), req), null);
    }

    /** One text or a list (q); one [translation, ...] entry per line. */
    public LiveData<List<List<String>>> translateTextList(Context context, BaseReq req) {
        // The answer is deserialised straight into nested lists with no wrapper and no status
        // field, so null is the only failure signal.
        return load(api().getRapidMultiTranslate().translate(config().getOsVersion(context), req), null);
    }

    public LiveData<TextsTranslateResult> translateText(Context context, BaseReq req) {
        // translateText and translateTexts call the same service with the same config value and
        // differ only in returning one text or a list.
        return load(api().getAiTranslate().translate(config().getNetworkType(context), req), null);
    }

    public LiveData<TextsTranslateListResult> translateTexts(Context context, BaseReq req) {
        return load(api().getAiTranslate().translateList(config().getNetworkType(context), req), null);
    }

    /**
     * Pairs the same way as translateText: one text or a list, on one service, with one config
     * value.
     */
    public LiveData<AibitTranslateResult> aibitTranslate(Context context, BaseReq req) {
        return load(api().getAibitTranslator().translateText(config().getTimeZone(context), req), null);
    }

    public LiveData<AibitTranslateJsonResult> aibitTranslateJson(Context context, BaseReq req) {
        return load(api().getAibitTranslator().translateJson(config().getTimeZone(context), req), null);
    }

    public LiveData<AibitTranslateResult> underGroundTranslate(Context context, BaseReq req) {
        return load(api().getGoogleTranslate113().translateText(config().getSerial(context), req), null);
    }

    public LiveData<AibitTranslateJsonResult> underGroundTranslateJson(Context context, BaseReq req) {
        return load(api().getGoogleTranslate113().translateJson(config().getSerial(context), req), null);
    }

    public LiveData<MohammedTranslateResult> requestTranslate(Context context, BaseReq req) {
        return load(api().getTranslate281().translate(config().getSystemProperty(context), req), null);
    }

    public LiveData<JustMobiTranslateResult> requestJustMobi(Context context, BaseReq req) {
        return load(api().getTranslateAllLanguages().translate(config().getRegion(context), req), null);
    }

    public LiveData<MixerBoxTranslateResult> translateMixerBox(Context context, BaseReq req) {
        return load(api().getTextTranslator4().translate(config().getVersionName(context), req), null);
    }

    /** The app's translation server. */
    public LiveData<MeTranslateResult> translate(BaseReq req) {
        // The fail value is an empty MeTranslateResult whose texts is null, so a failed call
        // reaches the observer as isSuccess false instead of as null.
        return load(api().getServerTranslation().translate(req), new MeTranslateResult());
    }

    public LiveData<BaiduTranslateHttpResult> translateBaidu(BaseReq req) {
        return load(api().getBaiduApi().translate(map(req)), null);
    }

    public LiveData<YoudaoTranslateHttpResult> translateYoudao(BaseReq req, String[] q) {
        // q is passed as its own argument next to the map; the fail value keeps errorCode at -1,
        // so observers get a non-null object that reads as failed.
        return load(api().getYoudaoApi().translate(map(req), q), new YoudaoTranslateHttpResult());
    }

    /** MyMemory. */
    public LiveData<MemoryTranslateResult> translate(Context context, BaseReq req) {
        // Differs from translate(BaseReq) only by the unused Context parameter, so the choice of
        // overload decides which server is called.
        return load(api().getMyMemory().translate(map(req)), null);
    }

    public LiveData<MicrosoftTranslateResult> translateMicrosoft(Context context, BaseReq req, String body) {
        // translateMicrosoft and request(Context, BaseReq, String) both go through microsoft and
        // differ only in the config value passed as its key.
        return microsoft(config().getChannel(context), req, body);
    }

    /** Microsoft Translator with the free key. */
    public LiveData<MicrosoftTranslateResult> request(Context context, BaseReq req, String body) {
        return microsoft(config().getWifiSsid(context), req, body);
    }

    private LiveData<MicrosoftTranslateResult> microsoft(String key, BaseReq req, String body) {
        // The query.remove below needs this map to be mutable.
        Map<String, String> query = map(req);
        // v3 has no "auto": detection is asked for by leaving from out.
        if ("auto".equals(query.get("from"))) {
            // Example: a query with from=auto and to=de is left with only to=de.
            query.remove("from");
        }
        // body must already be JSON text; the status code is kept beside the parsed body, so the
        // caller can check it before reading the list.
        return load(api().getMicrosoftTranslator().translate(key, query, RequestBody.create(MediaType.parse("application/json"), body))
                .map(response -> new MicrosoftTranslateResult(response.code(), response.body())), null);
    }

    public LiveData<DeepSeekTranslationResult> requestDeepSeek(Context context, BaseReq req) {
        // The config value is sent with a "Bearer " prefix as the first argument.
        return load(api().getDeepSeek().chat("Bearer " + config().getUuid(context), req), null);
    }

    /** OpenAI completions: the raw answer text. */
    public LiveData<String> translateChatGpt(Context context, BaseReq req) {
        // As in the Google client call, ResponseBody::string runs on the IO thread; the result is
        // null on failure.
        return load(api().getOpenAi().complete(req).map(ResponseBody::string), null);
    }
}
