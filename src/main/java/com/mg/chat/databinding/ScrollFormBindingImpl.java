/*
 * Builds a ScrollFormBinding from a root view by collecting its views into a 10-slot array and
 * casting each slot into the matching base field, then keeps one dirty bit for the rebind cycle.
 * No variables or observable fields exist, so a rebind only clears that bit.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.chat.R;

public class ScrollFormBindingImpl extends ScrollFormBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 9 for the layout's view ids; slot 0 is the root, so mapBindings is asked for 10
     * slots.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(R.id.topLayout, 2);
        viewIdMap.put(R.id.formTitle, 3);
        viewIdMap.put(R.id.formSubtitle, 4);
        viewIdMap.put(R.id.middleLayout, 5);
        viewIdMap.put(R.id.bodyText, 6);
        viewIdMap.put(R.id.bottomPanel, 7);
        viewIdMap.put(R.id.actionButton, 8);
        viewIdMap.put(R.id.footerLayout, 9);
    }
    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll and to 0 by executeBindings;
     * any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;
    public ScrollFormBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private ScrollFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order: scrollView receives slot 0, the root, so
        // the layout's root must be a ScrollView, and frameLayout receives slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        // scrollView is the root here, so clearing its tag frees the root tag for setRootTag,
        // which stores this binding there for DataBindingUtil.getBinding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
