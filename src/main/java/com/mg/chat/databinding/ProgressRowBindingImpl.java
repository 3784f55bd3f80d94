/*
 * Builds a ProgressRowBinding from an inflated tree. The public constructor gathers the views into
 * a 14-slot array, and the private one casts each slot into the base class's fields and keeps the
 * root in its own field. The other overrides only keep one dirty flag: invalidateAll sets it
 * before requesting a rebind, executeBindings clears it and hasPendingBindings tests it.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressRowBindingImpl extends ProgressRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids fill slots 1 to 13, and slot 0 is reserved for the root. For example, id
        // 2131296877 maps to slot 8, which becomes progressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296588, 1);
        sViewsWithIds.put(2131296685, 2);
        sViewsWithIds.put(2131296650, 3);
        sViewsWithIds.put(2131296945, 4);
        sViewsWithIds.put(2131296456, 5);
        sViewsWithIds.put(2131296974, 6);
        sViewsWithIds.put(2131296971, 7);
        sViewsWithIds.put(2131296877, 8);
        sViewsWithIds.put(2131296903, 9);
        sViewsWithIds.put(2131296944, 10);
        sViewsWithIds.put(2131296454, 11);
        sViewsWithIds.put(2131296973, 12);
        sViewsWithIds.put(2131296972, 13);
    }
    /**
     * Root ConstraintLayout from slot 0; the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ProgressRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 13 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProgressRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting a slot to a mismatched view type throws ClassCastException; slots 2, 7 and 13
        // only need to be a View.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (Guideline) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (View) bindings[7]
            , (View) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is ignored and reported as set, since there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
