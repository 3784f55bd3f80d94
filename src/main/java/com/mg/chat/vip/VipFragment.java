/*
 * The membership purchase screen. It loads PayVO plans into a horizontal list, remembers the
 * tapped plan as selectedPay, and opens PayBottomSheet from the buy button. The chosen option
 * leads either to WeChat, where server order fields go into a PayReq sent through IWXAPI, or to
 * Alipay, where PayTask runs on a worker thread and its result map is posted back to payHandler.
 * An Alipay success posts payChangeAction on LiveEventBus. This fragment observes that event to
 * re-sync the user from the server and redraw the header in updateUserUi. Setup runs in
 * onActivityCreated in a fixed order, and onResume redraws the header each time.
 */
package com.mg.chat.vip;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.adapter.PaySelectAdapter;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.data.req.PayListReq;
import com.mg.chat.data.req.PayParamerReq;
import com.mg.chat.data.result.PayResult;
import com.mg.chat.data.result.PayWxResult;
import com.mg.chat.databinding.ContactItemBinding;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.module.web.activity.WebActivity;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.utils.ImageLoader;
import com.mg.chat.vo.PayVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import session.SessionStore;

public class VipFragment extends BaseFragment<ContactItemBinding> {
    /**
     * Created in initWxApi. sendWxPayRequest and wxReceiver both use it, so they assume
     * onActivityCreated has already run.
     */
    private IWXAPI wxApi;
    /**
     * Message code sent by the Alipay worker thread and matched in payHandler.
     */
    private static final int PAY_MSG_WHAT = 1;
    /**
     * Used both to create the WeChat API and to register the app with it, here and again in
     * wxReceiver.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The adapter is built with this initial empty list, and setReady replaces it with the server
     * list.
     */
    private List<PayVO> payList = new ArrayList<>();

    public static VipFragment newInstance() {
        VipFragment fragment = new VipFragment();
        return fragment;
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(requireActivity(), WX_APP_ID, true);
        // Registers the app now, and the receiver below registers it again whenever WeChat
        // broadcasts its refresh action.
        wxApi.registerApp(WX_APP_ID);
        // From API 26 the flags overload is used with RECEIVER_EXPORTED, so a broadcast sent by
        // another app still reaches wxReceiver. Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 26) {
            requireActivity().registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                    Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }


    private PaySelectAdapter payAdapter;

    public void observeEvents() {
        // Both observers are tied to the fragment lifecycle, not the view lifecycle.
        // payChangeAction, which payHandler posts on Alipay success, triggers a server re-sync.
        // NO_AD_COUNT_CHANGE only redraws from the stored session.
        LiveEventBus.get(AppConstants.payChangeAction, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                syncUser();
            }
        });
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateUserUi();
            }
        });
    }

    public void setupPayList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int itemSpace = requireContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        // The usable width is the screen width minus two dp_19 margins and six dp_10 gaps. For
        // example, with a 1080 px screen, dp_19 at 57 px and dp_10 at 30 px, that gives 1080 - 114
        // - 180 = 786.
        int recyclerWidth = ScreenUtils
                .getScreenWidth(requireContext()) - requireContext().getResources().getDimensionPixelSize(R.dimen.dp_19) * 2 - itemSpace * 6;
        // itemSpace is reused to hold a quarter of that width, and that value is what the adapter
        // receives. Integer division drops the remainder, so 786 gives 196.
        itemSpace = recyclerWidth / 4;
        Logger.logDebug(recyclerWidth + "\t" + itemSpace);
        payAdapter = new PaySelectAdapter(requireActivity(), payList, itemSpace);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(payAdapter);
        // Tapping an item marks it selected, stores it as selectedPay for the buy button and puts
        // its formatted price on the button label. extraLayout is shown only when the item's code
        // is "yes". notifyDataSetChanged then rebinds every item against the new selected
        // position.
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                Logger.logDebug("===onItemClick==设置：" + position);
                payAdapter.setSelectedPosition(position);
                selectedPay = (PayVO) baseQuickAdapter.getItem(position);
                binding.nameView.setText("立即购买(" + AppUtils.formatTenThousands(selectedPay.getPrice()) + "元)");
                if ("yes".equals(selectedPay.getCode())) {
                    binding.extraLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.extraLayout.setVisibility(View.GONE);
                }
                payAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setupClickListeners() {
        // extraLayout opens a fixed web page. nameView is the buy button; it passes selectedPay,
        // which stays null until the list loads or an item is tapped, and showPayDialog ignores
        // null.
        binding.extraLayout.setOnClickListener(v -> {
            WebActivity.start(requireContext(), null, "https://www.vip-service.example/hi/index.html");
        });
        binding.nameView.setOnClickListener(v -> {
            showPayDialog(selectedPay);
        });
    }

    public void setupAgreementText() {
        String text = "开通即表示接受《会员服务协议》";
        SpannableStringBuilder agreement = new SpannableStringBuilder(text);
        // start 8 and end 14 are character offsets into text, covering the six characters between
        // the title brackets. If the text changes, both must be recomputed, or the colour and link
        // land on the wrong characters.
        int start = 8;
        int end = 14;

        agreement.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_E888FF)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(requireContext(), null, "https://www.vip-service.example/hi/privacy-policy.html");

            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan never receives taps, and the text only
        // shows the colour.
        binding.timeView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.timeView.setText(agreement);
    }

    private PayBottomSheet payDialog;

    public void showPayDialog(PayVO payVO) {
        if (payVO == null) {
            return;
        }
        // Dismisses any earlier sheet first, so at most one sheet is open at a time.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        payDialog = new PayBottomSheet(requireActivity(), R.style.FullSheetDialogStyle, payVO, new PayBottomSheet.OnPayListener() {
            @Override
            public void onPay(PayVO payVO, boolean isWeChat) {
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
                showLoading(true, "创建订单中...");
                if (isWeChat) {
                    payWithWeChat(payVO);
                } else {
                    payWithAlipay(payVO);
                }
            }
        });
        payDialog.show();
    }

    /**
     * 微信支付
     */
    public void payWithWeChat(PayVO payVO) {
        PayParamerReq paperReq = new PayParamerReq();
        paperReq.setProdId(payVO.getProdId());
        // Each call observes a new LiveData from payWx with the view lifecycle owner, and loading
        // is dismissed on any result. A success with null data does nothing more.
        viewModel.payWx(paperReq).observe(getViewLifecycleOwner(), new Observer<HttpResult<PayWxResult>>() {
            @Override
            public void onChanged(HttpResult<PayWxResult> result) {
                dismissLoading();
                if (result.isSuccess()) {
                    PayWxResult wxPayResult = result.getData();
                    if (wxPayResult != null) {
                        sendWxPayRequest(wxPayResult);
                    }
                } else {
                    // A 401 code clears the stored session and opens LoginActivity. Any other
                    // failure only toasts the server message. The same handling appears in
                    // payWithAlipay and setReady.
                    if (result.getCode() == 401) {
                        showToast(result.getMessage());
                        SessionStore.getInstance().clearSession();
                        LoginActivity.start(requireActivity());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 支付宝
     */
    public void payWithAlipay(PayVO payVO) {
        PayParamerReq paperReq = new PayParamerReq();
        paperReq.setProdId(payVO.getProdId());
        viewModel.payStatus(paperReq).observe(getViewLifecycleOwner(), new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                dismissLoading();
                if (result.isSuccess()) {
                    // On success the data is the order string that PayTask.payV2 consumes.
                    String paymentOrder = result.getData();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {

                            // payV2 blocks until the Alipay flow ends, so it runs on a new Thread.
                            // The result map reaches the UI only through payHandler.
                            PayTask alipay = new PayTask(requireActivity());
                            Map<String, String> result = alipay.payV2(paymentOrder, true);
                            Message msg = new Message();
                            msg.what = PAY_MSG_WHAT;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    if (result.getCode() == 401) {
                        SessionStore.getInstance().clearSession();
                        showToast(result.getMessage());
                        LoginActivity.start(requireActivity());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 同步用户数据
     */
    public void syncUser() {
        // Returns until updateUserUi has set phoneUser, which onResume does. Otherwise it fetches
        // the login record, saves it into SessionStore and redraws the header. Failed fetches are
        // ignored.
        if (phoneUser == null) {
            return;
        }
        viewModel.fetchUserLogin().observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                Logger.logDebug("同步---");
                SessionStore.getInstance().saveLoginResult(result.getData());
                updateUserUi();
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_MSG_WHAT:
                    // The cast holds because only the Alipay worker thread sends this code, and it
                    // always attaches the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        Logger.logDebug("支付成功：" + payResult);
                        showToast("支付成功");
                        // Posting this event makes observeEvents call syncUser, so the header
                        // picks up the new membership.
                        LiveEventBus
                                .get(AppConstants.payChangeAction, String.class)
                                .post("pay");
                    } else {
                        // 支付失败
                        Logger.logDebug("支付失败");
                        // On failure, both the toast and the log show getResult().
                        showToast("支付失败:" + payResult.getResult());
                        Logger.logDebug(" payResult.getResult():" + payResult.getResult());
                    }
                    break;
            }
        }
    };


    /**
     * 用下单接口返回的参数调起微信支付
     *
     * @param result 微信下单结果
     */
    public void sendWxPayRequest(PayWxResult result) {
        PayReq request = new PayReq();
        // Copies the server order fields one to one into a PayReq. timeStamp is converted to a
        // String by concatenation.
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = result.getPackageValue();
        request.nonceStr = result.getNoncestr();
        request.timeStamp = result.getTimestamp() + "";
        request.sign = result.getSign();
        wxApi.sendReq(request);
    }


    /**
     * Set from the session user on each header refresh.
     */
    private long lastUserDate;
    // 刷新用户信息显示
    public void updateUserUi() {
        // With no current user, it shows a not-logged-in toast and finishes the activity. Because
        // onResume calls this method, the check runs every time the screen returns to the
        // foreground.
        phoneUser = SessionStore.getInstance().getCurrentUser();
        if (phoneUser != null) {
            lastUserDate = phoneUser.getDate();
            /** 设置昵称*/
            if (!TextUtils.isEmpty(phoneUser.getNickName())) {
                binding.badgeView.setText(phoneUser.getNickName());
            } else {
                // Falls back to the device brand and model when the nickname is empty.
                binding.badgeView.setText(Build.BRAND + " " + Build.MODEL);
            }
            Logger.logDebug("mPhoneUser.getIconurl():" + phoneUser.getIconurl());
            if (!TextUtils.isEmpty(phoneUser.getIconurl())) {
                ImageLoader.loadImage(requireContext(), phoneUser.getIconurl(), binding.avatarView);
            }
            // When isExpire() is false, the no_set_sign text set here is replaced below by
            // string_unlimit_time.
            binding.countView.setText(phoneUser.isExpire() ? AppUtils.formatDateTime(phoneUser.getDate()) : getString(R.string.no_set_sign));
            //设置是否vip

            if (phoneUser.isExpire()) {
                // When isExpire() is true, an end drawable is added to the name, iconImage is
                // hidden and arrowImage is shown.
                binding.badgeView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131689577), null);
                binding.iconImage.setVisibility(View.GONE);
                binding.arrowImage.setVisibility(View.VISIBLE);
            } else {
                // Clears the end drawable that an earlier refresh may have set.
                binding.badgeView.setCompoundDrawables(null, null, null, null);
                binding.countView.setText(getString(R.string.string_unlimit_time));
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.arrowImage.setVisibility(View.GONE);
            }
        } else {
            showToast(R.string.not_login);
            requireActivity().finish();
        }
    }

    /**
     * 微信刷新广播，重新注册应用
     */
    public BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        // Re-registers the app id each time WeChat sends its refresh broadcast. It depends on
        // wxApi created in initWxApi, which also registers this receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logDebug("注册微信、。。");
            wxApi.registerApp(VipFragment.WX_APP_ID);
        }
    };

    private PhoneUser phoneUser;
    private PayVO selectedPay;
    /**
     * Created in onActivityCreated. Every network call goes through it, so none may run before
     * then.
     */
    private SplashViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_item;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. viewModel must exist before setReady uses it, and setupPayList must
        // create payAdapter before setReady's callback calls submitList. initWxApi registers the
        // receiver that onDestroyView removes.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SplashViewModel.class);
        /**微信支付*/
        initWxApi();
        setupPayList();
        setReady();
        setupClickListeners();
        observeEvents();
        setupAgreementText();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initWxApi.
        requireActivity().unregisterReceiver(wxReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the header from the stored session, which also sets phoneUser for syncUser.
        updateUserUi();
    }

    @Override
    public void setReady() {
        super.setReady();
        // Requests the plan list with an empty PayListReq, and a null result is ignored. On
        // success the list replaces payList and the spinner hides. The first plan becomes
        // selectedPay, with the same label and extraLayout rule a tap would apply. An empty or
        // null list leaves selectedPay null, so the buy button does nothing.
        viewModel.getPayList(new PayListReq()).observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                payList = result.getData();
                payAdapter.submitList(payList);
                payAdapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
                if (payList != null && payList.size() > 0) {
                    selectedPay = payList.get(0);
                    binding.nameView.setText("立即购买(" + AppUtils.formatTenThousands(selectedPay.getPrice()) + "元)");
                    if ("yes".equals(selectedPay.getCode())) {
                        binding.extraLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.extraLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (result.getCode() == 401) {
                    SessionStore.getInstance().clearSession();
                    showToast(result.getMessage());
                    LoginActivity.start(requireActivity());
                } else {
                    showToast(result.getMessage());
                }
            }

        });
    }
}
