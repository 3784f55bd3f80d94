/*
 * Builds a TopHeadFrameBinding whose header is an included layout with its own binding.
 * mapBindings fills four slots: the root RelativeLayout in slot 0, the included header's binding
 * in slot 1, and two plain views in slots 2 and 3. The included binding is registered as a child
 * and watched through local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass on to it, so the header stays in step with this binding.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

public class TopHeadFrameBindingImpl extends TopHeadFrameBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Under the view in slot 0, the layout named "top_head_view" is included, and its binding
        // goes into slot 1. That is why the constructor casts slot 1 to TopHeadViewBinding.
        sIncludes.setIncludes(0, new String[]{"top_head_view"}, new int[]{1}, new int[]{2131493061});
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 come from view ids; slot 1 is filled from sIncludes and slot 0 is the
        // root.
        sViewsWithIds.put(2131296969, 2);
        sViewsWithIds.put(2131296943, 3);
    }

    /**
     * The root view from slot 0; the base class has no field for it.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long dirtyFlags = -1L;

    /**
     * The included binding is created during mapBindings, before this constructor registers it.
     */
    public TopHeadFrameBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
            .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopHeadFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field so the base can watch topHead in slot 0 of its listener table.
        super(bindingComponent, root, 1
            , (TopHeadViewBinding) bindings[1]
            , (FrameLayout) bindings[3]
            , (View) bindings[2]
        );
        // Registers topHead as a child of this binding. This links the two, which onFieldChange
        // relies on through local field 0.
        setContainedBinding(this.topHead);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 (0x2), invalidates the header and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the "everything" flag in the mapping note; bit 0 is set only by
            // onChangeTopHead.
            dirtyFlags = 0x2L;
        }
        // The included header is invalidated as well. Without this, a full refresh here would
        // leave the header showing stale bindings.
        topHead.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with the local flags at 0, a pending child makes this binding pending too.
        if (topHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included header observes with the same owner.
        topHead.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is topHead, the only watched field (the count passed to super is 1).
            case 0 :
                return onChangeTopHead((TopHeadViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base to request a rebind. For example, a fieldId of 0 with flags at
     * 0 leaves dirtyFlags at 0x1 and triggers a rebind; any other fieldId is ignored.
     */
    private boolean onChangeTopHead(TopHeadViewBinding TopHead, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the child runs, so a change reported during the child's pass
        // sets a new bit and is not lost.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included header's pending bindings as part of this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.topHead);
    }
    /* flag mapping
        flag 0 (0x1L): topHead
        flag 1 (0x2L): null
    flag mapping end*/
}
