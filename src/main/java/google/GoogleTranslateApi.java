package google;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * translate.googleapis.com gtx endpoint (query tl, hl, q); answers the raw nested array
 * [[["dst","src",...],...],...].
 */
public interface GoogleTranslateApi {
    @GET("translate_a/single?client=gtx&sl=auto&dt=t")
    Single<String> translate(@QueryMap Map<String, String> params);
}
