/*
 * Declares one Retrofit POST to path v2 with a fixed host header. The caller passes the key and
 * body, and the reply parses into IrctcapiTranslateResult.
 */
package translator9;

import com.mg.translation.translate.vo.IrctcapiTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * google-translator9.p.rapidapi.com (key in X-RapidAPI-Key).
 */
public interface GoogleTranslator9Api {
    @Headers("X-RapidAPI-Host: google-translator9.p.rapidapi.com")
    @POST("v2")
    Single<IrctcapiTranslateResult> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
