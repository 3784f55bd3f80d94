/*
 * Text translation screen with a source input field and a result panel. Arguments are read in
 * onCreate. onViewCreated fills the views from them and starts a translation only when source text
 * is given without a result. The source and target language codes live in MmkvCache under
 * "text_source_country_language" and "text_translate_country_language". Those entries are read
 * again on every resume, on each translation and on each speech request, and the swap button
 * exchanges them. A translation runs only for a logged-in VIP user with non-empty input, and its
 * result is shown in subtitleText after sensitive words are masked.
 */
package com.mg.chat.module.text;

import session.SessionStore;
import app.language.LanguageProvider;
import app.translate.dispatch.TranslateCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.base.AppUtils;
import com.mg.base.AnalyticsEvents;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.BasicApp;
import com.mg.chat.R;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.ChatPanelBinding;
import com.mg.chat.module.SplashViewModel;
import com.mg.chat.module.image.ImageActivity;
import com.mg.chat.module.login.LoginActivity;
import com.mg.chat.utils.PreferenceStore;
import com.mg.chat.vip.VipActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.AppRouteUtils;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.utils.TtsPlayer;

/**
 *
 * 文本翻译界面
 *
 */
public class TranslateFragment extends BaseFragment<ChatPanelBinding> {
    /**
     * Set from the "source" and "dest" arguments and used once, in onViewCreated, to prefill the
     * input and result views.
     */
    private String sourceText, targetText;
    private SplashViewModel viewModel;
    private final int requestCode = 1001;
    private boolean hideTitle;
    /**
     * Set by updateTargetLanguage when LanguageProvider knows the target code, and read by the
     * speech button. It stays false until a target language resolves.
     */
    private boolean isTargetSaved;
    /**
     * Obtained in initViews. translate null-checks it before hiding the keyboard.
     */
    private InputMethodManager inputMethodManager;

    private PhoneUser phoneUser;

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * No texts are stored, so onViewCreated neither prefills the views nor starts a translation,
     * and the title area stays visible.
     */
    public static TranslateFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean("hideTitle", false);
        TranslateFragment fragment = new TranslateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Null texts are allowed. They come back as null in onCreate and skip the matching prefill
     * steps.
     */
    public static TranslateFragment newInstanceWithTexts(boolean hideTitle, String sourceText, String targetText) {
        Bundle args = new Bundle();
        args.putString("source", sourceText);
        args.putString("dest", targetText);
        args.putBoolean("hideTitle", hideTitle);
        TranslateFragment fragment = new TranslateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_panel;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.logDebug("onConfigurationChanged111111TextFragment");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the texts stay null and hideTitle stays false, which gives the same
        // result as newInstance().
        if (getArguments() != null) {
            sourceText = getArguments().getString("source");
            targetText = getArguments().getString("dest");
            hideTitle = getArguments().getBoolean("hideTitle");
        }
    }

    ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                mainHandler.postDelayed(() -> {
                    if (!isAdded()) return;
                    if (isVisible()) {

                    }
                }, 1000);
            });

    @Override
    public void onResume() {
        super.onResume();
        // The language labels are read again from the cache on every resume, so a code stored
        // while another screen was in front appears on return.
        updateLanguageLabels();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment's own ViewModelStore, so it is shared neither
        // with the activity nor with sibling fragments.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SplashViewModel.class);


        initViews();
        // Listeners are attached before the input is prefilled, so the setText below fires the
        // TextWatcher and shows the clear and translate controls.
        setupClickListeners();
        // With source "hello" and no dest, the input is filled and a translation starts. With
        // source "hello" and dest "hola", both views are filled and no request is made.
        if (!TextUtils.isEmpty(sourceText)) {
            binding.inputField.setText(sourceText);
            // The cursor is placed at the end of the prefilled text.
            binding.inputField.setSelection(sourceText.length());
            if (TextUtils.isEmpty(targetText)) {
                translate();
            }
        }
        // A given result opens the result panel even when there is no source text.
        if (!TextUtils.isEmpty(targetText)) {
            binding.subtitleText.setText(targetText);
            binding.sixthPanel.setVisibility(View.VISIBLE);
        }


        // This lets long text scroll inside the view instead of being cut off.
        binding.inputField.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.subtitleText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void updateLanguageLabels() {
        updateSourceLanguage();
        updateTargetLanguage();
    }

    public void setupClickListeners() {

        // secondButton and firstImage both open ImageActivity through imageLauncher.
        binding.secondButton.setOnClickListener(v -> {
            Intent moreIntent=new Intent(requireContext(), ImageActivity.class);
            imageLauncher.launch(moreIntent);
        });

        // The two language panels differ only in the boolean passed to openLanguageSelect.
        binding.firstPanel.setOnClickListener(v -> {
            openLanguageSelect(1, true);
        });
        binding.firstImage.setOnClickListener(v -> {
            Intent moreIntent=new Intent(requireContext(), ImageActivity.class);
            imageLauncher.launch(moreIntent);
        });

        binding.secondPanel.setOnClickListener(v -> {
            openLanguageSelect(1, false);
        });

        binding.firstButton.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), VipActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is set on the VIP screen intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });


        // Speaks the current result. An empty result returns silently, and a target language that
        // LanguageProvider does not know shows a toast instead. Otherwise the text is read aloud
        // with the cached target code, and any error text is shown as a toast.
        binding.lastImage.setOnClickListener(v -> {
            String resultStr = binding.subtitleText.getText().toString();
            if (TextUtils.isEmpty(resultStr)) return;
            if (!isTargetSaved) {
                showToast(requireContext().getString(R.string.target_language_not_support));
                return;
            }
            String toCountry = MmkvCache.getInstance(requireContext()).getString("text_translate_country_language", null);
            Logger.logDebug("=====toCountry======:" + toCountry + "\tresultStr:" + resultStr);
            TtsPlayer.getInstance(requireContext()).speakText(resultStr ,toCountry,  error -> showToast(error));
        });

        // Swaps source and target. Both codes are read before either is written, so neither is
        // lost. For example, from "en" to "fr" becomes source "fr" and target "en".
        binding.fourthImage.setOnClickListener(v -> {
            String fromCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_source_country_language", null);
            String toCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
            MmkvCache.getInstance(requireContext().getApplicationContext()).putString("text_source_country_language", toCountry);
            MmkvCache.getInstance(requireContext().getApplicationContext()).putString("text_translate_country_language", fromCountry);

            // The new source is recorded in history with true and the new target with false.
            PreferenceStore.getInstance(requireContext())
                    .addToHistory(toCountry, true);
            PreferenceStore.getInstance(requireContext())
                    .addToHistory(fromCountry, false);
            updateLanguageLabels();
            // Clearing the input fires the TextWatcher, which hides the result panel.
            binding.inputField.setText("");
        });
        // titleText acts as the translate button. The TextWatcher keeps it visible only while the
        // input is non-empty.
        binding.titleText.setOnClickListener(v -> {
            translate();
        });

        binding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action translates, but returning true consumes every editor
                // action, including ones that are not handled.
                if (i == EditorInfo.IME_ACTION_SEND)
                    translate();
                return true;
            }
        });

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows firstImage and hides the clear button, the translate button
                // and the result panel. Non-empty input reverses the first three but leaves the
                // result panel as it is.
                if (TextUtils.isEmpty(s)) {
                    binding.firstImage.setVisibility(View.VISIBLE);
                    binding.secondImage.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.sixthPanel.setVisibility(View.GONE);
                } else {
                    binding.firstImage.setVisibility(View.GONE);
                    binding.secondImage.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing goes through setText, so the TextWatcher resets the controls.
        binding.secondImage.setOnClickListener(v -> {
            binding.inputField.setText("");
        });
        binding.thirdImage.setOnClickListener(v -> {
            // Copies whatever the result view holds, even empty text, and always shows the copied
            // toast.
            AppUtils.copyToClipboard(requireContext(), binding.subtitleText.getText().toString());
            showToast(requireContext().getString(R.string.copy_to_clipboard));
        });

    }

    public void updateSourceLanguage() {
        // A code that getTranslateLanguage cannot resolve leaves the label unchanged. getIconRes
        // is used here as a string resource id.
        String countryName = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_source_country_language", null);
        LanguageVO city = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(countryName);
        if (city != null) {
            binding.captionText.setText(requireContext().getString(city.getIconRes()));
        }
    }

    public void updateTargetLanguage() {
        // When the code does not resolve, the footer label, the speaker icon and isTargetSaved all
        // keep their previous values.
        String countryName = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
        LanguageVO city = TranslationManager.getInstance(requireContext().getApplicationContext()).getTranslateLanguage(countryName);
        if (city != null) {
            binding.footerText.setText(requireContext().getString(city.getIconRes()));
            LanguageProvider languageProvider = LanguageProvider.getInstance(requireContext());
            // findLanguageIndex returns -1 for an unknown code, so isTargetSaved is true only for
            // a code it finds.
            int index=languageProvider.findLanguageIndex(countryName, false);
            isTargetSaved=index != -1;
            binding.lastImage.setImageResource(isTargetSaved ? R.drawable.text_voice_on : R.drawable.text_voice_off);
        }
    }

    public void initViews() {
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // In hideTitle mode the whole contentLayout is hidden.
        if (hideTitle) {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Guards run in order: no logged-in user opens login, a user who is not VIP gets the VIP dialog,
     * then empty input shows a hint. Only after all three does a request start.
     */
    public void translate() {
        // The current user is fetched again on every call, so logging in elsewhere takes effect
        // without recreating the fragment.
        phoneUser = SessionStore.getInstance().getCurrentUser();
        if (phoneUser == null) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
            return;
        }
        if (!TranslateUtils.isVipUser(requireContext())) {
            showVipDialog();
            return;
        }
        String input = binding.inputField.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showToast(R.string.input_hint);
            return;
        }
        // The keyboard is hidden before the result panel opens, so the panel is not covered.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);

        AnalyticsEvents.reportEvent(requireContext(), "text_translate");
        // The codes are read at request time, so a swap or a new selection applies to the next
        // translation.
        String fromCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_source_country_language", null);
        String toCountry = MmkvCache.getInstance(requireContext().getApplicationContext()).getString("text_translate_country_language", null);
        // Opens the panel, clears the old result and shows progress before the request starts.
        // After an error the panel stays open and empty.
        binding.sixthPanel.setVisibility(View.VISIBLE);
        binding.subtitleText.setText("");
        binding.progressBar.setVisibility(View.VISIBLE);
        TranslationManager.getInstance(requireContext().getApplicationContext()).translateText(input, fromCountry, toCountry, new TranslateCallback() {
            @Override
            public void onError(int requestCode, String error) {
                // The error text goes to a toast and the progress bar is hidden.
                showToast(error);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseTranslateVO bean, int requestCode, boolean hasBaseInfo) {
                // The callback can arrive after the fragment is detached. In that case the view is
                // not touched.
                if (!isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // The result text passes through maskSensitiveWords before it is displayed.
                binding.subtitleText.setText(AppRouteUtils.maskSensitiveWords(bean.getTranslateResult()));
                binding.subtitleText.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        });
    }
}
