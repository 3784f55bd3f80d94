/*
 * Gives typed access to the eight views of translate_bottom_layout: background, close and swap
 * controls, content container, language list, search field and the source and target language
 * labels. A subclass resolves them from the inflated tree, and each final field is set once in the
 * constructor.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout translate_bottom_layout, by id. */
public abstract class TranslateBottomBinding extends NoVariableBinding {
    /**
     * Typed as plain View, so any view class at this id passes the subclass's cast.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView sourceLanguageView;

    @NonNull
    public final ImageView swapView;

    @NonNull
    public final TextView targetLanguageView;

    /**
     * Parameters follow slots 1 to 8 of the subclass's id map; the two ImageViews and the two
     * TextViews could be swapped without a compile error.
     */
    protected TranslateBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, ImageView closeView, LinearLayout contentLayout, RecyclerView
            recyclerView, EditText searchEdit, TextView sourceLanguageView, ImageView swapView,
            TextView targetLanguageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.sourceLanguageView = sourceLanguageView;
        this.swapView = swapView;
        this.targetLanguageView = targetLanguageView;
    }
}
