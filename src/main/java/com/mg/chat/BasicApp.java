/*
 * Application class that wires the app together. The constructor creates AppConfigImpl as the
 * DeviceInfoProvider. onCreate stores the static instance and starts MMKV. Only when privacy is
 * already agreed does it also start the ML SDK, the notification channels and a background privacy
 * check, which may then call initSdks to set up analytics, share platforms, crash reporting and
 * LeanCloud. The class also gives the base module a UserManager, AppDelegate and AppCallback that
 * open VipActivity, MainActivity or the guide screen, and it holds two BaiduAppVO lists and an
 * ad-free flag behind setters.
 */
package com.mg.chat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.mg.base.AppPrefs;
import com.mg.base.AppUtils;
import com.mg.base.BaseApplication;
import com.mg.base.Constants;
import com.mg.base.DeviceInfoProvider;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.http.http.RetrofitClient;
import com.mg.base.vo.BaiduAppVO;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.CommonConstants;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.vip.VipActivity;
import com.mg.translation.utils.NotificationHelper;
import session.SessionStore;
import com.tencent.bugly.crashreport.CrashReport;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class BasicApp extends BaseApplication implements CameraXConfig.Provider {
    /**
     * Set in onCreate, so getInstance returns null before the system calls onCreate.
     */
    private static BasicApp instance;
    private boolean adFree;
    private DeviceInfoProvider config;
    private List<BaiduAppVO> primaryApps;

    private List<BaiduAppVO> secondaryApps;
    /**
     * Written in onCreate. The runnable in getPrivacyStatus uses a local variable of the same name
     * that hides this field.
     */
    private boolean privacyAgreed;

    private String tag = "BasicApp";

    /** A user who has not signed in yet is new; the expired alert's confirm opens the VIP screen. */
    private final UserManager userManager = new UserManager() {
        @Override
        public boolean isNewUser() {
            return SessionStore.getInstance().getCurrentUser() == null;
        }

        @Override
        public void handleExpireConfirm(Context context) {
            startScreen(context, VipActivity.class);
        }
    };

    /**
     * Runs before onCreate, so getConfig already works during startup.
     */
    public BasicApp() {
        config = new AppConfigImpl();
    }

    @Override
    public UserManager getUserManager() {
        return userManager;
    }

    /** The capture alert's primary button brings the app forward. */
    @Override
    public AppDelegate getAppDelegate() {
        return context -> startScreen(context, MainActivity.class);
    }

    /** The accessibility service's connection before the guide was seen opens the guide (AppConfigImpl.initSdk), which marks it seen. */
    @Override
    public AppCallback getAppCallback() {
        return context -> getConfig().initSdk(context);
    }

    /**
     * NEW_TASK lets the given context be an application or service context.
     */
    private static void startScreen(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static BasicApp getInstance() {
        return instance;
    }

    @Override
    public DeviceInfoProvider getConfig() {
        return config;
    }

    @NonNull
    @Override
        public CameraXConfig getCameraXConfig() {
            // CameraX reads this Camera2 back end from the Application through
            // CameraXConfig.Provider.
            return Camera2Config.defaultConfig();
        }

    public List<BaiduAppVO> getSecondaryApps() {
        return secondaryApps;
    }

    public List<BaiduAppVO> getPrimaryApps() {
        return primaryApps;
    }

    public void initCrashReport() {
        // The setting (RetrofitClient.SERVER_PROPERTY) sends crash reports to its server too.
        String server = System.getProperty(RetrofitClient.SERVER_PROPERTY);
        // When the property is absent or empty, the default report server is kept.
        if (server != null && !server.isEmpty()) {
            CrashReport.setServerUrl(server);
        }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(AppUtils.getChannel(getApplicationContext()));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public void initSdks() {
        UMConfigure.init(getApplicationContext(), 1, null);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        Tencent.setIsPermissionGranted(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Turns off the shared Logger once the SDKs start.
        Logger.enabled = false;
        initCrashReport();
        initLeanCloud();
    }

    /**
     * LeanCloud storage (feedback, error reports), with its caches in the app's own folder and its
     * answers on the main thread, as the Android SDK sets it up. The setting
     * (RetrofitClient.SERVER_PROPERTY) sends it to its server too.
     */
    private void initLeanCloud() {
        // All cache paths sit under one leancloud folder inside getFilesDir, each with its own
        // name.
        String dir = getFilesDir().getAbsolutePath() + "/leancloud/";
        AppConfiguration.configCacheSettings(dir + "persistFiles", dir + "data", dir + "file", dir + "PaasKeyValueCache",
                dir + "command", dir + "stats", AppConfiguration.getDefaultSetting());
        AppConfiguration.config(true, AndroidSchedulers::mainThread);
        String server = System.getProperty(RetrofitClient.SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            LeanCloud.initialize(Constants.appId, CommonConstants.cloudApiKey, server);
        } else {
            LeanCloud.initialize(Constants.appId, CommonConstants.cloudApiKey);
        }
    }

    public boolean isAdFree() {
        return adFree;
    }

    public MutableLiveData<Boolean> getPrivacyStatus() {
        final MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();
        // Runs on the disk executor because it reads stored state and refreshes the session.
        // postValue delivers the answer on the main thread, and the returned LiveData holds no
        // value until then.
        getExecutors().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean privacyAgreed = AccountUtils.isPrivacyAgreed(getApplicationContext());
                // The session is refreshed whether or not privacy was agreed.
                SessionStore.getInstance().refresh();
                if (privacyAgreed) {
                    AppPrefs.onPrivacyAgreed(getApplicationContext());
                }
                liveData.postValue(privacyAgreed);
            }
        });
        return liveData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // MMKV has to be ready before the MmkvCache read in the observer below. A failure is
            // only printed, so startup continues.
            MMKV.initialize(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // If privacy is not agreed yet, nothing below starts at launch.
        privacyAgreed = AccountUtils.isPrivacyAgreed(getApplicationContext());
        if (privacyAgreed) {
            initMlSdk(this);
            new NotificationHelper(getApplicationContext()).createChannels();
            getPrivacyStatus().observeForever(token -> {
                if (token) {
                    // initSdks runs only when privacyStateKey is stored as false. A missing key
                    // defaults to true, so the SDKs stay off until that key is written as false.
                    boolean flag = MmkvCache.getInstance(getApplicationContext()).getBoolean(AppConstants.privacyStateKey, true);
                    if (!flag) {
                        initSdks();
                    }
                }
            });
        }
    }

    public void setSecondaryApps(List<BaiduAppVO> secondaryApps) {
        this.secondaryApps = secondaryApps;
    }

    public void initMlSdk(Application app) {
        try {
            // Initializes the HMS ML SDK and sets its API key. Any exception is printed and
            // ignored.
            MLApplication.initialize(this.getApplicationContext());
            MLApplication.getInstance().setApiKey("YOUR_HMS_API_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPrimaryApps(List<BaiduAppVO> primaryApps) {
        this.primaryApps = primaryApps;
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }
}
