/*
 * Inflates the translation_close_view layout into a plain LinearLayout with no bindings or
 * listeners; FloatWindowManager.showCloseView adds it as a fixed-size overlay with bottom gravity.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;

public class CloseView extends LinearLayout {

    public CloseView(Context context ) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DataBindingUtil.inflate(inflater,
                R.layout.translation_close_view, this, true);

    }

}
