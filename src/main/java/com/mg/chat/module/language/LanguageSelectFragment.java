/*
 * Shows a searchable list of languages for one slot, chosen by flag and isOcr. When a language is
 * tapped, its code is saved under that slot's MMKV key, posted on LiveEventBus and added to the
 * recent history, and then the activity closes. onViewCreated runs initSearch and then
 * initLanguageList. initLanguageList picks the slot's language list and saved default, sorts the
 * list, and builds displayList with an optional recent section ahead of every language. Typing
 * filters languageList by name, code or region, and clearing the input restores displayList.
 * Entries whose isSelected is true open an upgrade dialog for non-VIP users.
 */
package com.mg.chat.module.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.adapter.LanguageAdapter;
import com.mg.chat.base.BaseFragment;
import com.mg.chat.databinding.ChatInputBinding;
import com.mg.chat.dialog.MessageDialog;
import com.mg.chat.utils.PreferenceStore;
import com.mg.chat.vip.VipActivity;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.LanguageComparator;
import com.mg.translation.utils.TranslateUtils;

import app.language2.LanguageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageSelectFragment extends BaseFragment<ChatInputBinding> {
    private LanguageAdapter adapter;
    /**
     * Full list shown while the search input is empty: the recent section, if any, followed by
     * every language.
     */
    private List<LanguageVO> displayList = new ArrayList<>();
    /**
     * Clones of recently used languages, with the recently-used header inserted at index 0 once at
     * least one entry is found.
     */
    private final List<LanguageVO> recentList = new ArrayList<>();

    private InputMethodManager inputMethodManager;

    /**
     * Slot being set. onLanguageSelected handles 0, 1, 2 and 4. Any other value loads the picture
     * lists and keys in initLanguageList, but no key is written on selection.
     */
    private int flag;
    private List<LanguageVO> languageList = null;
    private boolean isOcr;

    private boolean isEnglish;

    public static LanguageSelectFragment newInstance(int flag, boolean isOcr) {
        LanguageSelectFragment fragment = new LanguageSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        // The OCR flag is stored under "ocrState", and onCreate reads both values back with the
        // same keys.
        bundle.putBoolean("ocrState", isOcr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_input;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            isOcr = bundle.getBoolean("ocrState");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Configuration config = getResources().getConfiguration();
        // Only the language part of the locale is compared, so any English region sets isEnglish.
        if (Locale.ENGLISH.getLanguage().equals(config.locale.getLanguage())) {
            isEnglish = true;
        }
        // Search is wired before the list exists; filterLanguages returns early while languageList
        // is still null.
        initSearch();
        initLanguageList();
    }

    public void initLanguageList() {
        String def = null;
        // In OCR mode the keys read are the slot's source-language keys; otherwise they are its
        // translate-language keys.
        if (isOcr) {
            // OCR 识别模式 (图片识别使用 OcrLanguages)
            if (1 == flag) {
                // 文本 → 源语言
                languageList = TranslationManager.getInstance(requireContext()).getTranslateLanguages();
                def = MmkvCache.getInstance(requireContext()).getString("text_source_country_language", null);

            } else if (4 == flag) {
                // 对话 → 源语言
                languageList = LanguageManager.getInstance(requireContext()).getLanguages();
                def = MmkvCache.getInstance(requireContext()).getString("conversation_source_country_language", null);

            } else if (0 == flag) {

                // The stored mode is compared to TARGET_MODE, with DEFAULT_MODE used when nothing
                // is stored. A match uses the OCR languages; any other mode uses the translate
                // languages.
                if (MmkvCache.getInstance(requireContext()).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE) == Defaults.TARGET_MODE) {

                    languageList = TranslationManager.getInstance(requireContext()).getOcrLanguages();
                } else {
                    languageList = TranslationManager.getInstance(requireContext()).getTranslateLanguages();

                }
                def = MmkvCache.getInstance(requireContext()).getString("source_country_language", null);

            } else {
                // 图片
                languageList = TranslationManager.getInstance(requireContext()).getOcrLanguages();
                // Flag 2, and any flag other than 0, 1 or 4, uses the OCR languages and the
                // picture source key.
                def = MmkvCache.getInstance(requireContext()).getString("picture_source_country_language", null);

            }
        } else {
            // 翻译模式 (文本翻译/图片翻译 使用 TranslateLanguages)
            languageList = TranslationManager.getInstance(requireContext()).getTranslateLanguages();

            if (0 == flag) {
                def = MmkvCache.getInstance(requireContext()).getString("translate_country_language", null);
            } else if (1 == flag) {
                def = MmkvCache.getInstance(requireContext()).getString("text_translate_country_language", null);
            } else if (4 == flag) {
                // Flag 4 replaces the translate list assigned above with LanguageManager's list.
                languageList = LanguageManager.getInstance(requireContext()).getLanguages();
                def = MmkvCache.getInstance(requireContext()).getString("conversation_translate_country_language", null);
            } else {
                // Flag 2, and any flag other than 0, 1 or 4, keeps the translate list and reads
                // the picture translate key.
                def = MmkvCache.getInstance(requireContext()).getString("picture_translate_country_language", null);
            }
        }
        // Both lists are cleared so that a repeated call does not stack entries on top of the old
        // ones.
        recentList.clear();
        displayList.clear();

        // isOcr selects which of the two history lists to read; onLanguageSelected writes to the
        // same list.
        List<String> recentCodes = PreferenceStore.getInstance(requireContext()).getHistoryList(isOcr);

        // The list is sorted in place before displayList is built, so both the full list and
        // search results follow LanguageComparator's order.
        Collections.sort(languageList, new LanguageComparator(requireContext()));

        if (recentCodes != null) {
            for (String code : recentCodes) {
                // This probe carries only the code. indexOf finds a full entry only if
                // LanguageVO.equals matches it to the probe, and codes with no match are skipped.
                LanguageVO vo = new LanguageVO(code, 0, "");
                int index = languageList.indexOf(vo);
                if (index != -1) {
                    try {
                        // Cloning makes recent rows separate objects from the same languages in
                        // the full section. If cloning fails, that entry is left out.
                        LanguageVO vo1 = (LanguageVO) languageList.get(index).clone();
                        recentList.add(vo1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Example: if two recent codes match, displayList is the recent header, those two
            // languages, the all-languages header and then every language, giving the language
            // count plus four rows. If none match, no headers are added.
            if (recentList.size() > 0) {
                LanguageVO headerRecent = new LanguageVO(requireContext().getString(R.string.recently_used));
                recentList.add(0, headerRecent);
                displayList.addAll(recentList);
                LanguageVO headerAll = new LanguageVO(requireContext().getString(R.string.all_languages));
                displayList.add(headerAll);
            }

        }
        displayList.addAll(languageList);
        adapter = new LanguageAdapter(requireContext(), displayList, isOcr);
        // Highlights the saved code for this slot; it is null when nothing has been saved yet.
        adapter.setSelectedCode(def);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // Entries whose isSelected() is true need VIP; for non-VIP users they open the upgrade
        // dialog instead of being chosen.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LanguageVO vo = adapter1.getItem(position);
            if (vo == null) return;
            if (vo.isSelected() && !TranslateUtils.isVipUser(requireContext())) {
                showVipRequiredDialog();
            } else {
                onLanguageSelected(vo, position);
            }
        });
    }


    public void initSearch() {
        // 获取用于隐藏键盘的InputMethodManager服务
        inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 设置搜索输入框的文本变化监听器
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 在文本变化之前执行的操作
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 根据输入的文本过滤语言列表
                filterLanguages(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 在文本变化之后执行的操作
            }
        });
    }

    /**
     * An empty query restores displayList, headers included. Otherwise matches are drawn only from
     * languageList, so search results have no headers or recent section. A language matches if the
     * string resource from getIconRes, its code, or its region contains the query, ignoring case.
     * For example, "EN" matches the code "en" and any name containing "en".
     */
    public void filterLanguages(String query) {
        if (languageList == null)
            return;
        if (TextUtils.isEmpty(query)) {

            adapter.submitList(displayList);
        } else {
            List<LanguageVO> temp = new ArrayList<>();
            for (LanguageVO vo : languageList) {
                String text = requireContext().getString(vo.getIconRes());
                if (text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    temp.add(vo);
                } else if (vo.getCode() != null && vo.getCode().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    temp.add(vo);
                } else {
                    // 搜索地区
                    String region = vo.getRegion();
                    if (TextUtils.isEmpty(region)) {
                        // The region is looked up once and stored on the entry for later searches.
                        // A null result is looked up again on the next search, because isEmpty
                        // treats null as empty.
                        region = LanguageNames.getRegionByCode(vo.getCode());
                        vo.setRegion(region); // 缓存以防再次计算
                    }
                    if (region != null && region.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        temp.add(vo);
                    }
                }

            }
            adapter.submitList(temp);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows with non-empty text are headers and are ignored. For flags 0, 1, 2 and 4, the slot's
     * saved code is read and overwritten only when the new code is non-null and different, and
     * only then is the change posted. History, keyboard hiding and finishing happen for every
     * non-header tap, even when the code is unchanged.
     */
    public void onLanguageSelected(LanguageVO vo, int position) {
        if (vo == null) return;
        if (!TextUtils.isEmpty(vo.getText())) {
            return;
        }
        String text = requireContext().getString(vo.getIconRes());
        // 存储 code
        String code = vo.getCode();


        String searchCode = null;

        switch (flag) {
            case 0:
                if (isOcr) {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("source_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("source_country_language", code);
                        LiveEventBus.get(AppConstants.sourceValueChange, String.class).post(code);

                        // The Google tip is shown at most once: its preference is set to false
                        // before the toast appears, so later picks skip it.
                        if (TranslateUtils.isGoogleVipLanguage(vo)) {
                            String vip = requireContext().getString(R.string.source_vip_toast_content);
                            boolean showGoogleTips = MmkvCache.getInstance(requireContext()).getBoolean(Constants.GOOGLE_AUTO_TIPS_KEY, true);
                            if (showGoogleTips) {
                                MmkvCache.getInstance(requireContext()).putBoolean(Constants.GOOGLE_AUTO_TIPS_KEY, false);
                                Toast.makeText(requireContext(), requireContext().getString(R.string.source_vip_toast_tips), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("translate_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("translate_country_language", code);
                        // Translate slots post on plain string channel names, while OCR slots use
                        // AppConstants names; listeners must subscribe with exactly these names.
                        LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(code);
                    }
                }
                break;
            case 1:
                if (isOcr) {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("text_source_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("text_source_country_language", code);
                        LiveEventBus.get(AppConstants.textOcrValueChange, String.class).post(code);

                        if (TranslateUtils.isGoogleVipLanguage(vo)) {
                            String vip = requireContext().getString(R.string.source_vip_toast_content);
                            boolean showGoogleTips = MmkvCache.getInstance(requireContext()).getBoolean(Constants.GOOGLE_AUTO_TIPS_KEY, true);
                            if (showGoogleTips) {
                                MmkvCache.getInstance(requireContext()).putBoolean(Constants.GOOGLE_AUTO_TIPS_KEY, false);
                                Toast.makeText(requireContext(), requireContext().getString(R.string.source_vip_toast_tips), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("text_translate_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("text_translate_country_language", code);
                        LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(code);
                    }
                }
                break;
            case 2:
                if (isOcr) {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("picture_source_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("picture_source_country_language", code);
                        LiveEventBus.get(AppConstants.pictureOcrValueChange, String.class).post(code);
                    }
                } else {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("picture_translate_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("picture_translate_country_language", code);
                        LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(code);
                    }
                }

                break;
            case 4:
                if (isOcr) {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("conversation_source_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("conversation_source_country_language", code);
                        LiveEventBus.get(AppConstants.conversationOcrValueChange, String.class).post(code);
                    }
                } else {
                    searchCode = MmkvCache.getInstance(requireContext()).getString("conversation_translate_country_language", null);
                    if (code != null && !code.equals(searchCode)) {
                        MmkvCache.getInstance(requireContext()).putString("conversation_translate_country_language", code);
                        LiveEventBus.get("CONVERSATION_TRANSLATE_VALUE_CHANGE", String.class).post(code);
                    }
                }
                break;
        }
        // With isOcr choosing the list, this feeds the recent codes that initLanguageList reads on
        // the next opening.
        PreferenceStore.getInstance(requireContext()).addToHistory(vo.getCode(), isOcr);
        // 隐藏键盘
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(binding.messageInput.getWindowToken(), 0);
        // The choice reaches callers only through the stored value and the event bus, since no
        // activity result is set.
        requireActivity().finish();
    }

    /**
     * Confirming opens VipActivity, and cancelling leaves the chooser open with nothing changed.
     */
    public void showVipRequiredDialog() {
        showAlert(requireContext().getString(R.string.unlock_translation_tools), requireContext().getString(R.string.watch_ads_or_vip), new MessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(requireContext(), VipActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
