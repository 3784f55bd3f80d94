/*
 * Creates the binding for a layout whose views include a CameraX PreviewView, a FocusImageView and
 * a FullTranslationView. The public constructor has mapBindings collect the root and sixteen
 * id-mapped views into a 17-slot array. The private constructor casts each slot and passes it, by
 * position, to the CameraBinding constructor. Nothing is bound to data, so the rebind cycle only
 * moves dirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.chat.module.image.camera.FocusImageView;
import com.mg.translation.floatview.FullTranslationView;

public class CameraLayoutBinding extends CameraBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Filled once by the static block below. Each value is a slot from 1 to 16. Slot 0 has no
     * entry, because the constructor reads it as the root.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();


    // view id -> index in the bindings array
    static {
        // Example: this first entry puts its view in slot 1, and the private constructor casts
        // slot 1 to PreviewView. Giving an id a different index hands that view to a different
        // constructor parameter.
        VIEW_ID_MAP.put(2131296867, 1);
        VIEW_ID_MAP.put(2131296373, 2);
        VIEW_ID_MAP.put(2131296868, 3);
        VIEW_ID_MAP.put(2131296579, 4);
        VIEW_ID_MAP.put(2131296915, 5);
        VIEW_ID_MAP.put(2131296642, 6);
        VIEW_ID_MAP.put(2131297102, 7);
        VIEW_ID_MAP.put(2131297099, 8);
        VIEW_ID_MAP.put(2131297109, 9);
        VIEW_ID_MAP.put(2131296386, 10);
        VIEW_ID_MAP.put(2131296653, 11);
        VIEW_ID_MAP.put(2131296894, 12);
        VIEW_ID_MAP.put(2131296857, 13);
        VIEW_ID_MAP.put(2131296884, 14);
        VIEW_ID_MAP.put(2131296937, 15);
        VIEW_ID_MAP.put(2131296563, 16);
    }



    /**
     * Starts at -1, which is non-zero, so the binding reads as pending from creation. The
     * constructor's invalidateAll then replaces it with 1. Zero means no rebind is outstanding.
     */
    private long dirtyFlags = -1L;


    public CameraLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The slot count 17 is one more than the largest index in VIEW_ID_MAP (16). The private
        // constructor reads bindings[0] through bindings[16].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
    }
    private CameraLayoutBinding(androidx.databinding.DataBindingComponent localFieldId, View root, Object[] bindings) {
        // Arguments are positional, and nine of them are plain ImageView slots, so swapping two
        // would still compile but give a field the wrong view. The 0 is the local field count,
        // which is why onFieldChange has nothing to react to.
        super(localFieldId, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (FocusImageView) bindings[16]
                , (FullTranslationView) bindings[4]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (PreviewView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[15]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        // Slot 0, passed as bottomLayout, is the root view. Its plain tag is cleared after
        // mapping, and setRootTag then links this binding to the root.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a reader on
        // another thread sees the latest flag value.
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
        // Called after the lock is released, because only the flag write needs it.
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
        // Clearing the flag is the only effect, since there are no expressions to evaluate. After
        // this runs, hasPendingBindings returns false until invalidateAll is called again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
