/*
 * Holds nine views as final fields, each set once by the constructor. It also offers a static
 * inflate method that creates the item_conversation_target layout and returns its binding.
 * Inflation goes through ViewDataBinding with the default binding component, so callers never have
 * to name a subclass.
 */
package com.mg.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

import com.mg.chat.R;

/**
 * Binding for R.layout.item_conversation_target: a conversation row spoken in the target language.
 */
public abstract class ItemConversationTargetBinding extends NoVariableBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView firstBadgeImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView secondBadgeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView rightImage;

    /**
     * Six of the arguments are ImageViews told apart only by position. Their order must match the
     * casts in the subclass.
     */
    protected ItemConversationTargetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView firstBadgeImage
        , ImageView avatarImage
        , ImageView leftImage
        , TextView messageText
        , ProgressBar progressBar
        , ImageView secondBadgeImage
        , ImageView iconImage
        , ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstBadgeImage = firstBadgeImage;
        this.avatarImage = avatarImage;
        this.leftImage = leftImage;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.secondBadgeImage = secondBadgeImage;
        this.iconImage = iconImage;
        this.rightImage = rightImage;
    }

    /**
     * When attachToRoot is true, the new row is added to root. When it is false, root only
     * supplies layout parameters and may be null.
     */
    @NonNull
    public static ItemConversationTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred from this method's declared type. The cast is
        // unchecked, so the layout must produce a binding of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_conversation_target, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
