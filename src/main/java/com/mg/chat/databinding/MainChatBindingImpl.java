/*
 * Concrete binding for the main chat layout. At construction, mapBindings fills a 26-slot array
 * once: slot 0 from the tagged root, and slots 1 to 25 from the id table. The private constructor
 * casts each slot to its MainChatBinding argument. The only state is dirtyFlags, held under the
 * binding's monitor, set by invalidateAll and cleared by executeBindings. No variable or observed
 * field ever sets it again.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class MainChatBindingImpl extends MainChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Maps view ids to their index in the bindings array.
    static {
        // Maps ids to slots 1 to 25. Slot 0, the tagged root, is not in the table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297061, 1);
        sViewsWithIds.put(2131296695, 2);
        sViewsWithIds.put(2131296684, 3);
        sViewsWithIds.put(2131297030, 4);
        sViewsWithIds.put(2131296688, 5);
        sViewsWithIds.put(2131296451, 6);
        sViewsWithIds.put(2131297021, 7);
        sViewsWithIds.put(2131296554, 8);
        sViewsWithIds.put(2131296807, 9);
        sViewsWithIds.put(2131297126, 10);
        sViewsWithIds.put(2131296420, 11);
        sViewsWithIds.put(2131296422, 12);
        sViewsWithIds.put(2131296393, 13);
        sViewsWithIds.put(2131296382, 14);
        sViewsWithIds.put(2131296566, 15);
        sViewsWithIds.put(2131296638, 16);
        sViewsWithIds.put(2131296555, 17);
        sViewsWithIds.put(2131296639, 18);
        sViewsWithIds.put(2131296976, 19);
        sViewsWithIds.put(2131297185, 20);
        sViewsWithIds.put(2131296640, 21);
        sViewsWithIds.put(2131296556, 22);
        sViewsWithIds.put(2131296641, 23);
        sViewsWithIds.put(2131296977, 24);
        sViewsWithIds.put(2131297057, 25);
    };

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1; any non-zero
     * value reads as pending.
     */
    private long dirtyFlags = -1L;

    public MainChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root slot plus the 25 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26,
                sIncludes, sViewsWithIds));
    }

    private MainChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutHeader takes slot 0, so the header RelativeLayout is the root-tagged view. The
        // other 25 arguments read slots in a scattered order, for example layoutTop from slot 14
        // and layoutBottom from slot 13. Every cast must match both the view's real type and the
        // argument position in MainChatBinding.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (LottieAnimationView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[23]
            , (ImageView) bindings[3]
            , (ImageButton) bindings[5]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[19]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[7]
            , (ImageButton) bindings[4]
            , (LottieAnimationView) bindings[25]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[20]
    );
        // Clears the tag of the slot 0 view after mapping. setRootTag then links root back to this
        // binding.
        this.layoutHeader.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass; no view value is computed here.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks dirtyFlags under the lock that invalidateAll also takes, and releases the
            // lock before returning.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value, so setting a variable changes nothing
        // on screen.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; the local field count of 0 means no field is observed.
        return false;
    }

}
