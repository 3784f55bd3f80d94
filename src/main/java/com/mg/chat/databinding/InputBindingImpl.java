/*
 * Concrete binding for the input layout. mapBindings walks the inflated tree once and fills a
 * 14-slot array from the root tag and the id table. The private constructor then casts each slot
 * into its InputBinding field and keeps the root ConstraintLayout privately. The only state is
 * dirtyFlags, which is guarded by the binding's own monitor, set by invalidateAll and cleared by
 * executeBindings. The layout has no variables or observed fields, so nothing else changes it.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class InputBindingImpl extends InputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The slot 0 view, held here because InputBinding declares no field for it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        // Maps ids to slots 1 to 13. Slot 0, the tagged root, is not listed, which gives the 14
        // slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296851, 1);
        sViewsWithIds.put(2131296852, 2);
        sViewsWithIds.put(2131296853, 3);
        sViewsWithIds.put(2131296850, 4);
        sViewsWithIds.put(2131296849, 5);
        sViewsWithIds.put(2131296854, 6);
        sViewsWithIds.put(2131296535, 7);
        sViewsWithIds.put(2131296856, 8);
        sViewsWithIds.put(2131296886, 9);
        sViewsWithIds.put(2131296459, 10);
        sViewsWithIds.put(2131296855, 11);
        sViewsWithIds.put(2131296534, 12);
        sViewsWithIds.put(2131296396, 13);
    };

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1; non-zero
     * means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public InputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root slot plus thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private InputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order: confirmButton takes slot 13 and hintText slot 10, following
        // the argument order of InputBinding's constructor. If an id's slot changes in
        // sViewsWithIds without the matching cast changing here, the field gets the wrong view or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (TextView) bindings[10]
            , (EditText) bindings[12]
            , (EditText) bindings[7]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
    );
        // The root is stored and its tag cleared after mapping. setRootTag then ties root to this
        // binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. Views in this layout get their values from outside code
            // through the public fields.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use for
            // writing it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and keeps neither.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change: with a local field count of 0, there are no observed
        // fields to react to.
        return false;
    }

}
