/*
 * Wraps a layout whose only named view is a RecyclerView. The binding is obtained by inflating the
 * layout or by binding an already inflated view. All overloads pass one shared layout id to
 * ViewDataBinding, and RecyclerViewBindingImpl provides the RecyclerView through the protected
 * constructor.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Slot 1 in RecyclerViewBindingImpl. It sits inside the root NestedScrollView, not at the
     * root.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * RecyclerViewBindingImpl passes 0 observed local fields, so the base watches nothing for this
     * layout.
     */
    protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The default component and a null parent are used, so the returned view is detached.
     */
    @androidx.annotation.NonNull
    public static RecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root provides layout params, and attachToRoot also adds the view to that root.
     */
    @androidx.annotation.NonNull
    public static RecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the one inflate path that names the layout id, so the id must match the one used in
     * bind.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RecyclerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492913, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RecyclerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (RecyclerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492913, null, false, component);
    }

    /**
     * For a view already inflated from this layout; the default component is filled in.
     */
    public static RecyclerViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to RecyclerViewBinding, so the view must come from this layout.
     */
    @Deprecated
    public static RecyclerViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (RecyclerViewBinding) androidx.databinding.ViewDataBinding.bind(component, view, 2131492913);
    }
}
