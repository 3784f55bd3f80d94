/*
 * Declares one Retrofit POST call emitting an RxJava Single; the key is passed on every call and
 * the caller builds the untyped body.
 */
package alllanguages;

import com.mg.translation.translate.vo.JustMobiTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * translate-all-languages.p.rapidapi.com (key in X-RapidAPI-Key).
 */
public interface TranslateAllLanguagesApi {
    @Headers("X-RapidAPI-Host: translate-all-languages.p.rapidapi.com")
    @POST("translate")
    Single<JustMobiTranslateResult> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
