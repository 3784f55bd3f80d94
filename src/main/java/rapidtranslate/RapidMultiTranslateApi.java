/*
 * Declares one Retrofit POST whose reply is parsed as a bare list of string lists, with no wrapper
 * type.
 */
package rapidtranslate;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * rapid-translate-multi-traduction.p.rapidapi.com (key in X-RapidAPI-Key).
 */
public interface RapidMultiTranslateApi {
    /**
     * The path is the single segment t.
     */
    @Headers("X-RapidAPI-Host: rapid-translate-multi-traduction.p.rapidapi.com")
    @POST("t")
    Single<List<List<String>>> translate(@Header("X-RapidAPI-Key") String key, @Body Object body);
}
