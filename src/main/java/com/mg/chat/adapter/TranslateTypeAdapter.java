/*
 * Binds TranslateTypeVO options into translate_type_item. The option whose flag equals the
 * translate_type value stored in MMKV is highlighted, and VIP options show a VIP icon.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

public class TranslateTypeAdapter extends BaseQuickAdapter<TranslateTypeVO, QuickViewHolder> {


    private final Context context;

    public TranslateTypeAdapter(Context context, List<TranslateTypeVO> translateTypeVO) {
        super(translateTypeVO);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TranslateTypeVO vo) {
        if (vo == null) {
            return;
        }
        // Read on every bind with a default of 2. With nothing stored, the option with flag 2 is
        // highlighted, and a newly stored value shows only after the rows are bound again.
        int flag = MmkvCache.getInstance(context).getInt("translate_type", 2);
        if(vo.getFlag() == flag){
            holder.setBackgroundColor(R.id.box,   ContextCompat.getColor(context, R.color.language_selected));
            holder.setTextColor(R.id.tv_name,   ContextCompat.getColor(context, R.color.white));
        }else {
            // Resetting the drawable here also clears a selected colour left on a recycled box.
            holder.getView(R.id.box).setBackground(AppCompatResources.getDrawable(context,R.drawable.day_item_circular));
            holder.setTextColor(R.id.tv_name,   ContextCompat.getColor(context, R.color.tip_text));
        }

        // setVisible is called for VIP and non-VIP options alike, so a recycled row's icon is
        // always updated.
        holder.setVisible(R.id.iv_vip, vo.isVip());
        holder.setText(R.id.tv_name, vo.getName());
    }

    @Override
    protected @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.translate_type_item, parent);
    }


}
