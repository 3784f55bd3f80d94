/*
 * Declares one Retrofit call that posts a ready body with an apikey header, resolved relative to
 * the base URL.
 */
package ocr.space;

import com.mg.translation.http.result.SpaceHttpResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * OCR http网络接口
 */
public interface SpaceOcrApi {

    @POST("parse/image")
    Single<SpaceHttpResult> parse(@Header("apikey") String apikey, @Body RequestBody body);
}
