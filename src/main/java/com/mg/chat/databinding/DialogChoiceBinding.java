/*
 * Exposes a TextView and a RecyclerView as final fields. The constructor sets each one once, from
 * views that a subclass has already found.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.dialog_choice: a titled choice list.
 */
public abstract class DialogChoiceBinding extends NoVariableBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two views differ in type, so swapping them fails to compile.
     */
    protected DialogChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
