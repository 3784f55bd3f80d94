/*
 * Concrete DialogButtonsBinding. mapBindings fills a 7-slot array with the root and six id-mapped
 * views. The private constructor then casts slots 1 to 6 into the parent's fields and keeps the
 * RelativeLayout root in its own field. Nothing is bound to data, so executeBindings only clears
 * dirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemTextBinding extends DialogButtonsBinding {
    
    
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    
    
    // view id -> index in the bindings array
    static {
        // Example: the id at slot 4 reaches the parent as cancelText, slot 1 as confirmText and
        // slot 6 as actionButton. That follows from the constructor passing bindings[4], [1] and
        // [6] in those parameter positions.
        VIEW_ID_MAP.put(2131296618, 1);
        VIEW_ID_MAP.put(2131296461, 2);
        VIEW_ID_MAP.put(2131297160, 3);
        VIEW_ID_MAP.put(2131296460, 4);
        VIEW_ID_MAP.put(2131297159, 5);
        VIEW_ID_MAP.put(2131297161, 6);
    }
    
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    
    /**
     * Begins at -1 so the binding counts as pending from creation. The constructor's invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1L;
    
    
    public ItemTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots cover indices 0 to 6; the map's largest index is 6, and slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }
    private ItemTextBinding(androidx.databinding.DataBindingComponent localFieldId, View root, Object[] bindings) {
        // The order must match DialogButtonsBinding's parameters: cancelText, buttonContainer,
        // confirmText, messageText, titleText, actionButton.
        super(localFieldId, root, 0
                , (TextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (Button) bindings[6]
        );
        // Slot 0 has no entry in VIEW_ID_MAP. It is kept here as the root instead of being passed
        // to the parent. Its plain tag is cleared now that mapping is finished.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Links this binding to the root view. invalidateAll then schedules the first
        // executeBindings.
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
            // Any non-zero value means pending. The write happens under the same lock that
            // hasPendingBindings and executeBindings use.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Both arguments are ignored and nothing is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is never a change
        // to handle.
        return false;
    }
    
    
    
    @Override
    protected void executeBindings() {
        // Resets the flag to 0, which ends the pending state until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
