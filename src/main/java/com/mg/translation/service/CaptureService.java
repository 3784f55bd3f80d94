/*
 * Runs as a media-projection foreground service that captures the screen on request, reads text
 * from the image and shows translations in floating windows. A capture starts from an in-process
 * broadcast, or 500 ms after onStartCommand when the fromService extra was set. startCapture needs
 * the result code and projection intent delivered earlier through onStartCommand. The captured
 * bitmap goes through processBitmap to translateImage, whose result opens a result dialog, goes
 * through translateOcrResults for a second text translation, or is drawn by showTranslationResult.
 * showProgressAndTimer and hideProgress bracket each attempt and share the capturing flag, the
 * 30-second timeout and cachedBitmap, which late callbacks check to drop results of an ended
 * attempt.
 */
package com.mg.translation.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ServiceCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.BaseApplication;
import com.mg.base.Constants;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.capture.ScreenCaptureManager;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.AlertDialogView;
import com.mg.translation.floatview.BottomLanguageSelectView;
import com.mg.translation.floatview.FloatWindowManager;
import com.mg.translation.floatview.DownloadDialogView;
import com.mg.translation.floatview.LongSettingView;
import com.mg.translation.floatview.ResultDialogView;
import com.mg.translation.floatview.TranslationView;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.CaptureStopper;
import com.mg.translation.utils.AppRouteUtils;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.NotificationHelper;
import com.mg.translation.vo.CaptureVO;
import app.translate.dispatch.TranslateCallback;

import java.util.List;

/**
 * onBind returns null, so the service is only started, never bound; START_STICKY lets the system
 * restart it with a null intent, and fields set by earlier intents then stay as they were.
 */
public class CaptureService extends Service {

    public static int MODE_FIRST = 1;
    public static int MODE_SECOND = 2;
    public static int MODE_THIRD = 3;

    /**
     * Every overlay window is shown and removed through this manager; it is created in onCreate
     * after the foreground start.
     */
    private FloatWindowManager floatViewManager;
    /**
     * Consent intent taken from the "data" extra; startCapture treats null as no consent, and
     * error paths clear it on API 34 and above so it cannot be reused.
     */
    private Intent projectionData;
    /**
     * Zero means no consent, the same as a null projectionData in startCapture; onNoProjection
     * resets it to zero.
     */
    private int resultCode;
    /**
     * Only overwritten when an intent carries the extra, so once true every later onStartCommand
     * schedules a capture.
     */
    private boolean fromService;
    private NotificationHelper foregroundNotifier;

    /**
     * Built lazily by startCapture from projectionData and resultCode; the error paths set it to
     * null so the next capture builds a fresh one.
     */
    private ScreenCaptureManager captureSession;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Image of the current attempt; it is set on the first onCaptured and cleared by hideProgress,
     * and translation callbacks that find it null drop their results.
     */
    private Bitmap cachedBitmap;
    /**
     * Set by showProgressAndTimer and cleared by hideProgress; while true, startCapture returns
     * without capturing.
     */
    private boolean capturing;

    // Handler：用于处理主线程异步消息
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Registered with observeForever in onCreate and removed in onDestroy; any connection-error
     * event tears down the session and ends the attempt, whatever the payload string.
     */
    public Observer<String> eventObserver = new Observer<String>() {
        @Override
        public void onChanged(String o) {
            // MediaProjection 连接出错时释放录屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // With the intent cleared, the next startCapture stops through CaptureStopper
                // instead of reusing this consent.
                projectionData = null;
            }
            if (captureSession != null) {
                captureSession.stopProjection();
                captureSession = null;
            }
            hideProgress();
        }
    };

    /**
     * Posted by showProgressAndTimer for 30 seconds; if no result ends the attempt first,
     * hideProgress resets capturing and cachedBitmap, so later translation results are dropped.
     */
    public Runnable timeoutRunnable = () -> {
        Logger.logDebug("倒计时结束");
        hideProgress();
    };

    /**
     * Registered through LocalBroadcastManager in onCreate, so only in-process broadcasts with
     * this action start a capture.
     */
    public BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("BROADCAST_START_CAPTURE_KEY".equals(action)) {
                startCapture();
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The session is told of configuration changes only below API 34; on newer versions
        // nothing is forwarded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (captureSession != null) {
                captureSession.onConfigurationChanged();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // 以录屏类型的前台服务运行
            foregroundNotifier = new NotificationHelper(getApplicationContext());
            foregroundNotifier.createChannels();
            Notification notification = foregroundNotifier.buildNotification("com.mg.chat.FOREGROUND");
            // Starts in the foreground with notification id 100 and the media-projection service
            // type; if anything here throws, the catch reports it and stops the service.
            ServiceCompat.startForeground(this, 100, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } catch (Exception e) {
            e.printStackTrace();
            String error = e.getMessage();
            int sdkVersion = Build.VERSION.SDK_INT;
            boolean isHasPermission = true;
            // areNotificationsEnabled exists only from API 24, so older versions are reported as
            // having permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager notificationManager = foregroundNotifier.getNotificationManager();
                isHasPermission = notificationManager.areNotificationsEnabled();
            }
            Logger.logDebug("=====是否有权限：" + isHasPermission );
            // Reported under code 9902 with the exception message, SDK level and notification
            // permission, joined by tabs.
            ErrorReporter.getInstance().reportError(getApplicationContext(), 9902,
                    "error:" + error + "\tsdkVersion:" + sdkVersion + "\tisHasPermission:" + isHasPermission);

            // 关闭服务
            stopSelf();
        }
        floatViewManager = new FloatWindowManager();

        IntentFilter filter = new IntentFilter("BROADCAST_START_CAPTURE_KEY");
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.registerReceiver(captureReceiver, filter);

        LiveEventBus.get(AppConstants.mediaProjectionConnectError, String.class).observeForever(eventObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Overlay views are removed before the session and receivers are torn down below.
        cleanupAndStop();
        stopForeground(true);
        LiveEventBus.get(AppConstants.mediaProjectionConnectError, String.class).removeObserver(eventObserver);
        if (captureSession != null) {
            captureSession.release();
        }
        // Passing null clears every pending post, including a delayed startCapture and the
        // timeout.
        handler.removeCallbacksAndMessages(null);
        localBroadcastManager.unregisterReceiver(captureReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On a sticky restart the intent is null and all previous fields are kept.
        if (intent != null) {
            // Each extra replaces its field only when present, so an intent with just fromService
            // keeps the earlier consent.
            if (intent.hasExtra("data")) {
                projectionData = intent.getParcelableExtra("data");
            }
            if (intent.hasExtra("code")) {
                resultCode = intent.getIntExtra("code", 0);
            }
            if (intent.hasExtra("fromService")) {
                fromService = intent.getBooleanExtra("fromService", false);
            }
        }
        if (fromService) {
            // The 500 ms delay runs on the main looper; onDestroy cancels it if the service ends
            // first.
            handler.postDelayed(this::startCapture, 500);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Broadcasts the hide action but leaves capturing, the timer and cachedBitmap alone, which is
     * why callers pair it with hideProgress.
     */
    public void showAlert(String message, int type) {
        Intent hideIntent = new Intent("BROADCAST_PROGRESS_HIDE_KEY");
        localBroadcastManager.sendBroadcast(hideIntent);
        floatViewManager.showAlertDialog(getApplicationContext(), message, type, new AlertDialogView.DialogListener() {
            @Override
            public void onPrimaryAction() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                BaseApplication.getInstance().getAppDelegate().handleAlertAction(getApplicationContext());
            }

            @Override
            public void onVipAction() {

            }

            // Retry only captures again if capturing is already false; otherwise startCapture
            // returns at its guard.
            @Override
            public void retry() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                startCapture();
            }

            @Override
            public void onDownloadAction() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                // Language codes come from the cache and are null when never stored; both are
                // handed to the download dialog.
                String defaultSourceLanguage = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
                String defaultTargetLanguage = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);
                showDownloadDialog(defaultSourceLanguage, defaultTargetLanguage);
            }

            @Override
            public void onPurchaseAction() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                floatViewManager.removeResultDialogView(getApplicationContext());
                try {
                    // The target activity is resolved by AppRouteUtils and limited to this
                    // package; NEW_TASK is needed to start an activity from a service context, and
                    // any failure is only logged.
                    Intent intent = new Intent(AppRouteUtils.getBuyActivity(getApplicationContext()));
                    String packageName = getPackageName();
                    intent.setPackage(packageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSecondaryAction() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                // Stopping the service leads to onDestroy, which removes the remaining overlays
                // and releases the session.
                stopSelf();
            }

            @Override
            public void onPermissionAction() {

            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
            }
        });
    }

    /**
     * hideProgress runs first, ending the attempt and clearing cachedBitmap before the list is
     * passed through maskOcrResults and drawn.
     */
    private void showTranslationResult(List<OcrResultVO> ocrResultVOList, Bitmap resultBitmap, int positionType, int style) {
        hideProgress();
        List<OcrResultVO> authorizeResultVOList = AppRouteUtils.maskOcrResults(ocrResultVOList);
        floatViewManager.showTranslation(getApplicationContext(), authorizeResultVOList, resultBitmap, positionType, style, new TranslationView.TranslationListener() {
            @Override
            public void onWordSelected(OcrResultVO word) {

            }

            @Override
            public void onSettingsClick() {
                // The translation view is removed before the settings view opens, so only one of
                // the two is on screen.
                floatViewManager.removeTranslationView(getApplicationContext());
                floatViewManager.showLongSettingView(getApplicationContext(), new LongSettingView.LongSettingListener() {
                    @Override
                    public void onLanguageClick(boolean isSourceCountry, int languageType, String sourceLanguage, String targetLanguage, int positionType) {
                        showLanguageSelect(isSourceCountry, languageType, sourceLanguage, targetLanguage, positionType);
                    }

                    @Override
                    public void onDestroy() {
                        floatViewManager.removeLongSettingView(getApplicationContext());
                    }
                });
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeTranslationView(getApplicationContext());
            }
        });
    }

    /**
     * Removes the close and translation overlays, then asks the system to stop the service.
     */
    public void cleanupAndStop() {
        floatViewManager.removeCloseView(getApplicationContext());
        floatViewManager.removeTranslationView(getApplicationContext());
        stopSelf();
    }

    /**
     * Order matters: consent check, lazy session, reentrancy guard, progress and timer, callback,
     * then capture. For example, a second broadcast that arrives while the first capture is still
     * running finds capturing true and returns without starting another.
     */
    public void startCapture() {
        if (resultCode == 0 || projectionData == null) {
            // Without consent the capture is stopped through CaptureStopper and no progress or
            // timer is started.
            CaptureStopper.stop(getApplicationContext());
            return;
        }
        if (captureSession == null) {
            captureSession = new ScreenCaptureManager(getApplicationContext(), projectionData, resultCode);
        }
        if (capturing) {
            return;
        }
        showProgressAndTimer();
        // The callback is replaced on each call, so only the latest attempt's handlers receive
        // session events.
        captureSession.setCallback(new ScreenCaptureManager.CaptureCallback() {
            @Override
            public void onCaptured(Bitmap bitmap, CaptureVO captureVO) {
                if (bitmap == null) {
                    showAlert(getString(R.string.load_image_error), 0);
                    hideProgress();
                    return;
                }
                // Only the first bitmap of an attempt is used; further onCaptured calls are
                // ignored until hideProgress clears cachedBitmap.
                if (cachedBitmap != null) {
                    return;
                }
                cachedBitmap = bitmap;
                processBitmap(bitmap);
            }

            @Override
            public void onNoProjection(CaptureVO captureVO) {
                // All consent state is cleared, so the next startCapture stops at its first check
                // instead of rebuilding a session.
                resultCode = 0;
                projectionData = null;
                captureSession = null;
                Logger.logDebug("====空的数据");
                CaptureStopper.stop(getApplicationContext());
            }

            @Override
            public void onImageError() {
                // On API 34 and above the consent intent is dropped as well, so no new session can
                // be built from it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    projectionData = null;
                }
                if (captureSession != null) {
                    Logger.logDebug("stopVirtual 111 22222");
                    captureSession.release();
                    captureSession = null;
                }
            }
        });
        try {
            CaptureVO captureVO = new CaptureVO(0);
            captureSession.capture(captureVO);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            stopSelf();
        }
    }

    /**
     * compressBitmapAsync reports through LiveData; a non-null result replaces cachedBitmap, and a
     * null one keeps the original. translateImage receives cachedBitmap, which is null if
     * hideProgress ran while compressing.
     */
    public void processBitmap(Bitmap bitmap) {
        LiveData<Bitmap> liveData = AppUtils.compressBitmapAsync(bitmap);
        liveData.observeForever(bitmap1 -> {
            if (bitmap1 != null) {
                cachedBitmap = bitmap1;
            }
            translateImage(cachedBitmap);
        });
    }

    public void translateImage(Bitmap bitmap) {
        // Language codes are read from the cache on every call and are null if never stored.
        String sourceLanguage = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
        String targetLanguage = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);
        TranslationManager.getInstance(getApplicationContext()).translateImage(bitmap, sourceLanguage, targetLanguage, 0, 0, new OcrCallback() {
            @Override
            public void onSuccess(List<OcrResultVO> ocrResultVOList, String ocrContent, Bitmap resultBitmap, boolean isTranslate, int positionType, int style, boolean isCached) {
                Logger.logDebug("识别结果");
                // An empty or null list counts as no text found and ends the attempt with an
                // alert.
                if (ocrResultVOList == null || ocrResultVOList.size() == 0) {
                    // 当识别结果为空
                    showAlert(getString(R.string.translation_orc_no_data), 0);
                    hideProgress();
                    return;
                }
                // A null cachedBitmap means the attempt already ended, through the timeout or an
                // error, so the result is discarded.
                if (cachedBitmap == null) {
                    hideProgress();
                    return;
                }
                // One-line OCR mode or any nonzero stored style sends the result to the text
                // dialog instead of the image overlay; for example, style 2 with one-line mode off
                // still uses the dialog.
                boolean isOneLineModel = AppUtils.isOcrOneLineMode(getApplicationContext());
                int captureStyle = MmkvCache.getInstance(getApplicationContext()).getInt(Constants.GAME_STYLE_PREF_KEY, 0);
                // 以结果弹框显示
                if (isOneLineModel || captureStyle != 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // When no second translation is due, each result's dest string is joined with
                    // newlines, e.g. "A" and "B" give "A\nB\n"; otherwise the second text is
                    // empty.
                    if (!isTranslate) {
                        for (OcrResultVO ocrResultVO : ocrResultVOList) {
                            stringBuilder.append(ocrResultVO.getDestStr());
                            stringBuilder.append("\n");
                        }
                    }
                    showResultDialog(ocrContent, stringBuilder.toString(), sourceLanguage, targetLanguage);
                    return;
                }
                // A true isTranslate means the OCR step did not translate, so the text goes
                // through translateOcrResults before drawing.
                if (isTranslate) {
                    translateOcrResults(resultBitmap, sourceLanguage, targetLanguage, ocrResultVOList, positionType, style);
                    return;
                }
                showTranslationResult(ocrResultVOList, resultBitmap, positionType, style);

            }


            @Override
            public void onError(int translateType, String errorMsg) {
                hideProgress();
                // Code 69004 shows only the generic translation-error text and skips reporting.
                if (translateType == 69004) {
                    showAlert(getString(R.string.translation_result_error), 0);
                    return;
                }
                if (translateType == 58001) {
                    // For 58001 only the message is replaced; it then takes the generic path
                    // below, including the error report.
                    errorMsg = getString(R.string.language_setting_error);
                }
                if (translateType == -301) {
                    // For -301 the message from the engine is shown if present, else a fallback
                    // tip, with alert type 11 and no report.
                    String dialogMsg = TextUtils.isEmpty(errorMsg) ? getString(R.string.translate_vip_tips_support_str) : errorMsg;
                    showAlert(dialogMsg, 11);
                    return;
                }
                // Generic format is the localized error text, a colon, the message, a tab and the
                // code; only this path reaches ErrorReporter.
                String errorContent = getString(R.string.translation_result_error) + ":" + errorMsg + "\t" + translateType;
                showAlert(errorContent, 0);

                MmkvCache.getInstance(getApplicationContext()).getInt("ocr_type", 2);
                MmkvCache.getInstance(getApplicationContext()).getInt("translate_type", 2);
                ErrorReporter.getInstance().reportError(getApplicationContext(), translateType, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideProgress();
                // The failure code is passed on as the alert type unchanged.
                showAlert(errorMsg, errorCode);
            }
        });
    }


    /**
     * Shares the mapping used in translateImage and adds 7000, shown as alert type 2; nothing here
     * is sent to ErrorReporter.
     */
    public void onTranslateError(int errorCode, String msg) {
        hideProgress();
        if (errorCode == 69004) {
            showAlert(getString(R.string.translation_result_error), 0);
            return;
        }
        if (errorCode == -301) {
            String dialogMsg = TextUtils.isEmpty(msg) ? getString(R.string.translate_vip_tips_support_str) : msg;
            showAlert(dialogMsg, 11);
            return;
        }

        if (errorCode == 7000) {
            String languageTip = getString(R.string.google_offline_language_model_no_exists_str);
            showAlert(languageTip, 2);
            return;
        }
        if (errorCode == 58001) {
            msg = getString(R.string.language_setting_error);
        }
        String errorContent = getString(R.string.translation_result_error) + ":" + msg + "\t" + errorCode;
        showAlert(errorContent, 0);
    }

    /**
     * hideProgress runs first, so the attempt ends when the dialog opens; later language changes
     * and errors inside the dialog are handled through its listener.
     */
    public void showResultDialog(String defaultResult1, String result2, String defaultLanguage1, String defaultLanguage2) {
        hideProgress();
        floatViewManager.showResultDialog(getApplicationContext(), defaultResult1, result2, defaultLanguage1, defaultLanguage2,
                new ResultDialogView.ResultDialogListener() {
                    @Override
                    public void onError(int errorCode, String errMsg) {
                        // Error mapping inside the dialog: 69004 and 7000 have their own alerts,
                        // and 58001 only replaces the message before the generic format.
                        if (errorCode == 69004) {
                            showAlert(getString(R.string.translation_result_error), 0);
                            return;
                        }
                        if (errorCode == 7000) {
                            String languageTip = getString(R.string.google_offline_language_model_no_exists_str);
                            showAlert(languageTip, 2);
                            return;
                        }
                        if (errorCode == 58001) {
                            errMsg = getString(R.string.language_setting_error);
                        }
                        String errorContent = getString(R.string.translation_result_error) + ":" + errMsg + "\t" + errorCode;
                        showAlert(errorContent, 0);
                    }

                    @Override
                    public void onMessage(String message) {
                        floatViewManager.showToast(getApplicationContext(), message);
                    }

                    @Override
                    public void onDestroy() {
                        floatViewManager.removeResultDialogView(getApplicationContext());
                    }

                    @Override
                    public void onLanguageClick(boolean needChange, int currentSelectLanguage, String sourceLanguage, String targetLanguage, int type) {
                        showLanguageSelect(needChange, currentSelectLanguage, sourceLanguage, targetLanguage, type);
                    }
                });
    }

    /**
     * Shared by the result dialog and the long settings view; onReset shows alert type 11.
     */
    public void showLanguageSelect(boolean needChange, int currentSelectLanguage, String sourceLanguage, String targetLanguage, int type) {
        floatViewManager.showBottomLanguageSelectView(getApplicationContext(), needChange, type, currentSelectLanguage, sourceLanguage, targetLanguage, new BottomLanguageSelectView.SelectListener() {
            @Override
            public void onTip(String tip) {
                floatViewManager.showToast(getApplicationContext(), tip);
            }

            @Override
            public void onReset() {
                String dialogMsg = getString(R.string.vip_new_sub_tip_str);
                showAlert(dialogMsg, 11);
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeBottomLanguageSelectView(getApplicationContext());
            }
        });
    }

    public void translateOcrResults(Bitmap resultBitmap, String sourceLanguage, String targetLanguage, List<OcrResultVO> ocrResultVOList, int positionType, int style) {
        // A single result is translated as plain text and written into that element, so the
        // original list is drawn; longer lists go through translateList and the list inside its
        // result is drawn.
        if (ocrResultVOList.size() == 1) {
            OcrResultVO ocrResultVO = ocrResultVOList.get(0);
            TranslationManager.getInstance(getApplicationContext()).translateText(ocrResultVO.getSourceStr(), sourceLanguage, targetLanguage, new TranslateCallback() {
                @Override
                public void onSuccess(BaseTranslateVO translateVO, int actualType, boolean errorType) {
                    // Results that arrive after the attempt ended are dropped, as in
                    // translateImage.
                    if (cachedBitmap == null) {
                        return;
                    }
                    if (translateVO == null) {
                        return;
                    }
                    String resultStr;
                    if (translateVO instanceof ListTranslateVO) {
                        ListTranslateVO listTranslateVO = (ListTranslateVO) translateVO;
                        resultStr = listTranslateVO.getTranslateResult();
                    } else {
                        resultStr = translateVO.getTranslateResult();
                    }
                    ocrResultVO.setDestStr(resultStr);
                    showTranslationResult(ocrResultVOList, resultBitmap, positionType, style);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    onTranslateError(errorCode, errorMsg);
                }
            });
            return;
        }
        TranslationManager.getInstance(getApplicationContext()).translateList(sourceLanguage, targetLanguage, ocrResultVOList, new TranslateCallback() {
            @Override
            public void onSuccess(BaseTranslateVO translateVO, int actualType, boolean errorType) {
                if (cachedBitmap == null) {
                    return;
                }
                if (translateVO == null) {
                    return;
                }
                // A result that is not a ListTranslateVO is ignored, leaving the progress to be
                // cleared by the timeout.
                if (translateVO instanceof ListTranslateVO) {
                    ListTranslateVO listTranslateVO = (ListTranslateVO) translateVO;
                    List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();
                    showTranslationResult(ocrResultVOList, resultBitmap, positionType, style);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onTranslateError(errorCode, errorMsg);
            }
        });
    }


    /**
     * Ends the current attempt: it allows a new startCapture, hides the progress overlay, cancels
     * the timeout and clears cachedBitmap so pending callbacks drop their results.
     */
    public void hideProgress() {
        capturing = false;
        Intent hideIntent = new Intent("BROADCAST_PROGRESS_HIDE_KEY");
        localBroadcastManager.sendBroadcast(hideIntent);
        handler.removeCallbacks(timeoutRunnable);
        cachedBitmap = null;
    }

    public void showProgressAndTimer() {
        capturing = true;
        Logger.logDebug("开启30秒倒计时");

        Intent showIntent = new Intent("BROADCAST_PROGRESS_SHOW_KEY");
        localBroadcastManager.sendBroadcast(showIntent);
        // The timeout is 30 * 1000 = 30000 ms; hideProgress removes it when a result or error
        // arrives earlier.
        handler.postDelayed(timeoutRunnable, 30 * 1000);
    }

    public void showDownloadDialog(String defaultLanguage1, String defaultLanguage2) {
        // The dialog closes on its own result and shows the returned message as a toast.
        floatViewManager.showDownloadDialog(getApplicationContext(), defaultLanguage1, defaultLanguage2, new DownloadDialogView.DownloadCallback() {
            @Override
            public void onResult(String message) {
                floatViewManager.removeDownloadDialogView(getApplicationContext());
                floatViewManager.showToast(getApplicationContext(), message);
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeDownloadDialogView(getApplicationContext());
            }
        });
    }
}
