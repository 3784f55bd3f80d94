/*
 * Fills in the base toolbar screen: the title comes from the about string resource, AboutFragment
 * is the content, and 0 is returned as the toolbar background.
 */
package com.mg.chat.module.about;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class AboutActivity extends BaseToolbarActivity {
    @Override
    protected int getToolbarBackground() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.about);
    }

    @Override
    protected Fragment getContentFragment() {
        return new AboutFragment();
    }
}
