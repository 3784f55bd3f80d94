/*
 * Holds six views as final fields: a ProgressBar and five TextViews, two of which are named as
 * buttons. A subclass finds them in the inflated tree and hands them to the constructor, which
 * stores each one once.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.dialog_update: the update prompt with its download progress.
 */
public abstract class DialogUpdateBinding extends NoVariableBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * Every argument except progressBar is a TextView passed by position. Their order here must
     * match the order in which the subclass casts its slots.
     */
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView contentText
        , ProgressBar progressBar
        , TextView progressText
        , TextView confirmButton
        , TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
