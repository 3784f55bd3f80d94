/*
 * Holds five views as final fields: two pairs of a RelativeLayout item and an ImageView switch,
 * one for overlay and one for accessibility, plus a TextView button. A subclass finds them in the
 * inflated tree, and the constructor stores each one once.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.permission_dialog: the overlay and accessibility permission sheet.
 */
public abstract class PermissionDialogBinding extends NoVariableBinding {
    @NonNull
    public final RelativeLayout overlayPermissionItem;
    @NonNull
    public final ImageView overlaySwitchView;
    @NonNull
    public final RelativeLayout accessibilityPermissionItem;
    @NonNull
    public final ImageView accessibilitySwitchView;
    @NonNull
    public final TextView confirmButton;

    /**
     * The items and switches alternate. Swapping the two items, or the two switches, still
     * compiles but pairs each switch with the wrong item.
     */
    protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout overlayPermissionItem
        , ImageView overlaySwitchView
        , RelativeLayout accessibilityPermissionItem
        , ImageView accessibilitySwitchView
        , TextView confirmButton) {
        // The base setup runs before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayPermissionItem = overlayPermissionItem;
        this.overlaySwitchView = overlaySwitchView;
        this.accessibilityPermissionItem = accessibilityPermissionItem;
        this.accessibilitySwitchView = accessibilitySwitchView;
        this.confirmButton = confirmButton;
    }
}
