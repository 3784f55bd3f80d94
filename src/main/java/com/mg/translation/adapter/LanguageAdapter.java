/*
 * Binds a list of LanguageVO items to RecyclerView rows: an item with non-empty text is drawn as a
 * section header, and every other item as a tappable language row. Language rows are coloured by
 * whether their code matches selectedCode, show download and purchase icons based on the item's
 * enabled and selected flags, and report taps through the registered listener. setLanguages and
 * setSelectedCode only store values, so the caller has to notify the adapter for the rows to
 * redraw.
 */
package com.mg.translation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.translation.R;
import com.mg.translation.language.LanguageNames;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.utils.TranslateUtils;

import resources.DrawableLoader;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<LanguageVO> languages;
    private String selectedCode;
    /**
     * Picks which of two accent colours the selected row's text uses.
     */
    private boolean highlightSelected;
    /**
     * When true, this adapter never writes englishView.
     */
    private boolean hideEnglishTitle;
    private OnItemClickListener itemClickListener;

    public LanguageAdapter(Context context, List<LanguageVO> languageVOS, boolean highlightSelected, boolean hideEnglishTitle) {
        this.languages = languageVOS;
        this.context = context;
        this.highlightSelected = highlightSelected;
        this.hideEnglishTitle = hideEnglishTitle;
    }

    @Override
    public int getItemCount() {
        if (languages == null) {
            return 0;
        } else {
            return languages.size();
        }
    }

    public List<LanguageVO> getLanguages() {
        return languages;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LanguageVO languageVO = languages.get(position);
        View layout = holder.layout;
        TextView titleTv = holder.titleView;
        // Header rows hide the language layout and clear any click listener left from a recycled
        // language row, then return before the styling below is applied.
        if (TextUtils.isEmpty(languageVO.getText())) {
            titleTv.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText(languageVO.getText());
            titleTv.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // A null selectedCode matches no row, so every row gets the default background and text
        // colour.
        if (!(languageVO.getCode().equals(selectedCode))) {
            holder.layout.setBackground(DrawableLoader.getDrawable(context,
                    R.drawable.recycler_bg));
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
            holder.englishView.setTextColor(ContextCompat.getColor(context, R.color.color_262626));
        } else {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.textView.setTextColor(ContextCompat.getColor(context, highlightSelected ? R.color.color_5268FF : R.color.color_4a6aee));
            holder.englishView.setTextColor(ContextCompat.getColor(context, highlightSelected ? R.color.color_5268FF : R.color.color_4a6aee));

        }


        // getIconRes is resolved as a string resource and used as the row's display name.
        String content = context.getString(languageVO.getIconRes());
        if (!hideEnglishTitle) {
            holder.englishView.setText(languageVO.getCode());
        }
        // For example a display name "X" becomes "X (label)", where label is the localized
        // auto-latin string.
        if (TranslateUtils.isAutoLatinLanguage(languageVO)) {
            content += " (" + context.getString(R.string.auto_latin_str) + ")";
        }
        holder.textView.setText(content);
        holder.sourceView.setText(LanguageNames.getName(languageVO.getCode()));
        // isEnabled shows the download icon and isSelected the purchase flag, the same two flags
        // TranslationManager uses to route to engine type 5 and to require a VIP user.
        holder.downloadView.setVisibility(languageVO.isEnabled() ? View.VISIBLE : View.GONE);
        holder.buyFlagView.setVisibility(languageVO.isSelected() ? View.VISIBLE : View.GONE);

        // position is captured at bind time, so the listener reports the position from the most
        // recent bind of this row.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(languageVO, position);
        });
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanguageViewHolder holder =
                new LanguageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.translate_bottom_language_item_view, parent, false));
        return holder;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView textView, titleView, sourceView, englishView;
        ImageView downloadView, buyFlagView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            textView = itemView.findViewById(R.id.textview);
            titleView = itemView.findViewById(R.id.title_textview);
            sourceView = itemView.findViewById(R.id.source_textview);
            englishView = itemView.findViewById(R.id.english_title);
            downloadView = itemView.findViewById(R.id.download_view);
            buyFlagView = itemView.findViewById(R.id.buy_flag_view);
        }
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public void setLanguages(List<LanguageVO> languages) {
        this.languages = languages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the row's place in the list, not the language
        // shown in it.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(LanguageVO languageVO, int position);
    }
}
