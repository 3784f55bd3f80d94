/*
 * Holds the single FrameLayout field of a layout and offers the inflate and bind factories for it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with one fixed layout id. The
 * overloads that take no component supply DataBindingUtil's default one. SimpleFrameBinding is the
 * subclass that fills the field.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final FrameLayout frame;

    /**
     * frame is stored as given. In SimpleFrameBinding it is the root view itself, taken from slot
     * 0.
     */
    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

    @androidx.annotation.NonNull
    public static FrameLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static FrameLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, so the result is inflated with no
        // parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static FrameLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The same integer appears in all four factories and must stay identical across them.
        return (FrameLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492899, null, false, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static FrameLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root.
        // Otherwise root only supplies layout parameters, or nothing when it is null.
        return (FrameLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492899, root, attachToRoot, bindingComponent);
    }


    public static FrameLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FrameLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Reuses views that already exist; no new view is inflated.
        return (FrameLayoutBinding)bind(bindingComponent, view, 2131492899);
    }

}
