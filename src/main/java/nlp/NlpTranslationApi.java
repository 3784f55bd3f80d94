package nlp;

import com.mg.translation.translate.vo.NlpTranslateJsonResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * nlp-translation.p.rapidapi.com: translates the string values of a JSON text (form fields to, json).
 */
public interface NlpTranslationApi {
    @FormUrlEncoded
    @Headers("X-RapidAPI-Host: nlp-translation.p.rapidapi.com")
    @POST("v1/jsontranslate")
    Single<NlpTranslateJsonResult> translateJson(@Header("X-RapidAPI-Key") String key, @FieldMap Map<String, String> fields);
}
