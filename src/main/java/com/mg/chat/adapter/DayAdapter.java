/*
 * Binds DayVO task rows into day_item with a name, content, a points label, a type icon and a go
 * button. The button's text, drawable and colour depend on the task's type and finished state. For
 * type "2" they also depend on whether the app named by getDownUrl() is installed.
 */
package com.mg.chat.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.mg.chat.R;
import com.mg.chat.module.task.DayVO;
import com.mg.base.AppUtils;

import java.util.List;

public class DayAdapter extends BaseQuickAdapter<DayVO, QuickViewHolder> {
    private final Context context;

    public DayAdapter(Context context, List<DayVO> users) {
        super(users);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder,  int position, @Nullable DayVO vo) {
        holder.setText(R.id.title, vo.getName());
        holder.setText(R.id.content, vo.getContent());
        // An unfinished type "2" task shows "go" when the app named by getDownUrl() is installed
        // and "free download" otherwise, with the unfinished button drawable and colour.
        if(!vo.isFinished() && "2".equals(vo.getType())) {
            holder.setBackgroundResource(R.id.txv_btn_go, R.drawable.go);
            holder.setTextColor(R.id.txv_btn_go, ContextCompat.getColor(context, R.color.language_selected));

            // Checked on every bind, so installing the app changes the label only after the row is
            // bound again.
            if (AppUtils.isPackageInstalled(context, vo.getDownUrl())) {
                holder.setText(R.id.txv_btn_go, context.getString(R.string.go));
            } else {
                holder.setText(R.id.txv_btn_go, context.getString(R.string.free_download));
            }
        }else {
            // Every other row: a finished task shows claimed with the claimed drawable and
            // color_99, and an unfinished one shows go with the go drawable and language_selected.
            holder.setText(R.id.txv_btn_go,  context.getString( vo.isFinished()? R.string.claimed:R.string.go));
            holder.setBackgroundResource(R.id.txv_btn_go,vo.isFinished()? R.drawable.claimed:R.drawable.go);
            holder.setTextColor(R.id.txv_btn_go, ContextCompat.getColor(context, vo.isFinished()?R.color.color_99:R.color.language_selected));
        }
        // For getNum() of 5 this reads "+5 " followed by the points string.
        holder.setText(R.id.txv_integral, "+"+vo.getNum()+" " + context.getString(R.string.points));
        // "2".equals above tolerates a null type, but switching on a null String throws, so every
        // DayVO needs a type here. "1" and "8" share the share icon, and unknown types fall
        // through to the login icon.
        switch (vo.getType()) {
            case "1":
                holder.setImageResource(R.id.iv_img, R.mipmap.day_share);
                break;
            case "2":
                holder.setImageResource(R.id.iv_img, R.mipmap.day_app);
                break;
            case "3":
                holder.setImageResource(R.id.iv_img, R.mipmap.day_invite);
                break;
            case "7":
                holder.setImageResource(R.id.iv_img, R.mipmap.day_note);
                break;
            case "8":
                holder.setImageResource(R.id.iv_img, R.mipmap.day_share);
                break;
            default:
                holder.setImageResource(R.id.iv_img, R.mipmap.day_login);
                break;
        }
    }

    @Override
    protected @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.day_item, parent);
    }
}
