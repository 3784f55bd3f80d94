/*
 * Builds AccessibilityOrdinaryViewBinding from an inflated accessibility_ordinary_view. Five id'd
 * views come from the slot map, the root comes from slot 0, and all six go to the parent
 * constructor before bindRoot registers the binding.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout accessibility_ordinary_view (root tag "layout/accessibility_ordinary_view_0") to
 * AccessibilityOrdinaryViewBinding. Its root view is toolbarLayout.
 */
public class TranslationResultBinding extends AccessibilityOrdinaryViewBinding {
    /**
     * Ids in alphabetical order fill slots 1 to 5; the root needs no entry because mapBindings
     * places it in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.close_image, 1, R.id.copy_text,
            2, R.id.icon_image, 3, R.id.speech_image, 4, R.id.title_text, 5);

    public TranslationResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TranslationResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed last and cast to LinearLayout, so any other root type in the layout
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]);
        bindRoot(root);
    }
}
