/*
 * Holds six views as final fields: three RelativeLayouts named as buttons and three TextViews. The
 * constructor takes them from a subclass that has found them in the inflated tree, and stores each
 * one exactly once.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.fragment_account: the account screen rows and the logout button.
 */
public abstract class FragmentAccountBinding extends NoVariableBinding {
    @NonNull
    public final RelativeLayout vipButton;
    @NonNull
    public final TextView expireTimeText;
    @NonNull
    public final RelativeLayout inviteButton;
    @NonNull
    public final TextView inviteStatusText;
    @NonNull
    public final RelativeLayout giftCodeButton;
    @NonNull
    public final TextView logoutButton;

    /**
     * The types alternate between RelativeLayout and TextView. Swapping two neighbours fails to
     * compile, but swapping two RelativeLayouts or two TextViews does not.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout vipButton
        , TextView expireTimeText
        , RelativeLayout inviteButton
        , TextView inviteStatusText
        , RelativeLayout giftCodeButton
        , TextView logoutButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipButton = vipButton;
        this.expireTimeText = expireTimeText;
        this.inviteButton = inviteButton;
        this.inviteStatusText = inviteStatusText;
        this.giftCodeButton = giftCodeButton;
        this.logoutButton = logoutButton;
    }
}
