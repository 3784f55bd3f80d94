/*
 * Keeps the progress bar and root layout of accessibility_view as final fields that a subclass
 * constructor fills once; dirty-flag handling comes from NoVariableBinding.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;

/** Views of layout accessibility_view, by id. */
public abstract class AccessibilityViewBinding extends NoVariableBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Both views are passed in already found; neither is looked up here.
     */
    protected AccessibilityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }
}
