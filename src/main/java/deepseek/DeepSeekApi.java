/*
 * Declares one Retrofit POST whose reply parses into DeepSeekTranslationResult.
 */
package deepseek;

import com.mg.translation.http.result.DeepSeekTranslationResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * api.deepseek.com chat completions (Authorization: Bearer key).
 */
public interface DeepSeekApi {
    /**
     * The caller supplies the whole header value, prefix included.
     */
    @POST("chat/completions")
    Single<DeepSeekTranslationResult> chat(@Header("Authorization") String authorization, @Body Object body);
}
