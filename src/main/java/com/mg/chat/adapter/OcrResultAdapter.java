/*
 * Shows each OcrResultVO as two texts in ocr_result_item: the source string in tv_context and the
 * destination string in tv_result.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.chat.R;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

public class OcrResultAdapter extends BaseQuickAdapter<OcrResultVO, QuickViewHolder> {

    private final Context context;

    public OcrResultAdapter(Context context, List<OcrResultVO> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable OcrResultVO vo) {
        // vo is read without a null check, so each bound position must hold a result.
        holder.setText(R.id.tv_context, vo.getSourceStr());
        holder.setText(R.id.tv_result, vo.getDestStr());
    }

    @Override
    protected @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // One layout for every row; viewType is not consulted.
        return new QuickViewHolder(R.layout.ocr_result_item, parent);
    }
}
