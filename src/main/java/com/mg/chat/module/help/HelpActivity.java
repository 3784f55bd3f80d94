/*
 * Hosts the help screen inside the base toolbar activity, with HelpFragment as content, the help
 * string as title and toolbar background 0.
 */
package com.mg.chat.module.help;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class HelpActivity extends BaseToolbarActivity {


    @Override
    protected Fragment getContentFragment() {
        return HelpFragment.newInstance();
    }


    @Override
    protected String getTitleText() {
        return getString(R.string.help_and_instructions);
    }

    @Override
    protected int getToolbarBackground() {
        return 0;
    }
}
