/*
 * Declares two views, an EditText and a RecyclerView, as final fields. The constructor fills each
 * field once from views that a subclass has already found in the inflated tree.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.chat_input: the language search box over the language list.
 */
public abstract class ChatInputBinding extends NoVariableBinding {
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final RecyclerView recyclerView;

    protected ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText messageInput
        , RecyclerView recyclerView) {
        // The base constructor runs before either field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.recyclerView = recyclerView;
    }
}
