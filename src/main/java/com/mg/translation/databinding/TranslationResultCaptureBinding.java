/*
 * Exposes the capture layout's full-translation view, its FrameLayout root and the settings button
 * as final fields that a subclass fills once through the constructor.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import com.mg.translation.floatview.FullTranslationView;

/** Views of layout translation_result_capture, by id. */
public abstract class TranslationResultCaptureBinding extends NoVariableBinding {
    /**
     * Typed as the app's own FullTranslationView, so the element with this id must be that class
     * for the subclass's cast to pass.
     */
    @NonNull
    public final FullTranslationView fullTranslationView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView settingsButton;

    protected TranslationResultCaptureBinding(Object _bindingComponent, View _root, int
            _localFieldCount, FullTranslationView fullTranslationView, FrameLayout rootLayout,
            ImageView settingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullTranslationView = fullTranslationView;
        this.rootLayout = rootLayout;
        this.settingsButton = settingsButton;
    }
}
