/*
 * Base AlertDialog that sizes its window by screen width and the current orientation, placing it
 * either centered or pinned to the bottom. Subclasses call one setup method from onCreate after
 * setContentView, and both methods return early when there is no window. Each method sets a 0.3
 * dim, the shared Animation style, cancel on back and on outside touch, and a transparent window
 * background.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.chat.R;
import com.mg.translation.utils.DialogSizes;

public class SizedDialog extends AlertDialog {
    private Context context;
    protected SizedDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setupCenteredWindow(Context context) {
        if (getWindow() == null) {
            return;
        }
        Logger.logDebug("==========context.getResources().getConfiguration().orientation:"+context.getResources().getConfiguration().orientation);
        // Any orientation other than portrait, including undefined, uses the landscape ratio. For
        // example, on a 1080 px wide screen a ratio of 0.8 would give (int) 864.0 = 864 px.
        int orientation = context.getResources().getConfiguration().orientation;
        float widthRatio = DialogSizes.landscapeWidthRatio;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            widthRatio = DialogSizes.portraitWidthRatio;
        }
        int maxWidth = (int) (ScreenUtils.getScreenWidth(context) * widthRatio);
        Logger.logDebug("==========orientation:" + orientation + "\twidth:" + ScreenUtils.getScreenWidth(context) + "\theight:" + ScreenUtils.getScreenHeight(context));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is set; the height keeps whatever the window attributes already hold.
        params.width = maxWidth;
        getWindow().setAttributes(params);

        getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        getWindow().setWindowAnimations(R.style.Animation);
        setCanceledOnTouchOutside(true);
        getWindow().setDimAmount(0.3f);
        setCancelable(true);
        // 移除背景和阴影
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setupBottomWindow(Context context) {
        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        int maxWidth;
        // Portrait uses the full screen width with no ratio. Landscape reuses the centered
        // dialog's landscape ratio, so both placements have the same width in landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            maxWidth = ScreenUtils.getScreenWidth(context);
        }else {
            maxWidth = (int) (ScreenUtils.getScreenWidth(context) * DialogSizes.landscapeWidthRatio);
        }
        params.width = maxWidth;

        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setDimAmount(0.3f);
        getWindow().setWindowAnimations(R.style.Animation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 移除背景和阴影
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public SizedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public SizedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


}
