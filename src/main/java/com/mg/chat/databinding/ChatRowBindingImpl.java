/*
 * Builds the chat row binding by letting mapBindings place each view of the tree into a 30-slot
 * array. A static table decides which slot each view id takes, and the constructor casts every
 * slot into the matching base-class field. The root, which has no base field, is kept in a private
 * field. A single dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings; no view values are bound.
 */
package com.mg.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatRowBindingImpl extends ChatRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131297061, 1);
        sViewsWithIds.put(2131296695, 2);
        sViewsWithIds.put(2131296684, 3);
        sViewsWithIds.put(2131296683, 4);
        sViewsWithIds.put(2131296688, 5);
        sViewsWithIds.put(2131297084, 6);
        sViewsWithIds.put(2131296689, 7);
        sViewsWithIds.put(2131296690, 8);
        sViewsWithIds.put(2131297102, 9);
        sViewsWithIds.put(2131297100, 10);
        sViewsWithIds.put(2131296681, 11);
        sViewsWithIds.put(2131296693, 12);
        sViewsWithIds.put(2131296694, 13);
        sViewsWithIds.put(2131297109, 14);
        sViewsWithIds.put(2131297107, 15);
        sViewsWithIds.put(2131296814, 16);
        sViewsWithIds.put(2131296994, 17);
        sViewsWithIds.put(2131296993, 18);
        sViewsWithIds.put(2131296686, 19);
        sViewsWithIds.put(2131297089, 20);
        sViewsWithIds.put(2131297096, 21);
        sViewsWithIds.put(2131296691, 22);
        sViewsWithIds.put(2131296687, 23);
        sViewsWithIds.put(2131296692, 24);
        sViewsWithIds.put(2131297080, 25);
        sViewsWithIds.put(2131296697, 26);
        sViewsWithIds.put(2131296696, 27);
        sViewsWithIds.put(2131296698, 28);
        sViewsWithIds.put(2131297110, 29);
    }

    /**
     * Root of the row, taken from slot 0; the base class exposes no field for it, so it is held
     * only here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChatRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: the root plus the 29 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ChatRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 always holds the root, so this cast relies on the row layout's root being a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view changes here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
