/*
 * Holds the five views of translation_dialog_view, a message text, content container, close icon
 * and cancel and confirm labels, each final and set once by a subclass's constructor call.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout translation_dialog_view, by id. */
public abstract class TranslationDialogBinding extends NoVariableBinding {
    @NonNull
    public final TextView cancelView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageView;

    /**
     * cancelView and confirmView are both TextViews, so passing them in swapped order compiles but
     * reverses the two actions.
     */
    protected TranslationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelView, ImageView closeView, TextView confirmView, LinearLayout
            contentLayout, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.closeView = closeView;
        this.confirmView = confirmView;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
    }
}
