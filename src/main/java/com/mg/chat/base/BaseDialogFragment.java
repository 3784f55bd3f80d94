package com.mg.chat.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose dialog ignores cancel, dismiss and show listeners.
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * The dialog uses the fragment's theme from getTheme().
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new NoListenerDialog(requireContext(), getTheme());
    }

    /**
     * Dialog whose cancel, dismiss and show listener setters ignore the given listener. Cancel and
     * dismiss still reach the fragment's own onCancel and onDismiss.
     */
    private class NoListenerDialog extends Dialog {

        public NoListenerDialog(@NonNull Context context) {
            super(context);
        }

        public NoListenerDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * Dialog's constructor passes cancelListener through setOnCancelListener, so the override
         * below ignores it as well.
         */
        protected NoListenerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @Override
        public void setOnCancelListener(@Nullable OnCancelListener listener) {
            // Only the fragment's own callback is kept.
            super.setOnCancelListener(dialog -> BaseDialogFragment.this.onCancel(dialog));
        }

        @Override
        public void setOnDismissListener(@Nullable OnDismissListener listener) {
            // Only the fragment's own callback is kept.
            super.setOnDismissListener(dialog -> BaseDialogFragment.this.onDismiss(dialog));
        }

        @Override
        public void setOnShowListener(@Nullable OnShowListener listener) {
            // Do nothing;
        }
    }
}
