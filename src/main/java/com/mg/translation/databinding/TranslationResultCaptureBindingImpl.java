/*
 * Maps full_translation_view and settings_button to slots 1 and 2, takes the root from slot 0,
 * casts all three for TranslationResultCaptureBinding and then ties the binding to the root.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_result_capture (root tag "layout/translation_result_capture_0") to
 * TranslationResultCaptureBinding. Its root view is rootLayout.
 */
public class TranslationResultCaptureBindingImpl extends TranslationResultCaptureBinding {
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.full_translation_view, 1,
            R.id.settings_button, 2);

    public TranslationResultCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the full translation view, 2 the settings button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TranslationResultCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes second, into rootLayout, so that field holds the root view; argument
        // order follows the base parameters, not slot order.
        super(bindingComponent, root, 0
                , (com.mg.translation.floatview.FullTranslationView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]);
        bindRoot(root);
    }
}
