/*
 * Exposes the cancel button and content view of translation_download_view as final fields, set
 * once by a subclass constructor on top of NoVariableBinding.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout translation_download_view, by id. */
public abstract class DownloadViewBinding extends NoVariableBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final LinearLayout contentView;

    /**
     * Views come in already found; the constructor only stores them.
     */
    protected DownloadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelButton, LinearLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.contentView = contentView;
    }
}
