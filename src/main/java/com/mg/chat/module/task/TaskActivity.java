/*
 * A toolbar screen that hosts the task list fragment under a red gradient app bar with a white
 * title, white back icon and white title text. Activity results are passed on to the share SDK so
 * that share callbacks started from the fragment are delivered.
 */
package com.mg.chat.module.task;

import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;
import com.mg.chat.databinding.ScreenBinding;
import com.umeng.socialize.UMShareAPI;

public class TaskActivity extends BaseToolbarActivity {

    @Override
    protected Fragment getContentFragment() {
        // Each call returns a new fragment instance, not a cached one.
        return new TaskListFragment();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_task);
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.appbar_red_gradient_background;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to complete a share and invoke the UMShareListener
        // set up in the task list fragment; without this forward the share flow cannot finish
        // there.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void setupInsets() {
        // The base setup runs first, and the colour and icon overrides below are applied after it.
        super.setupInsets();
        ((ScreenBinding) binding).titleText.setTextColor(Color.WHITE);
        ((ScreenBinding) binding).toolbar.setNavigationIcon(R.drawable.back_white);
        ((ScreenBinding) binding).toolbar.setTitleTextColor(Color.WHITE);
    }
}
