/*
 * Builds a ChatDetailBinding from an inflated view tree. The public constructor gathers the views
 * into a 23-slot array, and the private one casts each slot into the base class's fields. Nothing
 * is evaluated or observed, so the other overrides only track one dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ChatDetailBindingImpl extends ChatDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 22 of the bindings array; slot 0 is left out because
        // mapBindings puts the root there. For example, id 2131297127 lands in slot 8, which the
        // private constructor passes on as summaryText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296429, 1);
        sViewsWithIds.put(2131296587, 2);
        sViewsWithIds.put(2131296588, 3);
        sViewsWithIds.put(2131296585, 4);
        sViewsWithIds.put(2131296586, 5);
        sViewsWithIds.put(2131296581, 6);
        sViewsWithIds.put(2131296631, 7);
        sViewsWithIds.put(2131297127, 8);
        sViewsWithIds.put(2131297124, 9);
        sViewsWithIds.put(2131296628, 10);
        sViewsWithIds.put(2131296740, 11);
        sViewsWithIds.put(2131296741, 12);
        sViewsWithIds.put(2131296830, 13);
        sViewsWithIds.put(2131297173, 14);
        sViewsWithIds.put(2131297175, 15);
        sViewsWithIds.put(2131297174, 16);
        sViewsWithIds.put(2131297176, 17);
        sViewsWithIds.put(2131297155, 18);
        sViewsWithIds.put(2131296725, 19);
        sViewsWithIds.put(2131296946, 20);
        sViewsWithIds.put(2131297019, 21);
        sViewsWithIds.put(2131296886, 22);
    }
    /**
     * The root RelativeLayout from slot 0; the base class has no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ChatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 22 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ChatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 1 becomes
        // rootLayout and slot 22 recyclerView. A view of the wrong type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Group) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[18]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so later lookups from that view return it.
        setRootTag(root);
        // Field initializers already set mDirtyFlags to all ones before this body runs;
        // invalidateAll resets it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1, so this returns true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store, so every id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag is the whole pass;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
