/*
 * Shows a bottom panel for choosing the source or target language of one of four modes, 0 to 3.
 * The constructor stores the codes and calls bindViews, which inflates the layout, wires the
 * search and close handlers, runs setupView and sizes the panel. The isSourceLanguageSet flag
 * decides which side a list tap edits and which list is shown, and tapping a header label flips
 * it. Picks and swaps write codes to per-mode MmkvCache keys, post LiveEventBus events so other
 * screens refresh, and record recent languages through TranslateUtils.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.MmkvCache;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.LanguageAdapter;
import com.mg.translation.databinding.TranslateBottomBinding;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.DialogSizes;
import com.mg.translation.utils.LanguageComparator;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BottomLanguageSelectView extends BaseWindowView {
    private final Context context;
    private final SelectListener listener;
    /**
     * True only when the package name equals a fixed pro package string. It changes the highlight
     * colour and is passed to the adapter.
     */
    private final boolean isProApp;
    /**
     * Chooses which language lists, storage keys and events apply. The switches handle values 0 to
     * 3.
     */
    private final int mode;
    private TranslateBottomBinding binding;
    private String sourceCode;
    private String targetCode;
    /**
     * Sorted full list for the current side. It is null until loadLanguageList first runs, which
     * is why filterLanguages checks for null.
     */
    private List<LanguageVO> allLanguages = null;
    private final List<LanguageVO> recentLanguages = new ArrayList<>();
    /**
     * List shown for an empty search: a recent caption, the recent languages, an all caption, then
     * every language. It holds just the full list when no saved recent code is found.
     */
    private List<LanguageVO> displayedLanguages = new ArrayList<>();
    private LanguageAdapter adapter;
    private LanguageVO sourceLanguage;
    private LanguageVO targetLanguage;
    private boolean isEnglishLocale;
    /**
     * Zero gives the panel 70% of the screen height; any other value makes the height the screen
     * height minus this offset.
     */
    private final int heightOffset;
    /**
     * True while the source side is being edited, false for the target side.
     */
    private boolean isSourceLanguageSet;

    /**
     * All fields must be set before bindViews, because it builds the list from the mode, the codes
     * and the side flag.
     */
    public BottomLanguageSelectView(Context context, boolean isSourceLanguageSet, int heightOffset, int mode, String source, String target, SelectListener listener) {
        super(context);
        this.heightOffset = heightOffset;
        this.context = context;
        this.isSourceLanguageSet = isSourceLanguageSet;
        this.mode = mode;
        sourceCode = source;
        targetCode = target;
        this.listener = listener;
        Configuration configuration = context.getResources().getConfiguration();
        Locale currentLocale = configuration.locale;
        // Compares only the language part of the locale, so any English region counts.
        if (Locale.ENGLISH.getLanguage().equals(currentLocale.getLanguage())) {
            isEnglishLocale = true;
        }
        isProApp = context.getPackageName().equals("com.newmg.yurao.pro");
        bindViews();
    }

    private void showTip(String msg) {
        if (listener != null) {
            listener.onTip(msg);
        }
    }

    public interface SelectListener {
        void onTip(String msg);

        void onReset();

        void onDestroy();
    }

    /**
     * Closing goes through the listener; the view does not remove itself. Because the base class
     * also calls this on configuration changes, rotating the screen closes the panel.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * Modes 0 and 2 look up the source among OCR languages; modes 1 and 3 look it up among
     * translate languages, mapping "Auto" to a fixed Auto entry. The target always comes from
     * translate languages. The method then highlights the edited side and marks its code in the
     * adapter, so adapter must already exist.
     */
    public void updateLanguageLabels() {
        switch (mode) {
            case 0: {
                sourceLanguage = TranslationManager.getInstance(context).getOcrLanguage(sourceCode);
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(targetCode);
            }
            break;

            case 1:
            case 3: {
                if ("Auto".equals(sourceCode)) {
                    sourceLanguage = new LanguageVO("Auto", R.string.language_Auto_Identify, "auto");
                } else {
                    sourceLanguage = TranslationManager.getInstance(context).getTranslateLanguage(sourceCode);
                }
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(targetCode);
            }
            break;

            case 2: {
                sourceLanguage = TranslationManager.getInstance(context).getOcrLanguage(sourceCode);
                targetLanguage = TranslationManager.getInstance(context).getTranslateLanguage(targetCode);
            }
            break;
        }
        if (isSourceLanguageSet) {
            adapter.setSelectedCode(sourceCode);
            adapter.notifyDataSetChanged();
            binding.sourceLanguageView.setTextColor(ContextCompat.getColor(context, isProApp ? R.color.color_5268FF : R.color.color_4a6aee));
            binding.targetLanguageView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        } else {
            adapter.setSelectedCode(targetCode);
            adapter.notifyDataSetChanged();
            binding.targetLanguageView.setTextColor(ContextCompat.getColor(context, isProApp ? R.color.color_5268FF : R.color.color_4a6aee));
            binding.sourceLanguageView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        }

        String tmp = context.getString(sourceLanguage.getIconRes());
        // An auto-Latin source shows its name followed by the auto_latin_str text in brackets.
        String name = TranslateUtils.isAutoLatin(sourceLanguage) ? (tmp + " (" + context.getString(R.string.auto_latin_str) + ")") : tmp;
        binding.sourceLanguageView.setText(name);
        binding.targetLanguageView.setText(context.getString(targetLanguage.getIconRes()));
    }

    /**
     * For the source side, modes 1 and 3 use translate languages. Mode 0 uses OCR languages only
     * when the stored mode preference equals MODE_OCR. Mode 2 and any other value use OCR
     * languages. The target side always uses translate languages.
     */
    public void loadLanguageList() {
        if (isSourceLanguageSet) {
            if (1 == mode || 3 == mode) {
                allLanguages = TranslationManager.getInstance(context).getTranslateLanguages();
            } else if (mode == 0) {
                int modeValue = MmkvCache.getInstance(context).getInt(Constants.MODE_PREF_KEY, Defaults.MODE_DEFAULT);
                if (modeValue == Defaults.MODE_OCR) {
                    allLanguages = TranslationManager.getInstance(context).getOcrLanguages();
                } else {
                    allLanguages = TranslationManager.getInstance(context).getTranslateLanguages();
                }
            } else {
                allLanguages = TranslationManager.getInstance(context).getOcrLanguages();
            }
        } else {
            allLanguages = TranslationManager.getInstance(context).getTranslateLanguages();
        }
        // Both lists are cleared in place, so displayedLanguages stays the same object the adapter
        // was built with.
        recentLanguages.clear();
        displayedLanguages.clear();

        // Saved recent codes for the current side. A null value skips the recent section entirely.
        List<String> savedCodes = TranslateUtils.getRecentLanguages(context, isSourceLanguageSet);
        Collections.sort(allLanguages, new LanguageComparator(context));
        if (savedCodes != null) {
            int index = -1;
            LanguageVO foundedLanguage;
            for (String code : savedCodes) {
                LanguageVO vo = new LanguageVO(code, 0, "");
                // indexOf compares each entry by equals against a probe that holds only the code.
                // Codes missing from the current list are skipped.
                index = allLanguages.indexOf(vo);
                if (index != -1) {
                    try {
                        // Stores the clone() result. If clone throws, the stack trace is printed
                        // and that code is left out.
                        foundedLanguage = (LanguageVO)allLanguages.get(index).clone();
                        recentLanguages.add(foundedLanguage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // With saved codes "en" and "fr" both found, the display list becomes: recent caption,
            // en, fr, all caption, then the full sorted list. onLanguageClicked ignores rows whose
            // getText is non-empty.
            if(recentLanguages.size() > 0) {
                recentLanguages.add(0, new LanguageVO(context.getString(R.string.language_recently_tips_str)));
                displayedLanguages.addAll(recentLanguages);
                displayedLanguages.add(new LanguageVO(context.getString(R.string.language_all_tips_str)));
            }
        }
        displayedLanguages.addAll(allLanguages);
    }

    /**
     * Order matters: the list must exist before the adapter is built, and updateLanguageLabels
     * needs the adapter.
     */
    public void setupView() {
        loadLanguageList();
        adapter = new LanguageAdapter(context, displayedLanguages, isProApp, isEnglishLocale);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);


        updateLanguageLabels();

        adapter.setOnItemClickListener(this::onLanguageClicked);

        // Tapping the inactive label switches sides: it reloads the list for that side, hands it
        // to the adapter and redraws the labels. A tap on the active side does nothing.
        binding.targetLanguageView.setOnClickListener(v -> {
            if (!isSourceLanguageSet) return;
            isSourceLanguageSet = !isSourceLanguageSet;
            loadLanguageList();
            adapter.setLanguages(displayedLanguages);
            updateLanguageLabels();
            adapter.notifyDataSetChanged();
        });

        binding.sourceLanguageView.setOnClickListener(v -> {
            if (isSourceLanguageSet) return;
            isSourceLanguageSet = !isSourceLanguageSet;
            loadLanguageList();
            adapter.setLanguages(displayedLanguages);
            updateLanguageLabels();
            adapter.notifyDataSetChanged();

        });

        // Mode 3 swaps unless the source is "Auto", posts both new codes and records recents
        // without writing MmkvCache. Other modes swap only when the target is a known OCR language
        // and the source a known translate language, since each becomes the other side. When a
        // check returns -1, a tip naming the language is shown only if the stored type lookup is
        // non-null, and nothing changes.
        binding.swapView.setOnClickListener(v -> {
            String tempCode = sourceCode;
            if(mode == 3) {
                if(!"Auto".equals(tempCode)) {
                    sourceCode = targetCode;
                    targetCode = tempCode;
                    LiveEventBus.get(AppConstants.resultOcrValueChange, String.class).post(sourceCode);
                    LiveEventBus.get("RESULT_TRANSLATE_VALUE_CHANGE", String.class).post(targetCode);

                    // sourceLanguage and targetLanguage still hold the pre-swap objects here, so
                    // the old target is recorded as a recent source and the old source as a recent
                    // target.
                    TranslateUtils.persistLanguage(context, targetLanguage.getCode(), true);
                    TranslateUtils.persistLanguage(context, sourceLanguage.getCode(), false);
                    loadLanguageList();
                    adapter.setLanguages(displayedLanguages);
                    binding.searchEdit.setText("");
                    updateLanguageLabels();
                }
            } else if(TranslationManager.getInstance(context).getOcrLanguageIndex(targetCode, false) == -1) {
                int typeValue = MmkvCache.getInstance(context).getInt("ocr_type", 2);
                if(TranslationManager.getInstance(context).getOcrTypeOrFirst(typeValue) != null) {
                    String tips = context.getString(R.string.ocr_no_support_tips_str)+" "+context.getString(targetLanguage.getIconRes())+","+context.getString(R.string.ocr_change_type_tips_str);
                    showTip(tips);
                }
            } else if(TranslationManager.getInstance(context).getTranslateLanguageIndex(sourceCode, false) != -1) {
                sourceCode = targetCode;
                targetCode = tempCode;
                // Each mode writes its own pair of keys. The events carry an empty payload, so the
                // new codes are only in storage. Mode 3 never reaches this switch.
                switch (mode) {
                    case 0: {
                        MmkvCache.getInstance(context).putString("source_country_language", sourceCode);
                        MmkvCache.getInstance(context).putString("translate_country_language", targetCode);
                        LiveEventBus.get(AppConstants.sourceValueChange, String.class).post("");
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post("");

                        TranslateUtils.persistLanguage(context, targetLanguage.getCode(), true);
                        TranslateUtils.persistLanguage(context, sourceLanguage.getCode(), false);
                    }
                    break;

                    case 2:
                    {
                        MmkvCache.getInstance(context).putString("picture_source_country_language", sourceCode);
                        MmkvCache.getInstance(context).putString("picture_translate_country_language", targetCode);
                        TranslateUtils.persistLanguage(context, targetLanguage.getCode(), true);
                        TranslateUtils.persistLanguage(context, sourceLanguage.getCode(), false);
                        LiveEventBus.get(AppConstants.pictureOcrValueChange, String.class).post("");
                        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post("");
                    }
                    break;

                    case 1: {
                        MmkvCache.getInstance(context).putString("text_source_country_language", sourceCode);
                        MmkvCache.getInstance(context).putString("text_translate_country_language", targetCode);

                        TranslateUtils.persistLanguage(context, targetLanguage.getCode(), true);
                        TranslateUtils.persistLanguage(context, sourceLanguage.getCode(), false);
                        LiveEventBus.get(AppConstants.textOcrValueChange, String.class).post("");
                        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post("");
                    }
                    break;
                }
                loadLanguageList();
                adapter.setLanguages(displayedLanguages);
                // Clearing the search box triggers the text watcher, which drops any filter and
                // shows the reloaded list.
                binding.searchEdit.setText("");
                updateLanguageLabels();
            } else {
                int typeValue = MmkvCache.getInstance(context).getInt("translate_type", 2);
                if(TranslationManager.getInstance(context).getTranslateTypeByFlag(typeValue) != null) {
                    String tips = context.getString(R.string.translate_no_support_tips_str)+" "+context.getString(sourceLanguage.getIconRes())+","+context.getString(R.string.translate_change_type_tips_str);
                    showTip(tips);
                }
            }

        });
    }

    /**
     * Every search edit refilters at once. The close button and a background tap both go to
     * onBackPressed, while the empty handler on the content layout consumes taps on the panel
     * itself.
     */
    public void bindViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.translate_bottom_layout, this, true);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterLanguages(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.closeView.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.backgroundView.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.contentLayout.setOnClickListener(v->{});
        setupView();
        setViewWidthAndHeight(context);
    }

    /**
     * Matches case-insensitively under Locale.ROOT against the display name, then the code, then
     * the region, so "en" matches a language whose code contains it even when its name does not.
     * Only allLanguages is searched, so the recent and caption rows disappear while a filter is
     * active. An empty search restores displayedLanguages.
     */
    public void filterLanguages(String search) {
        // Covers text changes that arrive before loadLanguageList has run.
        if (allLanguages == null) return;
        if (TextUtils.isEmpty(search)) {
            adapter.setLanguages(displayedLanguages);
            adapter.notifyDataSetChanged();
            return;
        }
        List<LanguageVO> filteredList = new ArrayList<>();
        for (LanguageVO language : allLanguages) {
            String matchMsg = context.getString(language.getIconRes());
            if (matchMsg.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                filteredList.add(language);
            } else {
                if (language.getCode() != null) {
                    String code = language.getCode();
                    if (code.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                        filteredList.add(language);
                        continue;
                    }
                }
                String region;
                // The region is looked up once and cached on the LanguageVO. A null lookup is
                // stored as null, so it is looked up again next time.
                if (TextUtils.isEmpty(language.getRegion())) {
                    region = LanguageNames.getRegionByCode(language.getCode());
                    language.setRegion(region);
                } else {
                    region = language.getRegion();
                }

                if (region != null && region.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                    filteredList.add(language);
                }
            }
        }
        adapter.setLanguages(filteredList);
        adapter.notifyDataSetChanged();
    }

    public void onLanguageClicked(LanguageVO language, int index) {
        // Null rows and caption rows, which have text, are ignored, so tapping a header does
        // nothing.
        if(language == null || !TextUtils.isEmpty(language.getText())) {
            return;
        }
        String tmp = context.getString(language.getIconRes());
        String code = language.getCode();
        // Modes 0, 1 and 2 store the pick under their own keys. Every mode updates recents and
        // closes the panel.
        switch (mode) {
            case 0: {
                if (isSourceLanguageSet) {
                    sourceLanguage = language;
                    // The stored value and event change only when the code differs. The label and
                    // the side's LanguageVO update regardless.
                    if (code != null && !code.equals(sourceCode)) {
                        sourceCode = code;
                        MmkvCache.getInstance(context).putString("source_country_language", sourceCode);
                        LiveEventBus.get(AppConstants.sourceValueChange, String.class).post(sourceCode);

                        if (TranslateUtils.isAutoLatin(language)) {
                            tmp += " (" + context.getString(R.string.auto_latin_str) + ")";
                            // The tip flag is cleared before the tip is shown, so the auto-Latin
                            // tip appears once. It appears only when the pick actually changes the
                            // source code.
                            if (MmkvCache.getInstance(context).getBoolean(Constants.GOOGLE_AUTO_TIPS_KEY, true)) {
                                MmkvCache.getInstance(context).putBoolean(Constants.GOOGLE_AUTO_TIPS_KEY, false);
                                showTip(context.getString(R.string.auto_latin_tips_str));
                            }
                        }
                    }
                    binding.sourceLanguageView.setText(tmp);
                } else {
                    targetLanguage = language;
                    if (code != null && !code.equals(targetCode)) {
                        targetCode = code;
                        MmkvCache.getInstance(context).putString("translate_country_language", targetCode);
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(targetCode);
                    }
                    binding.targetLanguageView.setText(tmp);
                }
            }
            break;
            case 3: {
                // Only the events are posted here; the stored codes stay unchanged
                if (isSourceLanguageSet) {
                    sourceLanguage = language;
                    if (code != null && !code.equals(sourceCode)) {
                        LiveEventBus.get(AppConstants.resultOcrValueChange, String.class).post(code);
                    }
                    binding.sourceLanguageView.setText(tmp);
                } else {
                    targetLanguage = language;
                    if (code != null && !code.equals(targetCode)) {
                        LiveEventBus.get("RESULT_TRANSLATE_VALUE_CHANGE", String.class).post(code);
                    }
                    binding.targetLanguageView.setText(tmp);
                }
            }
            break;

            case 1: {
                if (isSourceLanguageSet) {
                    sourceLanguage = language;
                    if (code != null && !code.equals(sourceCode)) {
                        sourceCode = code;
                        MmkvCache.getInstance(context).putString("text_source_country_language", sourceCode);
                        LiveEventBus.get(AppConstants.textOcrValueChange, String.class).post(sourceCode);
                    }
                    binding.sourceLanguageView.setText(tmp);
                } else {
                    targetLanguage = language;
                    if (code != null && !code.equals(targetCode)) {
                        targetCode = code;
                        MmkvCache.getInstance(context).putString("text_translate_country_language", targetCode);
                        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(targetCode);
                    }
                    binding.targetLanguageView.setText(tmp);
                }
            }
            break;

            case 2: {
                if (isSourceLanguageSet) {
                    sourceLanguage = language;
                    if (code != null && !code.equals(sourceCode)) {
                        sourceCode = code;
                        MmkvCache.getInstance(context).putString("picture_source_country_language", sourceCode);
                        LiveEventBus.get(AppConstants.pictureOcrValueChange, String.class).post(sourceCode);
                    }
                    binding.sourceLanguageView.setText(tmp);
                } else {
                    targetLanguage = language;
                    if (code != null && !code.equals(targetCode)) {
                        targetCode = code;
                        MmkvCache.getInstance(context).putString("picture_translate_country_language", targetCode);
                        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(targetCode);
                    }
                    binding.targetLanguageView.setText(tmp);
                }
            }
            break;
        }
        // Applies to every mode: marks the code, records it as recent for the current side, then
        // asks the listener to close. The panel stays until the listener removes it.
        adapter.setSelectedCode(code);
        TranslateUtils.persistLanguage(context, language.getCode(), isSourceLanguageSet);
        adapter.notifyDataSetChanged();
        onBackPressed();
    }


     /**
      * Width is the full screen in portrait and LANDSCAPE_RATIO of it in landscape. On a
      * 2000px-high screen, a heightOffset of 0 gives 2000 - 600 = 1400px, and an offset of 300
      * gives 1700px.
      */
     public void setViewWidthAndHeight(Context context) {
         int width = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                 ? ScreenUtils.getScreenWidth(context)
                 : (int) (ScreenUtils.getScreenWidth(context) * DialogSizes.LANDSCAPE_RATIO);

         int height = heightOffset == 0
                 ? (int)(ScreenUtils.getScreenHeight(context) - ScreenUtils.getScreenHeight(context) * 0.3f)
                 : (ScreenUtils.getScreenHeight(context) - heightOffset);
         ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
         layoutParams.width = width;
         layoutParams.height = height;
         binding.contentLayout.setLayoutParams(layoutParams);
     }
}
