/*
 * Exposes the toast layout's single text view. A subclass locates the view and passes it to the
 * constructor, which stores it in a final field.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout translation_toast_view, by id. */
public abstract class TranslationToastViewBinding extends NoVariableBinding {
    @NonNull
    public final TextView textView;

    protected TranslationToastViewBinding(Object _bindingComponent, View _root, int
            _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
