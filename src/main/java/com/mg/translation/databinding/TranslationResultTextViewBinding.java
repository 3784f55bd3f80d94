/*
 * Holds the eleven views of translation_result_text_view: the source input and translated text,
 * the two language labels, a progress bar, a top image and the close, copy, source copy, speech
 * and translate controls. Each is a final field set once by the constructor, which a subclass
 * calls after resolving the views; NoVariableBinding supplies the bind cycle.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout translation_result_text_view, by id. */
public abstract class TranslationResultTextViewBinding extends NoVariableBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView copyButton;

    @NonNull
    public final TextView fromCountryText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView resultDialogTopImageView;

    @NonNull
    public final ImageView sourceCopyButton;

    @NonNull
    public final EditText sourceEditText;

    @NonNull
    public final ImageView speechButton;

    @NonNull
    public final TextView toCountryText;

    @NonNull
    public final TextView translateButton;

    @NonNull
    public final TextView translateTextView;

    /**
     * Parameters run in alphabetical id order; five share the ImageView type and four share
     * TextView, so any reordering compiles but binds the wrong views.
     */
    protected TranslationResultTextViewBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView closeButton, ImageView copyButton, TextView fromCountryText,
            ProgressBar progressBar, ImageView resultDialogTopImageView, ImageView sourceCopyButton,
            EditText sourceEditText, ImageView speechButton, TextView toCountryText, TextView
            translateButton, TextView translateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.fromCountryText = fromCountryText;
        this.progressBar = progressBar;
        this.resultDialogTopImageView = resultDialogTopImageView;
        this.sourceCopyButton = sourceCopyButton;
        this.sourceEditText = sourceEditText;
        this.speechButton = speechButton;
        this.toCountryText = toCountryText;
        this.translateButton = translateButton;
        this.translateTextView = translateTextView;
    }
}
