/*
 * Holds direct references to the five TextViews of longclick_view so callers reach them by field.
 * A subclass looks the views up in the inflated tree and hands them to this constructor once, and
 * NoVariableBinding supplies the bind cycle.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout longclick_view, by id. */
public abstract class LongclickViewBinding extends NoVariableBinding {
    @NonNull
    public final TextView centerView;

    @NonNull
    public final TextView longHomeView;

    @NonNull
    public final TextView longImageView;

    @NonNull
    public final TextView longScreenView;

    @NonNull
    public final TextView longSettingView;

    /**
     * Arguments arrive in slot order 1 to 5 from the subclass; all five share the TextView type,
     * so a swapped pair compiles but binds the wrong views.
     */
    protected LongclickViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView centerView, TextView longHomeView, TextView longImageView, TextView
            longScreenView, TextView longSettingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerView = centerView;
        this.longHomeView = longHomeView;
        this.longImageView = longImageView;
        this.longScreenView = longScreenView;
        this.longSettingView = longSettingView;
    }
}
