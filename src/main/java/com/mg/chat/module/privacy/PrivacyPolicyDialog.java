/*
 * A privacy policy dialog that works like the confirm dialog but also turns two fixed stretches of
 * the policy text into blue, tappable links. Each link opens a page in WebActivity. onCreate
 * inflates the layout, applies the links and then wires the agree and disagree buttons to optional
 * callbacks that are read at click time. resizeLayout sizes the content to 90% of the screen width
 * and 60% of its height, and it must run after onCreate because it reads the binding.
 */
package com.mg.chat.module.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.ScreenUtils;
import com.mg.chat.R;
import com.mg.chat.databinding.PolicyBinding;
import com.mg.chat.module.web.activity.WebActivity;

public class PrivacyPolicyDialog extends Dialog {

    private Context context;

    public PrivacyPolicyDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private PolicyListener agreeListener;

    public void setAgreeListener(PolicyListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * Colours and links two hard-coded character ranges of the policy string, [51, 57) and [58,
     * 69), which are 6 and 11 characters long because the end offset is exclusive. The offsets
     * depend on the exact wording of the string resource. The text must be at least 69 characters
     * long, or setSpan throws IndexOutOfBoundsException. Character 57 between the two links stays
     * plain.
     */
    public void applyPolicyLinks() {
        String policyText = context.getString(R.string.policy_contents);

        SpannableStringBuilder builder = new SpannableStringBuilder(policyText);

        // This colour span covers only the first range; the second range gets its own
        // ForegroundColorSpan below.
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right at either edge of the range from
        // being absorbed into the span.
        builder.setSpan(privacySpan, 51, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the first link's page, using a string resource as the page title.
                WebActivity.start(context, context.getString(R.string.post_mail),
                        "https://www.app-host.example/hi/sp_pay_privacy.html");
            }
        }, 51, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, context.getString(R.string.app_usre_service),
                        "https://www.app-host.example/hi/sp_pay_agree.html");
            }
        }, 58, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span object can only cover one range, so the second link needs its own
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 58, 69,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick methods;
        // without it the coloured ranges look like links but do nothing.
        binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyText.setText(builder);
    }

    /**
     * Unlike the confirm dialog, this sizes both dimensions. On a 1080 x 2400 screen the content
     * becomes (int) (1080 * 0.9) = 972 wide and (int) (2400 * 0.6) = 1440 tall.
     */
    public void resizeLayout() {
        if (context == null) {
            return;
        }
        ViewGroup.LayoutParams params = binding.contentLayout.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.6);
        binding.contentLayout.setLayoutParams(params);
    }

    private PolicyListener disagreeListener;

    public void setDisagreeListener(PolicyListener disagreeListener) {
        this.disagreeListener = disagreeListener;
    }

    private PolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.policy, null, false);
        setContentView(binding.getRoot());
        // The links are applied only after binding is assigned above; calling applyPolicyLinks any
        // earlier would dereference a null binding.
        applyPolicyLinks();
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered a click does nothing, and the dialog stays open.
                if (null == agreeListener) {
                    return;
                }
                agreeListener.onConfirm();
            }
        });
        binding.disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == disagreeListener) {
                    return;
                }
                disagreeListener.onConfirm();
            }
        });
    }

    public interface PolicyListener {
        void onConfirm();
    }
}
