/*
 * Binds TextRecordVO rows into choice_item with a title, content and a radio button. Each radio is
 * checked by comparing the record's count with the public selectedPosition field.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.chat.R;
import com.mg.chat.vo.TextRecordVO;

import java.util.List;

public class ChoiceAdapter extends BaseQuickAdapter<TextRecordVO, QuickViewHolder> {
    /**
     * Compared with TextRecordVO.getCount(), not with the adapter position. Any number of rows
     * whose count equals it show as checked.
     */
    public int selectedPosition;

    private final Context context;

    public ChoiceAdapter(Context context, List<TextRecordVO> vos) {
        super(vos);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TextRecordVO vo) {
        if (vo == null) {
            return;
        }
        holder.setText(R.id.tv_name, vo.getTitle());
        holder.setText(R.id.tv_content, vo.getContent());
        RadioButton radioButton = holder.getView(R.id.radio);
        radioButton.setChecked(vo.getCount() == selectedPosition);
    }

    @Override
    protected @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.choice_item, parent);
    }

    /**
     * Only stores the value, so visible radios change only when the rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
