package com.mg.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.top_head_view: the title bar that top_head_frame includes; it has no view with an id.
 */
public abstract class TopHeadViewBinding extends NoVariableBinding {
    protected TopHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
