/*
 * Fills TranslationAlertDialogBinding from an inflated translation_result_dialog_view. The public
 * constructor maps the tree once with mapBindings, the private one casts the thirteen slots in
 * order and passes them up, then bindRoot clears the root's tag, attaches this binding to the root
 * and requests the first bind.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_result_dialog_view (root tag
 * "layout/translation_result_dialog_view_0") to TranslationAlertDialogBinding.
 */
public class TranslationAlertDialogBindingImpl extends TranslationAlertDialogBinding {
    /**
     * Slots 1 to 13 run alphabetically by id and must match the cast order below, since
     * bindings[n] feeds the nth view parameter.
     */
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.background_view, 1,
            R.id.close_button, 2, R.id.from_country_text, 3, R.id.progress_bar, 4,
            R.id.result_copy_button, 5, R.id.root_layout, 6, R.id.source_copy_button, 7,
            R.id.source_edit_text, 8, R.id.speech_button, 9, R.id.swap_button, 10,
            R.id.to_country_text, 11, R.id.translate_button, 12, R.id.translate_text_view, 13);

    public TranslationAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 for the root and 1 to 13 for the mapped ids; slot 0 is not forwarded
        // to the base class as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private TranslationAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]);
        // mapBindings has already run in the public constructor's argument list, so clearing the
        // root's tag here no longer affects the view lookup.
        bindRoot(root);
    }
}
