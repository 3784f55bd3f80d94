/*
 * Exposes full_translation_view's root as a final FrameLayout field, set once by the subclass
 * constructor; binding state comes from NoVariableBinding.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

/** Views of layout full_translation_view, by id. */
public abstract class FullTranslationViewBinding extends NoVariableBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * rootLayout is the layout's root view itself.
     */
    protected FullTranslationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
