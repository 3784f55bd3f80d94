/*
 * Binds a mixed list of LanguageVO rows into language_item. Rows with text are header rows that
 * show only tv_title. Other rows are language entries whose box is highlighted when their code
 * equals selectedCode. Language rows show a display name, a name from a resource with an optional
 * premium suffix, an optional code and an enabled indicator.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.chat.R;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageVO, QuickViewHolder> {


    private final Context context;
    private boolean showCode;
    /**
     * Only stores the code; highlighting changes on each row's next bind.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }
    private String selectedCode;
    public LanguageAdapter(Context context, List<LanguageVO> vos, boolean showCode) {
        super(vos);
        this.context = context;
        this.showCode = showCode;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LanguageVO vo) {
        if (vo == null) {
            return;
        }
        RelativeLayout box = (RelativeLayout) holder.getView(R.id.box);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

        // Header rows hide the box and return early, so none of the language fields below are set
        // for them.
        if(!TextUtils.isEmpty(vo.getText())){
            tv_title.setText(vo.getText());
            tv_title.setVisibility(View.VISIBLE);
            box.setVisibility(View.GONE);
            return;
        }else {
            tv_title.setVisibility(View.GONE);
            box.setVisibility(View.VISIBLE);
        }
        // getCode() must be non-null here; a null selectedCode matches no row.
        if(vo.getCode().equals(selectedCode)){
            box.setBackgroundColor(ContextCompat.getColor(context, R.color.language_selected));
            holder.setBackgroundColor(R.id.box,   ContextCompat.getColor(context, R.color.language_selected));
            holder.setTextColor(R.id.tv_name,   ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tv_code,   ContextCompat.getColor(context, R.color.white));
        }else {
            // The unselected branch puts the whole background drawable back, which also undoes a
            // selected colour left on a recycled view.
            box.setBackground(AppCompatResources.getDrawable(context,R.drawable.day_item_circular));
            holder.setTextColor(R.id.tv_name,   ContextCompat.getColor(context, R.color.plan));
            holder.setTextColor(R.id.tv_code,   ContextCompat.getColor(context, R.color.plan));
        }
        holder.setText(R.id.tv_display_name, LanguageNames.getName(vo.getCode()));

        // getIconRes() is used as a string resource id for the language's name.
        String name = context.getString(vo.getIconRes());
        // tv_code is written only when showCode is true.
        if (showCode) {
            holder.setText(R.id.tv_code, vo.getCode());
        }
        // A premium language named X reads "X (" + premium string + ")"; others show the name
        // alone.
        holder.setText(R.id.tv_name, TranslateUtils.isPremium(vo) ? name + " ("+context.getString(R.string.premium)+")" : name);
        // The indicator follows isEnabled only, independent of selectedCode.
        holder.setVisible(R.id.selectedIndicator, vo.isEnabled());
    }

    @Override
    protected @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.language_item, parent);
    }


}
