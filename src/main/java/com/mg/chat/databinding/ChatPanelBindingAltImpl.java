/*
 * Builds a ChatPanelBinding from a root view in three steps. mapBindings gathers the layout's
 * views into a 22-slot array, the private constructor casts the slots into the base fields, and a
 * single dirty bit then tracks whether a rebind is pending. Nothing is bound, observed or stored
 * as a variable, so a rebind only clears that bit.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.chat.R;

public class ChatPanelBindingAltImpl extends ChatPanelBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view id its slot in the bindings array, from 1 to 21; slot 0 holds the root,
     * which is why 22 slots are requested.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.firstImage, 1);
        viewIdMap.put(R.id.firstButton, 2);
        viewIdMap.put(R.id.secondImage, 3);
        viewIdMap.put(R.id.secondButton, 4);
        viewIdMap.put(R.id.thirdImage, 5);
        viewIdMap.put(R.id.thirdButton, 6);
        viewIdMap.put(R.id.fourthImage, 7);
        viewIdMap.put(R.id.contentLine, 8);
        viewIdMap.put(R.id.fifthImage, 9);
        viewIdMap.put(R.id.fifthButton, 10);
        viewIdMap.put(R.id.sixthImage, 11);
        viewIdMap.put(R.id.titleText, 12);
        viewIdMap.put(R.id.subtitleText, 13);
        viewIdMap.put(R.id.inputField, 14);
        viewIdMap.put(R.id.inputPanel, 15);
        viewIdMap.put(R.id.sheetLine, 16);
        viewIdMap.put(R.id.sheetPanel, 17);
        viewIdMap.put(R.id.captionText, 18);
        viewIdMap.put(R.id.progressPanel, 19);
        viewIdMap.put(R.id.progressBar, 20);
        viewIdMap.put(R.id.footerText, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 1 at once;
     * executeBindings sets 0, so any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;
    public ChatPanelBindingAltImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills the array from the tree under root, using viewIdMap for views found by
        // id and slot 0 for the root, then the private constructor unpacks it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }
    private ChatPanelBindingAltImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order, each cast to
        // the type expected there, so a view of another type in a slot throws ClassCastException.
        // 0 is passed as the local field count because no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            );
        // Slot 0 is the root view itself and must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, which lets
        // DataBindingUtil.getBinding find the binding from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }
    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Nothing is bound in this layout; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    /**
     * Functionality to check if this data binder needs redrawing.
     * @return True if an update is pending for this data binder.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * This layout observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
