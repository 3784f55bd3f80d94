/*
 * Gives typed access to the three views of the guideline_image layout (a ConstraintLayout root, a
 * Guideline and an ImageView) and to static factories that inflate that layout or wrap a view
 * already inflated from it. Each factory ends in a ViewDataBinding call keyed by
 * R.layout.guideline_image. The binding returned is built by a subclass that passes the views into
 * the constructor.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineImageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final Guideline guideline;
    @androidx.annotation.NonNull
    public final ImageView image;
    protected GuidelineImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, Guideline guideline, ImageView image) {
        // _localFieldCount goes to ViewDataBinding to size its table of observed fields; the three
        // views are then stored once in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.image = image;
    }
    @androidx.annotation.NonNull
    public static GuidelineImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static GuidelineImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, via the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static GuidelineImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.guideline_image, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static GuidelineImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.guideline_image, null, false, component);
    }
    public static GuidelineImageBinding bind(@androidx.annotation.NonNull View view) {
        // Binds views already inflated from guideline_image instead of inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GuidelineImageBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast assumes the binding found for this layout is a GuidelineImageBinding.
        return (GuidelineImageBinding)bind(component, view, com.mg.chat.R.layout.guideline_image);
    }
}
