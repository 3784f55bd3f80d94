/*
 * Turns payment request objects into query maps with RequestParams.toStringMap, sends them through
 * the shared PayApi proxy, and exposes each response as LiveData from a fresh ResultObserver.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import com.mg.base.RequestParams;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.ResultObserver;
import com.mg.chat.data.req.PayListReq;
import com.mg.chat.data.req.PayParamerReq;
import com.mg.chat.data.result.PayWxResult;
import com.mg.chat.vo.PayVO;

import java.util.List;
import java.util.Map;

public class PayRepository {

    /**
     * Each call builds its own ResultObserver, so repeated calls return separate LiveData objects
     * rather than one shared stream.
     */
    public LiveData<HttpResult<List<PayVO>>> getPayList(PayListReq payListReq) {
        Map<String,String> params = RequestParams.toStringMap(payListReq);
        return new ResultObserver<List<PayVO>>().load(ApiServices.getInstance().getPayApi().getProductList(params)).getLiveData();
    }

    public LiveData<HttpResult<PayWxResult>> createWxOrder(PayParamerReq payParamerReq) {
        Map<String,String> params = RequestParams.toStringMap(payParamerReq);
        return new ResultObserver<PayWxResult>().load(ApiServices.getInstance().getPayApi().createWxOrder(params)).getLiveData();
    }

    /**
     * Uses the same request type as the WeChat order, so one PayParamerReq can be sent to either
     * provider.
     */
    public LiveData<HttpResult<String>> createAlipayOrder(PayParamerReq payParamerReq) {
        Map<String,String> params = RequestParams.toStringMap(payParamerReq);
        return new ResultObserver<String>().load(ApiServices.getInstance().getPayApi().createAlipayOrder(params)).getLiveData();
    }
}
