/*
 * Declares one Retrofit POST with a fixed RapidAPI host header. The caller passes the key and
 * body, and the reply parses into MixerBoxTranslateResult.
 */
package translator4;

import com.mg.translation.translate.vo.MixerBoxTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * text-translator4.p.rapidapi.com (key in X-RapidAPI-Key).
 */
public interface TextTranslator4Api {
    @Headers("X-RapidAPI-Host: text-translator4.p.rapidapi.com")
    @POST("translate")
    Single<MixerBoxTranslateResult> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
