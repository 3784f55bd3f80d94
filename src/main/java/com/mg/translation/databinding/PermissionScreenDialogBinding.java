/*
 * Exposes the layout's single open button as a final field that a subclass fills once through the
 * constructor; NoVariableBinding handles the dirty-flag bind cycle.
 */
package com.mg.translation.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout permission_screen_dialog, by id. */
public abstract class PermissionScreenDialogBinding extends NoVariableBinding {
    @NonNull
    public final TextView openButton;

    protected PermissionScreenDialogBinding(Object _bindingComponent, View _root, int
            _localFieldCount, TextView openButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openButton = openButton;
    }
}
