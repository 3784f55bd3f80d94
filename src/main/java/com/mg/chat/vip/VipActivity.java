/*
 * Hosts VipFragment in the base toolbar screen, titled from R.string.no_ad. It restyles the
 * toolbar white on black and forwards activity results to UMShareAPI so that SDK can finish its
 * callbacks.
 */
package com.mg.chat.vip;

import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;
import com.mg.chat.databinding.ScreenBinding;
import com.umeng.socialize.UMShareAPI;

public class VipActivity extends BaseToolbarActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.no_ad);
    }

    @Override
    protected Fragment getContentFragment() {
        return VipFragment.newInstance();
    }

    @Override
    protected int getToolbarBackground() {
        return 2131689581;
    }

    @Override
    protected void setupInsets() {
        // super.setupInsets runs first so these colours override the base styling. The casts
        // assume the base class inflated a ScreenBinding; any other binding type would throw
        // ClassCastException.
        super.setupInsets();
        ((ScreenBinding) binding).titleText.setTextColor(Color.WHITE);
        ((ScreenBinding) binding).toolbar.setNavigationIcon(2131689557);
        ((ScreenBinding) binding).toolbar.setTitleTextColor(Color.WHITE);
        ((ScreenBinding) binding).rootLayout
                .setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI after the base class handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
