package microsoft;

import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Microsoft Translator v3 (query to and optional from, body [{"text": ...}]); the Response keeps
 * the HTTP status.
 */
public interface MicrosoftTranslatorApi {
    @POST("translate?api-version=3.0")
    Single<Response<List<MicrosoftTranslateItemResult>>> translate(@Header("Ocp-Apim-Subscription-Key") String key,
                                                                   @QueryMap Map<String, String> query, @Body RequestBody body);
}
