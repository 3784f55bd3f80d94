/*
 * Exposes user, account, third-party login and payment calls as LiveData of HttpResult for screens
 * to observe. Most methods fill a request object and delegate to UserRepository. blindThirdLogin,
 * getPayList, payWx and payStatus instead call ApiServices directly, wrap the call in a new
 * ResultObserver and return its LiveData. getPhoneId makes no API call: it returns a cached device
 * identifier, or gets an OAID through the Umeng SDK and caches it. SplashActivity uses
 * fetchUserLogin.
 */
package com.mg.chat.module;

import app.remote.ApiServices;
import app.remote.UserRepository;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.mg.base.AppUtils;
import com.mg.base.GsonUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.RequestParams;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.ResultObserver;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.chat.data.req.BenefitReq;
import com.mg.chat.data.req.BlindThirdReq;
import com.mg.chat.data.req.LoginThirdReq;
import com.mg.chat.data.req.PayListReq;
import com.mg.chat.data.req.PayParamerReq;
import com.mg.chat.data.req.UseInviteCodeReq;
import com.mg.chat.data.result.FulimaResult;
import com.mg.chat.data.result.PayWxResult;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.vo.PayVO;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashViewModel extends ViewModel {

    /**
     * Created once in the constructor and shared by every repository-backed method.
     */
    private UserRepository repository = null;

    public SplashViewModel() {
        repository = new UserRepository();
    }

    public LiveData<HttpResult<UserLoginResult>> blindThirdLogin(BlindThirdReq thirdReq) {
        ResultObserver<UserLoginResult> resultObserver = new ResultObserver<>();
        // The request is serialized with GsonUtils.toJson2 and sent as a UTF-8 JSON body.
        return resultObserver.load(ApiServices.getInstance().getUserApi().bindUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson2(thirdReq)))).getLiveData();
    }

    public LiveData<HttpResult<UserLoginResult>> bindThird(String third, String openid, String unionid, String nickName, String avatar) {

        BlindThirdReq req = new BlindThirdReq();
        req.setLoginType(third);
        // Only the exact string "qq" fills the QQ fields; any other value, null included, fills
        // the Weixin fields, and the login type is sent as given.
        if ("qq".equals(third)) {
            req.setQqOpenid(openid);
            req.setQqUnionid(unionid);
        } else {
            req.setWeixinOpenid(openid);
            req.setWeixinUnionid(unionid);
        }
        req.setNickName(nickName);
        req.setIconurl(avatar);

        return repository.bindThird(req);
    }

    public LiveData<HttpResult<Void>> logout() {
        return repository.cancelUser();
    }

    public LiveData<HttpResult<FulimaResult>> getBenefit(String pin) {
        BenefitReq req = new BenefitReq();
        req.setCardPin(pin);
        return repository.bindBenefit(req);
    }

    public LiveData<HttpResult<AccountVO>> getAccountInfo() {
        return repository.getAccount();
    }

    public LiveData<HttpResult<ApiKeyVO>> getApiKey() {
        return repository.getApiKeys();
    }

    public LiveData<HttpResult<List<PayVO>>> getPayList(PayListReq req) {
        ResultObserver<List<PayVO>> resultObserver = new ResultObserver<>();
        // The request object is flattened to a string map by RequestParams.toStringMap before the
        // pay API is called.
        return resultObserver.load(ApiServices.getInstance().getPayApi().getProductList(RequestParams.toStringMap(req))).getLiveData();
    }

    public LiveData<String> getPhoneId(Context context) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        String phoneIdOld = MmkvCache.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
        // A stored identifier wins; postValue delivers it asynchronously on the main thread, so an
        // observer added after this returns still receives it.
        if (!TextUtils.isEmpty(phoneIdOld)) {
            liveData.postValue(phoneIdOld);
            return liveData;
        }
        OnGetOaidListener oaidListener = new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {

                Logger.logDebug("=========oaid:" + oaid);
                // An OAID equal to this fixed constant is treated as missing, so it falls back to
                // AppUtils.getDeviceId just like a null or empty OAID.
                if (oaid != null && "00000000-0000-0000-0000-000000000000".equals(oaid)) {//非法的oaid，需要置空
                    oaid = null;
                }
                if (TextUtils.isEmpty(oaid)) {
                    oaid = AppUtils.getDeviceId(context);
                }
                // Cached before posting, so later calls take the early return without querying the
                // SDK again.
                MmkvCache.getInstance(context).putString("PHONE_ID_NEW_PRE", oaid);

                liveData.postValue(oaid);
            }
        };

        // The listener may be called on any thread; postValue accepts values from any thread, so
        // the callback thread does not matter.
        UMConfigure.getOaid(context, oaidListener);
        return liveData;

    }

    public LiveData<HttpResult<UserLoginResult>> loginThird(String third, String openid, String unionid, String nickName, String avatar) {

        LoginThirdReq req = new LoginThirdReq();
        req.setLoginType(third);
        // Same QQ-or-Weixin field split as bindThird, but sent to the third-party login call.
        if ("qq".equals(third)) {
            req.setQqOpenid(openid);
            req.setQqUnionid(unionid);
        } else {
            req.setWeixinOpenid(openid);
            req.setWeixinUnionid(unionid);
        }
        req.setNickName(nickName);
        req.setIconurl(avatar);

        return repository.loginByThird(req);
    }

    public LiveData<HttpResult<UserLoginResult>> fetchUserLogin() {

        return repository.getUserInfo();
    }

    public LiveData<HttpResult<UpdateResult>> checkUpdate() {
        return repository.getVersionUpdate();
    }

    public LiveData<HttpResult<FulimaResult>> useInviteCode(String inviteCode) {
        UseInviteCodeReq inviteCodeReq = new UseInviteCodeReq();
        inviteCodeReq.setInviteCode(inviteCode);
        return repository.useInviteCode(inviteCodeReq);
    }

    public LiveData<HttpResult<PayWxResult>> payWx(PayParamerReq req) {
        // Each pay call gets a new ResultObserver, and so its own LiveData.
        ResultObserver<PayWxResult> resultObserver = new ResultObserver<>();
        return resultObserver.load(ApiServices.getInstance().getPayApi().createWxOrder(RequestParams.toStringMap(req))).getLiveData();
    }

    public LiveData<HttpResult<String>> payStatus(PayParamerReq req) {
        ResultObserver<String> resultObserver = new ResultObserver<>();
        return resultObserver.load(ApiServices.getInstance().getPayApi().createAlipayOrder(RequestParams.toStringMap(req))).getLiveData();
    }
}
