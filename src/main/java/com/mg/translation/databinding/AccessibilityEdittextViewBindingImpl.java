package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout accessibility_edittext_view (root tag "layout/accessibility_edittext_view_0") to
 * AccessibilityEdittextViewBinding.
 */
public class AccessibilityEdittextViewBindingImpl extends AccessibilityEdittextViewBinding {
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.progress_bar, 1);

    public AccessibilityEdittextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AccessibilityEdittextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]);
        bindRoot(root);
    }
}
