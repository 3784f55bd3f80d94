package com.mg.translation.http.ocr;

import androidx.lifecycle.LiveData;

import app.translation.TranslationServices;

import com.mg.base.Md5Hex;
import com.mg.base.RequestParams;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.http.result.GetAccessTokenResult;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.http.tranlsate.TranslateHttpClient;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import ocr.http.AccessTokenObserver;
import ocr.http.BaiDuOcrResultObserver;
import ocr.http.BaiduHttpResultObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The OCR calls of the engines: Baidu AI (token and text recognition), Baidu picture translation
 * and Youdao OCR, each answered through a LiveData on the main thread.
 */
public class BaiduOcrApi {
    private static final BaiduOcrApi instance = new BaiduOcrApi();
    private static final String FORM = "application/x-www-form-urlencoded";

    public static BaiduOcrApi getInstance() {
        return instance;
    }

    public LiveData<GetAccessTokenResult> getAccessToken(GetAccessTokenReq req) {
        return new AccessTokenObserver().subscribe3(TranslationServices.getInstance().getBaiduCloud()
                .getAccessToken(RequestParams.toStringMap(req))).getLiveData();
    }

    /**
     * location picks the endpoints that return a box per line (else the *_basic ones); accurate
     * picks the high-precision model, which also reads the languages the standard one lacks.
     */
    public LiveData<BaiDuOcrResult> recognizeText(BaiduAiReq req, String accessToken, boolean location, boolean accurate) {
        ocr.http.BaiduOcrApi api = TranslationServices.getInstance().getBaiduCloud();
        // image is already URL-encoded by the caller, so the fields are joined as they are.
        RequestBody body = RequestBody.create(MediaType.parse(FORM), RequestParams.toQueryString(RequestParams.toStringMap(req)));
        String json = "application/json";
        Single<BaiDuOcrResult> single = location
                ? (accurate ? api.recognizeAccurate(accessToken, FORM, json, body) : api.recognizeGeneral(accessToken, FORM, json, body))
                : (accurate ? api.recognizeAccurateBasic(accessToken, FORM, json, body) : api.recognizeGeneralBasic(accessToken, FORM, json, body));
        return new BaiDuOcrResultObserver().subscribe2(single).getLiveData();
    }

    /**
     * Baidu picture translation (v3): sign = md5(appid + md5(image) + salt + cuid + mac + appkey).
     */
    public LiveData<BaiduHttpResult<BaiduOcrResultVO>> postOcr(BaiduOcrReq req) {
        String salt = String.valueOf(req.getSalt());
        Map<String, String> params = new HashMap<>();
        params.put("from", req.getFrom());
        params.put("to", req.getTo());
        params.put("appid", req.getAppid());
        params.put("salt", salt);
        params.put("cuid", "APICUID");
        params.put("mac", "mac");
        params.put("version", "3");
        params.put("sign", Md5Hex.md5(req.getAppid() + Md5Hex.md5Bytes(req.getByteBitmap()) + salt + "APICUID" + "mac" + req.getAppkey()));
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), req.getByteBitmap()));
        return new BaiduHttpResultObserver<BaiduOcrResultVO>().subscribe4(TranslationServices.getInstance().getBaiduFanyi()
                .recognizePicture(params, image)).getLiveData();
    }

    public LiveData<YoudaoOcrResult> requestYoudaoOcr(YoudaoOcrReq req) {
        return TranslateHttpClient.load(TranslationServices.getInstance().getYoudaoApi()
                .recognize(RequestParams.toStringMap(req)), new YoudaoOcrResult());
    }
}
