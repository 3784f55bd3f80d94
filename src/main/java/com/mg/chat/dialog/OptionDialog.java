/*
 * Lets the user pick a play style whose choices depend on the current mode, reusing the
 * dialog_choice layout under its own title. initOptions lists three styles when
 * AppUtils.getCachedInt returns the word chain mode and two game styles otherwise, highlighting
 * the value stored under the matching MmkvCache key. onItemClick saves the clicked value under
 * STYLE_PREF_KEY or GAME_STYLE_PREF_KEY, posts it on LiveEventBus under
 * AppConstants.styleValueChangeAction and dismisses.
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
import com.mg.base.Constants;
import com.mg.base.Defaults;
import com.mg.base.MmkvCache;
import com.mg.chat.R;
import com.mg.chat.adapter.SelectableAdapter;
import com.mg.chat.databinding.DialogChoiceBinding;
import com.mg.chat.utils.AppConstants;
import com.mg.chat.vo.TextHistoryVO;

import java.util.ArrayList;
import java.util.List;

public class OptionDialog extends SizedDialog {

    private DialogChoiceBinding binding;
    private SelectableAdapter adapter;
    private final Context context;

    public OptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_choice, null, true);
        setContentView(binding.getRoot());
        // Needs the binding inflated just above; it replaces whatever title the shared layout
        // shows.
        binding.titleText.setText(R.string.select_game_style);
        initOptions();
        setupCenteredWindow(context);
    }

    public void initOptions(){
        List<TextHistoryVO> records = new ArrayList<>();
        TextHistoryVO m;
        int mode = AppUtils.getCachedInt(context);
        int cachedFlag = MmkvCache.getInstance(context).getInt(Constants.STYLE_PREF_KEY, Defaults.STYLE_LESS);
        // Each row's count holds the value to store: the STYLE_ constants in word chain mode, 0
        // and 1 in any other mode.
        if(mode == Defaults.MODE_WORD_CHAIN) {
            m = new TextHistoryVO();
            m.setTitle(context.getString(R.string.style_less_title));
            m.setCount(Defaults.STYLE_LESS);
            m.setContent(context.getString(R.string.style_less_content));
            records.add(m);

            m = new TextHistoryVO();
            m.setTitle(context.getString(R.string.style_common_title));
            m.setCount(Defaults.STYLE_COMMON);
            m.setContent(context.getString(R.string.style_common_content));
            records.add(m);

            m = new TextHistoryVO();
            m.setTitle(context.getString(R.string.style_more_title));
            m.setCount(Defaults.STYLE_MORE);
            m.setContent(context.getString(R.string.style_more_content));
            records.add(m);
            // Word chain styles are highlighted from STYLE_PREF_KEY, falling back to STYLE_LESS
            // when nothing is saved.
            cachedFlag = MmkvCache.getInstance(context).getInt(Constants.STYLE_PREF_KEY, Defaults.STYLE_LESS);
        } else {
            m = new TextHistoryVO();
            m.setTitle(context.getString(R.string.game_style_quick_title));
            // 0 and 1 serve both as the saved value and as the row index given to
            // setSelectedPosition, so quick is the first row and normal the second.
            m.setCount(0);
            m.setContent(context.getString(R.string.game_style_quick_content));
            records.add(m);

            m = new TextHistoryVO();
            m.setTitle(context.getString(R.string.game_style_normal_title));
            m.setCount(1);
            m.setContent(context.getString(R.string.game_style_normal_content));
            records.add(m);
            // Other modes read GAME_STYLE_PREF_KEY, falling back to 0, the quick row.
            cachedFlag = MmkvCache.getInstance(context).getInt(Constants.GAME_STYLE_PREF_KEY, 0);
        }

        adapter = new SelectableAdapter(context, records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The saved value is used directly as a row position; for word chain this highlights the
        // intended row only if STYLE_LESS, STYLE_COMMON and STYLE_MORE equal 0, 1 and 2.
        adapter.setSelectedPosition(cachedFlag);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, position);
        });
    }

    public void onItemClick(BaseQuickAdapter adapter, int position){
        TextHistoryVO record = (TextHistoryVO) adapter.getItem(position);
        if(record == null){
            return;
        }
        int flag = record.getCount();
        // There is no same-value check here: every click re-highlights, writes the preference and
        // posts the event.
        this.adapter.setSelectedPosition(flag);
        this.adapter.notifyDataSetChanged();
        // The target key comes from MODE_PREF_KEY, where a missing value counts as word chain; the
        // saved style matches the listed rows only when this key holds the mode initOptions read.
        if(MmkvCache.getInstance(context).getInt(Constants.MODE_PREF_KEY, Defaults.MODE_WORD_CHAIN) == Defaults.MODE_WORD_CHAIN) {
            MmkvCache.getInstance(context).putInt(Constants.STYLE_PREF_KEY, flag);
        } else {
            MmkvCache.getInstance(context).putInt(Constants.GAME_STYLE_PREF_KEY, flag);
        }

        // Only the raw value is posted, so a subscriber must know the current mode to tell a style
        // from a game style.
        LiveEventBus.get(AppConstants.styleValueChangeAction, Integer.class).post(flag);
        dismiss();
    }

}
