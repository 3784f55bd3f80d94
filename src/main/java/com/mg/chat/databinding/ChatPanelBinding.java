/*
 * Gives typed, non-null access to the views of the chat_panel layout, along with the static ways
 * to obtain such a binding: inflating the layout, or wrapping a view tree already inflated from
 * it. Every inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.chat_panel.
 * The object returned is built by a subclass constructor, which must hand the views to this
 * constructor in its parameter order. No variables or observable fields are declared, so callers
 * only read the view fields.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ChatPanelBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView firstImage;
    @androidx.annotation.NonNull
    public final ImageView secondImage;
    @androidx.annotation.NonNull
    public final ImageView thirdImage;
    @androidx.annotation.NonNull
    public final ImageView fourthImage;
    @androidx.annotation.NonNull
    public final ImageView fifthImage;
    @androidx.annotation.NonNull
    public final ImageButton firstButton;
    @androidx.annotation.NonNull
    public final RelativeLayout firstPanel;
    @androidx.annotation.NonNull
    public final RelativeLayout secondPanel;
    @androidx.annotation.NonNull
    public final RelativeLayout thirdPanel;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final EditText inputField;
    @androidx.annotation.NonNull
    public final ImageButton secondButton;
    @androidx.annotation.NonNull
    public final RelativeLayout fourthPanel;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout fifthPanel;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final RelativeLayout sixthPanel;
    @androidx.annotation.NonNull
    public final TextView captionText;
    @androidx.annotation.NonNull
    public final TextView footerText;
    @androidx.annotation.NonNull
    public final ImageView lastImage;
    /**
     * The fields are final and set once here, so a binding keeps the same view objects for its
     * life. Several view types appear more than once among the parameters, so swapping two
     * same-typed arguments still compiles; subclasses must follow this exact order.
     */
    protected ChatPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
        ImageView fifthImage, ImageButton firstButton, RelativeLayout firstPanel,
        RelativeLayout secondPanel, RelativeLayout thirdPanel, ProgressBar progressBar,
        TextView titleText, EditText inputField, ImageButton secondButton,
        RelativeLayout fourthPanel, LinearLayout contentLayout, RelativeLayout fifthPanel,
        TextView subtitleText, RelativeLayout sixthPanel, TextView captionText, TextView footerText,
        ImageView lastImage) {
        // The first three arguments belong to ViewDataBinding, where _localFieldCount sizes its
        // table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.firstButton = firstButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.inputField = inputField;
        this.secondButton = secondButton;
        this.fourthPanel = fourthPanel;
        this.contentLayout = contentLayout;
        this.fifthPanel = fifthPanel;
        this.subtitleText = subtitleText;
        this.sixthPanel = sixthPanel;
        this.captionText = captionText;
        this.footerText = footerText;
        this.lastImage = lastImage;
    }
    /**
     * Inflates chat_panel with DataBindingUtil's default component; when attachToRoot is false,
     * root only supplies layout parameters and the caller adds the returned root view itself.
     */
    @androidx.annotation.NonNull
    public static ChatPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through the two-argument overload, which uses a null parent and false, so the root view
     * comes back detached and without parent layout parameters.
     */
    @androidx.annotation.NonNull
    public static ChatPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ChatPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates R.layout.chat_panel and returns the binding made for it;
        // component may be null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.chat_panel, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ChatPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Same inflation with the parent fixed to null and attachToRoot to false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mg.chat.R.layout.chat_panel, null, false, component);
    }
    public static ChatPanelBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps views already inflated from chat_panel, using the default component, without
        // inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatPanelBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The library bind looks up the binding for view under R.layout.chat_panel, and the cast
        // assumes that binding is a ChatPanelBinding.
        return (ChatPanelBinding)bind(component, view, com.mg.chat.R.layout.chat_panel);
    }
}
