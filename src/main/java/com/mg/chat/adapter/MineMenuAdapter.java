/*
 * Binds MineStatus entries into mine_item with an icon, a title and a background picked from the
 * entry's VIP and no-ad flags.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.chat.R;
import com.mg.chat.module.mine.MineStatus;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineStatus, QuickViewHolder> {

    public MineMenuAdapter( List<MineStatus> data) {
        super(data);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MineStatus vo) {
        // getLevel() is passed as a drawable resource id.
        holder.setImageResource(R.id.iv_icon, vo.getLevel());
        holder.setText(R.id.tv_context, vo.getTitle());
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.item_box);
        // isVip is checked first, so an entry that is both VIP and no-ad gets years_bg. No-ad
        // alone gets months_bg, and neither flag gets free_bg.
        if(vo.isVip()){
            constraintLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.years_bg));
        }else if(vo.isNoAd()){
            constraintLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.months_bg));
        }else {
            constraintLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.free_bg));
        }

    }


    @Override
    protected @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every row uses the one mine_item layout, whatever viewType is.
        return new QuickViewHolder(R.layout.mine_item, parent);
    }
}
