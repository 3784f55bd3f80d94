/*
 * Gives typed references to the thirteen views of translation_result_dialog_view: source text
 * input, translated text, the two language labels, a progress bar and the close, copy, speech,
 * swap and translate controls. Each field is final and filled only by the constructor, which a
 * subclass calls with the views it resolved; NoVariableBinding supplies the dirty-flag bind cycle.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout translation_result_dialog_view, by id. */
public abstract class TranslationAlertDialogBinding extends NoVariableBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView fromCountryText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView resultCopyButton;

    /**
     * rootLayout is an id'd LinearLayout in slot 6 of the subclass's map, not the binding's root
     * view that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView sourceCopyButton;

    @NonNull
    public final EditText sourceEditText;

    @NonNull
    public final ImageView speechButton;

    @NonNull
    public final ImageView swapButton;

    @NonNull
    public final TextView toCountryText;

    @NonNull
    public final TextView translateButton;

    @NonNull
    public final TextView translateTextView;

    /**
     * Parameters run in alphabetical id order, matching slots 1 to 13 of
     * TranslationAlertDialogBindingImpl; five ImageViews and four TextViews share types, so a
     * reordering compiles but wires the wrong views.
     */
    protected TranslationAlertDialogBinding(Object _bindingComponent, View _root, int
            _localFieldCount, View backgroundView, ImageView closeButton, TextView fromCountryText,
            ProgressBar progressBar, ImageView resultCopyButton, LinearLayout rootLayout, ImageView
            sourceCopyButton, EditText sourceEditText, ImageView speechButton, ImageView swapButton,
            TextView toCountryText, TextView translateButton, TextView translateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.closeButton = closeButton;
        this.fromCountryText = fromCountryText;
        this.progressBar = progressBar;
        this.resultCopyButton = resultCopyButton;
        this.rootLayout = rootLayout;
        this.sourceCopyButton = sourceCopyButton;
        this.sourceEditText = sourceEditText;
        this.speechButton = speechButton;
        this.swapButton = swapButton;
        this.toCountryText = toCountryText;
        this.translateButton = translateButton;
        this.translateTextView = translateTextView;
    }
}
