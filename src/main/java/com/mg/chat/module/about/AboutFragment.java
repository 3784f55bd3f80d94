/*
 * Shows the about page: three panels are wired to open web pages or a notice, the caption shows
 * the version text, and setReady is called once the listeners are bound.
 */
package com.mg.chat.module.about;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.base.AppUtils;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.FourPanelBinding;
import com.mg.chat.module.web.activity.WebActivity;
import com.mg.chat.utils.AccountUtils;
import com.mg.chat.utils.AppConstants;

public class AboutFragment extends BaseFragment<FourPanelBinding> {
    public static AboutFragment newInstance() {
        return new AboutFragment(); 
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        setReady();
    }

    public void bindClickListeners() {

        // 客服网页
        binding.topRightPanel.setOnClickListener(v -> {
            // The support page opens only when AppUtils.isChinaSim is true; otherwise AccountUtils
            // shows its not-available notice.
            if (AppUtils.isChinaSim(requireContext()))
                WebActivity.start(requireContext(), requireContext().getString(R.string.go_exit), "https://work.weixin.qq.com/kfid/YOUR_KF_ID");
            else
                AccountUtils.showNotAvailable(requireContext());
        });

        // Both bottom panels open WebActivity with a title string and a URL constant from
        // AppConstants.
        binding.bottomRightPanel.setOnClickListener(v -> WebActivity.start(getContext(), getString(R.string.go_mine_payagree), AppConstants.payAgreeUrl));
        binding.bottomLeftPanel.setOnClickListener(v -> WebActivity.start(getContext(), getString(R.string.go_mine_payPrivacy), AppConstants.payPrivacyUrl));

        binding.captionText.setText(AccountUtils.getVersionText(requireContext()));
    }
}
