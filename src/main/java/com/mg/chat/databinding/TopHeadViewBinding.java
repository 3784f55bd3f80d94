package com.mg.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.top_head_view: the title bar that top_head_frame includes; it has no view with an id.
 */
public abstract class TopHeadViewBinding extends ViewDataBinding {
    protected TopHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
