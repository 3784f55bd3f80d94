package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Common body of this package's bindings. Their layouts declare no variables, so a bind only
 * clears the single dirty flag.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    // All bits start set, so hasPendingBindings is true until the first executeBindings.
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected NoVariableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Builds the view id to binding slot map from (id, slot) pairs; slot 0 is the root. */
    protected static SparseIntArray viewIds(int... idSlotPairs) {
        SparseIntArray ids = new SparseIntArray();
        for (int i = 0; i < idSlotPairs.length; i += 2) {
            ids.put(idSlotPairs[i], idSlotPairs[i + 1]);
        }
        return ids;
    }

    /** Clears the root's layout tag, ties this binding to the root and asks for the first bind. */
    protected void bindRoot(View root) {
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
