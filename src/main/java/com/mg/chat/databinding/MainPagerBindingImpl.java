package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.chat.R;

/**
 * Concrete binding for main_pager. With no variables, it keeps only a dirty flag.
 */
public class MainPagerBindingImpl extends MainPagerBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 and 2; slot 0 is the root.
        viewIdMap.put(R.id.pager, 1);
        viewIdMap.put(R.id.bottom_nav, 2);
    }
    private long dirtyFlags = -1;
    public MainPagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots: the root plus the two ids in viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private MainPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        // rootLayout was set by the superclass constructor from slot 0. Its tag is cleared after
        // mapBindings has read it.
        this.rootLayout.setTag(null);
        // Links this binding to the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is held only for the flag write; requestRebind runs outside it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Nothing is bound in this layout; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    /**
     * Functionality to check if this data binder needs redrawing.
     * @return True if an update is pending for this data binder.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * This layout observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
