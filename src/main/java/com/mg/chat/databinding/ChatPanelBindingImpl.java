/*
 * Turns an inflated chat_panel root into a ChatPanelBinding by collecting its views into a 22-slot
 * array, casting each slot into the matching base-class field, and keeping one dirty bit for the
 * rebind cycle. No variables, expressions or observable fields exist, so executeBindings has no
 * views to update.
 */
package com.mg.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.chat.R;

public class ChatPanelBindingImpl extends ChatPanelBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers 1 to 21 for the layout's view ids; slot 0 is the root, hence the array size of
     * 22 passed to mapBindings.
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
     * The initial -1 is overwritten by invalidateAll in the constructor; afterwards it is 1 while
     * a rebind is pending and 0 once executeBindings has run.
     */
    private long dirtyFlags = -1;
    public ChatPanelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects views by id from the tree under root into the bindings array, then delegates to
        // the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }
    private ChatPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, and each cast must
        // match the real view in that slot or construction fails with ClassCastException. Zero
        // local fields are declared because onFieldChange observes nothing.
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
        // The root sits in slot 0 and is cast to ConstraintLayout, so the layout's root must be
        // one.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to root as its tag after the root's tag is cleared, so
        // DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // dirtyFlags is a long, read and written under this object's lock in invalidateAll,
        // executeBindings and hasPendingBindings, so a check from another thread never sees half
        // an update.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the lock is not held while the
        // rebind is scheduled.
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
