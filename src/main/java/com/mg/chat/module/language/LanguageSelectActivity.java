/*
 * Picks the title for the language chooser from the intent's "flag" and "isOcr" extras, and passes
 * the same values to LanguageSelectFragment.
 */
package com.mg.chat.module.language;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class LanguageSelectActivity extends BaseToolbarActivity {

    private int flag = 0;

    private boolean isOcr = false;

    @Override
    protected Fragment getContentFragment() {
        return LanguageSelectFragment.newInstance(flag, isOcr);
    }

    /**
     * The fields are filled here, not in getContentFragment, which passes whatever values they
     * hold when it is called.
     */
    @Override
    protected String getTitleText() {
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 0);
            isOcr = getIntent().getBooleanExtra("isOcr", false);
        }
        // Flags 0 and 2 get the output or translation title; any other flag, such as 1 or 4, gets
        // the input or original title.
        if (flag == 0 || flag == 2) {
            if (isOcr)
                return getString(R.string.choose_output_language);
            else
                return getString(R.string.choose_translation_language);
        }  else {
            if (isOcr) {
                return getString(R.string.choose_input_language);
            } else {
                return getString(R.string.choose_original_language);
            }
        }
    }

    @Override
    protected int getToolbarBackground() {
        return 0;
    }

}
