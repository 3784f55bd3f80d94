/*
 * Holds eight views as final fields: four TextViews, two LinearLayouts and two CheckBoxes. A
 * subclass locates them and hands them to the constructor. The constructor stores each one once,
 * so the references never change for the life of the binding.
 */
package com.mg.chat.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.databinding.NoVariableBinding;

/**
 * Binding for R.layout.checkable_row: the payment sheet: product, price, the two payment rows and the pay button.
 */
public abstract class CheckableRowBinding extends NoVariableBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position only. Every argument shares its type with at least one
     * other, so swapping two of the same type still compiles but binds the wrong view.
     */
    protected CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleText
        , TextView endText
        , TextView startText
        , LinearLayout secondRow
        , CheckBox firstCheckBox
        , LinearLayout thirdRow
        , CheckBox secondCheckBox
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.endText = endText;
        this.startText = startText;
        this.secondRow = secondRow;
        this.firstCheckBox = firstCheckBox;
        this.thirdRow = thirdRow;
        this.secondCheckBox = secondCheckBox;
        this.titleText = titleText;
    }
}
