/*
 * Shows the signed-in user's expiry and invite status, and lets them open the VIP screen, log out,
 * apply an invite code or redeem a gift code. Each server action asks SplashViewModel for a
 * LiveData result and observes it. On success the returned user is saved to SessionStore, and
 * refreshUserInfo then re-reads the session and redraws, so the session store, not the cached
 * field, is the source for the display. A payment-change event posted on LiveEventBus triggers
 * syncUserInfo, which fetches the user again from the server. The click handlers use viewModel, so
 * onActivityCreated must run before any button can act.
 */
package com.mg.chat.module.account;

import session.SessionStore;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.base.Logger;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.data.result.FulimaResult;
import com.mg.chat.databinding.FragmentAccountBinding;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.utils.AppConstants;
import com.mg.base.AppUtils;
import com.mg.chat.vip.VipActivity;

public class AccountFragment extends BaseFragment<FragmentAccountBinding> {

    /**
     * Cached copy of the session user. It is refilled in onResume and refreshUserInfo and set to
     * null on logout. The invite dialog reads it directly, and onResume finishes the activity when
     * no user is stored.
     */
    private PhoneUser currentUser;
    /**
     * Assigned in onActivityCreated. Every request method dereferences it, so none of them may run
     * earlier.
     */
    private SplashViewModel viewModel;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built from this fragment's own ViewModelStore, so the instance lives and dies with this
        // fragment rather than the host activity.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SplashViewModel.class);

        bindClicks();
        setReady();
        observeRefreshEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears a loading indicator left showing when a request's observer never fired before the
        // fragment was destroyed.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, for example after returning from VipActivity, so a user changed
        // elsewhere is shown without a server call.
        currentUser = SessionStore.getInstance().getCurrentUser();
        if (currentUser == null) {
            showToast(R.string.load_user_error);
            requireActivity().finish();
            return;
        }
        refreshUserInfo();
    }

    /**
     * Observed with the view lifecycle owner, so the callback stops once the view is destroyed.
     * Success needs both isSuccess and a non-null user inside the data. A successful response with
     * null data still shows the failure toast, and the server's message is never displayed here.
     */
    public void redeemGiftCode(String code) {
        showLoading();
        viewModel.getBenefit(code).observe(getViewLifecycleOwner(), new Observer<HttpResult<FulimaResult>>() {
            @Override
            public void onChanged(HttpResult<FulimaResult> result) {
                hideLoading();
                if (result.isSuccess()) {
                    FulimaResult result1 = result.getData();
                    if (result1 != null && result1.getUser() != null) {
                        showToast(R.string.fulima_get_success);
                        SessionStore.getInstance().saveUser(result1.getUser());
                        refreshUserInfo();
                        return;
                    }
                    showToast(R.string.fulima_get_failure);
                    return;
                }

                showToast(R.string.fulima_get_failure);
            }
        });
    }

    public void submitInviteCode(String code) {
        showLoading();
        // Observed with the fragment itself as owner, unlike redeemGiftCode, so a result can still
        // arrive after the view is gone while the fragment lives.
        viewModel.useInviteCode(code).observe(this, new Observer<HttpResult<FulimaResult>>() {
            @Override
            public void onChanged(HttpResult<FulimaResult> result) {
                hideLoading();
                if (result.isSuccess() && result.getData() != null) {
                    if (result.getData() != null) {
                        SessionStore.getInstance().saveUser(result.getData().getUser());
                        showToast("邀请码使用成功，你成功增加了一天时间");
                        refreshUserInfo();
                    }
                    return;
                }
                // A 401 from the server hands its message to logoutAndNavigateToLogin. Any other
                // failure just shows the server's message as a toast.
                if (result.getCode() == 401) {
                    logoutAndNavigateToLogin(result.getMessage());
                    return;
                }
                showToast(result.getMessage());
            }
        });
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void observeRefreshEvent() {
        // The posted string is ignored. Any post on payChangeAction triggers a sync for as long as
        // this fragment's lifecycle is active.
        LiveEventBus.get(AppConstants.payChangeAction, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                syncUserInfo();
            }
        });
    }


    public void bindClicks() {
        binding.vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), VipActivity.class));
            }
        });
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog();
            }
        });

        binding.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh EditText is built on every tap, so each dialog's OK handler reads only
                // its own input.
                EditText editText = new EditText(requireActivity());

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(getString(R.string.invite_code))
                        .setView(editText)
                        .setNegativeButton(R.string.cancel, null);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = editText.getText().toString();
                        // The checks run in order: empty input, then the user's own invite code,
                        // then an invite already applied. Example: if the user's own code is ABC
                        // and ABC is entered, only the invite_self toast appears and nothing is
                        // sent.
                        if (TextUtils.isEmpty(input)) {
                            showToast(R.string.invite_code_empty);
                            return;
                        }
                        if (input.equals(currentUser.getInvite())) {
                            showToast(R.string.invite_self);
                            return;
                        }

                        // Uses the same non-empty getInviteEd condition that refreshUserInfo uses
                        // to disable this button.
                        if (!TextUtils.isEmpty(currentUser.getInviteEd())) {
                            showToast(R.string.duplicate_use);
                            return;
                        }

                        submitInviteCode(input);
                    }
                });
                builder.show();
            }
        });

        binding.giftCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = new EditText(requireActivity());

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(getString(R.string.fulima_gift_code))
                        .setView(editText)
                        .setNegativeButton(R.string.cancel, null);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = editText.getText().toString();
                        // Only zero-length input is rejected. Text made of spaces has a non-zero
                        // length and is sent to the server.
                        if (TextUtils.isEmpty(input)) {
                            showToast(R.string.fulima_gift_code_empty);
                            return;
                        }
                        redeemGiftCode(input);
                    }
                });
                builder.show();
            }
        });
    }


    /**
     * Kept so a repeated tap dismisses the previous confirmation before showing a new one, leaving
     * at most one open.
     */
    private MessageDialog logoutDialog;

    public void showLogoutDialog() {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }

        logoutDialog = new MessageDialog(requireContext(), R.style.Theme_Dialog_Confirm);
        logoutDialog.show();
        logoutDialog.setTitleText("确定退出登录吗?");
        logoutDialog.setListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Stored login info and the session are cleared, and the cached user is nulled,
                // before the host activity finishes.
                AccountUtils.clearLoginInfo(requireContext());
                SessionStore.getInstance().clearSession();
                currentUser = null;
                requireActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void syncUserInfo() {

        // Skipped when no user is cached.
        if (currentUser == null) {
            return;
        }
        viewModel.fetchUserLogin().observe(this, result -> {
            // A successful response with null data falls through to the 401 check and then to the
            // message toast.
            if (result.isSuccess() && result.getData() != null) {
                Logger.logDebug("同步---");
                if (result.getData() != null) {
                    SessionStore.getInstance().saveUser(result.getData().getUser());
                    refreshUserInfo();
                    return;
                }
            }
            if (result.getCode() == 401) {
                logoutAndNavigateToLogin(result.getMessage());
                return;
            }

            showToast(result.getMessage());
        });
    }

    /**
     * Redraws from the session, not from any server result. Nothing changes when no user is
     * stored.
     */
    public void refreshUserInfo() {
        currentUser = SessionStore.getInstance().getCurrentUser();
        if (currentUser == null) return;
        // When isExpire is true, the formatted getDate value is shown. When it is false, the
        // lifetime string is shown instead.
        binding.expireTimeText.setText(currentUser.isExpire() ? AppUtils.formatDate(currentUser.getDate()) : getString(R.string.lifetime));

        // A non-empty getInviteEd means an invite was already applied: the inviteDiff text is
        // shown and the invite button is disabled. An empty or null value re-enables it.
        if (!TextUtils.isEmpty(currentUser.getInviteEd())) {
            binding.inviteStatusText.setText(R.string.inviteDiff);
            binding.inviteButton.setEnabled(false);
        } else {
            binding.inviteStatusText.setText(R.string.invite_code);
            binding.inviteButton.setEnabled(true);
        }
    }
}
