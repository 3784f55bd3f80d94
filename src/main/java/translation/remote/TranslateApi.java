/*
 * Declares one Retrofit POST whose reply reuses PlusTranslateResult, the result type of the
 * translate-plus RapidAPI call.
 */
package translation.remote;

import com.mg.translation.translate.vo.PlusTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * api.translateplus.io v1 (JSON body text/source/target, key in X-API-KEY).
 */
public interface TranslateApi {
    @POST("v1/translate")
    Single<PlusTranslateResult> translate(@Header("X-API-KEY") String key, @Body Object body);
}
