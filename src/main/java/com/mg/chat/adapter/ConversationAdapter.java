/*
 * Shows a conversation as a list with two kinds of row, picked per item by
 * ConversationVO.getPosition(): 0 binds with ConversationLeftBinder and 1 with
 * ConversationRightBinder. Both binders call translateAndShow when a row has no target text. It
 * resolves the language pair and marks the item muted while a request is in flight. The result or
 * error text is then written back into the item, and into the row's views if the row still shows
 * that item. Row taps are passed on to the ConversationActionListener.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.AnalyticsEvents;
import com.mg.base.MmkvCache;
import com.mg.chat.vo.ConversationVO;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import app.translate.dispatch.TranslateCallback;

import java.util.List;

public class ConversationAdapter extends com.chad.library.adapter4.BaseMultiItemAdapter<ConversationVO> {

    /**
     * These are the values getPosition() must return, since only these two types get a binder in
     * the constructor.
     */
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_TARGET = 1;

    /**
     * May be null; the binders check it before each click callback.
     */
    ConversationActionListener actionListener;

    public ConversationAdapter(@Nullable List<ConversationVO> data, ConversationActionListener listener) {
        super(data);
        this.actionListener = listener;
        addItemType(
                TYPE_SOURCE,
                new ConversationLeftBinder(this)
        );
        addItemType(
                TYPE_TARGET,
                new ConversationRightBinder(this)
        );


        // The item's own getPosition() is used as the view type, so it must be TYPE_SOURCE or
        // TYPE_TARGET.
        onItemViewType((position, list) -> {
            ConversationVO vo = list.get(position);
            return vo.getPosition();
        });
    }

    public interface ConversationActionListener {
        void onSpeakClick(ConversationVO vo, boolean isTranslation);

        void onTextClick(ConversationVO vo, boolean isTranslation);

        void onFavoriteClick(ConversationVO vo, boolean isTranslation);
    }

    /** 执行原文→译文，并更新列表行（左右 Binder 共用）。 */
    public void translateAndShow(
            Context context,
            ConversationVO itemData,
            ProgressBar progressBar,
            TextView messageText) {
        // muted marks a request in flight. Returning here stops a rebind from starting a second
        // translation for the same item until a callback clears the flag.
        if (itemData.isMuted()) {
            return;
        }
        AnalyticsEvents.reportEvent(context, "voice_translate");
        // Each code comes from the item's own LanguageVO when set, else from MMKV with the two
        // keys swapped by side. A TYPE_SOURCE item with no languages goes from
        // conversation_source_country_language to conversation_translate_country_language, and a
        // TYPE_TARGET item goes the other way. A missing key leaves that code null.
        String sourceCode = null;
        LanguageVO sourceLanguage = itemData.getSourceLanguage();
        if(sourceLanguage == null){
            if (itemData.getPosition() == TYPE_SOURCE) {
                sourceCode = MmkvCache.getInstance(context.getApplicationContext()).getString("conversation_source_country_language", null);
            } else {
                sourceCode = MmkvCache.getInstance(context.getApplicationContext()).getString("conversation_translate_country_language", null);
            }
        }else {
            sourceCode = sourceLanguage.getCode();
        }
        String targetCode = null;
        LanguageVO targetLanguage = itemData.getTargetLanguage();
        if(targetLanguage == null){
            if (itemData.getPosition() == TYPE_SOURCE) {
                targetCode = MmkvCache.getInstance(context.getApplicationContext()).getString("conversation_translate_country_language", null);
            } else {
                targetCode = MmkvCache.getInstance(context.getApplicationContext()).getString("conversation_source_country_language", null);
            }
        }else {
            targetCode = targetLanguage.getCode();
        }
        // Set before the request so that a rebind during the call sees it. Both callbacks clear it
        // first, even when they then drop the result.
        itemData.setMuted(true);
        TranslationManager.getInstance(context.getApplicationContext()).translateText(
                itemData.getSourceText(),
                sourceCode,
                targetCode,
                new TranslateCallback() {
                    @Override
                    public void onSuccess(BaseTranslateVO baseTranslateVO, int errorCode, boolean isStop) {
                        itemData.setMuted(false);
                        // If the view is no longer attached or now shows another item, the result
                        // is dropped and targetText stays empty.
                        if (!messageText.isAttachedToWindow() || !isBoundTo(messageText, itemData)) {
                            return;
                        }
                        messageText.setVisibility(View.VISIBLE);
                        messageText.setText(baseTranslateVO.getTranslateResult());
                        // Storing the result makes later binds take the non-empty branch and skip
                        // translating again.
                        itemData.setTargetText(baseTranslateVO.getTranslateResult());
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(int translateErrorCode, String errorMessage) {
                        itemData.setMuted(false);
                        if (!messageText.isAttachedToWindow() || !isBoundTo(messageText, itemData)) {
                            return;
                        }
                        messageText.setVisibility(View.VISIBLE);
                        messageText.setText(errorMessage);
                        // The error text is also stored as targetText, so rebinding this row does
                        // not retry.
                        itemData.setTargetText(errorMessage);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * True only when the view sits in a ViewHolder whose binding position equals the first index
     * in getItems() of an item equal to this one. A recycled view now showing another row fails,
     * and so does an item no longer in the list.
     */
    private boolean isBoundTo(View view, ConversationVO item) {
        RecyclerView.ViewHolder holder = getRecyclerView().findContainingViewHolder(view);
        int index = getItems().indexOf(item);
        return holder != null && index >= 0 && holder.getBindingAdapterPosition() == index;
    }






}
