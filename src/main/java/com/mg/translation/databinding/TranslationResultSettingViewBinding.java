/*
 * Holds the eleven views of translation_result_setting_view: a close button, a root container and
 * two text-size groups, auto and default, each with its own layout, add and remove image buttons
 * and a label, plus a switch for the auto group. Each is a final field set once by the constructor
 * a subclass calls after resolving the views; NoVariableBinding supplies the bind cycle.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout translation_result_setting_view, by id. */
public abstract class TranslationResultSettingViewBinding extends NoVariableBinding {
    @NonNull
    public final ImageView autoAddImageView;

    @NonNull
    public final ImageView autoRemoveImageView;

    @NonNull
    public final LinearLayout autoTextsizeLayout;

    /**
     * android.widget.Switch, so the element at this id must be that class or a subclass of it for
     * the cast to pass.
     */
    @NonNull
    public final Switch autoTextsizeSwitch;

    @NonNull
    public final TextView autoTextsizeTextView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView defaultAddImageView;

    @NonNull
    public final ImageView defaultRemoveImageView;

    @NonNull
    public final LinearLayout defaultTextsizeLayout;

    @NonNull
    public final TextView defaultTextsizeTextView;

    /**
     * settingRootLayout is an id'd LinearLayout in slot 11, separate from the binding's root view.
     */
    @NonNull
    public final LinearLayout settingRootLayout;

    /**
     * Five ImageViews share a type and so do the three LinearLayouts, so parameter order alone
     * keeps each field on its view; it matches slots 1 to 11 in alphabetical id order.
     */
    protected TranslationResultSettingViewBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ImageView autoAddImageView, ImageView autoRemoveImageView,
            LinearLayout autoTextsizeLayout, Switch autoTextsizeSwitch, TextView
            autoTextsizeTextView, ImageView closeButton, ImageView defaultAddImageView, ImageView
            defaultRemoveImageView, LinearLayout defaultTextsizeLayout, TextView
            defaultTextsizeTextView, LinearLayout settingRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoAddImageView = autoAddImageView;
        this.autoRemoveImageView = autoRemoveImageView;
        this.autoTextsizeLayout = autoTextsizeLayout;
        this.autoTextsizeSwitch = autoTextsizeSwitch;
        this.autoTextsizeTextView = autoTextsizeTextView;
        this.closeButton = closeButton;
        this.defaultAddImageView = defaultAddImageView;
        this.defaultRemoveImageView = defaultRemoveImageView;
        this.defaultTextsizeLayout = defaultTextsizeLayout;
        this.defaultTextsizeTextView = defaultTextsizeTextView;
        this.settingRootLayout = settingRootLayout;
    }
}
