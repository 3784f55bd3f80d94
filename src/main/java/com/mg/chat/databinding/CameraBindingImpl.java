/*
 * Builds the camera binding from an inflated view tree. A static table maps view ids to slots in
 * an array that mapBindings fills, and the constructor casts each slot into the matching
 * base-class field. The layout binds no variables, so a dirty flag is the only state: the
 * constructor sets it through invalidateAll, a rebind is requested, and executeBindings clears it
 * without touching any view. Every read and write of the flag happens under the instance lock.
 */
package com.mg.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CameraBindingImpl extends CameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296867, 1);
        sViewsWithIds.put(2131296373, 2);
        sViewsWithIds.put(2131296868, 3);
        sViewsWithIds.put(2131296579, 4);
        sViewsWithIds.put(2131296915, 5);
        sViewsWithIds.put(2131297102, 6);
        sViewsWithIds.put(2131297099, 7);
        sViewsWithIds.put(2131297109, 8);
        sViewsWithIds.put(2131296386, 9);
        sViewsWithIds.put(2131296653, 10);
        sViewsWithIds.put(2131296894, 11);
        sViewsWithIds.put(2131296857, 12);
        sViewsWithIds.put(2131296884, 13);
        sViewsWithIds.put(2131296937, 14);
        sViewsWithIds.put(2131296563, 15);
    }

    public CameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at index 0 plus the fifteen ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.mg.chat.module.image.camera.FocusImageView) bindings[15]
            , (com.mg.translation.floatview.FullTranslationView) bindings[4]
            // view absent from this layout
            , null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // bindings[0] is the root, stored as bottomLayout; its tag is cleared once mapping is
        // done, and setRootTag then records this binding on root.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark the whole layout dirty, since nothing finer is
                // tracked.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which later clears the flag.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so a change never marks
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
