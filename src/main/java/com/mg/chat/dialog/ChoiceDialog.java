/*
 * Lets the user pick one of two play modes, word chain or question dragon, from a list in a
 * centered dialog. initList builds one TextRecordVO row per mode and highlights the value from
 * AppUtils.getCachedInt. A click passes the row to onItemClick, which stores a changed mode, posts
 * it on LiveEventBus under AppConstants.modeValueChangeAction and then dismisses.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppUtils;
import com.mg.base.Defaults;
import com.mg.base.Logger;
import com.mg.chat.R;
import com.mg.chat.adapter.ChoiceAdapter;
import com.mg.chat.databinding.DialogChoiceBinding;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.vo.TextRecordVO;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialog extends SizedDialog {

    private DialogChoiceBinding binding;
    private ChoiceAdapter adapter;
    private final Context context;

    public ChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_choice, null, true);
        setContentView(binding.getRoot());
        // Must come after the inflation above, because initList writes straight into
        // binding.recyclerView and would hit a null binding if called earlier.
        initList();
        setupCenteredWindow(context);
    }

    public void initList(){
        List<TextRecordVO> records = new ArrayList<>();
        TextRecordVO m = new TextRecordVO();
        m.setTitle(context.getString(R.string.middle_word_chain_title));
        // The count field carries the mode constant rather than a count; onItemClick reads it back
        // as the chosen mode.
        m.setCount(Defaults.MODE_WORD_CHAIN);
        m.setContent(context.getString(R.string.middle_word_chain_content));
        records.add(m);

        m = new TextRecordVO();
        m.setTitle(context.getString(R.string.question_dragon_title));
        m.setCount(Defaults.MODE_QUESTION_DRAGON);
        m.setContent(context.getString(R.string.question_dragon_content));
        records.add(m);
        adapter = new ChoiceAdapter(context, records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The cached mode value is passed as the selected position, so the highlight falls on the
        // right row only while each mode constant equals its row index (first row 0, second row
        // 1).
        adapter.setSelectedPosition(AppUtils.getCachedInt(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // Looks the item up through the adapter handed to the listener; the field of the same name
        // is the one onItemClick re-highlights.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, position);
        });
    }

    public void onItemClick(BaseQuickAdapter adapter, int position){
        TextRecordVO record = (TextRecordVO)adapter.getItem(position);
        if(record == null){
            return;
        }
        int flag = record.getCount();
        // Tapping the mode that is already cached skips the update and the event but still closes
        // the dialog.
        if(flag != AppUtils.getCachedInt(context)){
            this.adapter.setSelectedPosition(flag);
            this.adapter.notifyDataSetChanged();
            AppUtils.setCachedInt(context, flag);

            // Posted only after setCachedInt has run, so the event follows the stored change.
            LiveEventBus.get(AppConstants.modeValueChangeAction, Integer.class).post(flag);
            Logger.logDebug("========flag:" + flag);
        }
        dismiss();
    }

}
