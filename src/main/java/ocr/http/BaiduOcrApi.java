/*
 * Declares Retrofit endpoints for picture recognition, access-token fetching and text recognition,
 * each returning a Single for the observers in this package. getAccessToken output matches
 * AccessTokenObserver.subscribe3, the rest/2.0 calls match BaiDuOcrResultObserver.subscribe2, and
 * the two multipart calls match BaiduHttpResultObserver.subscribe4. Paths starting with a slash
 * resolve from the host root; the others resolve against the base URL's path.
 */
package ocr.http;

import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.http.result.GetAccessTokenResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * OCR http网络接口
 */
public interface BaiduOcrApi{

    /**
     * The QueryMap entries become URL query parameters and the single Part is the uploaded image.
     */
    @Multipart
    @POST("/api/trans/sdk/picture")
    Single<BaiduHttpResult<BaiduOcrResultVO>> recognizePicture(@QueryMap Map<String, String> params, @Part MultipartBody.Part part);


    /**
     * All query parameters come from the caller's map.
     */
    @GET("oauth/2.0/token")
    Single<GetAccessTokenResult> getAccessToken(@QueryMap Map<String, String> params);

    /**
     * The four rest/2.0 endpoints share one shape: the caller passes the access token, content-type,
     * Accept and a ready body, and gets the unwrapped result.
     */
    @POST("rest/2.0/ocr/v1/accurate")
    Single<BaiDuOcrResult> recognizeAccurate(@Query("access_token") String accessToken, @Header("content-type") String contentType, @Header("Accept") String Accept, @Body RequestBody body);

    @POST("rest/2.0/ocr/v1/general_basic")
    Single<BaiDuOcrResult> recognizeGeneralBasic(@Query("access_token") String accessToken, @Header("content-type") String contentType, @Header("Accept") String Accept, @Body RequestBody body);

    @POST("rest/2.0/ocr/v1/accurate_basic")
    Single<BaiDuOcrResult> recognizeAccurateBasic(@Query("access_token") String accessToken, @Header("content-type") String contentType, @Header("Accept") String Accept, @Body RequestBody body);

    @POST("rest/2.0/ocr/v1/general")
    Single<BaiDuOcrResult> recognizeGeneral(@Query("access_token") String accessToken, @Header("content-type") String contentType, @Header("Accept") String Accept, @Body RequestBody body);

    /**
     * Sends a subscription key header and an explicit content type alongside the multipart image.
     */
    @Multipart
    @POST("/vision/v3.2/ocr")
    Single<BaiduHttpResult<BaiduOcrResultVO>> recognizeVision(@Header("content-type") String contentType, @Header("Ocp-Apim-Subscription-Key") String key, @QueryMap Map<String, String> params, @Part MultipartBody.Part part);
}
