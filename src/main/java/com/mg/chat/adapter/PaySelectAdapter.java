/*
 * Binds PayVO payment options into frame_content items for a BaseQuickAdapter list, and styles one
 * of them as selected. The selected index is held in the adapter and compared with each holder's
 * layout position at bind time. The selected item gets the "choose" background with bright text,
 * and every other item gets the "weak" background with dimmed text. The last item gets a wider
 * right padding than the others, taken from dimension resources read once in the constructor.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mg.base.AppUtils;
import com.mg.chat.R;
import com.mg.chat.databinding.FrameContentBinding;
import com.mg.chat.vo.PayVO;

import java.util.List;

public class PaySelectAdapter extends BaseQuickAdapter<PayVO, DataBindingHolder<FrameContentBinding>> {
    private final Context context;
    /**
     * Index of the highlighted item, 0 by default so the first option starts selected; it is
     * compared with layout positions, not data ids.
     */
    private int selectedPosition = 0;
    private int style;
    /**
     * Right padding in pixels for every item but the last; resolved from R.dimen.dp17 in the
     * constructor.
     */
    private float normalPadding = 0;
    /**
     * Right padding in pixels for the last item only, from R.dimen.dp50.
     */
    private float lastPadding = 0;

    public PaySelectAdapter(Context context, List<PayVO> data, int style) {
        super(data);
        this.context = context;
        this.style = style;
        normalPadding = context.getResources().getDimension(R.dimen.dp17);
        lastPadding = context.getResources().getDimension(R.dimen.dp50);
    }

    /**
     * Only stores the index and triggers no rebind, so the caller must notify the adapter for the
     * change to show; -1 or any index past the end leaves no item highlighted.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onBindViewHolder(@NonNull DataBindingHolder<FrameContentBinding> holder, int position, @Nullable PayVO item) {
        FrameContentBinding binding = holder.getBinding();
        // Skips binding when the holder has no binding or the item is null, so such an item keeps
        // whatever the recycled view last showed.
        if (null == binding || null == item) return;
        if (selectedPosition == holder.getLayoutPosition()) {
            binding.linearLayout.setBackgroundResource(R.mipmap.bg_pay_select_choose);
            binding.captionText.setTextColor(context.getResources().getColor(R.color.white));
            binding.titleText.setTextColor(context.getResources().getColor(R.color.white_medium));
            binding.subtitleText.setTextColor(context.getResources().getColor(R.color.white_medium));
            binding.valueText.setTextColor(context.getResources().getColor(R.color.pay_select_content));
        } else {
            binding.linearLayout.setBackgroundResource(R.mipmap.bg_pay_select_weak);
            binding.captionText.setTextColor(context.getResources().getColor(R.color.white_weak));
            binding.titleText.setTextColor(context.getResources().getColor(R.color.white_weak));
            binding.subtitleText.setTextColor(context.getResources().getColor(R.color.white_weak));
            binding.valueText.setTextColor(context.getResources().getColor(R.color.pay_select));
        }
        // A firstTag of exactly 1 shows the icon; any other value hides it with GONE, which also
        // frees its layout space.
        if (item.getFirstTag() == 1) {
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        binding.captionText.setText(item.getProdName());
        binding.titleText.setText(AppUtils.formatTenThousands(item.getPrice()));
        // Example with 3 items: position 2 equals getItemCount() - 1 and gets the dp50 padding,
        // while positions 0 and 1 get dp17; the float-to-int cast truncates any fraction.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            binding.frameLayout.setPadding(0, 0, (int)lastPadding, 0);
        } else {
            binding.frameLayout.setPadding(0, 0, (int)normalPadding, 0);
        }
        // Applies pending data-binding changes now rather than on the next frame, so the item is
        // drawn fully bound.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected DataBindingHolder<FrameContentBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup view, int viewType) {
        return new DataBindingHolder<>(R.layout.frame_content, view);
    }
}
