/*
 * Activity that hosts one subclass-supplied fragment below a toolbar in the screen layout.
 * onCreate sets up the toolbar with the subclass title, applies an optional background, and adds
 * the fragment only on a first launch. Inset listeners move the toolbar below the status bar with
 * margins and pad the content for the side and bottom bars.
 */
package com.mg.chat.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.mg.base.Logger;
import com.mg.chat.R;
import com.mg.chat.databinding.ScreenBinding;

/**
 * 继承此类能够保证在底部不显示其他元素，例如背景被状态栏以下或被底部Bar显示以上的内容。
 */
public abstract class BaseToolbarActivity extends BaseActivity<ScreenBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(binding.toolbar, getTitleText());
        int background = getToolbarBackground();
        // A background of 0 keeps the layout's own; the resource is applied to closeIcon, not to
        // the toolbar.
        if (background != 0) {
            binding.closeIcon.setBackgroundResource(background);
        }
        Fragment content = getContentFragment();
        // A saved state means the fragment manager already restored the fragment, so it is not
        // added again.
        if (null != savedInstanceState || null == content) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, content).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.screen;
    }

    @Override
    protected void setupInsets() {
        super.setupInsets();
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentFrame, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, 0, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The cast requires the toolbar's parent to give it margin layout params. The top
            // margin equals the status bar height, and setLayoutParams is called so the new
            // margins trigger a layout pass.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.leftMargin = bars.left;
            mlp.topMargin = bars.top;
            mlp.rightMargin = bars.right;
            Logger.logDebug("mlp.topMargin:" + mlp.topMargin);
            view.setLayoutParams(mlp);
            return insets;
        });
    }

    protected abstract Fragment getContentFragment();

    protected abstract String getTitleText();

    protected abstract int getToolbarBackground();
}
