/*
 * Draws the profile page from the user held in SessionStore and routes its taps to other screens.
 * The user field caches SessionStore's current user. updateUserInfo reloads it and redraws;
 * onResume redraws and then syncUserInfo asks the server for fresh data; a NO_AD_COUNT_CHANGE
 * event also redraws. Taps that need an account open LoginActivity while user is null and their
 * target screen otherwise. Account removal goes through a confirm dialog and then logout, which
 * calls the server and, on success, clears the stored session and the saved login info.
 */
package com.mg.chat.module.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.databinding.ProfileBinding;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.module.about.AboutActivity;
import com.mg.chat.module.account.AccountActivity;
import com.mg.chat.module.feedback.FeedbackActivity;
import com.mg.chat.module.help.HelpActivity;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.module.task.TaskActivity;
import com.mg.chat.update.AppUpdater;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.ImageLoader;
import com.mg.chat.vip.VipActivity;

import session.SessionStore;

public class MineFragment extends BaseFragment<ProfileBinding> {
    /**
     * Replaced on each showLogoutConfirm call.
     */
    private MessageDialog logoutDialog;
    private SplashViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Cached copy of SessionStore's user, stale until updateUserInfo or a giftLayout tap reloads
     * it; the gated taps test the value from the last reload.
     */
    private PhoneUser user;

    /**
     * The arguments bundle is empty and nothing reads from it here.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @description 检查更新
     */
    public void checkUpdate() {
        AppUpdater updater = new AppUpdater();
        // Passes true as the first flag where MainActivity passes false; the result callback is
        // empty.
        updater.checkUpdate(requireActivity(), true, false, viewModel, new AppUpdater.UpdateCallback() {
            /**
             * @desc 获取更新结果，这里不做任何处理
             * @param updateResult 升级检查结果
             */
            @Override
            public void onUpdateResult(UpdateResult updateResult) {

            }
        });
    }

    public void initClickListeners() {
        binding.vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), HelpActivity.class);
                startActivity(intent);
            }
        });

        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), AboutActivity.class);
                startActivity(intent);
            }
        });

        binding.extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), FeedbackActivity.class);
                startActivity(intent);
            }
        });

        binding.walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Exact, case-sensitive comparison: the wallet entry is hidden only for that one channel
        // string.
        boolean containsHuawei = AppUtils.getChannel(requireContext()).equals("huawei");
        if (containsHuawei) {
            binding.walletLayout.setVisibility(View.GONE);
        }

        binding.iconFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login gate used by several views: a null user opens LoginActivity, otherwise
                // the target screen opens.
                if (user == null) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(requireContext(), AccountActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(requireContext(), AccountActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.iconNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(requireContext(), AccountActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openMarketDetails(requireContext(), requireContext().getPackageName());
            }
        });

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(requireContext(), VipActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Observed with this fragment as lifecycle owner; the payload string is ignored, and each
        // event redraws from SessionStore.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, new Observer<String>() {
            /**
             * @desc Called when the data is changed.
             * @param s The new data
             */
            @Override
            public void onChanged(String s) {
                updateUserInfo();

            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(requireContext(), VipActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    gotoLogin();
                } else {
                    Intent intent = new Intent(requireContext(), TaskActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });


        binding.giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the user before checking, unlike the other gated taps, so a login made
                // since the last redraw counts.
                user = SessionStore.getInstance().getCurrentUser();
                if (user == null) {
                    showToast("请先登录账号!");
                } else {
                    showLogoutConfirm();
                }
            }
        });
    }

    public void gotoLogin() {
        Intent intent = new Intent(requireContext(), LoginActivity.class);
        startActivity(intent);
    }

    public void logout() {
        // With no cached user there is nothing to sign out on the server; the page is only redrawn
        // from the store.
        if (user == null) {
            updateUserInfo();
            return;
        }

        // The progress dialog stays up until the server replies and is dismissed before either
        // outcome is handled.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.mg_logging_out));
        progressDialog.show();
        viewModel.logout().observe(this, new Observer<HttpResult<Void>>() {
            @Override
            public void onChanged(HttpResult<Void> result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Only success clears the session and the saved login info; a failure leaves the
                // user signed in and only shows a toast.
                if (result.isSuccess()) {
                    showToast(R.string.mg_logout_success);
                    SessionStore.getInstance().clearSession();
                    // Runs after clearSession so the redraw reads the cleared store.
                    updateUserInfo();
                    AccountUtils.clearLoginInfo(requireContext());
                } else {
                    showToast(R.string.mg_logout_failed);
                }
            }
        });
    }

    public void showLogoutConfirm() {
        // Replaces any earlier dialog instead of stacking a second one.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        logoutDialog = new MessageDialog(getActivity(), R.style.SimpleDialog);
        logoutDialog.show();
        logoutDialog.setTitleText("确定注销账号吗?注销后将不能找回账号下的资产信息。");
        // Confirm runs logout; cancel has no action.
        logoutDialog.setListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                logout();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 同步用户信息
     */
    public void syncUserInfo() {
        // Relies on user being current; onResume calls updateUserInfo just before this, so the
        // check sees the store as it is now.
        if (user == null) {
            return;
        }
        // A successful result that carries data replaces the stored user, then the view is
        // redrawn. A 401 logs out; other failures show the message.
        viewModel.fetchUserLogin().observe(this, result -> {
            Logger.logDebug("同步---");
            // A success with null data matches no branch and changes nothing; 401 is tested before
            // the generic failure, so it takes the logout path instead of a toast.
            if (result.isSuccess() && result.getData() != null) {
                SessionStore.getInstance().saveUser(result.getData().getUser());
                updateUserInfo();
            } else if (result.getCode() == 401) {
                logoutAndNavigateToLogin(result.getMessage());
            } else if (!result.isSuccess()) {
                showToast(result.getMessage());
            }
        });
    }

    public void updateUserInfo() {
        Logger.logDebug("==1111111=更新");
        // Reloads the cached user on every call, so each redraw reflects SessionStore at that
        // moment.
        this.user = SessionStore.getInstance().getCurrentUser();

        if (user != null) {

            // Without a nickname, the device name is used instead: Build.BRAND and Build.MODEL
            // joined by one space.
            if (!TextUtils.isEmpty(user.getNickName())) {
                binding.labelText.setText(user.getNickName());
            } else {
                binding.labelText.setText(Build.BRAND + " " + Build.MODEL);
            }

            Logger.logDebug("mPhoneUser.getIconurl():" + user.getIconurl());

            // An empty icon url loads nothing and leaves whatever image the view already shows.
            if (!TextUtils.isEmpty(user.getIconurl())) {
                ImageLoader.loadImage(requireContext(), user.getIconurl(), binding.iconFive);
            }

            binding.valueText.setText("ID:" + user.getId());

            String cancelString = getString(R.string.mg_expired_hint_prefix);
            // isExpire true shows the formatted date; false shows the mg_expired_hint_prefix
            // string instead.
            binding.hintText.setText(user.isExpire() ? AppUtils.formatDateTime(user.getDate()) : cancelString);
            binding.tipLayout.setVisibility(View.VISIBLE);

            binding.iconEleven.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.frameIcon.setVisibility(View.VISIBLE);
            // isExpire chooses between subtitleText and avatarIcon; exactly one of the two is
            // visible.
            if (user.isExpire()) {
                binding.subtitleText.setVisibility(View.GONE);
                binding.avatarIcon.setVisibility(View.VISIBLE);
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.avatarIcon.setVisibility(View.GONE);
            }

        } else {
            Logger.logDebug("==phone ==null");

            // Logged-out state: the labels ask the user to log in, the default avatar is restored
            // and the tip row is hidden.
            binding.labelText.setText(getString(R.string.mg_login_account));
            binding.iconFive.setImageResource(R.drawable.avatar_circle);
            binding.valueText.setText(getString(R.string.mg_login_account_hint));

            binding.tipLayout.setVisibility(View.GONE);

            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.avatarIcon.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.iconEleven.setVisibility(View.VISIBLE);
            binding.frameIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("=====onResume======");
        updateUserInfo();
        // The redraw comes first so syncUserInfo reads the user just loaded; a server reply with
        // data then redraws again.
        syncUserInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.profile;
    }

    @Override
    public void setReady(){

        // Reloads SessionStore before onResume performs the first redraw.
        SessionStore.getInstance().refresh();

        AppUtils.getVersionCode(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment's own ViewModelStore, not shared with the host activity's
        // SplashViewModel.
        viewModel = new ViewModelProvider(this.getViewModelStore(),
                this.getDefaultViewModelProviderFactory()).get(SplashViewModel.class);
        // viewModel is assigned before the listeners are set and before onResume, which uses it
        // through syncUserInfo.
        setReady();
        initClickListeners();
    }
}
