/*
 * Declares six typed view fields for a layout that includes an SVGAImageView, and the factories
 * that inflate or bind it. The overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated overloads. Those pass a single fixed layout id to
 * ViewDataBinding.inflateInternal or bind. SvgaItemBinding supplies the views through the
 * protected constructor, in its parameter order.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaGiftBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final Button followButton;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final TextView countText;

    /**
     * An SVGAImageView from the svgaplayer library. In SvgaItemBinding it comes from slot 3.
     */
    @androidx.annotation.NonNull
    public final SVGAImageView svgaView;

    /**
     * Positional: nameText and countText are both TextView, so swapping their arguments compiles
     * but exchanges the two fields. SvgaItemBinding passes slots 2, 0, 5, 3, 1 and 4 in this
     * order.
     */
    protected SvgaGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, LinearLayout infoLayout, Button followButton
        , SVGAImageView svgaView, TextView nameText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.followButton = followButton;
        this.svgaView = svgaView;
        this.nameText = nameText;
        this.countText = countText;
    }

    @androidx.annotation.NonNull
    public static SvgaGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static SvgaGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static SvgaGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates with no parent. The mapper's binding class for this layout id must extend
        // SvgaGiftBinding, or the cast fails.
        return (SvgaGiftBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492901, null, false, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static SvgaGiftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Shares its layout id with the other inflate overload and the bind overload; they must
        // stay equal.
        return (SvgaGiftBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131492901, root, attachToRoot, bindingComponent);
    }


    public static SvgaGiftBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SvgaGiftBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Works on a view tree that is already inflated, so no new views are created.
        return (SvgaGiftBinding)bind(bindingComponent, view, 2131492901);
    }

}
