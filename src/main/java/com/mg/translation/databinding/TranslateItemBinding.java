/*
 * Binds the views of one layout to typed fields, with no bound variables. The public constructor
 * collects the views into a ten-slot array using VIEW_ID_MAP, and the private one hands those
 * slots to the superclass and keeps the root. The dirty-flag methods follow the data-binding
 * rebind cycle: invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * clears the flag again.
 */
package com.mg.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class TranslateItemBinding extends TranslateBottomLanguageItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        // Slot numbers are indexes into the array that mapBindings fills. Slot 0 is left for the
        // root, so the ids take 1 to 9 and the array size passed below is 10.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.title_textview, 1);
        VIEW_ID_MAP.put(R.id.layout, 2);
        VIEW_ID_MAP.put(R.id.textview, 3);
        VIEW_ID_MAP.put(R.id.english_title, 4);
        VIEW_ID_MAP.put(R.id.source_imageview, 5);
        VIEW_ID_MAP.put(R.id.source_textview, 6);
        VIEW_ID_MAP.put(R.id.english_textview, 7);
        VIEW_ID_MAP.put(R.id.buy_flag_view, 8);
        VIEW_ID_MAP.put(R.id.download_view, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mRoot;

    public TranslateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
    }
    private TranslateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 8 (buy_flag_view)
        // comes first and slot 1 (title_textview) comes last. Changing the map therefore means
        // editing these casts too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; with no variables, a rebind only clears it again in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
