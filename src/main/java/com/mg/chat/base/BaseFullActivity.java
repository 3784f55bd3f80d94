/*
 * Activity that fills frame_layout with one fragment supplied by the subclass. The frame is padded
 * for the left, right and bottom system bars but not the top, so content extends under the status
 * bar.
 */
package com.mg.chat.base;

import android.os.Bundle;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.databinding.FrameLayoutBinding;

/**
 * 在底部不显示其他元素，例如背景被状态栏以下或被底部Bar显示以上的内容。
 */
public abstract class BaseFullActivity extends BaseActivity<FrameLayoutBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment content = getContentFragment();
        // After recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate; a null fragment leaves the frame empty.
        if (null != savedInstanceState || null == content) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, content).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_layout;
    }

    @Override
    protected void setupInsets() {
        super.setupInsets();
        ViewCompat.setOnApplyWindowInsetsListener(binding.frame, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Top padding stays 0 so the content draws behind the status bar, and the bottom inset
            // keeps it above the navigation bar.
            view.setPadding(bars.left, 0, bars.right, bars.bottom);
            return insets;
        });
    }

    protected abstract Fragment getContentFragment();
}
