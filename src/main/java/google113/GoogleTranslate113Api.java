/*
 * Declares two Retrofit POSTs to one RapidAPI host. Each goes to its own path and returns an
 * RxJava Single of its own result type.
 */
package google113;

import com.mg.translation.translate.vo.AibitTranslateJsonResult;
import com.mg.translation.translate.vo.AibitTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * google-translate113.p.rapidapi.com (key in X-RapidAPI-Key): one text, or a list of lines in one call.
 */
public interface GoogleTranslate113Api {
    /**
     * The text path; the reply parses into AibitTranslateResult.
     */
    @Headers("X-RapidAPI-Host: google-translate113.p.rapidapi.com")
    @POST("api/v1/translator/text")
    Single<AibitTranslateResult> translateText(@Header("X-RapidAPI-Key") String key, @Body Object body);

    /**
     * The json path; the reply parses into AibitTranslateJsonResult.
     */
    @Headers("X-RapidAPI-Host: google-translate113.p.rapidapi.com")
    @POST("api/v1/translator/json")
    Single<AibitTranslateJsonResult> translateJson(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
