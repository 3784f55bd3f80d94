/*
 * Binds full_translation_view: its FrameLayout root, slot 0, goes to FullTranslationViewBinding,
 * then the binding is marked for its first bind.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout full_translation_view (root tag "layout/full_translation_view_0") to
 * FullTranslationViewBinding. Its root view is rootLayout.
 */
public class FrameLayoutBindingImpl extends FullTranslationViewBinding {
    /**
     * With no id map, mapBindings fills only slot 0, so the array needs a single slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public FrameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast fails if the layout's root is not a FrameLayout.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]);
        bindRoot(root);
    }
}
