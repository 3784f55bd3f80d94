/*
 * Shows the daily task list together with the user's remaining time. onViewCreated obtains the
 * TaskViewModel, builds the list and its click handling, loads the tasks through setReady and
 * registers a package broadcast receiver. The countdown is refreshed on every onResume and
 * whenever a NO_AD_COUNT_CHANGE event arrives. Tapping a task's state text dispatches on the task
 * type, and some types lead to claimReward, which reports completion, stores the returned user,
 * redraws the countdown and marks the row finished. The countdown is the user's date minus the
 * cached server time, clamped at zero and converted to seconds.
 */
package com.mg.chat.module.task;

import session.SessionStore;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Logger;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.adapter.DayAdapter;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.databinding.TextListBinding;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.module.web.activity.WebActivity;
import com.mg.base.AppUtils;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.AdUtil;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.utils.LinkUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment<TextListBinding> {

    private TaskViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.text_list;
    }

    /**
     * Starts empty so the adapter can be built before data arrives; setReady later replaces it
     * with the server's list.
     */
    private List<DayVO> dayList = new ArrayList<>();

    private DayAdapter adapter;

    /**
     * Assigned in refreshCountdown and read in observeServerTime, so observeServerTime relies on
     * refreshCountdown having stored a non-null user first.
     */
    private PhoneUser phoneUser;
    public static TaskListFragment newInstance() {
        return new TaskListFragment();
    }

    /**
     * The filter also accepts replaced and removed broadcasts, but only ACTION_PACKAGE_ADDED
     * redraws the list; other actions, a null intent and a not-yet-built adapter all return early.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (!TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, intent.getAction())) {
                return;
            }
            if (null == adapter) {
                return;
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Pairs with the registration done in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterPackageReceiver();
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and an IntentFilter with no data scheme
        // would not match them.
        filter.addDataScheme("package");
        requireActivity().registerReceiver(packageReceiver, filter);
    }

    private void unregisterPackageReceiver() {
        requireActivity().unregisterReceiver(packageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCountdown();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(TaskViewModel.class);
        setupList();
        // setReady uses both viewModel and adapter, so it must run after the two lines above.
        setReady();
        registerPackageReceiver();
    }

    public void setupList() {
        // This observer is bound to the fragment's own lifecycle, not the view lifecycle, and it
        // recomputes the countdown on every event.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, state -> {
            refreshCountdown();
        });
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        adapter = new DayAdapter(requireContext(), dayList);
        ((TextListBinding) binding).listView.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.f7f7f7)));
        ((TextListBinding) binding).listView.addItemDecoration(divider);
        ((TextListBinding) binding).listView.setAdapter(adapter);
        // Only taps on state_text are handled; the id check inside repeats that filter.
        adapter.addOnItemChildClickListener(R.id.state_text, new BaseQuickAdapter.OnItemChildClickListener<DayVO>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<DayVO, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.state_text) {
                    DayVO vo = adapter.getItem(position);
                    if (null == vo) {
                        return;
                    }
                    // A finished task only shows a toast and is never re-run or re-claimed.
                    if (vo.isFinished()) {
                        showToast(R.string.app_task_finished);
                        return;
                    }
                    String type = vo.getType();
                    // A String switch throws NullPointerException on a null type, so every task
                    // must carry a type. Unknown values fall through to the "not supported" toast.
                    switch (type) {
                        case "4":
                            Uri uri = Uri.parse(vo.getDownUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            break;
                        // For type 2, downUrl is treated as a package name. If the app is
                        // installed, the reward is claimed at once; the loading indicator shown
                        // first is dismissed in claimReward's observer.
                        case "2":
                            if (AppUtils.isPackageInstalled(requireContext(), vo.getDownUrl())) {
                                showLoading();
                                claimReward(position, vo);
                            } else {
                                downloadApp(position, vo);
                            }
                            break;
                        // The reward for type 3 is claimed only from the share listener's
                        // onResult, not here.
                        case "3":
                            shareTask(position, vo);
                            break;
                        // Types 4, 5, 6 and 7 open a page or store listing and never call
                        // claimReward.
                        case "6":
                            AppUtils.openMarketDetails(requireContext(), requireContext().getPackageName());
                            break;
                        case "5":
                            WebActivity.start(requireContext(), vo.getName(), vo.getDownUrl());
                            break;
                        case "7":
                            LinkUtils.open(requireContext(), vo.getDownUrl());
                            break;
                        default:
                            showToast(R.string.app_no_support);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The market page opened is the one for the package named in downUrl.
     */
    public void downloadApp(int position, DayVO vo) {
        AppUtils.openMarketDetails(requireContext(), vo.getDownUrl());
    }

    /**
     * Shares the store link as a web card offering QQ and WeChat as targets, with the share tip
     * text followed by the URL as the description.
     */
    public void shareTask(int position, DayVO vo) {
        String url = AppConstants.playStoreUrl;
        String shareContents = requireContext().getString(R.string.app_share_tips) + url;
        UMWeb web = new UMWeb(url);
        web.setTitle(requireContext().getString(R.string.app_install_now));
        web.setDescription(shareContents);
        new ShareAction(requireActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        // The share callback can arrive after the fragment has been detached, and
                        // requireContext would then throw IllegalStateException, so each callback
                        // bails out first.
                        if (!isAdded()) {
                            return;
                        }
                        showToast(requireContext().getString(R.string.app_share_done));
                        claimReward(position, vo);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (!isAdded()) {
                            return;
                        }
                        showToast(requireContext().getString(R.string.app_share_failed) + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (!isAdded()) {
                            return;
                        }
                        showToast(requireContext().getString(R.string.app_share_cancelled));
                    }
                }).open();
    }

    /**
     * Reports the task as done and observes the reply on the view lifecycle. On success it marks
     * the row finished whether or not a user came back. When a user is returned, it also stores
     * that user, redraws the countdown and posts payChangeAction. A 401 reply opens the login
     * screen.
     */
    @SuppressLint("SetTextI18n")
    public void claimReward(int position, DayVO vo) {
        viewModel.finishTask(vo).observe(getViewLifecycleOwner(), userLoginResultHttpResult -> {
            dismissLoading();
            if (userLoginResultHttpResult.isSuccess()) {
                Logger.logDebug("userLoginResultHttpResult.isSuccess():" + Process.myPid());
                UserLoginResult userLoginResult = userLoginResultHttpResult.getData();
                if (null == userLoginResult || null == userLoginResult.getUser()) {
                    if (!TextUtils.isEmpty(userLoginResultHttpResult.getTip())) {
                        showToast(userLoginResultHttpResult.getTip());
                    }
                } else {
                    showToast("成功增加翻译时间");
                    PhoneUser phoneUser1 = userLoginResult.getUser();
                    SessionStore.getInstance().saveUser(phoneUser1);
                    // For example, a user date of 1,700,000,090,000 minus a server time of
                    // 1,700,000,000,000 gives 90,000. That is clamped at zero, divided by 1000 as
                    // milliseconds, and passed to formatTime as 90 seconds. formatTime returns the
                    // title and subtitle texts.
                    long timeValue = phoneUser1.getDate() - AdUtil.getServerTime();
                    long remainingSeconds = timeValue < 0 ? 0 : timeValue;
                    String[] time = AccountUtils.formatTime(requireContext(), remainingSeconds / 1000);
                    ((TextListBinding) binding).titleText.setText(time[0]);
                    ((TextListBinding) binding).subtitleText.setText(time[1]);
                    LiveEventBus.get(AppConstants.payChangeAction, String.class).post("pay");
                }
                // The row is marked finished on any successful reply, even when no user was
                // returned and only a tip was shown.
                vo.setState(1);
                adapter.notifyItemChanged(position);
            } else {
                // A 401 here only shows the message and opens login, unlike setReady, which calls
                // logoutAndNavigateToLogin.
                if (userLoginResultHttpResult.getCode() == 401) {
                    showToast(userLoginResultHttpResult.getMessage());
                    LoginActivity.start(requireContext());
                    return;
                }
                showToast(userLoginResultHttpResult.getMessage());
            }
        });
    }

    /**
     * Fetches the server time and caches it through AdUtil.setServerTime, then draws the countdown
     * from phoneUser. A failed fetch blanks both labels instead of showing a stale value.
     */
    public void observeServerTime() {
        AdUtil.loadServerTime().observe(getViewLifecycleOwner(), aLong -> {
            if (aLong.isSuccess()) {
                AdUtil.setServerTime(aLong.getData());
                long timeValue = phoneUser.getDate() - AdUtil.getServerTime();
                long remainingSeconds = timeValue < 0 ? 0 : timeValue;
                String[] time = AccountUtils.formatTime(requireContext(), remainingSeconds / 1000);
                ((TextListBinding) binding).titleText.setText(time[0]);
                ((TextListBinding) binding).subtitleText.setText(time[1]);
            } else {
                ((TextListBinding) binding).titleText.setText("");
                ((TextListBinding) binding).subtitleText.setText("");
            }
        });
    }

    /**
     * A missing session user is treated as fatal for this screen: it shows a toast and closes the
     * activity. When the server time is already synced, the countdown is computed from the cached
     * value without a request; otherwise it is fetched first.
     */
    public void refreshCountdown() {
        phoneUser = SessionStore.getInstance().getCurrentUser();
        if (null == phoneUser) {
            showToast(R.string.app_client_exception);
            requireActivity().finish();
            return;
        }
        if (AdUtil.getSyncState()) {
            long timeValue = phoneUser.getDate() - AdUtil.getServerTime();
            long remainingSeconds = timeValue < 0 ? 0 : timeValue;
            String[] time = AccountUtils.formatTime(requireContext(), remainingSeconds / 1000);
            ((TextListBinding) binding).titleText.setText(time[0]);
            ((TextListBinding) binding).subtitleText.setText(time[1]);
            Logger.logDebug("mPhoneUser != null ServerUtil.getSyncState():" + time);
            return;
        }
        Logger.logDebug("mPhoneUser != null loadServerTime");
        observeServerTime();
    }

    @Override
    public void setReady() {
        super.setReady();
        // On success the fetched list replaces dayList and is submitted to the adapter, followed
        // by a full redraw. A 401 logs the user out and sends them to login; any other failure
        // only shows the message.
        viewModel.loadDayList().observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccess()) {
                dayList = result.getData();
                adapter.submitList(dayList);
                adapter.notifyDataSetChanged();
            } else {
                if (result.getCode() == 401) {
                    logoutAndNavigateToLogin(result.getMessage());
                    return;
                }
                showToast(result.getMessage());
            }
        });
    }
}
