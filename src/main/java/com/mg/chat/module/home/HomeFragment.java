/*
 * Drives the home screen: it shows the stored source and target languages, the translate type, the
 * mode text and the capture state, and turns taps into navigation, dialogs or starting and
 * stopping capture. Nearly all state lives in MmkvCache preferences rather than in fields, so each
 * update method reads the keys again and rewrites its view. onResume runs them all, and
 * LiveEventBus events rerun the ones a change made elsewhere affects. The mode preference splits
 * behavior: mode one works with translate languages, the other mode works with OCR languages and
 * can show a one-time guide.
 */
package com.mg.chat.module.home;

import session.SessionStore;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsEvents;
import com.mg.base.AppUtils;
import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.MmkvCache;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.ChatRowBinding;
import com.mg.chat.dialog.ActionDialog;
import com.mg.chat.dialog.ChoiceDialog;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.dialog.OptionDialog;
import com.mg.chat.dialog.PermissionDialog;
import com.mg.chat.dialog.TranslateTypeDialog;
import com.mg.chat.module.help.HelpActivity;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.utils.PreferenceStore;
import com.mg.chat.vip.VipActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.permission.AccessibilityPermissionActivity;
import com.mg.translation.permission.FloatPermissionActivity;
import com.mg.translation.service.TextRecognizeService;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.CaptureStopper;
import com.mg.translation.utils.ServiceUtils;
import com.mg.translation.utils.TranslateUtils;

/**
 * 首页 Fragment
 * 展示用户信息、权限状态、翻译设置等
 */
public class HomeFragment extends BaseFragment<ChatRowBinding> {

    /**
     * Handler on the main looper; onDestroy clears all of its pending callbacks and messages.
     */
    private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    private OptionDialog languageDialog;
    public ActionDialog guideDialog;
    /**
     * Read from SessionStore again on each action-icon tap rather than cached when the fragment is
     * created.
     */
    private PhoneUser currentUser;
    /**
     * Kept so its granted listener can dismiss it and so onResume can call refreshState on it
     * while it is showing.
     */
    private PermissionDialog overlayDialog;
    private TranslateTypeDialog vipDialog;
    private ChoiceDialog infoDialog;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_row;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Done here rather than in onCreate because both calls need the binding, and the observers
        // need the view lifecycle owner.
        setupClickListeners();
        observeEvents();
    }

    /**
     * Observers are bound to the view lifecycle and are removed when the view is destroyed.
     * Payloads are ignored; every event just makes the screen read the stored preferences
     * again.
     */
    public void observeEvents() {
        // A mode switch changes which language list and which labels apply, so the status, style
        // text and source language are all refreshed.
        LiveEventBus.get(AppConstants.modeValueChangeAction, Integer.class).observe(getViewLifecycleOwner(), integer -> {
            updateStatusText();
            updateServiceText();
            updateSourceLanguage();
        });
        LiveEventBus.get(AppConstants.styleValueChangeAction, Integer.class).observe(getViewLifecycleOwner(), integer -> {
            updateServiceText();
        });
        LiveEventBus.get(AppConstants.floatViewStateChangeAction, Boolean.class).observe(getViewLifecycleOwner(), hasPermission -> {
            updatePermissionIcon();
        });
        // This key comes from the translation module's AppConstants, not from this app's
        // AppConstants.
        LiveEventBus.get(com.mg.translation.utils.AppConstants.sourceValueChange, String.class).observe(getViewLifecycleOwner(), hasPermission -> {
            updateSourceLanguage();
        });
        // The target and translate-type keys are plain string literals, so a sender must post
        // under exactly the same text.
        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).observe(getViewLifecycleOwner(), hasPermission -> {
            updateTargetLanguage();
        });
        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).observe(getViewLifecycleOwner(), hasPermission -> {
            updateTranslateType();
        });
    }

    public void updateStatusText() {
        // Returns early when the fragment is not attached, since requireContext would throw.
        if (!isAdded()) return;
        int mode = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE_ONE);
        // Mode one shows the idle subtitle; any other mode value shows the start label.
        if (mode == Defaults.DEFAULT_MODE_ONE) {
            binding.chatText.setText(requireContext().getString(R.string.subtitle_idle));
        } else {
            binding.chatText.setText(requireContext().getString(R.string.start_label));
        }
    }

    /**
     * Mode one picks the label by style index: 0 gives standard, 1 gives gaming, and any other
     * index gives minimal. In any other mode the game style gives style1 for 0 and style2 for any
     * other value.
     */
    public void updateServiceText() {
        int mode = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE_ONE);
        if (mode == Defaults.DEFAULT_MODE_ONE) {
            int style = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.STYLE_PREF_KEY, Defaults.DEFAULT_STYLE_INDEX_0);

            if (style == Defaults.DEFAULT_STYLE_INDEX_0) {
                binding.historyText.setText(requireContext().getString(R.string.style_standard));
            } else if (style == Defaults.DEFAULT_STYLE_INDEX_1) {
                binding.historyText.setText(requireContext().getString(R.string.style_gaming));
            } else {
                binding.historyText.setText(requireContext().getString(R.string.style_minimal));
            }
        } else {
            int gameStyle = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.GAME_STYLE_PREF_KEY, 0);

            if (gameStyle == 0) {
                binding.historyText.setText(requireContext().getString(R.string.game_style1));
            } else {
                binding.historyText.setText(requireContext().getString(R.string.game_style2));
            }
        }
    }


    /**
     * Rereads every preference-backed label. Source runs first because it may rewrite the stored
     * source code, and in the OCR mode it may open the guide. The permission icon is updated
     * separately.
     */
    public void refreshAll() {
        updateSourceLanguage();
        updateTargetLanguage();
        updateStatusText();
        updateTranslateType();
        updateServiceText();
    }

    public void setupClickListeners() {
        // Checks run in order: no user opens login, a user who is not VIP gets the VIP dialog, and only
        // then is capture toggled.
        binding.actionIcon.setOnClickListener(v -> {
            // Read at tap time, so a login finished on another screen counts without recreating
            // the fragment.
            currentUser = SessionStore.getInstance().getCurrentUser();
            if (currentUser == null) {
                Intent intent = new Intent(requireContext(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            if (!TranslateUtils.isVipUser(requireContext())) {
                showVipDialog();
                return;
            }
            // A running capture is stopped. Otherwise the overlay permission decides between the
            // explanation dialog and starting capture directly.
            if (CaptureStopper.isCapturing(requireContext())) {
                CaptureStopper.stopCapture(requireContext());
            } else {
                if (!AppUtils.canDrawOverlay(requireContext())) {
                    showFloatPermissionDialog();
                } else {
                    startFloatView(true);
                }
            }

        });

        binding.actionRow.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), AccessibilityPermissionActivity.class));
        });

        // Both the bottom bar and the center section call openLanguageSelect with 0; the flag is
        // true here and false for the center section.
        binding.bottomBar.setOnClickListener(v -> openLanguageSelect(0, true));
        binding.secondaryButton.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), VipActivity.class);
            // Only this VIP launch adds FLAG_ACTIVITY_NEW_TASK; the upgrade prompt opens the same
            // activity without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        binding.primaryButton.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), HelpActivity.class));
        });
        binding.centerSection.setOnClickListener(v -> openLanguageSelect(0, false));
        binding.chatTextLayout.setOnClickListener(v -> {
            showInfoDialog();
        });
        binding.bottomSection.setOnClickListener(v -> {
            showLanguageDialog();
        });
        binding.footerSection.setOnClickListener(v -> showVipDialog2());


        // Swaps source and target. Mode one swaps the two stored codes without checks, for example
        // source "en" and target "ja" become "ja" and "en", and records the new source in history
        // with true and the new target with false. The other mode checks each code against the
        // list it will join first, because there the source is an OCR language and the target a
        // translate language.
        binding.trailingIcon.setOnClickListener(v -> {
            int mode = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE_ONE);
            if (mode == Defaults.DEFAULT_MODE_ONE) {
                String sourceCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("source_country_language", null);
                String targetCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("translate_country_language", null);
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("source_country_language", targetCode);
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("translate_country_language", sourceCode);
                PreferenceStore.getInstance(requireContext()).addToHistory(targetCode, true);
                PreferenceStore.getInstance(requireContext()).addToHistory(sourceCode, false);
            } else {
                // Here sourceCode holds the current target, which becomes the new source, so it
                // must exist in the OCR list.
                String sourceCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("translate_country_language", null);
                LanguageVO sourceOcrLanguageVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(sourceCode);

                int sourceOcrLanguageIndex = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguageIndex(sourceCode, false);
                // A miss stops the swap and leaves both codes unchanged; the toast appears only
                // when the language and type lookups both find an entry.
                if (sourceOcrLanguageIndex == -1) {
                    int ocrType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("ocr_type", 2);
                    if (sourceOcrLanguageVO != null && TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrTypeOrFirst(ocrType) != null) {
                        showToast(requireContext().getString(R.string.language_not_support_ocr_and_translate) + " " + requireContext().getString(sourceOcrLanguageVO.getIconRes()) + "," + requireContext().getString(R.string.change_both_ocr_and_target_language));
                    }
                    return;
                }

                // Likewise the current source becomes the target and must exist in the translate
                // list; an index of -1 ends the swap. The toast needs both the OCR entry for the
                // code and a translate type entry for the stored flag.
                String targetCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("source_country_language", null);
                LanguageVO targetOcrLanguageVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getOcrLanguage(targetCode);
                int targetTranslateLanguageIndex = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguageIndex(targetCode, false);
                if (targetTranslateLanguageIndex == -1) {
                    int translateType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);
                    TranslateTypeVO translateTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(translateType);
                    if (targetOcrLanguageVO != null && translateTypeVO != null) {
                        showToast(requireContext().getString(R.string.translation_not_support_ocr_and_translate) + " " + requireContext().getString(targetOcrLanguageVO.getIconRes()) + "," + requireContext().getString(R.string.change_translate_type_or_language));
                    }
                    return;
                }
                // Both codes are written only after both checks pass, so the swap happens in full
                // or not at all.
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("source_country_language", sourceCode);
                MmkvCache.getInstance(requireContext().getApplicationContext()).putString("translate_country_language", targetCode);
                PreferenceStore.getInstance(requireContext()).addToHistory(sourceCode, true);
                PreferenceStore.getInstance(requireContext()).addToHistory(targetCode, false);
            }
            // The labels refresh after either branch. The early returns skip this, because nothing
            // was stored.
            updateSourceLanguage();
            updateTargetLanguage();
        });

    }

    /**
     * Shows the source name from the list the mode uses. The lookup with false is tried first. If
     * it finds nothing, the lookup with true is tried, and the code it returns is stored back,
     * replacing the stored code. If both find nothing, the label keeps its old text.
     */
    public void updateSourceLanguage() {
        String sourceCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("source_country_language", null);
        int mode = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE_ONE);
        if (mode == Defaults.DEFAULT_MODE_ONE) {
            LanguageVO translateLanguageVO = TranslationManager.getInstance(requireContext().getApplicationContext()).findTranslateLanguage(sourceCode, false);
            if (translateLanguageVO != null) {
                binding.linkText.setText(requireContext().getString(translateLanguageVO.getIconRes()));
            } else {
                translateLanguageVO = TranslationManager.getInstance(requireContext().getApplicationContext()).findTranslateLanguage(sourceCode, true);
                if (translateLanguageVO != null) {
                    binding.linkText.setText(requireContext().getString(translateLanguageVO.getIconRes()));
                    MmkvCache.getInstance(requireContext().getApplicationContext()).putString("source_country_language", translateLanguageVO.getCode());
                }
            }
        } else {
            LanguageVO language = TranslationManager.getInstance(requireContext().getApplicationContext()).findOcrLanguage(sourceCode, false);
            if (language != null) {
                String text = requireContext().getString(language.getIconRes());
                // needsRegionSuffix decides whether the mainland-China string is added in
                // parentheses after the name.
                if (TranslateUtils.needsRegionSuffix(language)) {
                    text += " (" + requireContext().getString(R.string.mainland_china) + ")";
                }
                binding.linkText.setText(text);
            } else {
                language = TranslationManager.getInstance(requireContext().getApplicationContext()).findOcrLanguage(sourceCode, true);
                if (language != null) {
                    String text = requireContext().getString(language.getIconRes());
                    if (TranslateUtils.needsRegionSuffix(language)) {
                        text += " (" + requireContext().getString(R.string.mainland_china) + ")";
                    }
                    binding.linkText.setText(text);
                    MmkvCache.getInstance(requireContext().getApplicationContext()).putString("source_country_language", language.getCode());
                }
            }
            // The guide shows once: the flag is saved before the dialog opens, so a guide closed
            // at once is not shown again. Because onResume reaches this branch, the first resume
            // in this mode shows it.
            boolean hasShowGuide = MmkvCache.getInstance(requireContext().getApplicationContext()).getBoolean(AppConstants.KEY_TRANSLATE_GUIDE_SHOWN, false);
            if (!hasShowGuide) {
                MmkvCache.getInstance(requireContext().getApplicationContext()).putBoolean(AppConstants.KEY_TRANSLATE_GUIDE_SHOWN, true);
                showGuideDialog();
            }
        }
    }

    /**
     * When the target code has no entry, the label keeps its previous text. Unlike the source, the
     * stored code is not replaced here.
     */
    public void updateTargetLanguage() {
        String targetCode = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("translate_country_language", null);
        LanguageVO targetLanguageVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(targetCode);
        if (targetLanguageVO != null) {
            binding.destinationText.setText(requireContext().getString(targetLanguageVO.getIconRes()));
        }
    }

    public void updateTranslateType() {
        int translateType = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt("translate_type", 2);

        TranslateTypeVO translateTypeVO;
        // An AppUtils device check chooses the labeled lookup or the plain one. Both read the
        // stored flag, which defaults to 2.
        if (AppUtils.isHuawei(requireContext())) {
            translateTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getLabeledTranslateTypeByFlag(translateType);
        } else {
            translateTypeVO = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateTypeByFlag(translateType);
        }

        if (translateTypeVO != null) {
            binding.footerText.setText(translateTypeVO.getName());
        }
    }

    /**
     * Checks the overlay permission again because the permission dialog's listener also calls
     * this. Without permission it opens FloatPermissionActivity instead of starting capture.
     */
    public void startFloatView(boolean fromButton) {
        if (AppUtils.canDrawOverlay(requireContext())) {
            AnalyticsEvents.reportEvent(requireContext(), "showFloatView");
            CaptureStopper.startCapture(requireContext());
        } else {
            Intent intent = new Intent(requireContext(), FloatPermissionActivity.class);
            startActivity(intent);
        }
    }

    public void showFloatPermissionDialog() {
        overlayDialog = new PermissionDialog(requireActivity(), R.style.MyDialog);
        overlayDialog.setCanceledOnTouchOutside(true);
        overlayDialog.show();
        // The listener is attached after show(). On grant it dismisses and clears the field, so
        // onResume stops refreshing it, and then tries to start capture.
        overlayDialog.setGrantedListener(() -> {

            if (overlayDialog != null) {
                overlayDialog.dismiss();
                overlayDialog = null;
            }
            startFloatView(false);
        });
    }


    public void showInfoDialog() {
        // Any open instance is dismissed first, so repeated taps leave only one info dialog on
        // screen; the language, guide and VIP dialogs follow the same pattern.
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        infoDialog = new ChoiceDialog(requireActivity(), R.style.MyDialog);
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.show();
    }

    public void showLanguageDialog() {
        if (languageDialog != null) {
            languageDialog.dismiss();
            languageDialog = null;
        }
        languageDialog = new OptionDialog(requireActivity(), R.style.MyDialog);
        languageDialog.setCanceledOnTouchOutside(true);
        // Closing the language dialog is the second route to the one-time guide. It runs only in
        // mode two and shares its flag with updateSourceLanguage, so the guide can appear only
        // once across both routes.
        languageDialog.setOnDismissListener(dialog -> {
            int mode = MmkvCache.getInstance(requireContext().getApplicationContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE_ONE);
            if (mode == Defaults.DEFAULT_MODE_TWO) {
                boolean hasShowGuide = MmkvCache.getInstance(requireContext().getApplicationContext()).getBoolean(AppConstants.KEY_TRANSLATE_GUIDE_SHOWN, false);
                if (!hasShowGuide) {
                    MmkvCache.getInstance(requireContext().getApplicationContext()).putBoolean(AppConstants.KEY_TRANSLATE_GUIDE_SHOWN, true);
                    showGuideDialog();
                }
            }
        });
        languageDialog.show();
    }

    public void showGuideDialog() {
        if (guideDialog != null) {
            guideDialog.dismiss();
            guideDialog = null;
        }
        guideDialog = new ActionDialog(requireActivity(), R.style.MyDialog);
        guideDialog.setCanceledOnTouchOutside(true);
        guideDialog.show();
        // The primary button only dismisses; the field keeps the dismissed instance until the next
        // showGuideDialog replaces it.
        guideDialog.setPrimaryListener(() -> {
            if (guideDialog != null) {
                guideDialog.dismiss();
            }
        });
    }

    private void showVipDialog2() {
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
        // The dialog's callback opens the upgrade prompt. Unlike the other dialogs here, it uses
        // the MyDialog2 style.
        vipDialog = new TranslateTypeDialog(requireActivity(), R.style.MyDialog2, () -> {
            showUpgradePrompt();
        });
        vipDialog.show();
    }

    public void showUpgradePrompt() {
        // Confirm opens VipActivity; cancel does nothing.
        showAlert(requireContext().getString(R.string.upgrade_to_vip), requireContext().getString(R.string.upgrade_message), new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(requireContext(), VipActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //取消所有待处理的任务和消息，清理handler对象的资源
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // Every label and the icon are refreshed because capture, permissions and settings may
        // have changed on other screens while this one was hidden.
        super.onResume();
        updatePermissionIcon();
        refreshAll();
        // Only an overlay dialog that is still showing gets refreshState; one that was granted and
        // cleared is skipped.
        if (overlayDialog != null && overlayDialog.isShowing()) {
            overlayDialog.refreshState();
        }
        updateFloatButtonVisibility();
    }


    public void updateFloatButtonVisibility() {
        // While TextRecognizeService runs, the accessibility row is hidden and its preference
        // cleared. Otherwise the row is shown only when the preference is true; a false value does
        // not hide it here, so the row keeps whatever visibility it already has.
        if (ServiceUtils.isServiceRunning(TextRecognizeService.class, requireContext())) {
            MmkvCache.getInstance(requireContext().getApplicationContext()).putBoolean(AppConstants.KEY_SHOW_ACCESSIBILITY_ENTRY, false);
            binding.actionRow.setVisibility(View.GONE);
        } else {
            boolean showFloatButton = MmkvCache.getInstance(requireContext().getApplicationContext()).getBoolean(AppConstants.KEY_SHOW_ACCESSIBILITY_ENTRY, false);
            if (showFloatButton) {
                binding.actionRow.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Also run on floatViewStateChangeAction, so the icon follows capture started or stopped
     * elsewhere.
     */
    public void updatePermissionIcon() {
        boolean capturing = CaptureStopper.isCapturing(requireContext());
        binding.actionIcon.setImageResource(capturing ? R.drawable.capture_icon : R.drawable.start_icon);
    }
}
