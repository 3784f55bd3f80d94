/*
 * Declares two Retrofit calls on the same path and host header. They differ only in how the reply
 * is parsed.
 */
package deeptranslate;

import com.mg.base.http.http.HttpResult;
import com.mg.translation.translate.vo.DeepTranslateJsonResult;
import com.mg.translation.translate.vo.DeepTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * deep-translate1.p.rapidapi.com (key in X-RapidAPI-Key): one text, or a list of lines in one call.
 */
public interface DeepTranslateApi {
    /**
     * Reads the reply as an HttpResult wrapping a single-text result.
     */
    @Headers("X-RapidAPI-Host: deep-translate1.p.rapidapi.com")
    @POST("language/translate/v2")
    Single<HttpResult<DeepTranslateResult>> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);

    /**
     * Same request shape as translate, but the reply is read as DeepTranslateJsonResult.
     */
    @Headers("X-RapidAPI-Host: deep-translate1.p.rapidapi.com")
    @POST("language/translate/v2")
    Single<HttpResult<DeepTranslateJsonResult>> translateList(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
