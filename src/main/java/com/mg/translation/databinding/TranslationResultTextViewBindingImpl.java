/*
 * Creates the binding for the translation result layout. The public constructor walks the inflated
 * view tree once and puts each id-tagged view into a slot of an array. The private constructor
 * then casts slots 1 to 11 into the typed fields of the parent binding.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_result_text_view (root tag "layout/translation_result_text_view_0")
 * to TranslationResultTextViewBinding.
 */
public class TranslationResultTextViewBindingImpl extends TranslationResultTextViewBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root tagged "_0",
     * so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.close_button, 1,
            R.id.copy_button, 2, R.id.from_country_text, 3, R.id.progress_bar, 4,
            R.id.result_dialog_top_image_view, 5, R.id.source_copy_button, 6, R.id.source_edit_text,
            7, R.id.speech_button, 8, R.id.to_country_text, 9, R.id.translate_button, 10,
            R.id.translate_text_view, 11);

    public TranslationResultTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus eleven ids. It must stay one more than the highest
        // index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TranslationResultTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 watched local fields. Each cast must match the view type found at that id, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]);
        // Attaches this binding to the root view so it can be looked up from the view later.
        bindRoot(root);
    }
}
