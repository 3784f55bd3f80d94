package com.mg.chat.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.recycler_list: a layout that is one RecyclerView.
 */
public abstract class RecyclerListBinding extends NoVariableBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
