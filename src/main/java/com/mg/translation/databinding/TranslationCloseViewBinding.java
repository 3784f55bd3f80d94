package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds layout translation_close_view (root tag "layout/translation_close_view_0"); no view of it is referenced. */
public class TranslationCloseViewBinding extends NoVariableBinding {
    public TranslationCloseViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
