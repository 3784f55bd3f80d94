/*
 * Exposes the UserApi endpoints as LiveData through a single eager instance. Each method follows
 * one of three patterns: body-less calls pass the Single straight to a new ResultObserver; request
 * objects are serialized with GsonUtils.toJson2 into a UTF-8 JSON RequestBody; and useInviteCode
 * flattens its request into a query map with RequestParams.toStringMap. Every call builds its own
 * ResultObserver, so each returns a distinct LiveData.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import com.mg.base.GsonUtils;
import com.mg.base.RequestParams;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.ResultObserver;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.chat.data.req.BenefitReq;
import com.mg.chat.data.req.BlindThirdReq;
import com.mg.chat.data.req.FeedbackReq;
import com.mg.chat.data.req.LoginObjectIdReq;
import com.mg.chat.data.req.LoginPhoneReq;
import com.mg.chat.data.req.LoginThirdReq;
import com.mg.chat.data.req.UseInviteCodeReq;
import com.mg.chat.data.result.FulimaResult;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.vo.BaiduReportAppVO;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class  UserRepository {
    /**
     * Built during class initialization; the class holds no fields besides this one, so the shared
     * instance carries no per-call state.
     */
    private static final UserRepository instance = new UserRepository();

    public static UserRepository getInstance() {
        return instance;
    }

    /**
     * 绑定福利
     */
    public LiveData<HttpResult<FulimaResult>> bindBenefit(BenefitReq benefitReq) {
        // A fresh observer per call keeps this request's result on its own LiveData instead of
        // mixing with other bindBenefit calls.
        ResultObserver<FulimaResult> resultObserver = new ResultObserver<FulimaResult>();
        // The media type tells the server the body is JSON in UTF-8; RequestBody.create encodes
        // the string with that charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(benefitReq));
        return resultObserver.load(ApiServices.getInstance().getUserApi().bindBenefit(requestBody)).getLiveData();
    }
    /**
     * 第三方登录绑定接口
     */
    public LiveData<HttpResult<UserLoginResult>> bindThird(BlindThirdReq blindThirdReq) {
        ResultObserver<UserLoginResult> resultObserver = new ResultObserver<UserLoginResult>();
        // Serializes BlindThirdReq to JSON for the bind endpoint, which returns the same
        // UserLoginResult type as the login calls.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(blindThirdReq));
        return resultObserver.load(ApiServices.getInstance().getUserApi().bindUser(requestBody)).getLiveData();
    }


    //注销账号
    public LiveData<HttpResult<Void>> cancelUser() {
        // Cancels with a body-less POST; the response type is Void, so observers get the
        // HttpResult with no typed payload.
        return new ResultObserver<Void>().load(ApiServices.getInstance().getUserApi().cancelUser()).getLiveData();
    }

    /**
     * 反馈
     */
    public LiveData<HttpResult<String>> submitFeedback(FeedbackReq feedbackReq) {
        ResultObserver<String> resultObserver = new ResultObserver<String>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(feedbackReq));
        return resultObserver.load(ApiServices.getInstance().getUserApi().submitFeedback(requestBody)).getLiveData();
    }

    // 获取所有账号
    public LiveData<HttpResult<AccountVO>> getAccount() {
        // Named getAccount but calls getAllAccounts, which posts no body.
        return new ResultObserver<AccountVO>().load(ApiServices.getInstance().getUserApi().getAllAccounts()).getLiveData();
    }

    //获取AllKey
    public LiveData<HttpResult<ApiKeyVO>> getApiKeys() {
        return new ResultObserver<ApiKeyVO>().load(ApiServices.getInstance().getUserApi().getApiKeys()).getLiveData();
    }

    /**
     * 获取oss token
     */
    public LiveData<HttpResult<String>> getOssToken() {
        // The OSS token comes back as a plain string inside HttpResult.
        return new ResultObserver<String>().load(ApiServices.getInstance().getUserApi().getOssToken()).getLiveData();
    }

    /**
     * 根据objectId登录
     */
    public LiveData<HttpResult<UserLoginResult>> loginByObjectId(LoginObjectIdReq loginObjectIdReq) {
        ResultObserver<UserLoginResult> resultObserver = new ResultObserver<UserLoginResult>();
        // Serializes the objectId request into the JSON body expected by loginByObjectId.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(loginObjectIdReq));
        return resultObserver.load(ApiServices.getInstance().getUserApi().loginByObjectId(requestBody)).getLiveData();
    }

    /**
     * 手机号登录接口
     */
    public LiveData<HttpResult<UserLoginResult>> loginByPhone(LoginPhoneReq loginPhoneReq) {
        ResultObserver<UserLoginResult> resultObserver = new ResultObserver<UserLoginResult>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(loginPhoneReq));
        return resultObserver.load(ApiServices.getInstance().getUserApi().loginByPhone(requestBody)).getLiveData();
    }

    /**
     * 第三方登录接口
     */
    public LiveData<HttpResult<UserLoginResult>> loginByThird(LoginThirdReq loginThirdReq) {
        ResultObserver<UserLoginResult> resultObserver = new ResultObserver<UserLoginResult>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(loginThirdReq));
        // Sends LoginThirdReq as JSON to the loginByOther endpoint.
        return resultObserver.load(ApiServices.getInstance().getUserApi().loginByOther(requestBody)).getLiveData();
    }

    /**
     * 登录接口
     */
    public LiveData<HttpResult<UserLoginResult>> login() {
        // Plain login posts no body, unlike the objectId, phone and third-party logins above,
        // which send JSON.
        return new ResultObserver<UserLoginResult>().load(ApiServices.getInstance().getUserApi().login()).getLiveData();
    }

    /**
     * 百度渠道上报接口
     */
    public LiveData<HttpResult<BaiduReportAppVO>> reportBaiduChannel(BaiduChannelReportReq baiduChannelReportReq) {
        ResultObserver<BaiduReportAppVO> resultObserver = new ResultObserver<BaiduReportAppVO>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(baiduChannelReportReq));
        // Sends the channel report as JSON and returns BaiduReportAppVO, not a login result.
        return resultObserver.load(ApiServices.getInstance().getUserApi().reportBaiduChannel(requestBody)).getLiveData();
    }

    /**
     * 获取用户信息接口
     */
    public LiveData<HttpResult<UserLoginResult>> getUserInfo() {
        // Fetches user info with a body-less POST; the result shares the UserLoginResult type with
        // the login calls.
        return new ResultObserver<UserLoginResult>().load(ApiServices.getInstance().getUserApi().getUserInfo()).getLiveData();
    }

    /**
     * 获取更新接口
     */
    public LiveData<HttpResult<UpdateResult>> getVersionUpdate() {
        return new ResultObserver<UpdateResult>().load(ApiServices.getInstance().getUserApi().getVersionUpdate()).getLiveData();
    }

    /**
     * 使用邀请码
     */
    public LiveData<HttpResult<FulimaResult>> useInviteCode(UseInviteCodeReq useInviteCodeReq) {
        // Unlike the other request objects here, the invite-code request goes out as query
        // parameters on a GET, so it is flattened to a string map rather than JSON; Retrofit
        // rejects a null key or value in that map.
        Map<String, String> params = RequestParams.toStringMap(useInviteCodeReq);
        return new ResultObserver<FulimaResult>().load(ApiServices.getInstance().getUserApi().useInviteCode(params)).getLiveData();
    }



}
