/*
 * Declares GET calls for listing products and creating WeChat or Alipay orders, each sending a
 * string map as query parameters.
 */
package app.remote;

import com.mg.base.http.http.HttpResult;
import com.mg.chat.data.result.PayWxResult;
import com.mg.chat.vo.PayVO;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PayApi {

    @GET("/mglt/api/prod/list")
    Single<HttpResult<List<PayVO>>> getProductList(@QueryMap Map<String,String> params);

    @GET("/mglt/api/wechat/createOrder")
    Single<HttpResult<PayWxResult>> createWxOrder(@QueryMap Map<String,String> params);

    /**
     * Alipay order creation yields its payload as a plain string inside HttpResult.
     */
    @GET("/mglt/api/alipay/createOrder")
    Single<HttpResult<String>> createAlipayOrder(@QueryMap Map<String,String> params);
}
