/*
 * Concrete binding for the four-panel layout. It finds every view once, at construction, through
 * ViewDataBinding.mapBindings, then hands the views to FourPanelBinding by position. It keeps a
 * dirty flag that invalidateAll sets and executeBindings clears. No variable or observed field
 * feeds any expression, so a rebind pass only resets that flag.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FourPanelBindingImpl extends FourPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Maps view ids to their index in the bindings array.
    static {
        // Maps ids to slots 1 to 6. Slot 0 is absent, so mapBindings fills it from the tagged root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296900, 1);
        sViewsWithIds.put(2131296645, 2);
        sViewsWithIds.put(2131296647, 3);
        sViewsWithIds.put(2131296646, 4);
        sViewsWithIds.put(2131296644, 5);
        sViewsWithIds.put(2131297129, 6);
    };

    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 1. Any non-zero
     * value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public FourPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root slot plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private FourPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; nothing is observed, which is why onFieldChange returns
        // false. Slots are read out of order: topLeftPanel takes slot 5 and topRightPanel slot 2.
        // Each cast must stay in step with sViewsWithIds, or the wrong view lands in a field, or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
    );
        // contentLayout is the slot 0 view, and its tag is cleared once mapping is done.
        // setRootTag then links root back to this binding.
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locks on the binding so that invalidateAll on another thread cannot interleave. Clearing
        // the flag is the whole pass, because no view value is computed here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing either, so no expression ever reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
