/*
 * Looks up the progress bar of accessibility_view by id and passes it, together with the root
 * layout, to AccessibilityViewBinding's constructor, then registers the binding on the root.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout accessibility_view (root tag "layout/accessibility_view_0") to
 * AccessibilityViewBinding. Its root view is rootLayout.
 */
public class ProgressBarBinding extends AccessibilityViewBinding {
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.progress_bar, 1);

    public ProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view, placed there by mapBindings rather than through
        // sViewsWithIds, and it is cast to RelativeLayout, so the layout's root must be a
        // RelativeLayout or this cast throws.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]);
        bindRoot(root);
    }
}
