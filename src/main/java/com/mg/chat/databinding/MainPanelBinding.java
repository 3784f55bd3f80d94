/*
 * Concrete ProfileBinding for a layout with a RelativeLayout root and thirty-four id-mapped views.
 * The public constructor has mapBindings fill a 35-slot array. The private constructor casts slots
 * 1 to 34 into the ProfileBinding constructor in its parameter order and keeps slot 0, the root,
 * in a private field. Nothing is bound to data, so binding work comes down to dirtyFlags.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * tests it under the same lock.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainPanelBinding extends ProfileBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    
    // view id -> index in the bindings array
    static {
        // Example: this first entry fills slot 1, which the constructor passes as infoLayout, a
        // LinearLayout. The last entry fills slot 34, which becomes iconNine. Each slot from 1 to
        // 34 appears exactly once.
        VIEW_ID_MAP.put(2131296695, 1);
        VIEW_ID_MAP.put(2131296733, 2);
        VIEW_ID_MAP.put(2131296670, 3);
        VIEW_ID_MAP.put(2131297127, 4);
        VIEW_ID_MAP.put(2131297124, 5);
        VIEW_ID_MAP.put(2131296738, 6);
        VIEW_ID_MAP.put(2131296742, 7);
        VIEW_ID_MAP.put(2131296740, 8);
        VIEW_ID_MAP.put(2131296741, 9);
        VIEW_ID_MAP.put(2131296830, 10);
        VIEW_ID_MAP.put(2131297173, 11);
        VIEW_ID_MAP.put(2131297175, 12);
        VIEW_ID_MAP.put(2131297174, 13);
        VIEW_ID_MAP.put(2131297176, 14);
        VIEW_ID_MAP.put(2131296729, 15);
        VIEW_ID_MAP.put(2131296730, 16);
        VIEW_ID_MAP.put(2131296584, 17);
        VIEW_ID_MAP.put(2131296732, 18);
        VIEW_ID_MAP.put(2131296942, 19);
        VIEW_ID_MAP.put(2131296736, 20);
        VIEW_ID_MAP.put(2131296916, 21);
        VIEW_ID_MAP.put(2131296735, 22);
        VIEW_ID_MAP.put(2131296654, 23);
        VIEW_ID_MAP.put(2131296734, 24);
        VIEW_ID_MAP.put(2131297153, 25);
        VIEW_ID_MAP.put(2131296739, 26);
        VIEW_ID_MAP.put(2131296889, 27);
        VIEW_ID_MAP.put(2131297152, 28);
        VIEW_ID_MAP.put(2131296540, 29);
        VIEW_ID_MAP.put(2131296731, 30);
        VIEW_ID_MAP.put(2131296279, 31);
        VIEW_ID_MAP.put(2131296728, 32);
        VIEW_ID_MAP.put(2131296671, 33);
        VIEW_ID_MAP.put(2131296737, 34);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * Initialised to -1, so the binding is pending from creation. The constructor's invalidateAll
     * sets it to 1, and executeBindings brings it to 0.
     */
    private long dirtyFlags = -1L;


    public MainPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 35 covers slots 0 to 34. Lowering it below 35 would leave the constructor
        // reading past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, INCLUDES, VIEW_ID_MAP));
    }
    private MainPanelBinding(androidx.databinding.DataBindingComponent localFieldId, View root, Object[] bindings) {
        // Thirty-four positional arguments, many of them ImageView or RelativeLayout, so the order
        // must match ProfileBinding's parameters exactly. For example, the fourth argument,
        // bindings[23], becomes levelLayout, and the tenth, bindings[16], becomes iconTwo. A swap
        // between two slots of the same type still compiles. The 0 is the local field count.
        super(localFieldId, root, 0
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[23]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[33]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[32]
                , (RelativeLayout) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[30]
                , (ImageView) bindings[18]
                , (ImageView) bindings[2]
                , (ImageView) bindings[24]
                , (ImageView) bindings[22]
                , (ImageView) bindings[20]
                , (ImageView) bindings[34]
                , (ImageView) bindings[6]
                , (ImageView) bindings[26]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[27]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[28]
                , (RelativeLayout) bindings[25]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[14]
        );
        // The root in slot 0 is not a ProfileBinding field, so it is held here. Its plain tag is
        // cleared once mapBindings has used it.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // setRootTag links this binding to the root view first. invalidateAll then marks it dirty
        // and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a value written
        // on another thread is seen here.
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
            dirtyFlags = 1L;
        }
        // Runs outside the lock, since only the flag write needs to be guarded.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false and
        // never triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        // No expressions are evaluated here. Clearing the flag alone makes hasPendingBindings
        // false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
