/*
 * Declares the user, account, configuration and reporting endpoints. Calls that take data either
 * send a caller-built RequestBody or, for useInviteCode, a string map as query parameters; the
 * rest send nothing. Each returns an HttpResult-wrapped Single that UserRepository hands to a
 * ResultObserver.
 */
package app.remote;

import com.mg.base.http.http.HttpResult;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.chat.data.result.FulimaResult;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.translation.vo.BaiduReportAppVO;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The objectId, phone, third-party and body-less logins, plus bind and user info, all return
 * UserLoginResult; cancelUser returns HttpResult<Void> with no typed data. getVersionUpdate,
 * getOssToken and useInviteCode are the only GET calls.
 */
public interface UserApi {

    //根据objectId登录
    @POST("/mglt/api/user/loginByObjectId")
    Single<HttpResult<UserLoginResult>> loginByObjectId(@Body RequestBody requestBody);

    //第三方登录绑定
    @POST("/mglt/api/user/bind")
    Single<HttpResult<UserLoginResult>> bindUser(@Body RequestBody requestBody);

    //获取所有账号
    @POST("/mglt/api/config/baidu/new/getAllAccounts")
    Single<HttpResult<AccountVO>> getAllAccounts();

    //反馈意见
    @POST("/mglt/api/feedback/submit")
    Single<HttpResult<String>> submitFeedback(@Body RequestBody requestBody);

    //获取更新接口
    @GET("/mglt/api/app/versionUpdate")
    Single<HttpResult<UpdateResult>> getVersionUpdate();

    //注销用户的接口
    @POST("/mglt/api/user/cancelUser")
    Single<HttpResult<Void>> cancelUser();

    //手机号登录
    @POST("/mglt/api/user/loginByPhone")
    Single<HttpResult<UserLoginResult>> loginByPhone(@Body RequestBody requestBody);

    //第三方登录
    @POST("/mglt/api/user/loginByOther")
    Single<HttpResult<UserLoginResult>> loginByOther(@Body RequestBody requestBody);

    //登录
    @POST("/mglt/api/user/login")
    Single<HttpResult<UserLoginResult>> login();

    //获取oss token
    @GET("/mglt/api/oss/token")
    Single<HttpResult<String>> getOssToken();

    //使用邀请码
    @GET("/mglt/api/user/useInviteCode")
    Single<HttpResult<FulimaResult>> useInviteCode(@QueryMap Map<String, String> params);

    //绑定福利
    @POST("/mglt/api/user/benefit/bind")
    Single<HttpResult<FulimaResult>> bindBenefit(@Body RequestBody requestBody);

    //获取用户信息
    @POST("/mglt/api/user/info")
    Single<HttpResult<UserLoginResult>> getUserInfo();

    /**
     * 新的百度渠道上报接口
     */
    @POST("/mglt/api/new/report")
    Single<HttpResult<BaiduReportAppVO>> reportBaiduChannel(@Body RequestBody requestBody);


    //获取所有的key
    @POST("/mglt/api/environment/getAllKey")
    Single<HttpResult<ApiKeyVO>> getApiKeys();
}
