/*
 * Runs an accessibility service driven by local broadcasts from a floating control: a move
 * broadcast carries a screen point, and a double-click broadcast starts a scan of the whole active
 * window. After a move, a delayed runnable on the main-thread handler starts a TextSearchThread
 * from the active window's root. That thread posts the text node under the point back as
 * MSG_NODE_TEXT, and translateNode picks an edit-text, simple/immersive or ordinary overlay based
 * on a cached style preference. A double-click collects text nodes on a background thread and
 * posts them as MSG_FULL_SCAN_DONE for a full-screen overlay. All overlays and alert or download
 * dialogs go through the FloatWindowManager created in onCreate, and most error and limit
 * callbacks remove their own view before showing an alert.
 */
package com.mg.translation.service;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.base.BaseApplication;
import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.translation.R;
import com.mg.translation.floatview.AccessibilityEdittextView;
import com.mg.translation.floatview.AccessibilityFullTranslationView;
import com.mg.translation.floatview.AccessibilityOrdinaryView;
import com.mg.translation.floatview.AccessibilitySimpleView;
import com.mg.translation.floatview.AlertDialogView;
import com.mg.translation.floatview.DownloadDialogView;
import com.mg.translation.floatview.FloatWindowManager;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.AppRouteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 无障碍服务：根据悬浮按钮位置识别并翻译屏幕文字
 */
public class TextRecognizeService extends AccessibilityService {

    /**
     * Message codes for the main-thread handler: MSG_NODE_TEXT carries a node whose text is
     * translated, MSG_NODE_DESCRIPTION a node whose content description is, and MSG_FULL_SCAN_DONE
     * the node list from scanWindowText; TextSearchThread posts MSG_NODE_TEXT.
     */
    public static final int MSG_NODE_TEXT = 100;
    public static final int MSG_NODE_DESCRIPTION = 101;
    public static final int MSG_FULL_SCAN_DONE = 201;
    /**
     * Created in onCreate, which runs before onServiceConnected registers the receiver, so every
     * broadcast-driven path finds it set; all overlays are added and removed through it.
     */
    private  FloatWindowManager floatViewManager;
    /**
     * Holds only the newest search; startSearch asks the previous thread to stop before replacing
     * this reference.
     */
    private  TextSearchThread searchThread;
    /**
     * Last point from a move broadcast, read by searchRunnable when its delayed run fires, so a
     * search uses the latest point rather than the one that scheduled it.
     */
    private  int pointX;
    private  int pointY;
    public static String MOVE_ACTION = "ACTION_FLOAT_MOVE";
    public static String DOUBLE_CLICK_ACTION = "ACTION_FLOAT_DOUBLE";
    /**
     * Set in onDestroy and cleared in onServiceConnected; only translateNode reads it.
     */
    private  boolean stopped;
    private  LocalBroadcastManager localBroadcastManager;
    /**
     * Lets onDestroy skip unregistering when onServiceConnected never ran, in which case
     * localBroadcastManager is still null.
     */
    private  boolean receiverRegistered;
    /**
     * True from scanWindowText until the MSG_FULL_SCAN_DONE message is handled; double-clicks in
     * that window are ignored, so at most one full scan runs at once.
     */
    private  boolean translating;

    /**
     * Bound to the main looper so results posted from worker threads reach the overlays on the
     * main thread; it also runs the delayed searchRunnable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NODE_TEXT:
                    AccessibilityNodeInfo node = (AccessibilityNodeInfo) msg.obj;
                    if (node != null) {
                        // The text is read here on the main thread, after the search thread chose
                        // the node for having non-empty text.
                        translateNode(node, node.getText().toString());
                    }
                    break;
                case MSG_NODE_DESCRIPTION:
                    AccessibilityNodeInfo node2 = (AccessibilityNodeInfo) msg.obj;
                    if (node2 != null) {
                        translateNode(node2, node2.getContentDescription().toString());
                    }
                    break;
                case MSG_FULL_SCAN_DONE:
                     translating=false;
                    // The list built by scanWindowText, empty when there was no root or no text;
                    // it is still passed on to the full view. The cast is unchecked.
                    List<AccessibilityNodeInfo> nodes = (List<AccessibilityNodeInfo>) msg.obj;
                      showFullTranslation(getApplicationContext(), nodes);
                    break;
            }
        }
    };


    /**
     * 递归遍历当前窗口，收集所有有 text 的节点
     */
    private synchronized void collectTextNodes(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> result) {
        // Synchronized on the service, so scans started on separate threads walk the tree one at a
        // time; each call still fills only the list it was given.
        if (node == null) return;

        // Each child with text is added and its subtree skipped, while a child without text is
        // descended only if it has children; the node passed in is never added itself. Example:
        // root with children A (text, child B with text) and C (no text, child D with text) gives
        // [A, D].
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child == null) continue;
            if (!TextUtils.isEmpty(child.getText())) {
                result.add(child);
            } else if (child.getChildCount() > 0) {
                collectTextNodes(child, result);
            }
        }
    }


    /**
     * Runs on the main thread once the 300 ms delay set by a move expires. A null root still
     * starts a thread, which returns at once; any exception from reading the root or starting the
     * thread is printed and dropped.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                AccessibilityNodeInfo node = getRootInActiveWindow();
                startSearch(node, pointX, pointY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions added to the filter in onServiceConnected reach this receiver.
            String action = intent.getAction();

            if (MOVE_ACTION.equals(action)) {
                // Missing extras default to 0, so a move without coordinates is treated as the
                // point (0, 0).
                int x = intent.getIntExtra("x", 0);
                int y = intent.getIntExtra("y", 0);
                // A broadcast repeating the current point changes nothing, so it neither cancels
                // nor restarts the pending search.
                if (pointX != x || pointY != y) {
                    // 移动事件处理
                    pointX = x;
                    pointY = y;
                    // 🚀 取消上一个任务，保证只执行最后一个
                    handler.removeCallbacks(searchRunnable);
                    // Example: moves at 0, 100 and 250 ms leave one search, run about 550 ms in,
                    // with the point from the last move.
                    handler.postDelayed(searchRunnable, 300);
                }

            } else if (DOUBLE_CLICK_ACTION.equals(action)) {
                // 双击事件处理
                if (!translating){
                    // translating is set inside scanWindowText before its thread starts, so a
                    // second double-click before the result is handled is dropped.
                    scanWindowText();
                }

            }
        }
    };


    //弹出下载弹框
    public void showDownloadDialog(String source, String target) {
        // On a result the dialog is removed and the returned content is shown as a toast; closing
        // it just removes it. The source and target codes are passed as given, including null.
        floatViewManager.showDownloadDialog(getApplicationContext(), source, target, new DownloadDialogView.DownloadCallback() {
            @Override
            public void onResult(String content) {
                floatViewManager.removeDownloadDialogView(getApplicationContext());
                floatViewManager.showToast(getApplicationContext(), content);
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeDownloadDialogView(getApplicationContext());
            }
        });
    }

    //编辑框翻译
    public void showEditTextTranslation(int left, int top, int width, int height, String content, AccessibilityNodeInfo nodeInfo) {
        // Both failure paths remove the edit-text overlay before the alert. The limit alert uses
        // status 2 with swapLanguage true, so a download started from it gets the cached source
        // and target swapped; onStart does nothing.
        floatViewManager.showAccessibilityEdittextView(getApplicationContext(), left, top, width, height, content, nodeInfo, new AccessibilityEdittextView.EdittextCallback() {

            @Override
            public void showError(String content, int errorCode) {
                floatViewManager.removeAccessibilityEdittextView(getApplicationContext());
                showAlert(content, errorCode, false);
            }

            @Override
            public void onLimitReached() {
                floatViewManager.removeAccessibilityEdittextView(getApplicationContext());
                showAlert(
                        getString(R.string.google_offline_language_model_no_exists_str),
                        2,
                        true
                );
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAccessibilityEdittextView(getApplicationContext());
            }
        });
    }

    //显示全屏翻译
    public void showFullTranslation(Context context, List<AccessibilityNodeInfo> list) {
        // onError leaves the full-screen view showing and puts the alert over it, while
        // onLimitReached removes the view first and alerts with status 2 without swapping
        // languages.
        floatViewManager.showAccessibilityFullTranslationView(getApplicationContext(), list, new AccessibilityFullTranslationView.FullTranslationListener() {
            @Override
            public void onError(String errorMsg, int status) {

                showAlert(errorMsg, status, false);
            }

            @Override
            public void onLimitReached() {

                floatViewManager.removeAccessibilityFullTranslationView(getApplicationContext());
                showAlert(getString(R.string.google_offline_language_model_no_exists_str),
                        2,
                        false);
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAccessibilityFullTranslationView(getApplicationContext());
            }
        });

    }

    //显示普通翻译弹框
    public void showOrdinaryTranslation(int l, int t, int w, int h, String content) {
        // All four callbacks remove both the ordinary and the simple view, because the ordinary
        // style in translateNode shows a simple view alongside the ordinary one; the limit alert
        // uses status 2 without swapping languages.
        floatViewManager.showAccessibilityOrdinaryView(getApplicationContext(), l, t, w, h, content, new AccessibilityOrdinaryView.OrdinaryListener() {
            @Override
            public void showToast(String s) {
                floatViewManager.removeAccessibilityOrdinaryView(getApplicationContext());
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());
                floatViewManager.showToast(getApplicationContext(), s);

            }

            @Override
            public void onError(String errorMsg, int status) {

                floatViewManager.removeAccessibilityOrdinaryView(getApplicationContext());
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());
                showAlert(errorMsg, status, false);
            }

            @Override
            public void onLimitReached() {
                floatViewManager.removeAccessibilityOrdinaryView(getApplicationContext());
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());
                showAlert(getString(R.string.google_offline_language_model_no_exists_str),
                        2,
                        false);
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAccessibilityOrdinaryView(getApplicationContext());
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());

            }
        });
    }

    //显示简单翻译弹框
    public void showSimpleTranslation(int l, int t, int w, int h, String content, boolean isImmersiveTran) {

        // Copying only shows a toast and keeps the view; error and free-limit remove it before the
        // alert, and the free-limit alert uses status 2 without swapping languages.
        floatViewManager.showAccessibilitySimpleView(getApplicationContext(), l, t, w, h, content, isImmersiveTran, new AccessibilitySimpleView.ResultListener() {
            @Override
            public void onCopied(String message) {
                floatViewManager.showToast(getApplicationContext(), message);
            }

            @Override
            public void onError(String errorMsg, int status) {
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());
                showAlert(errorMsg, status, false);
            }

            @Override
            public void onFreeLimit() {
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());
                showAlert(getString(R.string.google_offline_language_model_no_exists_str),
                        2,
                       false);
            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAccessibilitySimpleView(getApplicationContext());

            }
        });
    }


    //普通弹框
    public void showAlert(String msg, int status, boolean swapLanguage) {
        // Only the download, purchase and destroy callbacks act; the others are empty and do
        // nothing here.
        floatViewManager.showAlertDialog(getApplicationContext(), msg, status, new AlertDialogView.DialogListener() {
            @Override
            public void onPrimaryAction() {
            }

            @Override
            public void onSecondaryAction() {

            }

            @Override
            public void onDownloadAction() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                // Both values default to null when never cached. With swapLanguage true, a cached
                // source "en" and target "fr" become showDownloadDialog("fr", "en").
                String sourceLanguage = MmkvCache.getInstance(getApplicationContext()).getString("source_country_language", null);
                String targetLanguage = MmkvCache.getInstance(getApplicationContext()).getString("translate_country_language", null);
                String source = sourceLanguage;
                String target = targetLanguage;
                if (swapLanguage) {
                    target = sourceLanguage;
                    source = targetLanguage;
                }
                showDownloadDialog(source, target);

            }

            @Override
            public void onPermissionAction() {

            }

            @Override
            public void onPurchaseAction() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
                try {
                    // The string from AppRouteUtils is used as the intent action, and setPackage
                    // keeps resolution inside this app. FLAG_ACTIVITY_NEW_TASK is needed because
                    // the activity is started from a service rather than an activity; failures
                    // such as no matching activity are printed and ignored.
                    Intent intent = new Intent(AppRouteUtils.getBuyActivity(getApplicationContext()));
                    intent.setPackage(getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVipAction() {

            }

            @Override
            public void onDestroy() {
                floatViewManager.removeAlertDialogView(getApplicationContext());
            }

            @Override
            public void retry() {

            }
        });
    }


    public void translateNode(AccessibilityNodeInfo nodeInfo, String content) {
        // After destroy, late results from a search thread are dropped.
        if (stopped) return;
        // A null node or empty text clears the simple and edit-text overlays and shows nothing
        // new; the ordinary view is not removed here.
        if (nodeInfo == null || TextUtils.isEmpty(content)) {
            floatViewManager.removeAccessibilitySimpleView(getApplicationContext());

            floatViewManager.removeAccessibilityEdittextView(getApplicationContext());
            return;
        }
        Rect rect = new Rect();
        // Screen coordinates place the overlay over the node.
        nodeInfo.getBoundsInScreen(rect);
        if (isEditText(nodeInfo)) {
            //输入框
            AccessibilityEdittextView view = floatViewManager.getAccessibilityEdittextView();
            if (view != null) {

                // An edit-text overlay already showing the same text is kept as is, so repeated
                // searches over one field do not rebuild it; different text replaces it.
                if (content.equals(view.getContent())) {
                    return;
                }

                floatViewManager.removeAccessibilityEdittextView(getApplicationContext());
            }
            showEditTextTranslation(rect.left, rect.top, rect.width(), rect.height(), content, nodeInfo);
        } else {//屏幕文字
            // The style is read on each call and defaults to simple; a stored value matching none
            // of the three styles shows nothing for on-screen text.
            int flag = MmkvCache.getInstance(getApplicationContext()).getInt(Constants.STYLE_PREF_KEY, Defaults.STYLE_SIMPLE);
            Logger.logDebug("=======================flag:" + flag);
            if (Defaults.STYLE_SIMPLE == flag || Defaults.STYLE_IMMERSIVE == flag) {
                AccessibilitySimpleView accessibilitySimpleView = floatViewManager.getAccessibilitySimpleView();
                if (accessibilitySimpleView != null) {
                    // Identical content keeps the current simple view and other content replaces
                    // it; the immersive style uses the same simple view.
                    if (content.equals(accessibilitySimpleView.getContent())) {
                        return;
                    }
                    floatViewManager.removeAccessibilitySimpleView(getApplicationContext());

                }
                // Passes true only for the immersive style.
                showSimpleTranslation(rect.left, rect.top, rect.width(), rect.height(), content, Defaults.STYLE_IMMERSIVE == flag);

                Logger.logDebug("开始翻译11:" + content);

            } else if (Defaults.STYLE_ORDINARY == flag) {//普通样式
                AccessibilityOrdinaryView accessibilityOrdinaryView = floatViewManager.getAccessibilityOrdinaryView();
                if (accessibilityOrdinaryView != null) {
                    // For the ordinary style only the ordinary view's content is compared; a match
                    // returns before any view is touched.
                    if (content.equals(accessibilityOrdinaryView.getContent())) {
                        return;
                    }
                    floatViewManager.removeAccessibilityOrdinaryView(getApplicationContext());

                }
                showOrdinaryTranslation(rect.left, rect.top, rect.width(), rect.height(), content);
                // A simple view with null content is also shown at the same bounds, which is why
                // every ordinary callback removes both views.
                showSimpleTranslation(rect.left, rect.top, rect.width(), rect.height(), null, false);
                Logger.logDebug("开始翻译:" + content);
            }

        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //悬浮窗管理器
        floatViewManager = new FloatWindowManager();
    }

    /**
     * Events are ignored; all work is driven by the local broadcasts and the delayed search.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

        // Cancels a pending search; the next move posts a new one.
        handler.removeCallbacks(searchRunnable);
        Logger.logDebug("11111111111111111111111111onInterrupt1111111111111111111");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopped = true;
        // Unregisters only when onServiceConnected registered the receiver, so no further
        // broadcast reaches this destroyed service.
        if (receiverRegistered){
            localBroadcastManager.unregisterReceiver(actionReceiver);
        }

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Cleared so a reconnected service translates again after an earlier onDestroy set it.
        stopped = false;
        IntentFilter filter = new IntentFilter();
        filter.addAction(MOVE_ACTION);
        filter.addAction(DOUBLE_CLICK_ACTION);
        localBroadcastManager= LocalBroadcastManager.getInstance(getApplicationContext());
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // process reach the receiver.
        localBroadcastManager.registerReceiver(actionReceiver, filter);
        receiverRegistered=true;
        boolean hasGuideOpenService = MmkvCache.getInstance(getApplicationContext()).getBoolean(AppConstants.accessibilityGuideState, false);
        // While the cached guide flag is unset or false, the app callback is told each time the
        // service connects.
        if (!hasGuideOpenService) {
            BaseApplication.getInstance().getAppCallback().onAccessibilityServiceConnected(getApplicationContext());
        }


    }

    public void startSearch( AccessibilityNodeInfo nodeInfo, int l, int t) {
        // The thread never clears running itself, so a finished search also reports true here, and
        // clearing it then does nothing. A live thread stops at its next child check, but a
        // message it already sent still reaches the handler.
        if (searchThread != null && searchThread.isRunning()) {
            searchThread.setRunning(false);
            searchThread = null;
        }
        // Each search starts with scanCount 0 and its own found flag, using the root and point
        // captured by searchRunnable.
        searchThread = new TextSearchThread(nodeInfo, l, t, handler);
        searchThread.start();
    }

    public boolean isEditText(AccessibilityNodeInfo nodeInfo) {
        if (nodeInfo != null && nodeInfo.getClassName() != null) {
            // Compares exact class names, so only a node whose class name is EditText's, or whose
            // first child's is, counts; a field reporting another class name takes the on-screen
            // text path. Example: a container whose child 0 is android.widget.EditText is treated
            // as an edit field.
            if (EditText.class.getName().contentEquals(nodeInfo.getClassName())) {
                return true;
            }
            if (nodeInfo.getChildCount() == 0) {
                return false;
            }
            return nodeInfo.getChild(0) != null && nodeInfo.getChild(0).getClassName() != null
                    && EditText.class.getName().contentEquals(nodeInfo.getChild(0).getClassName());

        }
        return false;
    }

    public void scanWindowText() {
         // Set on the calling thread before the worker starts, so a second double-click cannot
         // slip in before the flag is true.
         translating=true;
        new Thread(() -> {
            // 取当前窗口根节点
            List<AccessibilityNodeInfo> result = new ArrayList<>();
            // The root is read on the worker thread; a null root leaves the list empty, and the
            // empty list is still posted and shown.
            collectTextNodes( getRootInActiveWindow(), result);
            // 回主线程显示浮层
            Message message=new Message();
            message.what=MSG_FULL_SCAN_DONE;
            message.obj=result;
            handler.sendMessage(message);
        }).start();
    }


}
