/*
 * Binds TextHistoryVO rows into the shared choice_item layout with a title, content and a radio
 * button. Each radio is checked when the row's count equals the public selectedPosition.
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
import com.mg.chat.vo.TextHistoryVO;

import java.util.List;

public class SelectableAdapter extends BaseQuickAdapter<TextHistoryVO, QuickViewHolder> {

    private final Context context;
    /**
     * Matched against getCount(), not the row index, so any number of rows with that count appear
     * checked.
     */
    public int selectedPosition;

    public SelectableAdapter(Context context,
                             List<TextHistoryVO> vos) {
        super(vos);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TextHistoryVO vo) {
        // A null item leaves the recycled row's old text and radio state as they were.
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
     * Only stores the value; radios change when the rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
