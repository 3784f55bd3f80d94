package google;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Same gtx query on the client host; the body is read as raw text.
 */
public interface GoogleClientApi {
    @GET("translate_a/single?client=gtx&sl=auto&dt=t")
    Single<ResponseBody> translate(@QueryMap Map<String, String> params);
}
