/*
 * Hosts the feedback form inside the base toolbar activity, with a new FeedbackFragment as
 * content, the feedback string as title and toolbar background 0.
 */
package com.mg.chat.module.feedback;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class FeedbackActivity extends BaseToolbarActivity {

    @Override
    protected Fragment getContentFragment() {
        return new FeedbackFragment();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.feedback);
    }

    @Override
    protected int getToolbarBackground() {
        return 0;
    }
}
