/*
 * Maps the cancel button and content view of translation_download_view into slots 1 and 2 and
 * passes them, as a TextView and a LinearLayout, to DownloadViewBinding's constructor before
 * registering the binding on the root.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Binds layout translation_download_view (root tag "layout/translation_download_view_0") to
 * DownloadViewBinding.
 */
public class TranslationDownloadViewBinding extends DownloadViewBinding {
    private static final SparseIntArray sViewsWithIds = viewIds(R.id.cancel_button, 1,
            R.id.content_view, 2);

    public TranslationDownloadViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; slot 0 holds the root but is not forwarded, unlike ProgressBarBinding,
        // which passes it up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TranslationDownloadViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]);
        bindRoot(root);
    }
}
