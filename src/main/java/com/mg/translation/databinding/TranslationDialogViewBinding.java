/*
 * Resolves the five id'd views of translation_dialog_view from the inflated tree into slots, casts
 * them to TranslationDialogBinding's field types and then ties the binding to the root view.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_dialog_view (root tag "layout/translation_dialog_view_0") to
 * TranslationDialogBinding.
 */
public class TranslationDialogViewBinding extends TranslationDialogBinding {
    /**
     * Each id maps to the slot whose cast lands on the matching base parameter, e.g.
     * R.id.confirm_view to slot 3, cast to TextView and passed third as confirmView.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.cancel_view, 1,
            R.id.close_view, 2, R.id.confirm_view, 3, R.id.content_layout, 4, R.id.message_view, 5);

    public TranslationDialogViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the root at 0 and the five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TranslationDialogViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]);
        bindRoot(root);
    }
}
