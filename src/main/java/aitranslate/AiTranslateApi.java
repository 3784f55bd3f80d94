/*
 * Declares two Retrofit POST calls to one path, each emitting an RxJava Single; the key is passed
 * on every call and the caller builds the body.
 */
package aitranslate;

import com.mg.translation.translate.vo.TextsTranslateListResult;
import com.mg.translation.translate.vo.TextsTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * ai-translate.p.rapidapi.com (key in X-RapidAPI-Key): one text, or a list of lines in one call.
 */
public interface AiTranslateApi {
    @Headers("X-RapidAPI-Host: ai-translate.p.rapidapi.com")
    @POST("translate")
    Single<TextsTranslateResult> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);

    /**
     * Posts to the same path as translate; only the type the answer is parsed into differs.
     */
    @Headers("X-RapidAPI-Host: ai-translate.p.rapidapi.com")
    @POST("translate")
    Single<TextsTranslateListResult> translateList(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
