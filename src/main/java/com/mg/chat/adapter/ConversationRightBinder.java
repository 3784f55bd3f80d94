/*
 * Binds target-side conversation rows into item_conversation_target for ConversationAdapter. Each
 * bind fills the source and target text and sets two indicator images from the pinned and favorite
 * flags. When no target text is stored it shows the progress bar and requests a translation. It
 * also resets six click listeners that pass taps to the adapter's listener. This binder does not
 * override the payload bind.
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
import com.mg.chat.R;
import com.mg.chat.databinding.ItemConversationTargetBinding;
import com.mg.chat.vo.ConversationVO;

class ConversationRightBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ConversationVO, DataBindingHolder<ItemConversationTargetBinding>> {
    final ConversationAdapter adapter;

    ConversationRightBinder(final ConversationAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onBind(@NonNull DataBindingHolder<ItemConversationTargetBinding> holder, int position, @Nullable ConversationVO itemData) {
        ItemConversationTargetBinding binding = holder.getBinding();
        binding.titleText.setText(itemData.getSourceText());
        binding.messageText.setText(itemData.getTargetText());
        // Here the second badge, not a trailing image, carries the pinned state.
        ImageView languageIndicator = binding.secondBadgeImage;
        ImageView textStyleIndicator = binding.firstBadgeImage;
        languageIndicator.setImageResource(itemData.isPinned() ? R.drawable.next_active : R.drawable.next);
        textStyleIndicator.setImageResource(itemData.isFavorite() ? R.drawable.next_active : R.drawable.next);

        ProgressBar progressBar = binding.progressBar;
        // Same rule as the left rows: empty target text starts translateAndShow, which returns at
        // once while the item is still muted.
        if (TextUtils.isEmpty(itemData.getTargetText())) {
            progressBar.setVisibility(View.VISIBLE);
            adapter.translateAndShow(adapter.getContext(), itemData, progressBar, binding.messageText);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind so a recycled row reports its current item. These
        // three pass isTranslation true and the three below pass false.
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
    public @NonNull DataBindingHolder<ItemConversationTargetBinding> onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Inflated unattached; the RecyclerView adds the row to parent.
        ItemConversationTargetBinding binding = ItemConversationTargetBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DataBindingHolder<>(binding);
    }
}
