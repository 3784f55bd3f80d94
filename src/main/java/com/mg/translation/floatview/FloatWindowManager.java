/*
 * Tracks one instance of each floating overlay used by the translation features and adds or
 * removes it through the system WindowManager. Each overlay has its own field. A show method
 * builds the view, takes LayoutParams from one of the static factories or builds them inline, and
 * adds the view. The matching remove method detaches the view and clears the field so a later show
 * can create it again. Some show methods ignore the call while their view exists; others remove
 * the old view first and replace it. The WindowManager is fetched once from the first context
 * passed and reused, and removeAllViews tears every overlay down.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.DialogSizes;

import java.util.List;

public class FloatWindowManager {

    /**
     * 获取WindowManager实例
     */
    private WindowManager getWindowManager(Context context){
        if(windowManager==null){
            windowManager=(WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * 创建 LayoutParams
     */
    public static WindowManager.LayoutParams createFloatParams(int width, int height, int x, int y,boolean isFocusable) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        // TYPE_APPLICATION_OVERLAY is the overlay type required from API 26 on; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.x = x;
        params.y = y;
        params.format = PixelFormat.TRANSLUCENT;
        params.dimAmount = -1;
        if(isFocusable){
            // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE for touches beyond the window, and
            // the two layout flags let the window be positioned over the whole screen area,
            // including beyond its normal limits.
            params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }else{
            params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        // START | TOP makes x and y absolute offsets from the top-left, which the drag and
        // placement code relies on.
        params.gravity = Gravity.START | Gravity.TOP;
        params.buttonBrightness = 0f;
        // LOW_PROFILE dims the system bars while this window is shown.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return params;
    }

    /**
     * Gives the same params as createFloatParams(width, height, x, y, true), plus a debug log of
     * the requested size.
     */
    public static WindowManager.LayoutParams createSizedParams(Context context, int width, int height, int x, int y) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Logger.logDebug("width:"+width+"\t"+height);
        params.width = width;
        params.height = height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.x = x;
        params.y = y;
        params.format = PixelFormat.TRANSLUCENT;
        params.dimAmount = -1;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.gravity = Gravity.START | Gravity.TOP;
        params.buttonBrightness = 0f;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return params;
    }



    /**
     * Covers the whole screen, centered, and leaves out FLAG_NOT_FOCUSABLE so dialogs inside can
     * take focus and key events; every field set matches createFullScreenParams.
     */
    public static WindowManager.LayoutParams createCenteredParams(Context context) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Field for field the same as createCenteredParams; used for the result dialog and the bottom
     * language picker.
     */
    public static WindowManager.LayoutParams createFullScreenParams(Context context) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.width =ScreenUtils.getScreenWidth(context);
        params.height = ScreenUtils.getScreenHeight(context);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Only FLAG_NOT_TOUCH_MODAL is set, so the window stays focusable for typing while touches
     * outside its bounds pass to windows behind it. START | TOP gravity lets showTextInputView
     * move it by changing x and y.
     */
    public static WindowManager.LayoutParams createInputParams(Context context, int width, int height, int x, int y) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.x = x;
        params.y = y;
        params.format = PixelFormat.TRANSLUCENT;
        params.dimAmount = -1;

        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        params.gravity = Gravity.START | Gravity.TOP;
        params.buttonBrightness = 0f;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return params;
    }


    /**
     *全文翻译
     */
    private AccessibilityFullTranslationView accessibilityFullTranslationView;

    public interface FloatWindowCallback {
        void onConfirm();
        void onCancel();
        void onClose();
    }

    /**
     * Set lazily by getWindowManager; the drag handler in showTextInputView reads this field
     * directly and works because that method calls getWindowManager first.
     */
    private WindowManager windowManager;
    /**
     * Each view field holds the one attached instance of its overlay, or null when that overlay is
     * not shown; show methods check or replace it, and remove methods null it.
     */
    private AlertDialogView alertDialogView;
    private CloseView closeView;
    private DownloadDialogView downloadDialogView;
    private AccessibilityEdittextView accessibilityEdittextView;
    private LongClickView longClickView;
    private LongSettingView longSettingView;
    private AccessibilityOrdinaryView accessibilityOrdinaryView;
    private ResultDialogView resultDialogView;
    private ResultSettingView resultSettingView;
    private BottomLanguageSelectView bottomLanguageSelectView;
    private AccessibilitySimpleView accessibilitySimpleView;
    private TextInputView textInputView;
    private ToastView toastView;
    private TranslationView translationView;

    /**
     * Null whenever the simple popup is not shown.
     */
    public AccessibilitySimpleView getAccessibilitySimpleView() {
        return accessibilitySimpleView;
    }

    /**
     * Detaches the dialog and clears the field so the next showAlertDialog builds a new one; with
     * no dialog or a null context it does nothing.
     */
    public void removeAlertDialogView(Context context) {
        if(alertDialogView != null&&context!=null){
            synchronized (alertDialogView){
                getWindowManager(context).removeView(alertDialogView);
                alertDialogView = null;
            }
        }
    }
    public void removeCloseView(Context context){
        if(closeView !=null){
            synchronized (closeView){
                getWindowManager(context).removeView(closeView);
                closeView = null;
            }
        }
    }

    public void removeDownloadDialogView(Context context) {
        if(downloadDialogView != null){
            synchronized (downloadDialogView){
                getWindowManager(context).removeView(downloadDialogView);
                downloadDialogView = null;
            }
        }
    }


    public void removeAccessibilityEdittextView(Context context) {
        if(accessibilityEdittextView !=null&&context!=null){
            synchronized (accessibilityEdittextView){
                getWindowManager(context).removeView(accessibilityEdittextView);
                accessibilityEdittextView=null;
            }
        }
    }

    /**
     * 全文翻译
     */
    public void removeAccessibilityFullTranslationView(Context context) {
        if(accessibilityFullTranslationView != null && context!=null){
            synchronized (accessibilityFullTranslationView){
                getWindowManager(context).removeView(accessibilityFullTranslationView);
                accessibilityFullTranslationView=null;
            }
        }
    }

    public void removeLongClickView(Context context) {
        if(longClickView != null){
            synchronized (longClickView){
                getWindowManager(context).removeView(longClickView);
                longClickView=null;
            }
        }
    }
    public void removeLongSettingView(Context context) {
        if(longSettingView != null){
            synchronized (longSettingView){
                getWindowManager(context).removeView(longSettingView);
                longSettingView=null;
            }
        }
    }

    public void removeAccessibilityOrdinaryView(Context context){
        if(accessibilityOrdinaryView !=null&&context!=null){
            synchronized (accessibilityOrdinaryView){
                getWindowManager(context).removeView(accessibilityOrdinaryView);
                accessibilityOrdinaryView = null;
            }
        }
    }
    public void removeResultDialogView(Context context){
        if(resultDialogView != null){
            synchronized (resultDialogView){
                getWindowManager(context).removeView(resultDialogView);
                resultDialogView = null;
            }
        }
    }
    public void removeResultSettingView(Context context) {
        if(resultSettingView != null){
            synchronized (resultSettingView){
                getWindowManager(context).removeView(resultSettingView);
                resultSettingView = null;
            }
        }
    }

    /**
     * Fetches the manager before the null check, so a usable context (or an already cached
     * manager) is needed even when no picker is shown.
     */
    public void removeBottomLanguageSelectView(Context context){
        WindowManager windowHelper = getWindowManager(context);
        if(bottomLanguageSelectView !=null){
            windowHelper.removeView(bottomLanguageSelectView);
            bottomLanguageSelectView=null;
        }
    }

    public void removeAccessibilitySimpleView( Context context) {
        if(accessibilitySimpleView !=null&&context!=null){
            synchronized (accessibilitySimpleView){
                getWindowManager(context).removeView(accessibilitySimpleView);
                accessibilitySimpleView = null;
            }
        }
    }

    public void removeTextInputView(Context context) {
        if(textInputView != null){
            synchronized (textInputView){
                getWindowManager(context).removeView(textInputView);
                textInputView = null;
            }
        }
    }

    public void removeTranslationView(Context context) {
        if(translationView != null){
            synchronized (translationView){
                getWindowManager(context).removeView(translationView);
                translationView = null;
            }
        }
    }


    /**
     * While a dialog is shown, further calls are ignored, including their content and listener;
     * removeAlertDialogView must run before a different dialog can appear.
     */
    public void showAlertDialog(Context context, String content, int operateType, AlertDialogView.DialogListener listener){
        if(alertDialogView ==null){
            alertDialogView = new AlertDialogView(context, content ,operateType, listener);
            WindowManager.LayoutParams params = createCenteredParams(context);
            getWindowManager(context).addView(alertDialogView, params);
        }
    }
    /**
     * Builds params inline: a non-focusable window sized from the translation_close_bg dimensions
     * and given bottom gravity; while a close view exists the call is ignored.
     */
    public void showCloseView(Context context){
        WindowManager windowHelper = getWindowManager(context);
        if(closeView ==null){
            closeView = new CloseView(context);
            int closeBgWidth = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_width);
            int closeBgHeight = context.getResources().getDimensionPixelSize(R.dimen.translation_close_bg_height);
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            params.width = closeBgWidth;
            params.height = closeBgHeight;
            params.gravity = Gravity.BOTTOM;
            windowHelper.addView(closeView, params);
        }
    }

    /**
     * Constructing DownloadDialogView starts the model download immediately. While one exists,
     * later calls are ignored, so removeDownloadDialogView has to run before another pair can be
     * downloaded.
     */
    public void showDownloadDialog(Context context, String sourceCode,String targetCode,  DownloadDialogView.DownloadCallback downloadCallback) {
        WindowManager windowHelper = getWindowManager(context);
        if(downloadDialogView ==null){
            downloadDialogView = new DownloadDialogView(context, sourceCode, targetCode, downloadCallback);
            WindowManager.LayoutParams params = createCenteredParams(context);
            windowHelper.addView(downloadDialogView, params);
        }
    }

    /**
     * Replaces any existing edit overlay with a new non-focusable one at (x, y) with the given
     * width and height, linked to the given node.
     */
    public void showAccessibilityEdittextView(Context context, int x, int y, int width, int height, String button, AccessibilityNodeInfo node, AccessibilityEdittextView.EdittextCallback edittextCallback){
        removeAccessibilityEdittextView(context);
        accessibilityEdittextView = new AccessibilityEdittextView(context, node, button, edittextCallback);
        WindowManager.LayoutParams params = createFloatParams(width, height, x, y,true);
        getWindowManager(context).addView(accessibilityEdittextView,params);
    }

    /**
     * 无障碍全文翻译
     */
    public void showAccessibilityFullTranslationView(Context context, List<AccessibilityNodeInfo> nodeList, AccessibilityFullTranslationView.FullTranslationListener fullTranslationListener){
        removeAccessibilityFullTranslationView(context);
        accessibilityFullTranslationView = new AccessibilityFullTranslationView(context,nodeList, fullTranslationListener);
        WindowManager.LayoutParams params = createFloatParams(ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context),0,0,false);
        getWindowManager(context).addView(accessibilityFullTranslationView,params);
        accessibilityFullTranslationView.setOnClickListener(v -> {
            removeAccessibilityFullTranslationView(context);
        });
    }

    /**
     * Shown once until removed; a click on the view itself removes it through removeLongClickView.
     */
    public void showLongClickView(Context context, LongClickView.LongClickListener longClickListener){
        if(longClickView ==null){
            longClickView = new LongClickView(context, longClickListener);
            WindowManager.LayoutParams params = createCenteredParams(context);
            getWindowManager(context).addView(longClickView,params);
            longClickView.setOnClickListener(v -> {
                removeLongClickView(context);
            });
        }
    }

    /**
     * The previous instance is always removed first, so the null check that follows always passes
     * and every call shows a new view.
     */
    public void showLongSettingView(Context context, LongSettingView.LongSettingListener longSettingListener){
        removeLongSettingView(context);
        if(longSettingView ==null){
            longSettingView = new LongSettingView(context, longSettingListener);
            WindowManager.LayoutParams params = createCenteredParams(context);
            getWindowManager(context).addView(longSettingView,params);
        }
    }

    /**
     * Shows the longer translation panel beside source text with bounds (x, y, width, height),
     * closing the simple popup first. The panel is centered horizontally at a ratio of the screen
     * width. It goes above the text when the text's top is in the lower half of the screen and
     * below it otherwise. It is moved up later if its measured height would run off the screen.
     */
    public void showAccessibilityOrdinaryView(Context context, int x, int y, int width, int height, String content, AccessibilityOrdinaryView.OrdinaryListener ordinaryListener){
        removeAccessibilitySimpleView(context);
        removeAccessibilityOrdinaryView(context);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int orientation = context.getResources().getConfiguration().orientation;
        // Example in portrait with a 1080-pixel screen, if the ratio were 0.9: width = 972 and x =
        // (int)(1080 * 0.1 / 2) = 54, leaving equal margins.
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            params.x = (int)(screenWidth * (1-DialogSizes.portraitWidthRatio)/2);
            params.width = (int)(screenWidth * DialogSizes.portraitWidthRatio);
        }else{
            params.width = (int)(screenWidth * DialogSizes.landscapeWidthRatio);
            params.x = (int)(screenWidth * (1-DialogSizes.landscapeWidthRatio)/2);
        }
        // The height follows the content; the callback below corrects the position once the real
        // height is known.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.TRANSLUCENT;
        params.dimAmount = -1;

        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // windowMinY ends up as the panel's top edge (or space when TOP gravity is dropped), and
        // maxHeightLimit as the room from there to the screen bottom.
        int height1 = ScreenUtils.getScreenHeight(context);
        int minHeight = context.getResources().getDimensionPixelOffset(R.dimen.accessibility_ordinary_height);
        int space = context.getResources().getDimensionPixelOffset(R.dimen.accessibility_ordinary_space_height);
        int windowMinY;
        int maxHeightLimit;
        // Text in the lower half: the panel's top goes minHeight + space above the text's top, or
        // at space if that would be above the screen. Example: screen 2000, y 1500, minHeight 300,
        // space 20 gives params.y = 1180.
        if(y>height1/2){
            int maxY = y-minHeight-space;
            if(maxY<0){
                maxY = space;
            }
            params.y = maxY;
            params.gravity = Gravity.START | Gravity.TOP;
            windowMinY = maxY;
        }else{
            // Text in the upper half: the panel would start space below the text's bottom. If that
            // bottom is past three quarters of the screen, or the minimum height would not fit
            // below, TOP is dropped from the gravity, params.y stays 0 and windowMinY becomes
            // space. Example: y 400, height 100, space 20 gives windowMinY 520; with minHeight
            // 300, 820 ≤ 2000, so params.y = 520.
            int bottom = y+height;
            windowMinY = bottom+space;
            if(bottom>height1*3/4){
                params.gravity = Gravity.START;
                windowMinY = space;
            }else{
                //更多翻译内容显示在下边
                if(minHeight+windowMinY<=height1){
                    params.y = windowMinY;
                    params.gravity = Gravity.START | Gravity.TOP;
                }else{
                    //更多翻译中显示在竖向中间位置
                    params.gravity = Gravity.START;
                    windowMinY = space;
                }
            }
        }
        // In the example above, maxHeightLimit = 2000 - 520 = 1480.
        maxHeightLimit = height1-windowMinY;
        params.buttonBrightness = 0f;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        final WindowManager windowManager = getWindowManager(context);
        // Called with the panel's measured height. If that exceeds the room below windowMinY, the
        // panel moves up so its bottom sits space above the screen bottom. Example: viewHeight
        // 1600 > 1480 gives params.y = 2000 - 20 - 1600 = 380. The captured params object is the
        // one added to the window, so changing it and calling updateViewLayout moves the panel.
        accessibilityOrdinaryView = new AccessibilityOrdinaryView(context, content, ordinaryListener, viewHeight -> {
            // The field is assigned only after the constructor returns and is nulled on removal,
            // so a callback fired during construction or after removal finds null and is skipped.
            AccessibilityOrdinaryView ordinaryView = accessibilityOrdinaryView;
            if(ordinaryView != null && viewHeight >maxHeightLimit){
                params.y = height1 - space - viewHeight;
                windowManager.updateViewLayout(ordinaryView, params);
            }
        });
        windowManager.addView(accessibilityOrdinaryView,params);
    }

    /**
     * Replaces any existing result dialog with a new full-screen one holding the source text, its
     * translation and both language codes.
     */
    public void showResultDialog(Context context, String inputText, String resultText, String fromLan, String toLan, ResultDialogView.ResultDialogListener resultDialogListener){
        WindowManager windowHelper = getWindowManager(context);
        removeResultDialogView(context);
        resultDialogView = new ResultDialogView(context,inputText, resultText, fromLan,toLan, resultDialogListener);
        WindowManager.LayoutParams params = createFullScreenParams(context);
        windowHelper.addView(resultDialogView,params);
    }

    /**
     * Replaces any existing settings view with a new screen-sized, focusable one.
     */
    public void showResultSettingView(Context context, ResultSettingView.ResultSettingDismissListener settingDismissListener){
        removeResultSettingView(context);
        resultSettingView = new ResultSettingView(context,settingDismissListener);
        WindowManager.LayoutParams params = createCenteredParams(context);
        getWindowManager(context).addView(resultSettingView,params);
    }

    /**
     * Replaces the picker with a new full-screen window; minHeight and maxHeight are handed to the
     * view, while the window itself always covers the screen.
     */
    public void showBottomLanguageSelectView(Context context, boolean defaultToTarget, int minHeight, int maxHeight, String sourceCode, String targetCode, BottomLanguageSelectView.SelectListener selectListener){
        WindowManager windowHelper = getWindowManager(context);
        removeBottomLanguageSelectView(context);
        bottomLanguageSelectView = new BottomLanguageSelectView(context, defaultToTarget, minHeight,maxHeight,sourceCode,targetCode,selectListener);
        WindowManager.LayoutParams params =  createFullScreenParams(context);
        windowHelper.addView(bottomLanguageSelectView,params);
    }

    /**
     * Replaces any existing popup with a non-focusable one at (x, y) with the given size.
     */
    public void showAccessibilitySimpleView(Context context,  int x, int y, int width, int height, String text, boolean useTranslateAction, AccessibilitySimpleView.ResultListener resultListener){
        removeAccessibilitySimpleView(context);
        accessibilitySimpleView = new AccessibilitySimpleView(context,  text, useTranslateAction, resultListener);
        WindowManager.LayoutParams params = createFloatParams(width,height,x,y,true);
        getWindowManager(context).addView(accessibilitySimpleView,params);
    }

    /**
     * Sizes come from getRealSize, the full display including system bars, so the window starts
     * centered and the drag clamps keep it inside the physical screen. Example: a 1080x2400
     * screen, ratio 0.9 and text_height 600 give width 972, x 54 and y 900.
     */
    public void showTextInputView(Context context, String sourceLanguage, String targetLanguage, String text, String result, TextInputView.TextInputListener textInputListener){
        WindowManager windowHelper=getWindowManager(context);
        Display display = windowHelper.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize( point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int textInputWidth;
        int orientation = context.getResources().getConfiguration().orientation;
        if(orientation==Configuration.ORIENTATION_PORTRAIT){
            textInputWidth = (int)(screenWidth* DialogSizes.portraitWidthRatio);
        }else {
            textInputWidth = (int)(screenWidth* DialogSizes.landscapeWidthRatio);
        }
        int textInputHeight = context.getResources().getDimensionPixelSize(R.dimen.text_height);
        int inputX = (screenWidth-textInputWidth)/2;
        int inputY =  (screenHeight-textInputHeight)/2;
        // These params are built once and then changed in place by the drag handler, so each move
        // keeps the previous position.
        WindowManager.LayoutParams inputParams = createInputParams(context,textInputWidth, textInputHeight, inputX,inputY);
        removeTextInputView(context);
        textInputView = new TextInputView(context, sourceLanguage, targetLanguage, text,result, textInputListener);
        windowHelper.addView(textInputView,inputParams);

        // On DOWN the handler records the window's and the finger's starting positions; on MOVE it
        // shifts the window by the finger's offset, clamped so the whole window stays on screen.
        // Example: start x 54 and a finger move of -100 give -46, clamped to 0.
        textInputView.setOnTouchListener(new View.OnTouchListener() {
            float rawX, rawY; // 触控时手指的坐标
            int startX, startY; // layout初始的坐标

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = inputParams.x;
                        startY = inputParams.y;
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        // Consuming DOWN is needed to receive the MOVE events that follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int x = startX + (int) (event.getRawX() - rawX);
                        int y = startY + (int) (event.getRawY() - rawY);
                        if(y<0){
                            y = 0;
                        }
                        // Example: with a 2400 screen height and 600 input height, any y above
                        // 1800 is clamped to 1800.
                        if(y+textInputHeight>screenHeight){
                            y=screenHeight-textInputHeight;
                        }
                        if(x<0){
                            x = 0;
                        }
                        if(x+textInputWidth>screenWidth){
                            x = screenWidth-textInputWidth;
                        }
                        inputParams.x = x;
                        inputParams.y = y;
                        // The view may be removed mid-gesture, and updateViewLayout on a detached
                        // view throws, so the update is skipped.
                        if (textInputView != null) {
                            windowManager.updateViewLayout(textInputView, inputParams);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Only one toast at a time; a call while one is showing is dropped. The view's completion
     * callback removes the window and clears the field, after which a new toast can be shown.
     */
    public void showToast( Context context, String content){
        WindowManager windowHelper = getWindowManager(context);
        if(toastView ==null){
            toastView = new ToastView(context, content, ()->{
                if(toastView !=null){
                    synchronized (toastView){
                        getWindowManager(context).removeView(toastView);
                        toastView = null;
                    }
                }
            });
            WindowManager.LayoutParams params = createCenteredParams(context);
            windowHelper.addView(toastView,params);
        }
    }

    /**
     * Always replaces the old overlay with a new non-focusable window covering the screen from the
     * origin, then hands it the OCR results, the image and the given width and height.
     */
    public void showTranslation(Context context, List<OcrResultVO> resultList, Bitmap bitmap, int width, int height, TranslationView.TranslationListener listener){
        final WindowManager windowHelper = getWindowManager(context);
        if(translationView!=null){
            windowHelper.removeView(translationView);
            translationView = null;
        }
        if(translationView==null){
            WindowManager.LayoutParams params = createSizedParams(context, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),0,0);
            translationView = new TranslationView(context, listener);
            windowHelper.addView(translationView,params);
        }
        translationView.showResults(resultList, bitmap, width, height);
    }

    /**
     * Removes every window this manager has shown.
     */
    public void removeAllViews(Context context) {
        removeAlertDialogView(context);
        removeCloseView(context);
        removeDownloadDialogView(context);
        removeAccessibilityEdittextView(context);
        removeAccessibilityFullTranslationView(context);
        removeLongClickView(context);
        removeLongSettingView(context);
        removeAccessibilityOrdinaryView(context);
        removeResultDialogView(context);
        removeResultSettingView(context);
        removeBottomLanguageSelectView(context);
        removeAccessibilitySimpleView(context);
        removeTextInputView(context);
        removeTranslationView(context);
        if (toastView != null) {
            getWindowManager(context).removeView(toastView);
            toastView = null;
        }
    }

    /**
     * Null whenever the edit overlay is not shown.
     */
    public AccessibilityEdittextView getAccessibilityEdittextView(){
        return accessibilityEdittextView;
    }

    /**获取无障碍普通翻译视图 */
    public AccessibilityOrdinaryView getAccessibilityOrdinaryView() {
        // Null whenever the translation panel is not shown, including after a height callback has
        // been skipped for a removed panel.
        return accessibilityOrdinaryView;
    }
}
