package openai;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * api.openai.com completions; the body is read as raw text.
 */
public interface OpenAiApi {
    @POST("v1/completions")
    Single<ResponseBody> complete(@Body Object body);
}
