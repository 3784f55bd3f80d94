package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds layout setting_select_language (root tag "layout/setting_select_language_0"); no view of it is referenced. */
public class SettingSelectLanguageBindingImpl extends NoVariableBinding {
    public SettingSelectLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        bindRoot(root);
    }
}
