/*
 * Declares one form-encoded Retrofit POST call that emits an RxJava Single.
 */
package baidu;

import com.mg.translation.http.result.BaiduTranslateHttpResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * fanyi-api.baidu.com general text translation (form q/from/to/appid/salt/sign).
 */
public interface BaiduTranslateApi {
    /**
     * Each map entry becomes one form field, so the caller must add every field, the sign
     * included.
     */
    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    Single<BaiduTranslateHttpResult> translate(@FieldMap Map<String, String> fields);
}
