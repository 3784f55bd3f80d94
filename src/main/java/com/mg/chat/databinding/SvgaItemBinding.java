/*
 * Concrete SvgaGiftBinding whose root is a LinearLayout. mapBindings fills six slots with the root
 * and five id-mapped views. The private constructor casts them into the parent's fields and passes
 * the root itself as infoLayout. Nothing is bound to data, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test dirtyFlags.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

public class SvgaItemBinding extends SvgaGiftBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Example: this entry fills slot 1, which the constructor passes as nameText. The entry
        // for slot 5 becomes followButton, a Button.
        VIEW_ID_MAP.put(2131297052, 1);
        VIEW_ID_MAP.put(2131296435, 2);
        VIEW_ID_MAP.put(2131297003, 3);
        VIEW_ID_MAP.put(2131297056, 4);
        VIEW_ID_MAP.put(2131296993, 5);
    }

    private long dirtyFlags = -1L;

    public SvgaItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots cover the root at index 0 and the map's indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private SvgaItemBinding(androidx.databinding.DataBindingComponent localFieldId, View root, Object[] bindings) {
        // bindings[0], the root LinearLayout, goes to the infoLayout parameter. The other slots
        // fill avatarImage, followButton, svgaView, nameText and countText in that order.
        super(localFieldId, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (Button) bindings[5]
                , (SVGAImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // infoLayout is the root, so this clears the root's plain tag after mapping. setRootTag
        // then attaches the binding to it.
        this.infoLayout.setTag(null);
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
            dirtyFlags = 1L;
        }
        // Called outside the lock after dirtyFlags is set to 1. It schedules executeBindings,
        // which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated here. Resetting the flag to 0 is what lets
            // hasPendingBindings report false.
            dirtyFlags = 0;
        }
    }
}
