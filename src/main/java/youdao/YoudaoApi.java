package youdao;

import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * openapi.youdao.com: batch text translation (q repeated once per line) and image OCR, both v3
 * signed form posts.
 */
public interface YoudaoApi {
    @FormUrlEncoded
    @POST("v2/api")
    Single<YoudaoTranslateHttpResult> translate(@FieldMap Map<String, String> fields, @Field("q") String[] q);

    @FormUrlEncoded
    @POST("ocrapi")
    Single<YoudaoOcrResult> recognize(@FieldMap Map<String, String> fields);
}
