/*
 * Declares one multipart Retrofit upload: query parameters from a map plus one image part, posted
 * to a root-relative path.
 */
package ocr.http;

import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 图片识别http网络接口
 */
public interface BaiduPictureApi {


    @Multipart
    @POST("/api/trans/sdk/picture")
    Single<BaiduHttpResult<BaiduOcrResultVO>> recognizePicture(@QueryMap Map<String, String> params, @Part MultipartBody.Part part);
}
