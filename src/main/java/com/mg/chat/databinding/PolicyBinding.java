/*
 * Holds four views as final fields: a LinearLayout and three TextViews, two of which are named as
 * buttons. The constructor stores each one once, from views that a subclass has found.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.policy: the privacy policy prompt.
 */
public abstract class PolicyBinding extends NoVariableBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView policyText;
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView disagreeButton;

    /**
     * The three TextViews are matched by position alone. Swapping agree and disagree would still
     * compile.
     */
    protected PolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , TextView policyText
        , TextView agreeButton
        , TextView disagreeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.policyText = policyText;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
    }
}
