package google;

import com.mg.translation.translate.vo.GoogleTranslateResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Cloud Translation API v2 (JSON body q/source/target/format, API key in the query).
 */
public interface GoogleCloudApi {
    @POST("language/translate/v2")
    Single<GoogleTranslateResult> translate(@Query("key") String key, @Body Object body);
}
