/*
 * Binds the floating bubble's image and progress bar: the public constructor maps the views by id,
 * the private one stores them, then bindRoot marks the binding for its first bind.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/** Binds layout float_capture (root tag "layout/float_capture_0"), the floating bubble. */
public class FloatCaptureImplBinding extends NoVariableBinding {
    @NonNull
    public final ImageView floatImage;

    @NonNull
    public final ProgressBar progressBar;

    public FloatCaptureImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The id map is built on each construction; size 3 covers slot 0, the root, and slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null,
                viewIds(R.id.float_image, 1, R.id.progress_bar, 2)));
    }

    private FloatCaptureImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.floatImage = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        bindRoot(root);
    }
}
