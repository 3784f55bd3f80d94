/*
 * Bottom dialog that lists translation channels from TranslationManager and switches the stored
 * channel when one is picked. If a non-VIP user picks a VIP channel, only the VIP listener is
 * called. Otherwise, if the pick differs from the stored translate_type, the dialog saves the new
 * flag, reloads the manager and checks four stored language settings against the new list. Any
 * code no longer listed is replaced by the manager's match for it and announced on its own
 * LiveEventBus channel. The dialog then posts the channel name and closes; picking the current
 * channel leaves it open.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.adapter.TranslateTypeAdapter;
import com.mg.translation.utils.TranslateUtils;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;

import java.util.List;

public class TranslateTypeDialog extends SizedDialog {
    private RecyclerView recyclerView;
    private TranslateTypeAdapter adapter;
    private List<TranslateTypeVO> types;
    private Context context2;
    private ImageView closeButton;
    private VipRequiredListener vipListener;
    private TextView titleView;

    public interface VipRequiredListener {
        void onVipRequired();
    }

    /**
     * The VIP listener is fixed here; the single-argument constructor leaves it null, so VIP picks
     * then do nothing.
     */
    public TranslateTypeDialog(@NonNull Context context, int themeResId, VipRequiredListener vipListener) {
        super(context, themeResId);
        this.context2 = context;
        this.vipListener = vipListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views come from dialog_translate_type. The close button is used without a null check, so
        // the layout must contain closeButton.
        setContentView(R.layout.dialog_translate_type);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.typeTitleView);

        closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(v -> dismiss());
        if (titleView != null) {
            titleView.setText(R.string.choice_translation_channel);
        }
        // setupList needs recyclerView, assigned above. The bottom window setup runs after
        // setContentView.
        setupList();
        setupBottomWindow(context2);
    }

    public void setupList() {
        // Channels come from the app-wide manager, which is passed the device check from AppUtils;
        // the adapter and the click handling share this list.
        types = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateTypes(AppUtils.isHuawei(context2));
        adapter = new TranslateTypeAdapter(context2, types);
        LinearLayoutManager manager = new LinearLayoutManager(context2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Logger.logDebug("==========onItemClick========" + position);
            TranslateTypeVO vo = (TranslateTypeVO) adapter1.getItem(position);
            if (vo != null) {
                // Only non-VIP users are blocked from a VIP item, and a null item at the position
                // is ignored.
                if (vo.isVip() && !TranslateUtils.isVipUser(context2)) {
                    if (vipListener != null) {
                        vipListener.onVipRequired();
                    }
                } else {
                    int flag = vo.getFlag();
                    String name = vo.getName();
                    // When nothing is stored the default is 2, so on a fresh install picking the
                    // item whose flag is 2 counts as no change and does nothing.
                    int translateType = MmkvCache.getInstance(context2).getInt("translate_type", 2);
                    //发布变更
                    if (flag != translateType) {
                        // The flag is stored before reload and before the language checks below,
                        // which all query the reloaded manager.
                        MmkvCache.getInstance(context2).putInt("translate_type", flag);
                        //重新加载语言列表
                        TranslationManager.getInstance(context2).reload();
                        // Each of the four blocks below repeats one check. If a stored code has
                        // index -1 in the new list, it is swapped for the code of
                        // getTranslateLanguage's result, saved back and posted. With a null
                        // result, the stored value stays unchanged and nothing is posted.
                        String translate_country_language = MmkvCache.getInstance(context2).getString("translate_country_language", null);
                        //查询是否在列表
                        int index = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguageIndex(translate_country_language,false);
                        if (index == -1) {//需要更改默认语言
                            LanguageVO languageVO = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguage(translate_country_language);
                            if (languageVO != null) {
                                translate_country_language = languageVO.getCode();
                                MmkvCache.getInstance(context2).putString("translate_country_language", translate_country_language);
                                LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(translate_country_language);
                            }
                        }
                        String text_translate_country_language = MmkvCache.getInstance(context2).getString("text_translate_country_language", null);
                        index = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguageIndex(text_translate_country_language,false);
                        if (index == -1) {//需要更改默认语言
                            LanguageVO languageVO = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguage(text_translate_country_language);
                            if (languageVO != null) {
                                text_translate_country_language = languageVO.getCode();
                                MmkvCache.getInstance(context2).putString("text_translate_country_language", text_translate_country_language);
                                LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(text_translate_country_language);
                            }
                        }
                        String text_source_country_language = MmkvCache.getInstance(context2).getString("text_source_country_language", null);
                        index = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguageIndex(text_source_country_language,false);
                        if (index == -1) {//需要更改默认语言
                            LanguageVO languageVO = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguage(text_source_country_language);
                            if (languageVO != null) {
                                text_source_country_language = languageVO.getCode();
                                MmkvCache.getInstance(context2).putString("text_source_country_language", text_source_country_language);
                                // This block posts on the shared AppConstants event name rather
                                // than a string literal.
                                LiveEventBus.get(AppConstants.textOcrValueChange, String.class).post(text_source_country_language);
                            }
                        }
                        String picture_translate_country_language = MmkvCache.getInstance(context2).getString("picture_translate_country_language", null);
                        //查询是否在列表
                        index = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguageIndex(picture_translate_country_language,false);
                        if (index == -1) {//需要更改默认语言
                            LanguageVO languageVO = TranslationManager.getInstance(context2.getApplicationContext()).getTranslateLanguage(picture_translate_country_language);
                            if (languageVO != null) {
                                picture_translate_country_language = languageVO.getCode();
                                MmkvCache.getInstance(context2).putString("picture_translate_country_language", picture_translate_country_language);
                                LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(picture_translate_country_language);
                            }
                        }
                        // Posted after all four language checks, so the stored languages are
                        // already updated when this event is sent.
                        LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).post(name);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Leaves the VIP listener null and uses the single-argument AlertDialog constructor, so no
     * theme is given.
     */
    public TranslateTypeDialog(@NonNull Context context) {
        super(context);
        this.context2 = context;
    }
}
