/*
 * Declares thirty-four typed view fields for one layout and the factories that inflate or bind it.
 * The fields are final and assigned by name in the constructor, so their declaration order does
 * not matter. The parameter order does matter, because MainPanelBinding passes its bindings slots
 * into it by position. The inflate and bind overloads that take no component use DataBindingUtil's
 * default component. They route to the deprecated overloads, which pass one fixed layout id to
 * ViewDataBinding.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final RelativeLayout actionLayout;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout bannerLayout;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final ImageView avatarIcon;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final RelativeLayout extraLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout giftLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final ImageView frameIcon;

    @androidx.annotation.NonNull
    public final ImageView iconNine;

    @androidx.annotation.NonNull
    public final ImageView iconEleven;

    @androidx.annotation.NonNull
    public final ImageView iconFour;

    @androidx.annotation.NonNull
    public final ImageView iconThree;

    @androidx.annotation.NonNull
    public final ImageView iconOne;

    @androidx.annotation.NonNull
    public final ImageView iconFive;

    @androidx.annotation.NonNull
    public final ImageView iconSix;

    @androidx.annotation.NonNull
    public final ImageView iconEight;

    @androidx.annotation.NonNull
    public final ImageView iconSeven;

    @androidx.annotation.NonNull
    public final ImageView iconTwo;

    @androidx.annotation.NonNull
    public final ImageView iconTen;

    @androidx.annotation.NonNull
    public final TextView labelText;

    @androidx.annotation.NonNull
    public final RelativeLayout levelLayout;

    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout optionLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout vipLayout;

    @androidx.annotation.NonNull
    public final LinearLayout tipLayout;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final LinearLayout tagLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView valueText;

    @androidx.annotation.NonNull
    public final RelativeLayout walletLayout;

    /**
     * Parameter order is fixed by MainPanelBinding's call. For example, headerLayout is
     * bindings[31], tagLayout is bindings[3] and hintText is bindings[14]. Twenty-one parameters
     * are ImageView or RelativeLayout, so reordering any of them compiles but moves views between
     * fields. Any reorder here needs the matching change in every subclass call.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout headerLayout, RelativeLayout walletLayout, RelativeLayout vipLayout
        , RelativeLayout levelLayout, LinearLayout tagLayout, RelativeLayout giftLayout
        , LinearLayout infoLayout, ImageView iconOne, RelativeLayout bannerLayout
        , ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive
        , ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine
        , ImageView iconTen, ImageView iconEleven, ImageView frameIcon, TextView titleText, RelativeLayout footerLayout
        , TextView subtitleText, TextView countText, RelativeLayout actionLayout
        , RelativeLayout extraLayout, TextView valueText, TextView labelText
        , ImageView arrowIcon, RelativeLayout optionLayout, ImageView avatarIcon
        , ImageView badgeIcon, LinearLayout tipLayout, TextView hintText) {
        // The superclass receives the binding component, the root and the local field count before
        // any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.walletLayout = walletLayout;
        this.vipLayout = vipLayout;
        this.levelLayout = levelLayout;
        this.tagLayout = tagLayout;
        this.giftLayout = giftLayout;
        this.infoLayout = infoLayout;
        this.iconOne = iconOne;
        this.bannerLayout = bannerLayout;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.frameIcon = frameIcon;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionLayout = actionLayout;
        this.extraLayout = extraLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
        this.optionLayout = optionLayout;
        this.avatarIcon = avatarIcon;
        this.badgeIcon = badgeIcon;
        this.tipLayout = tipLayout;
        this.hintText = hintText;
    }

    @androidx.annotation.NonNull
    public static ProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a non-null root gives the new view layout parameters from root
        // without adding it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static ProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The data binding mapper for this layout id chooses the concrete binding, and the cast
        // relies on it extending ProfileBinding.
        return (ProfileBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492951, null, false, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static ProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Must use the same layout id as the other inflate overload and the bind overload.
        return (ProfileBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492951, root, attachToRoot, bindingComponent);
    }


    public static ProfileBinding bind(@androidx.annotation.NonNull View view) {
        // Binds views that already exist, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ProfileBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Looks up or creates the binding for an existing view tree from this layout; nothing is
        // inflated.
        return (ProfileBinding)bind(bindingComponent, view, 2131492951);
    }

}
