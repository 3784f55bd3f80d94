/*
 * Runs the launch screen. On create it moves older SharedPreferences into MMKV once, seeds default
 * translation language keys, then either shows a blocking privacy dialog or goes straight to the
 * token check. Accepting the dialog starts the SDKs, records the choice and joins the same token
 * path. With a stored token the user profile is fetched, and the screen waits until at least three
 * seconds have passed since the request began; without a token it waits two seconds. Each timed
 * path sets timeout and calls navigateToMain, which opens MainActivity only after that flag is
 * set.
 */
package com.mg.chat.module;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.base.BaseActivity;
import com.mg.chat.databinding.GuidelineImageBinding;
import com.mg.chat.module.main.MainActivity;
import com.mg.chat.module.privacy.PrivacyPolicyDialog;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.utils.PreferenceStore;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;

import java.util.List;

import session.SessionStore;

public class SplashActivity extends BaseActivity<GuidelineImageBinding> {
    
    private SplashViewModel splashViewModel;
    private PrivacyPolicyDialog privacyDialog;
    /**
     * Set when the profile request starts; both delay branches measure elapsed time from it.
     */
    private long startTime;
    /**
     * Gate checked by navigateToMain; package-private so SplashSkipRunnable can set it before
     * navigating.
     */
    boolean timeout = false;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to the
     * main thread's looper; onDestroy clears whatever is still pending.
     */
    private Handler handler = new Handler();
    
    /**
     * 查找语言名称
     */
    public String findLanguageName(List<LanguageVO> translateLanguages, String targetLanguage) {
        if (translateLanguages == null || translateLanguages.size() == 0) {
            return null;
        }
        // Returns the name of the first entry, in list order, whose code equals the target or
        // starts with it, e.g. target "zh" matches a code "zh-CN"; returns null when nothing
        // matches.
        for (LanguageVO vo2 : translateLanguages) {
            if (vo2.getCode().equals(targetLanguage) || vo2.getCode().startsWith(targetLanguage)) {
                return vo2.getName();
            }
        }
        return null;
    }
    
    /**
     * 关闭隐私弹窗
     */
    public void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
    }
    
    /**
     * 接受隐私政策后的处理
     */
    public void onPrivacyAccepted() {
        BasicApp.getInstance().initSdks();
        // Writing false means checkPrivacyAndInit, which reads this key with default true, skips
        // the dialog on later launches.
        MmkvCache.getInstance(getApplicationContext()).putBoolean(AppConstants.privacyStateKey, false);
        proceedWithToken();
    }
    
    /**
     * 初始化翻译语言设置
     */
    public void initTranslationLanguages() {
        String defaultLanguage = "English";
        String translateLanguage = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);
        
        // 初始化翻译语言
        if (TextUtils.isEmpty(translateLanguage)) {
            // The lower-cased system language is matched against the translator's language codes
            // to pick a display name, and English is used when nothing matches.
            String systemLang = getResources().getConfiguration().locale.getLanguage().toLowerCase();
            translateLanguage = findLanguageName(
                TranslationManager.getInstance(getApplicationContext()).getTranslateLanguages(), 
                systemLang
            );
            if (TextUtils.isEmpty(translateLanguage)) {
                translateLanguage = defaultLanguage;
            }
            MmkvCache.getInstance(getApplicationContext()).putString("translate_country_language", translateLanguage);
        }
        
        // 初始化源语言（OCR）
        String sourceLanguage = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
        if (TextUtils.isEmpty(sourceLanguage)) {
            MmkvCache.getInstance(getApplicationContext()).putBoolean(AppConstants.firstStartKey, true);
            // The source default always differs from the target: an English target gives a
            // Japanese source, any other target gives English.
            String defaultSourceLanguage = translateLanguage.equals(defaultLanguage) ? "Japanese" : defaultLanguage;
            Logger.logDebug("==1ww==1111ocrCountry=======" + defaultSourceLanguage);
            MmkvCache.getInstance(getApplicationContext()).putString("source_country_language", defaultSourceLanguage);
            sourceLanguage = defaultSourceLanguage;
        }
        
        // 初始化文本翻译语言
        String textTranslateLanguage = MmkvCache.getInstance(getApplicationContext()).getString("text_translate_country_language", null);
        // The text and picture pairs are seeded only when their target key is empty, each copying
        // the main target and source, so per-feature choices that are already stored are kept.
        if (TextUtils.isEmpty(textTranslateLanguage)) {
            MmkvCache.getInstance(getApplicationContext()).putString("text_translate_country_language", translateLanguage);
            MmkvCache.getInstance(getApplicationContext()).putString("text_source_country_language", sourceLanguage);
        }
        
        // 初始化图片翻译语言
        String pictureTranslateLanguage = MmkvCache.getInstance(getApplicationContext()).getString("picture_translate_country_language", null);
        if (TextUtils.isEmpty(pictureTranslateLanguage)) {
            MmkvCache.getInstance(getApplicationContext()).putString("picture_translate_country_language", translateLanguage);
            MmkvCache.getInstance(getApplicationContext()).putString("picture_source_country_language", sourceLanguage);
        }
    }
    
    /**
     * 延迟后跳转
     */
    public void proceedAfterDelay() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        
        // Enforces a three-second minimum from startTime: after 1200 ms, navigation is posted 1800
        // ms later; past 3000 ms it navigates at once.
        if (elapsedTime > 3000) {
            timeout = true;
            navigateToMain();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeout = true;
                    navigateToMain();
                }
            }, 3000 - elapsedTime);
        }
    }
    
    /**
     * 获取用户登录信息
     */
    public void fetchUserLogin() {
        startTime = System.currentTimeMillis();
        // Observed with the activity as lifecycle owner, so results arrive only while it is
        // started and the observer is removed on destroy.
        splashViewModel.fetchUserLogin().observe(SplashActivity.this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                // 保存token
                SessionStore.getInstance().setToken(result.getData().getToken());
                proceedAfterDelay();
            } else {
                // 处理401错误
                if (result.getCode() == 401) {
                    showToast(result.getMessage());
                    SessionStore.getInstance().clearToken();
                }
                // 延迟跳转到主页
                long currentTime = System.currentTimeMillis();
                long elapsedTime = currentTime - startTime;
                if (elapsedTime > 3000) {
                    timeout = true;
                    navigateToMain();
                } else {
                    handler.postDelayed(new SplashSkipRunnable(this), 3000 - elapsedTime);
                }
            }
        });
    }
    
    /**
     * 显示隐私政策弹窗
     */
    public void showPrivacyDialog() {
        privacyDialog = new PrivacyPolicyDialog(this, R.style.custom_dialog3);
        privacyDialog.show();
        // Cancel flags are set after show; together with the key listener, neither the back key
        // nor a touch outside can close the dialog.
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.resizeLayout();
        
        // 不同意按钮点击
        privacyDialog.setDisagreeListener(() -> finish());
        
        // 返回键处理
        privacyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for back-key events, consuming them, and lets other keys pass
                // through.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        
        // 同意按钮点击
        privacyDialog.setAgreeListener(() -> {
            // Dismisses first so the dialog is gone while SDKs start and the token flow runs.
            dismissPrivacyDialog();
            onPrivacyAccepted();
        });
    }
    
    /**
     * 跳转到主页
     */
    public void navigateToMain() {
        // Does nothing until timeout is true; finish() takes the splash out of the back stack once
        // MainActivity is started.
        if (timeout) {
            Logger.logDebug("======skip===mainactivity==跳转:");
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }
    
    /**
     * 检查隐私政策并初始化
     */
    public void checkPrivacyAndInit() {
        // 迁移旧版本数据
        if (MmkvCache.getInstance(getApplicationContext()).getBoolean(AppConstants.firstStartKey, true)) {
            // The flag is cleared before importing, and the old files are emptied with commit,
            // which writes synchronously, so their keys are not imported again.
            MmkvCache.getInstance(getApplicationContext()).putBoolean(AppConstants.firstStartKey, false);
            
            SharedPreferences oldSpRunTime = getSharedPreferences("shipin", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
            MmkvCache.getInstance(getApplicationContext()).getMmkv().importFromSharedPreferences(oldSpRunTime);
            oldSpRunTime.edit().clear().commit();
            
            SharedPreferences oldAppCommonSP = getSharedPreferences("secret_shared_prefs01", Context.MODE_PRIVATE);
            PreferenceStore.getInstance(getApplicationContext()).getMmkv().importFromSharedPreferences(oldAppCommonSP);
            oldAppCommonSP.edit().clear().commit();
        }
        
        // Runs after the migration so that imported language keys are seen before any defaults are
        // written.
        initTranslationLanguages();
        
        boolean isFirstStart = MmkvCache.getInstance(getApplicationContext()).getBoolean(AppConstants.privacyStateKey, true);
        if (isFirstStart) {
            // Clears the inherited analyticsEnabled flag while the privacy choice is still
            // pending.
            analyticsEnabled = false;
            showPrivacyDialog();
        } else {
            proceedWithToken();
        }
    }
    
    /**
     * 使用token继续流程
     */
    public void proceedWithToken() {
        String token = SessionStore.getInstance().getToken();
        // With no token the profile request is skipped and navigation follows a fixed 2000 ms
        // delay.
        if (TextUtils.isEmpty(token)) {
            Logger.logDebug("token ==null");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeout = true;
                    navigateToMain();
                }
            }, 2000);
        } else {
            fetchUserLogin();
        }
    }
    
    @Override
    public void finish() {
        super.finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched from the activity's ViewModelStore, so the same SplashViewModel survives
        // configuration changes.
        splashViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SplashViewModel.class);
        checkPrivacyAndInit();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and removing every callback (null token) keeps a posted runnable
        // from starting MainActivity after destruction.
        dismissPrivacyDialog();
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.guideline_image;
    }

    @Override
    protected void setupSystemBars() {

    }
    
    @Override
    protected void setupInsets() {
        super.setupInsets();
    }
}
