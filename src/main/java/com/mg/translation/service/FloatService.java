/*
 * Keeps a draggable floating button on screen as a foreground service and turns taps on it into
 * translation actions. onCreate starts the foreground notification, then creates the
 * FloatWindowManager that every dialog and panel goes through, and only then builds the button. It
 * also registers a local receiver that toggles the button's progress indicator and schedules a
 * delayed environment check that can stop the service. Taps start screen capture through
 * startTranslate, forward to TextRecognizeService by local broadcast, or prompt for accessibility
 * permission when that service is not running. onDestroy undoes each piece of setup.
 */
package com.mg.translation.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.BaseApplication;
import com.mg.base.Constants;
import com.mg.base.AppUtils;
import com.mg.base.AnalyticsEvents;
import com.mg.base.Defaults;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.NetworkStateMonitor;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.AlertDialogView;
import com.mg.translation.floatview.BottomLanguageSelectView;
import com.mg.translation.floatview.FloatWindowManager;
import com.mg.translation.floatview.LongClickView;
import com.mg.translation.floatview.LongSettingView;
import com.mg.translation.floatview.TextInputView;
import com.mg.translation.floatview.FloatView;
import com.mg.translation.permission.AccessibilityPermissionActivity;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.utils.CaptureStopper;
import com.mg.translation.utils.AppRouteUtils;
import com.mg.translation.utils.AppSecurityChecker;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.NotificationHelper;
import com.mg.translation.utils.ServiceUtils;

public class FloatService extends Service {
    /**
     * Created in onCreate before initFloatView. Every dialog, panel and toast method dereferences
     * it without a null check, so none of them may run before onCreate.
     */
    private FloatWindowManager floatHelper;
    private FloatView floatView;
    /**
     * Stops the accessibility-permission prompt from stacking. Single click, double click and
     * position tap set it to true when they show the prompt. The dialog callbacks
     * onDownloadAction, onPermissionAction, onDestroy and retry reset it, so repeated taps open no
     * new dialog while one is still pending.
     */
    private boolean permissionTipShown = false;
    private NotificationHelper notificationHelper;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Started at the end of onCreate and stopped in onDestroy, so it lives exactly as long as the
     * service.
     */
    private NetworkStateMonitor clipboardMonitor;
    /**
     * Runs the delayed environment check and the delayed stopSelf calls. onDestroy clears all of
     * its callbacks so none of them fire after the service is gone.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Registered through localBroadcastManager in onCreate for exactly these two actions. The
     * floatView null check covers a broadcast that arrives when no button exists.
     */
    public BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("BROADCAST_PROGRESS_SHOW_KEY".equals(action)) {
                if (floatView != null) {
                    floatView.setProgressVisible(true);
                }
            } else if ("BROADCAST_PROGRESS_HIDE_KEY".equals(action)) {
                if (floatView != null) {
                    floatView.setProgressVisible(false);
                }
            }
        }
    };


    /**
     * New users get the new-user expiry text, and all other users get the VIP expiry text. Both go
     * out as dialog type 7.
     */
    public void showExpireTips() {
        String message = getString(R.string.translation_vip_expire_tips);
        if (BaseApplication.getInstance().getUserManager().isNewUser()) {
            message = getString(R.string.translation_new_expire_tips);
        }
        showAlertDialog(message, 7);
    }

    /**
     * Clears every overlay window that floatHelper tracks, not just the button, before requesting
     * stop. This is also called from onDestroy, where stopSelf acts on a service that is already
     * stopping.
     */
    public void dismissFloat() {
        floatHelper.removeAllViews(getApplicationContext());
        if (floatView != null) {
            floatView.dismiss();
        }
        stopSelf();
    }

    /**
     * Shared quota gate for startTranslate and onPositionTap. When it returns false, both show
     * showExpireTips instead of translating.
     */
    public boolean canTranslate() {
        //判断是否还有次数进行翻译
        boolean is = TranslateUtils.isTranslateAvailable(getApplicationContext());
        return is;
    }

    /**
     * One listener serves every dialog type, and the type value alone chooses which buttons the
     * view offers. Each callback first removes the alert view. Only onPrimaryAction and
     * onSecondaryAction stop the whole service.
     */
    public void showAlertDialog(String message, int type) {
        floatHelper.showAlertDialog(getApplicationContext(), message, type, new AlertDialogView.DialogListener() {
            @Override
            public void onPrimaryAction() {
                //确定
                floatHelper.removeAlertDialogView(getApplicationContext());
                // After the user manager handles the confirmation, stopSelf tears down the button
                // through onDestroy.
                BaseApplication.getInstance().getUserManager().handleExpireConfirm(getApplicationContext());
                stopSelf();
            }

            @Override
            public void onDownloadAction() {
                permissionTipShown = false;
                floatHelper.removeAlertDialogView(getApplicationContext());
            }

            @Override
            public void onPermissionAction() {
                //启动权限管理界面
                permissionTipShown = false;
                floatHelper.removeAlertDialogView(getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), AccessibilityPermissionActivity.class);
                // A Service has no task of its own, so an activity started from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onSecondaryAction() {
                //关闭，退出界面
                floatHelper.removeAlertDialogView(getApplicationContext());
                stopSelf();
            }

            @Override
            public void onVipAction() {
                //会员广告
                floatHelper.removeAlertDialogView(getApplicationContext());
                // The result and language panels are overlay windows. They are removed so they do
                // not stay drawn over the activity about to open.
                floatHelper.removeResultDialogView(getApplicationContext());
                floatHelper.removeBottomLanguageSelectView(getApplicationContext());
                try {
                    // The route helper supplies an intent action, and setPackage limits resolution
                    // to this app. Any failure, such as no matching activity, is caught and only
                    // printed, so the dialog is already gone but nothing opens.
                    Intent intent = new Intent(AppRouteUtils.getAdActivity(getApplicationContext()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPurchaseAction() {
                //购买会员
                floatHelper.removeAlertDialogView(getApplicationContext());
                floatHelper.removeBottomLanguageSelectView(getApplicationContext());
                floatHelper.removeLongSettingView(getApplicationContext());
                try {
                    Intent intent = new Intent(AppRouteUtils.getBuyActivity(getApplicationContext()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDestroy() {
                permissionTipShown = false;
                floatHelper.removeAlertDialogView(getApplicationContext());
            }

            @Override
            public void retry() {
                //重试翻译
                permissionTipShown = false;
                floatHelper.removeAlertDialogView(getApplicationContext());
                // Retry goes back through startTranslate, so the click throttle and the quota
                // check apply again.
                startTranslate();
            }
        });
    }

    public void initFloatView() {
        // Both coordinates default to -1. If either one is missing, both are replaced: x becomes
        // the screen width and y becomes half the screen height. On a 1080 by 2340 screen, for
        // example, the button starts at 1080, 1170.
        int x = MmkvCache.getInstance(getApplicationContext()).getInt(AppConstants.floatXPositionKey, -1);
        int y = MmkvCache.getInstance(getApplicationContext()).getInt(AppConstants.floatYPositionKey, -1);
        if (x == -1 || y == -1) {
            x = ScreenUtils.getScreenWidth(getApplicationContext());
            y = ScreenUtils.getScreenHeight(getApplicationContext()) / 2;
        }
        // The same dimension is used for width and height, so the button is square.
        int size = getResources().getDimensionPixelOffset(R.dimen.float_width);
        floatView = new FloatView.Builder(getApplicationContext())
                .setDraggable(true)
                .setAutoAdsorb(false)
                .setClickable(true)
                .setWidth(size)
                .setHeight(size)
                .setPosition(x, y)
                .build();
        floatView.show();
        // Observers learn that the button is visible. onDestroy posts false to match.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(true);
        floatView.setFloatListener(new FloatView.FloatListener() {
            @Override
            public void onSingleClick() {
                //单击翻译
                int mode = MmkvCache.getInstance(getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE);
                // In NO_FLOAT_MODE a single click captures and translates directly. In any other
                // mode it only prompts when TextRecognizeService is not running, and does nothing
                // when that service is running.
                boolean isSetNoFloat = (mode == Defaults.NO_FLOAT_MODE);
                if (isSetNoFloat) {
                    startTranslate();
                } else if (!ServiceUtils.isServiceRunning(TextRecognizeService.class, getApplicationContext())) {
                    //没有启动：提醒用户去开启
                    if (!permissionTipShown) {
                        permissionTipShown = true;
                        showAlertDialog(getString(R.string.tranlsate_new_open_permission_tips_str), 20);
                    }
                }

            }

            @Override
            public void onDoubleClick() {
                //双击取消
                Logger.logDebug("onDoubleClick  send brocast");
                // Double click does nothing in NO_FLOAT_MODE. In other modes it is forwarded to
                // TextRecognizeService, or it triggers the permission prompt.
                int mode =  MmkvCache.getInstance(getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE);
                boolean isSetNoFloat = (mode == Defaults.NO_FLOAT_MODE);
                if (!isSetNoFloat) {
                    if (ServiceUtils.isServiceRunning(TextRecognizeService.class, getApplicationContext())) {
                        //已经启动了： 如果设置了双击，则发送广播提醒
                        Intent intent = new Intent(TextRecognizeService.DOUBLE_CLICK_ACTION);
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        //没有启动：如果设置了双击，提醒用户去开启
                        if (!permissionTipShown) {
                            permissionTipShown = true;
                            showAlertDialog(getString(R.string.tranlsate_new_open_permission_tips_str), 20);
                        }
                    }
                }
            }

            @Override
            public void onPositionTap(int x, int y, boolean isTapAtRight) {
                //点击屏幕位置翻译
                Logger.logDebug("11x:" + x + "\ty:" + y);
                // Position taps are ignored in NO_FLOAT_MODE. In other modes the quota is checked
                // only once TextRecognizeService is running. Without quota the tap ends at the
                // expiry dialog and nothing is broadcast.
                int mode =   MmkvCache.getInstance(getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE);
                boolean isSetNoFloat = (mode == Defaults.NO_FLOAT_MODE);
                if (!isSetNoFloat) {
                    if (ServiceUtils.isServiceRunning(TextRecognizeService.class, getApplicationContext())) {
                        boolean isCanshow = canTranslate();
                        if (!isCanshow) {
                            showExpireTips();
                            return;
                        }
                        //已经启动了： 如果设置了移动，则发送广播提醒
                        Intent intent = new Intent(TextRecognizeService.MOVE_ACTION);
                        // Screen coordinates travel as the int extras "x" and "y" on MOVE_ACTION.
                        intent.putExtra("x", x);
                        intent.putExtra("y", y);
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        //没有启动：如果设置了移动，提醒用户去开启
                        if (!permissionTipShown) {
                            permissionTipShown = true;
                            showAlertDialog(getString(R.string.tranlsate_new_open_permission_tips_str), 20);
                        }
                    }

                }
            }

            @Override
            public void onLongPress() {
                //长按显示XU
                floatHelper.showLongClickView(getApplicationContext(), new LongClickView.LongClickListener() {
                    @Override
                    public void onCopy() {
                        floatHelper.removeLongClickView(getApplicationContext());
                        //复制、打开首页
                        try {
                            Intent intent = new Intent(AppRouteUtils.getMainActivity(getApplicationContext()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Takes the same path as a single click in NO_FLOAT_MODE: throttle, quota,
                    // then capture.
                    @Override
                    public void onSearch() {
                        floatHelper.removeLongClickView(getApplicationContext());
                        //搜索,屏幕翻译
                        startTranslate();

                    }

                    @Override
                    public void onTranslate() {
                        //图片翻译
                        floatHelper.removeLongClickView(getApplicationContext());
                        try {
                            Intent intent = new Intent(AppRouteUtils.getImageActivity(getApplicationContext()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Despite its name, this callback opens the settings panel. Language clicks
                    // from that panel go to showLanguageSelect.
                    @Override
                    public void onShare() {
                        floatHelper.removeLongClickView(getApplicationContext());
                        //切换方向设置
                        floatHelper.showLongSettingView(getApplicationContext(), new LongSettingView.LongSettingListener() {
                            @Override
                            public void onLanguageClick(boolean isSource, int requestCode, String selectedSourceLanguate, String selectedTargetLanguate, int type) {
                                showLanguageSelect(isSource, requestCode, selectedSourceLanguate, selectedTargetLanguate, type);
                            }


                            @Override
                            public void onDestroy() {
                                floatHelper.removeLongSettingView(getApplicationContext());
                            }
                        });
                    }

                    @Override
                    public void onSelect() {
                        floatHelper.removeLongClickView(getApplicationContext());
                        //选词
                        String selectedSourceLanguate = MmkvCache.getInstance(getApplicationContext()).getString("text_source_country_language",null);
                        String selectedTargetLanguate = MmkvCache.getInstance(getApplicationContext()).getString("text_translate_country_language",null);
                        String inputSelectedSourceLanguate = MmkvCache.getInstance(getApplicationContext()).getString("input_source_country_language",null);
                        String inputSelectedTargetLanguate = MmkvCache.getInstance(getApplicationContext()).getString("input_translate_country_language",null);
                        inputSelectedSourceLanguate = TextUtils.isEmpty(inputSelectedSourceLanguate) ? selectedSourceLanguate : inputSelectedSourceLanguate;
                        inputSelectedTargetLanguate = TextUtils.isEmpty(inputSelectedTargetLanguate) ? selectedTargetLanguate : inputSelectedTargetLanguate;
                        floatHelper.showTextInputView(getApplicationContext(), null, null,inputSelectedSourceLanguate,inputSelectedTargetLanguate, new TextInputView.TextInputListener() {

                            @Override
                            public void onLanguageClick(boolean isSource, int requestCode, String selectedSourceLanguate, String selectedTargetLanguate, int type) {
                                showLanguageSelect(isSource, requestCode, selectedSourceLanguate, selectedTargetLanguate, type);
                            }

                            @Override
                            public void onMessage(String message) {
                                //显示消息
                                floatHelper.showToast(getApplicationContext(), message);
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Maps error codes to dialogs. 69004 shows the plain error as type
                                // 0, and 7000 shows the missing offline model message as type 2.
                                // 58001 swaps the message for the language-setting text and then
                                // uses the general format, for example the error text, a colon,
                                // the language-setting text, a tab, and 58001.
                                if (code == 69004) {
                                    showAlertDialog(getString(R.string.translation_result_error), 0);
                                } else if (code == 7000) {
                                    showAlertDialog(getString(R.string.google_offline_language_model_no_exists_str), 2);
                                } else {
                                    if (code == 58001) {
                                        message = getString(R.string.language_setting_error);
                                    }
                                    showAlertDialog(getString(R.string.translation_result_error) + ":" + message + "\t" + code, 0);
                                }
                            }

                            @Override
                            public void onDestroy() {
                                floatHelper.removeTextInputView(getApplicationContext());
                            }

                        });
                    }

                    @Override
                    public void onDestroy() {
                        floatHelper.removeLongClickView(getApplicationContext());
                    }
                });
            }
        });
    }

    /**
     * Passes its arguments through to the bottom picker unchanged. The callbacks here only show
     * tips, open the subscription dialog, or close the picker.
     */
    public void showLanguageSelect(boolean isSource, int requestCode, String selectedSourceLanguate, String selectedTargetLanguate, int type) {
        floatHelper.showBottomLanguageSelectView(getApplicationContext(), isSource, type, requestCode, selectedSourceLanguate, selectedTargetLanguate, new BottomLanguageSelectView.SelectListener() {

            @Override
            public void onTip(String tip) {
                //显示消息,一般是不能选择的情况
                floatHelper.showToast(getApplicationContext(), tip);
            }

            @Override
            public void onReset() {
                // A reset request from the picker becomes a type 11 subscription dialog.
                showAlertDialog(getString(R.string.vip_new_sub_tip_str), 11);
            }

            @Override
            public void onDestroy() {
                floatHelper.removeBottomLanguageSelectView(getApplicationContext());
            }
        });
    }

    public void startTranslate() {
        //开始翻译
        if (!AppUtils.isClickAllowed()) {
            //间隔时间内不能重复点击
            return;
        }
        // The analytics event below is reported only when both the throttle check and the quota
        // check pass, so blocked taps are not counted.
        boolean isAvailable = canTranslate();
        if(!isAvailable){
            showExpireTips();
            return;
        }
        AnalyticsEvents.reportEvent(this, "translate_float");

        // Local broadcasts reach only receivers that are registered in this process. The broadcast
        // is therefore sent only when CaptureService is running, and otherwise CaptureStopper
        // starts a fresh capture.
        boolean isCaptureServiceRunning = AppUtils.isServiceRunning(getApplicationContext(), CaptureService.class.getName());
        if (isCaptureServiceRunning) {
            Intent intentCapture = new Intent("BROADCAST_START_CAPTURE_KEY");
            localBroadcastManager.sendBroadcast(intentCapture);
        } else {
            CaptureStopper.startScreenCapture(getApplicationContext());
        }

    }





    @Override
    public void onCreate() {
        super.onCreate();
        int sdkVersion = Build.VERSION.SDK_INT;
        // The notification and startForeground are set up first. If either throws, the error is
        // reported with the SDK version and whether notifications are enabled, and stop is
        // requested. Setup below still runs, and onDestroy later tears it down.
        try {
            notificationHelper = new NotificationHelper(getApplicationContext());
            notificationHelper.createChannels();  // 创建渠道
            Notification notification = notificationHelper.buildNotification("com.mg.chat.FOREGROUND");
            int flags = 1073741824; // FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            ServiceCompat.startForeground(this, 100, notification, flags);
        }catch (Exception e){
            String error = e.getMessage();
            boolean isHasPermission = true;
            // areNotificationsEnabled exists only from API 24, so older devices report true.
            if(sdkVersion >= Build.VERSION_CODES.N){
                isHasPermission =  notificationHelper.getNotificationManager().areNotificationsEnabled();
            }
            Logger.logDebug("=====是否有权限："+isHasPermission);
            ErrorReporter.getInstance().reportError(getApplicationContext(), 9901,"error:" + error+"\tsdkVersion:"+sdkVersion+"\tisHasPermission:"+isHasPermission);
            stopSelf();
        }


        // Must exist before initFloatView, whose tap listeners call into it.
        floatHelper = new FloatWindowManager();
        initFloatView();

        if (clipboardMonitor == null) {
            clipboardMonitor = new NetworkStateMonitor(getApplicationContext());
        }
        clipboardMonitor.start();
        IntentFilter intentFilter = new IntentFilter("BROADCAST_PROGRESS_SHOW_KEY");
        intentFilter.addAction("BROADCAST_PROGRESS_HIDE_KEY");
        // Assigned after the button is built. Tap callbacks that broadcast arrive only after
        // onCreate returns on the main thread, so by then this is set.
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.registerReceiver(progressReceiver, intentFilter);

        // Ten seconds after creation, a non-empty result from findKillerApplicationName is
        // reported as 8007 and the service stops 60000 ms later. Otherwise a failed channel check
        // is reported as 8008 and the service stops 120000 ms later. onDestroy drops any of these
        // that are still pending.
        mainHandler.postDelayed(() -> {
            String error = AppSecurityChecker.findKillerApplicationName(getApplicationContext());
            if (!TextUtils.isEmpty(error)) {
                ErrorReporter.getInstance().reportError(getApplicationContext(), 8007, error);
                mainHandler.postDelayed(() -> {
                    stopSelf();
                }, 1 * 60 * 1000);
            } else {
                if(AppSecurityChecker.isUmengChannelMissing(getApplicationContext())){
                    //已经没有渠道标记
                    ErrorReporter.getInstance().reportError(getApplicationContext(), 8008, "channel error");
                    mainHandler.postDelayed(() -> {
                        stopSelf();
                    }, 2 * 60 * 1000);
                }
            }
        }, 10 * 1000);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        dismissFloat();
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(false);
        if(clipboardMonitor != null){
            clipboardMonitor.stop();;//取出监听
        }
        // Matches the registration in onCreate.
        localBroadcastManager.unregisterReceiver(progressReceiver);
        mainHandler.removeCallbacksAndMessages(null);
        // Ends screen capture so it does not outlive the floating button.
        CaptureStopper.stopScreenCapture(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored, so the null intent a sticky restart delivers is harmless. All
        // setup happens in onCreate, which rebuilds the button on restart.
        return START_STICKY; // 被系统杀死后尽快重建
    }
}
