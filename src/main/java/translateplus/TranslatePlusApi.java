/*
 * Declares one Retrofit POST with a fixed host header. The key and body come from the caller, and
 * the reply parses into PlusTranslateResult.
 */
package translateplus;

import com.mg.translation.translate.vo.PlusTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * translate-plus.p.rapidapi.com (key in X-RapidAPI-Key).
 */
public interface TranslatePlusApi {
    @Headers("X-RapidAPI-Host: translate-plus.p.rapidapi.com")
    @POST("translate")
    Single<PlusTranslateResult> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
