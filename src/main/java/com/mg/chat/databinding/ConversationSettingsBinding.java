/*
 * Holds seven views as final fields: a Toolbar, a CheckBox and five TextViews, two of which are
 * named as buttons. A subclass resolves them from the inflated tree and passes them to the
 * constructor, which stores each one once.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.conversation_settings: the login screen: toolbar, WeChat and QQ buttons, agreement box and links.
 */
public abstract class ConversationSettingsBinding extends NoVariableBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView wechatButton;
    @NonNull
    public final TextView qqButton;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;

    /**
     * The five TextView arguments are told apart only by position, so reordering them compiles but
     * binds the wrong text or button.
     */
    protected ConversationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , TextView wechatButton
        , TextView qqButton
        , CheckBox selectCheckBox
        , TextView titleText
        , TextView nameText
        , TextView countText) {
        // The base constructor runs first, so the fields are still unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.wechatButton = wechatButton;
        this.qqButton = qqButton;
        this.selectCheckBox = selectCheckBox;
        this.titleText = titleText;
        this.nameText = nameText;
        this.countText = countText;
    }
}
