/*
 * Answers the DeviceInfoProvider questions the base module asks. Most string getters do not read
 * the device: each loads the ApiKeyVO from ApiKeyManager and returns one of its fields through
 * AesCrypto.decrypt, so a method's name shows which key slot it returns, not what the value means.
 * The other methods go to SessionStore, PreferenceStore, AccountUtils or AppConstants, or start
 * GuideActivity. setRunCount sends a report over the network, and its answer saves the returned
 * user and can post a no-ad-count event.
 */
package com.mg.chat;

import app.remote.UserRepository;

import android.content.Context;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.DeviceInfoProvider;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.ApiKeyManager;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.utils.PreferenceStore;
import com.mg.chat.module.main.GuideActivity;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.utils.AesCrypto;
import session.SessionStore;

import java.util.List;

public class AppConfigImpl implements DeviceInfoProvider {

    /**
     * One instance, handed out by getUserProvider. Both methods read SessionStore on every call,
     * so they return the latest saved user, and getPhoneUser does not use its context.
     */
    private final UserProvider userProvider = new UserProvider() {
        @Override
        public String getUserId() {
            return SessionStore.getInstance().getUserId();
        }

        @Override
        public PhoneUser getPhoneUser(Context context) {
            return SessionStore.getInstance().getCurrentUser();
        }
    };

    @Override
    public String getDisplayName(Context context) {

        // Every getter asks ApiKeyManager for the key set again. This class caches nothing, so a
        // changed key set appears on the next call.
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().getApiKey(context).getGoogleKey());


    }

    @Override
    public String getAndroidId(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getBaiduTranslateKey());
    }

    @Override
    public String getBrand(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidDeepKey());
    }

    @Override
    public String getModel(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidPlusKey());
    }

    @Override
    public String getVersionName(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidMixerBoxKey());
    }

    @Override
    public int getVersionCode(Context context) {
        // The only numeric answer: translateType is returned as stored, with no decryption.
        return ApiKeyManager.getInstance().getApiKey(context)
                .getTranslateType();
    }

    @Override
    public String getManufacturer(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getYouDaoAppId());
    }

    @Override
    public String getOsVersion(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidMultiKey());
    }

    @Override
    public String getCpuAbi(Context context) {
        // Returns null. Callers must cope with a missing value here and in getLanguage.
        return null;
    }

    @Override
    public String getScreenResolution(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidNlpKey());
    }

    @Override
    public String getSerial(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidUnderGroundKey());
    }

    @Override
    public String getCarrier(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance()
                .getApiKey(context).getRapidIrctcapiKey());
    }

    @Override
    public String getChannel(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getMicrosoftKey());
    }

    @Override
    public String getLanguage(Context context) {
        return null;
    }

    @Override
    public String getRegion(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidJustMobitKey());
    }

    @Override
    public String getTimeZone(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidAibitKey());
    }

    @Override
    public String getOaid(Context context) {

        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidDevKey());
    }

    @Override
    public void initSdk(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application or a service. Without it, Android can refuse the start with an exception.
        Intent intent = new Intent(context, GuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getPackageName() {
        return AppConstants.packageName;
    }

    @Override
    public boolean isDebuggable(Context context) {
        return AccountUtils.isDebuggable(context);
    }

    @Override
    public boolean isEmulator(Context context) {
        return AccountUtils.isEmulator(context);
    }

    @Override
    public boolean isTablet(Context context) {
        // Reported as a tablet only when the screen is wide and not compact. A wide but compact
        // screen gives false.
        return AccountUtils.isWideScreen(context) && !AccountUtils.isCompact(context);
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }

    @Override
    public UserProvider getUserProvider() {
        return userProvider;
    }

    @Override
    public String getUuid(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getDeepseek());
    }

    @Override
    public String getSystemProperty(Context context) {
        return AesCrypto.decrypt(context,ApiKeyManager.getInstance().getApiKey(context)
                .getRapidMohammedbitKey());
    }

    @Override
    public void setUserToken(Context context, String id, boolean upgrade) {
        // Passes the id and upgrade flag to PreferenceStore.addToHistory. getInstalledApps reads
        // that history back.
        PreferenceStore.getInstance(context).addToHistory(id, upgrade);
    }

    @Override
    public void setRunCount(Context context, int num) {
        // Sends a newly built BaiduChannelReportReq. observeForever needs no lifecycle owner, so
        // the answer is handled even when no screen is open.
        UserRepository repository = UserRepository.getInstance();
        BaiduChannelReportReq req = new BaiduChannelReportReq();
        repository.reportBaiduChannel(req).observeForever(response -> {
            // Goes on only for a successful response that carries data. A failure or null data
            // leaves the saved user as it was.
            if (response.isSuccess() && response.getData() != null) {
                PhoneUser user = response.getData().getUser();
                // A null user in the response skips both the save and the event.
                if (user != null && getUserProvider() != null) {
                    SessionStore.getInstance().saveUser(user);
                    // Notify listeners that the ad-free allowance changed for a limited membership
                    if (!user.isExpire() && !user.isForever()) {
                        // The payload is an empty string. Listeners react to the event itself.
                        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
                    }
                }
            }
        });
    }

    @Override
    public List<String> getInstalledApps(Context context, boolean history) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        // The list comes from PreferenceStore's history, chosen by the history flag, not from the
        // package manager.
        return store.getHistoryList(history);
    }

    @Override
    public void clearCache(Context context) {
        // Removes stored user data for the package named in AppConstants.packageName through
        // AccountUtils.
        AccountUtils.clearUserData(context, AppConstants.packageName);
    }

    @Override
    public String getNetworkType(Context context) {
       return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                getApiKey(context).getRapidAiKey());
    }

    @Override
    public String getIpAddress(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getYouDaoAppSecret());
    }

    @Override
    public String getWifiSsid(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getFreeMicrosoftKey());
    }

    @Override
    public String getMacAddress(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getSpaceKey());
    }

    @Override
    public String getBootTime(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getBaiduTranslateSecret());
    }

    @Override
    public String getSimState(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getWebSitePlus());
    }

    @Override
    public String getKernelVersion(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getBdAiOcrKey());
    }

    @Override
    public String getSignature(Context context) {
        return AesCrypto.decrypt(context,
                ApiKeyManager.getInstance().
                        getApiKey(context).getBdAiOcrSecret());
    }

}
