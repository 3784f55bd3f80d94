/*
 * Builds TranslateBottomBinding from an inflated translate_bottom_layout: mapBindings gathers the
 * eight id'd views into slots, the private constructor casts each to its field type and passes
 * them up, and bindRoot then marks the root and schedules the first bind.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translate_bottom_layout (root tag "layout/translate_bottom_layout_0") to
 * TranslateBottomBinding.
 */
public class TranslateBottomLayoutBinding extends TranslateBottomBinding {
    /**
     * Slots 1 to 8 follow the base constructor's parameter order; a new view needs a pair here, a
     * larger array size below and its cast in the same position.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.background_view, 1,
            R.id.close_view, 2, R.id.content_layout, 3, R.id.recycler_view, 4, R.id.search_edit, 5,
            R.id.source_language_view, 6, R.id.swap_view, 7, R.id.target_language_view, 8);

    public TranslateBottomLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, the root at 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TranslateBottomLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]);
        bindRoot(root);
    }
}
