/*
 * Binds a layout whose root is a ScrollView holding three LinearLayout panels. It exposes the
 * panels through ThreePanelBinding's fields, so code typed against that class can use them.
 * mapBindings fills four slots once, at construction, and the root ScrollView stays private here.
 * The only state is a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollPanelBindingImpl extends ThreePanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The slot 0 view; ThreePanelBinding has no field for it.
     */
    @NonNull
    private final ScrollView scrollRoot;

    // Maps view ids to their index in the bindings array.
    static {
        // Maps ids to slots 1 to 3. Slot 0 comes from the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297029, 1);
        sViewsWithIds.put(2131297038, 2);
        sViewsWithIds.put(2131297033, 3);
    };

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public ScrollPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three panels.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ScrollPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftPanel reads slot 1, centerPanel slot 3 and rightPanel slot 2. The center panel is
        // therefore the view whose id is mapped to 3 above, not to 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
    );
        // Stores the root and clears its tag after mapping. setRootTag then ties root to this
        // binding.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, under the same lock invalidateAll uses.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads dirtyFlags under the lock; it is true from construction until the first
            // executeBindings.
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
        // Accepts any id and value and stores neither.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no local field is observed.
        return false;
    }

}
