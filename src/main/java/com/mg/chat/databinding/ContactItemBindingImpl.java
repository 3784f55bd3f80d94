/*
 * Builds a ContactItemBinding from an inflated row. mapBindings walks the view tree and puts each
 * view whose id is listed in sViewsWithIds into its numbered slot, with slot 0 for the root; the
 * private constructor then casts each slot into a base field. onFieldChange handles no field, so
 * dirtyFlags is the only changing state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ContactItemBindingImpl extends ContactItemBinding  {

    /**
     * Null because the row has no included layouts for mapBindings to resolve.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slot numbers in the array that mapBindings returns. Slots 1 to 17 are
        // used here and slot 0 goes to the root, which gives the 18 passed to mapBindings. Adding
        // a view needs a new entry, a larger count and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296628, 1);
        sViewsWithIds.put(2131296631, 2);
        sViewsWithIds.put(2131297173, 3);
        sViewsWithIds.put(2131296796, 4);
        sViewsWithIds.put(2131297177, 5);
        sViewsWithIds.put(2131297048, 6);
        sViewsWithIds.put(2131296888, 7);
        sViewsWithIds.put(2131296877, 8);
        sViewsWithIds.put(2131297209, 9);
        sViewsWithIds.put(2131296881, 10);
        sViewsWithIds.put(2131296882, 11);
        sViewsWithIds.put(2131297181, 12);
        sViewsWithIds.put(2131296629, 13);
        sViewsWithIds.put(2131297182, 14);
        sViewsWithIds.put(2131297183, 15);
        sViewsWithIds.put(2131296398, 16);
        sViewsWithIds.put(2131296599, 17);
    }

    /**
     * The flag mapping note at the end lists only bit 0 (0x1). The starting -1 is replaced by 0x1
     * as soon as the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings runs before this class's fields are set, so its array is handed on to the
     * private constructor instead of being stored.
     */
    public ContactItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
            .mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, nameView takes slot 16, the view whose
        // id is mapped to 16. A mismatched cast throws ClassCastException when the row is built.
        super(bindingComponent, root, 0
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (View) bindings[13]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[8]
                , (AppCompatCheckBox) bindings[10]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[9]
        );
        // Clears the tag on the root layout that mapBindings used to locate it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Sets flag 0 and asks for a rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is only read or written while holding this object's lock.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock. The library schedules executeBindings rather than running it
        // inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After invalidateAll the value 0x1 gives true; after
            // executeBindings the value 0 gives false.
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
        // No local field is observed (the constructor passes 0), so this always returns false and
        // no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions write to these views, so resetting the flags to 0 is the whole binding
        // pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
