package com.mg.translation.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;

/** Views of layout accessibility_edittext_view, by id. */
public abstract class AccessibilityEdittextViewBinding extends NoVariableBinding {
    @NonNull
    public final ProgressBar progressBar;

    protected AccessibilityEdittextViewBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
