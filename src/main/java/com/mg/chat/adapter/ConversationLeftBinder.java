/*
 * Binds source-side conversation rows into the progress_row layout for ConversationAdapter. A full
 * bind fills the source and target text and sets two indicator images from the pinned and favorite
 * flags. It then either shows the progress bar and asks the adapter to translate, or hides the bar
 * when target text already exists. Six taps go to the adapter's listener, three with isTranslation
 * true and three with false. A bind with a payload only toggles the progress bar and the message
 * text.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mg.base.Logger;
import com.mg.chat.R;
import com.mg.chat.databinding.ProgressRowBinding;
import com.mg.chat.vo.ConversationVO;

import java.util.List;

class ConversationLeftBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ConversationVO, DataBindingHolder<ProgressRowBinding>> {
    /**
     * Owning adapter, used for its context, its listener and translateAndShow.
     */
    final ConversationAdapter adapter;

    ConversationLeftBinder(final ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBind(@NonNull DataBindingHolder<ProgressRowBinding> holder, int position, @Nullable ConversationVO itemData) {
        Logger.logDebug("刷新：" + position);
        ProgressRowBinding binding = holder.getBinding();
        binding.titleText.setText(itemData.getSourceText());
        binding.messageText.setText(itemData.getTargetText());
        ImageView languageIndicator = binding.trailingImage;
        ImageView textStyleIndicator = binding.firstBadgeImage;

        // The trailing image reflects isPinned and the first badge reflects isFavorite, each
        // switching between next_active and next.
        languageIndicator.setImageResource(itemData.isPinned() ? R.drawable.next_active : R.drawable.next);
        textStyleIndicator.setImageResource(itemData.isFavorite() ? R.drawable.next_active : R.drawable.next);
        ProgressBar progressBar = binding.progressBar;
        // Empty or null target text means no translation is stored yet. translateAndShow returns
        // at once while the item is muted, so repeated binds do not stack requests.
        if (TextUtils.isEmpty(itemData.getTargetText())) {
            progressBar.setVisibility(View.VISIBLE);
            adapter.translateAndShow(adapter.getContext(), itemData, progressBar, binding.messageText);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind so a recycled view reports the item it now shows;
        // these three pass isTranslation true.
        languageIndicator.setOnClickListener(v -> {
            if (adapter.actionListener != null) {
                adapter.actionListener.onSpeakClick(itemData, true);
            }
        });
        binding.iconImage.setOnClickListener(v -> {
            if (adapter.actionListener != null) {
                adapter.actionListener.onTextClick(itemData, true);
            }
        });
        binding.rightImage.setOnClickListener(v -> {
            if (adapter.actionListener != null) {
                adapter.actionListener.onFavoriteClick(itemData, true);
            }
        });


        // These three pass isTranslation false for the same three kinds of action.
        textStyleIndicator.setOnClickListener(v -> {
            if (adapter.actionListener != null) {
                adapter.actionListener.onSpeakClick(itemData, false);
            }
        });
        binding.avatarImage.setOnClickListener(v -> {
            if (adapter.actionListener != null) {
                adapter.actionListener.onTextClick(itemData, false);
            }
        });
        binding.leftImage.setOnClickListener(v -> {
            if (adapter.actionListener != null) {
                adapter.actionListener.onFavoriteClick(itemData, false);
            }
        });
    }

    @Override
    public void onBind(@NonNull DataBindingHolder<ProgressRowBinding> holder, int position, @Nullable ConversationVO itemData, @NonNull List<?> payloads) {
        Logger.logDebug("onBind position：" + position);
        // With no payloads the interface's default handling takes over; otherwise only the
        // progress state and message text change.
        if (payloads.isEmpty()) {
            Logger.logDebug("position111111：" + position);
            BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onBind(holder, position, itemData, payloads);
        } else {

            ProgressRowBinding binding = holder.getBinding();
            // Only the first payload is read, and it must be a String or the cast throws. An empty
            // sign means the translation is pending, so the bar is shown and the message text is
            // refreshed from the item. Any other value hides the bar.
            String sign = (String) payloads.get(0);
            Logger.logDebug("position222222：" + position + "\t" + sign);
            ProgressBar progressBar = binding.progressBar;

            if (TextUtils.isEmpty(sign)) {
                progressBar.setVisibility(View.VISIBLE);
                binding.messageText.setText(itemData.getTargetText());
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public @NonNull DataBindingHolder<ProgressRowBinding> onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; the RecyclerView adds the row itself.
        ProgressRowBinding binding = ProgressRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DataBindingHolder<>(binding);
    }
}
