/*
 * Signs the user in through QQ or WEIXIN. A button tap works only while the agreement box is
 * checked; it shows a loading dialog and asks UMShareAPI for the platform's user info.
 * authListener receives the reply and passes a reply that has an openid to loginThirdParty.
 * loginThirdParty sends it to the server through SplashViewModel and, on success, saves the login
 * result in SessionStore and closes the screen. The failure, error and cancel paths all dismiss
 * the shared loading dialog held in loadingDialog3, and all but cancel show a toast. Two
 * underlined texts open the privacy policy and the user agreement in WebActivity.
 */
package com.mg.chat.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mg.base.Logger;
import com.mg.base.http.http.HttpResult;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.base.BaseActivity;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.databinding.ConversationSettingsBinding;
import com.mg.chat.dialog.TextDialog;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.module.web.activity.WebActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import session.SessionStore;

import java.util.Map;

public class LoginActivity extends BaseActivity<ConversationSettingsBinding> {

    private TextDialog loadingDialog3;
    private SplashViewModel viewModel;

    /**
     * Shared by both login buttons; the platform argument of each callback tells QQ apart from
     * WEIXIN.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * 空实现
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only openid is required; unionid, name and iconurl may be absent and are then passed
            // on as null.
            String openId = data.get("openid");//用户的标示
            String unionId = data.get("unionid");
            String accessToken = data.get("accessToken");
            String name = data.get("name");
            String iconUrl = data.get("iconurl");
            // Without an openid the server cannot be asked, so the dialog closes and a source
            // error toast is shown instead.
            if (TextUtils.isEmpty(openId)) {
                dismissLoading2();
                showToast(BasicApp.getInstance().getString(R.string.mg_source_error));
                return;
            }

            // Any platform other than QQ is sent as "wx"; the buttons only request QQ and WEIXIN,
            // so those two flags are what the server receives.
            loginThirdParty(unionId, openId, platform == SHARE_MEDIA.QQ ? "qq" : "wx", iconUrl, name);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            throwable.printStackTrace();
            Logger.logDebug("onError");
            dismissLoading2();
            // If the platform client is missing, a hint names the app through mg_qq_number for QQ
            // or mg_wechat for any other platform; with the client installed, the throwable's own
            // message is shown.
            if (!UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, platform)) {
                String appName = (platform == SHARE_MEDIA.QQ) ? BasicApp.getInstance().getString(R.string.mg_qq_number) : BasicApp.getInstance().getString(R.string.mg_wechat);
                showToast(String.format(BasicApp.getInstance().getString(R.string.mg_third_app_install_hint), appName));
            } else {
                showToast(throwable.getMessage());
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancel only closes the dialog, so the user can tap a button again.
            dismissLoading2();
            Logger.logDebug("onCancel");
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.conversation_settings;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context such as
     * the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Any dialog already present is dismissed and replaced, so repeated taps never stack two
     * dialogs and the field holds the one on screen.
     */
    public void showLoading2() {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
            loadingDialog3 = null;
        }

        if (loadingDialog3 == null) {
            loadingDialog3 = new TextDialog(LoginActivity.this, true);
            loadingDialog3.setMessageText("登录中...");
        }
        loadingDialog3.show();
    }

    /**
     * Only dismisses; the field keeps the dialog until showLoading2 replaces it on its next call.
     */
    public void dismissLoading2() {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social SDK receives every activity result so it can deliver the platform's
        // authorization reply to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(binding.toolbar, null);

        // Scoped to this activity's own ViewModelStore, so this SplashViewModel instance lives
        // only as long as the login screen.
        viewModel = new ViewModelProvider(this.getViewModelStore(),
                this.getDefaultViewModelProviderFactory()).get(SplashViewModel.class);

        binding.wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox gates both buttons; while it is unchecked nothing is
                // requested and no dialog appears.
                if (!binding.selectCheckBox.isChecked()) {
                    showToast("请勾选同意用户协议");
                } else {
                    showLoading2();
                    UMShareAPI.get(getApplicationContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        });


        binding.qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.selectCheckBox.isChecked()) {
                    showToast("请勾选同意用户协议");
                } else {
                    showLoading2();
                    UMShareAPI.get(getApplicationContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                }
            }
        });

        binding.nameText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getApplicationContext(), getString(R.string.mg_privacy_policy), "https://www.app-host.example/hi/sp_pay_privacy.html");
            }
        });

        binding.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.titleText.getPaint().setAntiAlias(true);//抗锯齿

        binding.countText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getApplicationContext(), getString(R.string.mg_user_agreement), "https://www.app-host.example/hi/sp_pay_agree.html");
            }
        });
    }


    /**
     * @desc 三方登录服务器登录
     */
    public void loginThirdParty(String unionId, String openId, String flag, String iconUrl, String nickName) {
        // Parameters arrive as (unionId, openId, flag, iconUrl, nickName) but loginThird takes
        // (flag, openId, unionId, nickName, iconUrl); keep this mapping when changing either
        // signature. The observer is bound to this activity's lifecycle.
        viewModel.loginThird(flag, openId, unionId, nickName, iconUrl).observe(this, new Observer<HttpResult<UserLoginResult>>() {
            @Override
            public void onChanged(HttpResult<UserLoginResult> result) {
                // A success that carries null data is handled like a failure: the dialog closes
                // and the server message is shown.
                if (result.isSuccess() && result.getData() != null) {
                    UserLoginResult data = result.getData();
                    SessionStore.getInstance().saveLoginResult(data);
                    finishWithSuccess();
                } else {
                    dismissLoading2();
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it does not stay attached to a destroyed activity.
        dismissLoading2();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow finishes the screen; super is still called for every item.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Used by loginThirdParty after the result is saved in SessionStore; the dialog is closed
     * before the toast and finish.
     */
    public void finishWithSuccess() {
        dismissLoading2();
        showToast(BasicApp.getInstance().getString(R.string.mg_login_success));
        finish();
    }
}
