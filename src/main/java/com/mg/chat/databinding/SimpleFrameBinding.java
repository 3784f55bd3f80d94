/*
 * Binds a layout made of one FrameLayout root with no child views mapped by id. mapBindings fills
 * a single slot, the private constructor hands it to FrameLayoutBinding as frame, and the root is
 * then linked to this binding. Nothing is bound to data, so the rebind cycle only sets and clears
 * dirtyFlags.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class SimpleFrameBinding extends FrameLayoutBinding {


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;


    /**
     * With the map null and a slot count of 1, the only view collected is the root in slot 0.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;



    private long dirtyFlags = -1L;


    public SimpleFrameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Passing 1 sizes the array for slot 0 alone; the constructor reads no other index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }
    private SimpleFrameBinding(androidx.databinding.DataBindingComponent localFieldId, View root, Object[] bindings) {
        super(localFieldId, root, 0
                , (FrameLayout) bindings[0]
        );
        // frame is the root here, so this clears the root's plain tag before setRootTag links the
        // binding to it.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind, so hasPendingBindings turns false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
