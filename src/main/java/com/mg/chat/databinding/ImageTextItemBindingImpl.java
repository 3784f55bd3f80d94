/*
 * Builds an ImageTextItemBinding from an inflated row. mapBindings fills nine slots: the root in
 * slot 0 and the eight ids listed in sViewsWithIds in slots 1 to 8. The private constructor casts
 * them into the base fields and keeps the root itself in rootLayout4. With no observed fields, the
 * only state is dirtyFlags, which moves from 0x1 after invalidateAll to 0 after executeBindings.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ImageTextItemBindingImpl extends ImageTextItemBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot. The largest slot is 8, so mapBindings is asked for 9
        // slots including the root's slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297056, 1);
        sViewsWithIds.put(2131296643, 2);
        sViewsWithIds.put(2131297046, 3);
        sViewsWithIds.put(2131296530, 4);
        sViewsWithIds.put(2131296966, 5);
        sViewsWithIds.put(2131296967, 6);
        sViewsWithIds.put(2131296399, 7);
        sViewsWithIds.put(2131296504, 8);
    }

    /**
     * Slot 0, the layout's top-level view. The base class has no field for it, so it is held here.
     */
    @androidx.annotation.NonNull
    private final LinearLayoutCompat rootLayout4;
    /**
     * All bits start set, until invalidateAll() narrows them to flag 0 and executeBindings() clears them.
     */
    private long dirtyFlags = -1L;

    /**
     * The mapped array exists only while the private constructor runs; nothing keeps it
     * afterwards.
     */
    public ImageTextItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
            .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ImageTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow sViewsWithIds. For example, leftIcon is slot 7 and hintView is slot
        // 1. A wrong type at a slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout4 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout4.setTag(null);
        // Records this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under this object's lock, the same lock hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; a fresh binding stays pending until executeBindings has
            // run once.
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
        // No local fields are watched, so no change can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so clearing the flags completes the pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
