/*
 * Builds a WebViewBinding from an inflated tree of six slots. Slot 0 is the root, assigned to
 * bottomLayout, and slots 1 to 5 are the ids in sViewsWithIds. The constructor casts each slot to
 * a base field, tags the root with this binding and marks it dirty. With no observed fields and no
 * bound values, executeBindings only clears the flags.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.chat.module.web.base.X5WebView;

public class WebViewBindingImpl extends WebViewBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts in this tree.
        sIncludes = null;
        // Five ids fill slots 1 to 5. Adding slot 0 for the root gives the 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297188, 1);
        sViewsWithIds.put(2131296792, 2);
        sViewsWithIds.put(2131296612, 3);
        sViewsWithIds.put(2131296890, 4);
        sViewsWithIds.put(2131296778, 5);
    }

    /**
     * Starts as all ones, so hasPendingBindings() stays true until executeBindings() resets it to 0.
     */
    private long dirtyFlags = -1L;

    /**
     * The mapped array is only used by the private constructor and is not stored.
     */
    public WebViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
            .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow sViewsWithIds. For example, webView is slot 1 and progressBar is slot
        // 5. A view of another type at a slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (X5WebView) bindings[1]
        );
        // bottomLayout is slot 0, the root, so this clears the tag that mapBindings used to find
        // it.
        this.bottomLayout.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Narrows the flags to bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes share this object's lock with hasPendingBindings and executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending.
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
        // No local field is observed, so this never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views receive bound values, so resetting the flags to 0 is the entire pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
