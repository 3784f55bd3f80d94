/*
 * Base fragment that inflates a data-binding layout named by subclasses and offers shared UI
 * helpers: a loading dialog, login, alert and confirm dialogs, toasts, and navigation to VIP,
 * task, login and language screens. Most helpers return early when the fragment is not added, so
 * late callbacks do nothing instead of touching a missing activity. The confirm and login dialogs
 * are separate fields, so each is replaced only by its own kind. The initialized and visible flags
 * start false and become true together in setReady, which subclasses call themselves.
 */
package com.mg.chat.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mg.chat.R;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.dialog.TextDialog;
import com.mg.chat.module.language.LanguageSelectActivity;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.module.task.TaskActivity;
import com.mg.chat.vip.VipActivity;

import session.SessionStore;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * Set only by setReady; nothing here sets it back to false.
     */
    protected boolean initialized = false;

    protected boolean visible = false;

    /**
     * Assigned in onCreateView and never cleared here, so it still points to the old views after
     * the view is destroyed.
     */
    public B binding;

    protected TextDialog loadingDialog;

    private MessageDialog alertDialog;
    private MessageDialog confirmDialog;

    public void setTitle(String title) {
        // Options-menu participation is requested before the host checks, so it takes effect even
        // when the title cannot be set. The cast requires an AppCompatActivity host.
        setHasOptionsMenu(true);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (null == activity) return;
        ActionBar bar = activity.getSupportActionBar();
        if (null == bar) return;
        bar.show();
        bar.setTitle(title);
    }

    /**
     * Confirming opens VipActivity and cancelling opens TaskActivity. requireContext runs before
     * showConfirmDialog's isAdded check, so calling this while detached throws
     * IllegalStateException.
     */
    public void showVipDialog() {
        showConfirmDialog(requireContext().getString(R.string.get_task_get_vip_tips),
                requireContext().getString(R.string.go_get_vip),
                requireContext().getString(R.string.cancel), new MessageDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(requireContext(), VipActivity.class));
                    }

                    @Override
                    public void onCancel() {
                        startActivity(new Intent(requireContext(), TaskActivity.class));
                    }
                });
    }

    public void showLoading() {
        showLoading(false, null);
    }

    public void showLoading(boolean canCanCel, String message) {
        // Returns silently when detached, so no dialog is ever built without a host activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new TextDialog(requireActivity(), true);
        }
        loadingDialog.setCancelable(canCanCel);
        if (!TextUtils.isEmpty(message)) {
            loadingDialog.setMessageText(message);
        }
        loadingDialog.setCanceledOnTouchOutside(canCanCel);
        loadingDialog.show();
    }

    /**
     * Uses its own field apart from confirmDialog, so a login prompt and a confirm dialog can be
     * open together; each replaces only an earlier dialog of the same kind.
     */
    public void showLoginRequiredDialog(MessageDialog.ConfirmListener listener) {
        if (!isAdded()) {
            return;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new MessageDialog(requireActivity(), R.style.DialogTheme);
        alertDialog.show();
        alertDialog.setTitleText(requireContext().getString(R.string.pay_need_login));
        alertDialog.setButtonTexts(requireContext().getString(R.string.login), requireContext().getString(R.string.register));
        if (null != listener) {
            alertDialog.setListener(listener);
        }
    }

    /**
     * The toast is shown before the session is cleared and the login screen opens; an empty
     * message skips the toast.
     */
    public void logoutAndNavigateToLogin(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        SessionStore.getInstance().clearSession();
        LoginActivity.start(requireContext());
    }

    public void showAlert(String message, MessageDialog.ConfirmListener listener) {
        // A null button and cancel text keep the dialog's default labels.
        showConfirmDialog(message, null,null, listener);
    }

    public void showAlert(String message, String buttonText, MessageDialog.ConfirmListener listener) {
        showConfirmDialog(message, buttonText, null, listener);
    }

    public void openLanguageSelect(int requestCode, boolean isOcr) {
        Intent intent = new Intent(requireContext(), LanguageSelectActivity.class);
        intent.putExtra("flag", requestCode);
        intent.putExtra("isOcr", isOcr);
        // Started with startActivity, not for a result, so requestCode reaches the screen only as
        // the "flag" extra and nothing is returned here.
        startActivity(intent);
    }

    public void showConfirmDialog(String title, String buttonText, String buttonTextCancel, MessageDialog.ConfirmListener listener) {
        if (!isAdded()) return;
        // An open confirm dialog is dismissed and replaced, so at most one exists per fragment.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new MessageDialog(requireActivity(), R.style.DialogTheme);
        confirmDialog.show();
        confirmDialog.setTitleText(title);
        if (null != buttonText) {
            confirmDialog.setConfirmText(buttonText);
        }
        if (null != buttonTextCancel) {
            confirmDialog.setCancelText(buttonTextCancel);
        }
        if (null != listener) {
            confirmDialog.setListener(listener);
        }
    }

    public void showToast(int resId) {
        if (!isAdded()) return;
        showToast(requireContext().getString(resId));
    }

    public void showToast(CharSequence text) {
        if (!isAdded()) return;
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String toast, int id) {
        // A null or empty toast falls back to the string resource, for example ("",
        // R.string.cancel) shows the cancel text.
        showToast(TextUtils.isEmpty(toast) ? requireContext().getString(id) : toast);
    }

    public void showLongToast(String toast) {
        // Unlike the other toast helpers this one has no isAdded guard, so requireContext throws
        // if the fragment is detached.
        Toast.makeText(requireContext(), toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the loading dialog is dismissed here; the alert and confirm dialogs are left as
        // they are.
        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected abstract int getLayoutId();

    /**
     * Marks the page both initialized and visible in one step; isPageVisible and isInitialized
     * read these flags.
     */
    public void setReady() {
        initialized = true;
        visible = true;
    }

    public boolean isPageVisible() {
        return visible;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
