/*
 * Declares one Retrofit POST with a fixed RapidAPI host header. The caller passes the key and
 * body, and the reply parses into MohammedTranslateResult.
 */
package translate281;

import com.mg.translation.translate.vo.MohammedTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * translate281.p.rapidapi.com (key in X-RapidAPI-Key).
 */
public interface Translate281Api {
    @Headers("X-RapidAPI-Host: translate281.p.rapidapi.com")
    @POST("translate")
    Single<MohammedTranslateResult> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
