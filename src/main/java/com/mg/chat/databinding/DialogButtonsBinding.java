/*
 * Declares the typed view fields of a layout holding a Button, a LinearLayout and four TextViews,
 * plus the static factories that create or attach a binding for it. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with one fixed layout id. A
 * subclass constructor such as ItemTextBinding's supplies the views in the order of the protected
 * constructor's parameters.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogButtonsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final Button actionButton;

    @androidx.annotation.NonNull
    public final TextView cancelText;

    @androidx.annotation.NonNull
    public final LinearLayout buttonContainer;

    @androidx.annotation.NonNull
    public final TextView confirmText;

    @androidx.annotation.NonNull
    public final TextView messageText;

    @androidx.annotation.NonNull
    public final TextView titleText;



    /**
     * Four parameters are TextView, and Button is itself a TextView subclass, so callers must keep
     * this exact order. A swap compiles but stores the wrong view in a field.
     */
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelText, LinearLayout buttonContainer, TextView confirmText
            , TextView messageText, TextView titleText, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.buttonContainer = buttonContainer;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
    
    
    @androidx.annotation.NonNull
    public static DialogButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflater uses root only for layout parameters, and the
        // returned view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DialogButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which inflates with no parent and never
        // attaches.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The concrete class of the returned binding is picked by the data binding mapper for this
        // layout id. The cast assumes that class extends DialogButtonsBinding.
        return (DialogButtonsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492950, null, false, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static DialogButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses the same integer as the other factories here. Changing one of them alone would make
        // inflate and bind target different layouts.
        return (DialogButtonsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492950, root, attachToRoot, bindingComponent);
    }

    public static DialogButtonsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    
    @Deprecated
    public static DialogButtonsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Binds a view tree that is already inflated instead of inflating a new one. The view is
        // expected to come from the layout this id selects.
        return (DialogButtonsBinding)bind(bindingComponent, view, 2131492950);
    }

}
