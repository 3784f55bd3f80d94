/*
 * Shows OCR results on a toolbar screen: the content fragment is built from the "result"
 * parcelable list on the launching intent, and the toolbar background resource is 0.
 */
package com.mg.chat.module.image;

import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.base.BaseToolbarActivity;

public class ContrastActivity extends BaseToolbarActivity {

    @Override
    protected Fragment getContentFragment() {
    //OcrResultFragment:图片翻译
         return  OcrResultFragment.newInstance(getIntent().getParcelableArrayListExtra("result"));
    }
    @Override
protected String getTitleText() {
        return getString(R.string.contrast);
    }

    @Override
    protected int getToolbarBackground() {
    return 0;
}
}
