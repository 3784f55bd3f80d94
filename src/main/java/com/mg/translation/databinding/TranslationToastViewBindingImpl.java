/*
 * Finds the toast layout's text view by id while walking the inflated tree once, then hands it to
 * the parent binding.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_toast_view (root tag "layout/translation_toast_view_0") to
 * TranslationToastViewBinding.
 */
public class TranslationToastViewBindingImpl extends TranslationToastViewBinding {
    /**
     * The text view goes in slot 1. Slot 0 is the root, which is why mapBindings below gets two
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.text_view, 1);

    public TranslationToastViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TranslationToastViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
        // Tags the root with this binding so it can be found from the view later.
        bindRoot(root);
    }
}
