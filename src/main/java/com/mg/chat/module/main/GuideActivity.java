/*
 * Shows a guide screen, records in MmkvCache under accessibilityGuideStateKey that it was seen,
 * and closes on a tap on either of two views.
 */
package com.mg.chat.module.main;

import android.os.Bundle;

import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.base.BaseActivity;
import com.mg.chat.databinding.SvgaGiftBinding;
import com.mg.chat.utils.AppConstants;

public class GuideActivity extends BaseActivity<SvgaGiftBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.svga_gift;
    }

    @Override
    protected void setupInsets() {
        super.setupInsets();

        // Stored before any tap, so the flag is true however the user leaves the screen.
        MmkvCache.getInstance(getApplicationContext()).putBoolean(AppConstants.accessibilityGuideStateKey, true);
        binding.avatarImage.setOnClickListener(view -> GuideActivity.this.finish());
        binding.followButton.setOnClickListener(view -> GuideActivity.this.finish());

    }
}
