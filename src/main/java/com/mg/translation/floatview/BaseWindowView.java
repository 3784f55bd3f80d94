/*
 * Serves as the base for floating window views. It routes back and settings key presses, and every
 * configuration change, to an onBackPressed hook that does nothing unless a subclass overrides it.
 * It also offers two helpers that set a child view's width from the screen width according to
 * orientation.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mg.base.ScreenUtils;
import com.mg.translation.utils.DialogSizes;

public class BaseWindowView extends LinearLayout {
    public BaseWindowView(Context context) {
        super(context);
    }
    /**
     * Hook for subclasses. It is also called on configuration changes such as rotation, so an
     * override that closes the window closes it on rotation too.
     */
    public void onBackPressed(){

    }

    /**
     * Width is 60% of the screen width in portrait and 40% in landscape, so a 1080px portrait
     * screen gives 648px. Height becomes wrap_content. The view must already have LayoutParams.
     */
    public void setDialogWidth(Context context, View view){
        int width = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.60);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * 0.40);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as setDialogWidth, but the ratios come from DialogSizes.
     */
    public void setCustomWidth(Context context, View view){
        int width = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (ScreenUtils.getScreenWidth(context) * DialogSizes.PORTRAIT_RATIO);
        } else {
            width = (int) (ScreenUtils.getScreenWidth(context) * DialogSizes.LANDSCAPE_RATIO);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }
    /**
     * Matching only ACTION_DOWN makes one key press fire the hook once, not again on release.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 检测返回键（KEYCODE_BACK）
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onBackPressed();
    }
}
