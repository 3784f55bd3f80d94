/*
 * Gives typed access to six views of a web page layout: the page's X5WebView, a cover image, a
 * progress bar, a title and two RelativeLayouts. The binding is obtained by inflating the layout
 * or by binding an already inflated view, and every overload passes one shared layout id to
 * ViewDataBinding. WebViewBindingImpl fills the fields through the protected constructor.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.chat.module.web.base.X5WebView;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView coverImage;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    /**
     * Slot 2 in WebViewBindingImpl, a child view and not the root.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout topLayout;
    @androidx.annotation.NonNull
    public final TextView titleView;
    /**
     * Despite its name, this is slot 0 in WebViewBindingImpl, the layout's top-level view that
     * holds the binding tag.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout bottomLayout;
    /**
     * Slot 1, the web view of the layout, typed as the project's X5WebView.
     */
    @androidx.annotation.NonNull
    public final X5WebView webView;

    /**
     * Positional arguments: the two RelativeLayouts (topLayout, bottomLayout) could be swapped
     * without a compile error.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , ProgressBar progressBar
        , RelativeLayout topLayout
        , TextView titleView
        , RelativeLayout bottomLayout
        , X5WebView webView) {
        // WebViewBindingImpl passes 0, so no observable local fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.topLayout = topLayout;
        this.titleView = titleView;
        this.bottomLayout = bottomLayout;
        this.webView = webView;
    }

    /**
     * Uses the default component and no parent; the caller attaches the returned view.
     */
    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root gives layout params, and attachToRoot also adds the view to it.
     */
    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id here must stay the same as the one in bind.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (WebViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492957, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (WebViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492957, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static WebViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to WebViewBinding, so the view must come from this layout.
     */
    @Deprecated
    public static WebViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (WebViewBinding) androidx.databinding.ViewDataBinding.bind(component, view, 2131492957);
    }
}
