/*
 * Opens the text translation screen with its title area hidden. It prefills the source text from
 * the "source" extra, or from the standard share-text extra when that is empty, and prefills the
 * result from the "dest" extra.
 */
package com.mg.chat.module.text;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class TextActivity extends BaseToolbarActivity {

    @Override
    protected Fragment getContentFragment() {
        String source = getIntent().getStringExtra("source");
        String dest = getIntent().getStringExtra("dest");
        // Passing true hides the fragment's contentLayout. TextUtils.isEmpty treats null and ""
        // alike, so a missing or blank "source" extra falls back to Intent.EXTRA_TEXT.
        return TranslateFragment.newInstanceWithTexts(true,
                TextUtils.isEmpty(source) ? getIntent().getStringExtra(Intent.EXTRA_TEXT) : source, dest);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text_translate);
    }

    @Override
    protected int getToolbarBackground() {
        return 0;
    }
}
