/*
 * Builds a RecyclerViewBinding from an inflated view tree of two slots: the root NestedScrollView
 * in slot 0 and the RecyclerView in slot 1. The constructor stores both, tags the root with this
 * binding and marks it dirty. With nothing observed or bound, the dirty flags only track whether
 * the first executeBindings has run.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only mapped id goes to slot 1; slot 0 is kept for the root, which gives the 2 passed
        // to mapBindings.
        sViewsWithIds.put(2131296614, 1);
    }

    /**
     * The root view from slot 0, kept here because the base class has no field for it.
     */
    @androidx.annotation.NonNull
    private final NestedScrollView scrollView;
    /**
     * Only bit 0 (0x1) is defined. The starting -1 lasts only until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * The array from mapBindings is consumed by the private constructor and not kept.
     */
    public RecyclerViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
            .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slot 1, matching sViewsWithIds; a different view type there throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings read to locate the root.
        this.scrollView.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets flag 0, so hasPendingBindings() reports work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to dirtyFlags consistent with the reads in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views take bound values, so resetting to 0 ends the pending state and nothing else is
        // needed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
