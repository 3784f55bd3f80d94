/*
 * Exposes a layout made of an included header, a divider and a frame, built by inflating the
 * layout or by binding an existing view. Unlike the other bindings here, topHead is itself a
 * binding (TopHeadViewBinding) and not a view. TopHeadFrameBindingImpl wires it in and forwards
 * rebinds to it. All overloads share one layout id for ViewDataBinding.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class TopHeadFrameBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A child binding for the included header. It is taken from slot 1 in TopHeadFrameBindingImpl
     * and refreshed whenever this binding rebinds.
     */
    @androidx.annotation.NonNull
    public final TopHeadViewBinding topHead;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final FrameLayout frame;

    /**
     * The parameter order (topHead, frame, divider) differs from the field order, so callers must
     * follow this order and not the declarations above.
     */
    protected TopHeadFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopHeadViewBinding topHead
        , FrameLayout frame
        , View divider) {
        // TopHeadFrameBindingImpl passes 1 here, reserving local field 0 for watching topHead.
        super(_bindingComponent, _root, _localFieldCount);
        this.topHead = topHead;
        this.frame = frame;
        this.divider = divider;
    }

    /**
     * Uses the default component and no parent, so the result must be attached by the caller.
     */
    @androidx.annotation.NonNull
    public static TopHeadFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params, and attachToRoot adds the view to it.
     */
    @androidx.annotation.NonNull
    public static TopHeadFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id here must equal the one in bind.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static TopHeadFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (TopHeadFrameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492907, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with no parent and attachToRoot false.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static TopHeadFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (TopHeadFrameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492907, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static TopHeadFrameBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned binding is cast to TopHeadFrameBinding, so the view must come from this layout.
     */
    @Deprecated
    public static TopHeadFrameBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (TopHeadFrameBinding) androidx.databinding.ViewDataBinding.bind(component, view, 2131492907);
    }
}
