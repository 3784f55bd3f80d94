/*
 * Declares Retrofit calls for two ad endpoints: a body-less POST that fetches the ad
 * configuration, and a POST that sends a caller-built report body.
 */
package app.remote;

import com.mg.base.http.http.HttpResult;
import com.mg.chat.data.result.AdReportResult;
import com.mg.chat.vo.AdVO;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdApi {
    //获取广告配置接口
    @POST("/mgthly/api/ad/getConfig")
    Single<HttpResult<AdVO>> getAdConfig();

    //广告上报
    @POST("/mglt/api/ad/report")
    Single<HttpResult<AdReportResult>> reportAd(@Body RequestBody requestBody);

}
