/*
 * Finds the image view of accessibility_full_translation_view by id, takes the root FrameLayout
 * from slot 0, passes both to AccessibilityFullTranslationViewBinding and then registers the
 * binding on the root.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout accessibility_full_translation_view (root tag
 * "layout/accessibility_full_translation_view_0") to AccessibilityFullTranslationViewBinding.
 * Its root view is frameLayout.
 */
public class ScanLineBinding extends AccessibilityFullTranslationViewBinding {
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.image_view, 1);

    public ScanLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ScanLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes before the image from slot 1, the reverse of
        // ProgressBarBinding; argument order follows the parent constructor's parameters, not the
        // slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]);
        bindRoot(root);
    }
}
