/*
 * A bottom-sheet dialog that shows one PayVO's name and price and offers two mutually exclusive
 * checkbox options. onCreate inflates the row layout, widens the window, forces the sheet fully
 * expanded and wires the click handlers. Tapping titleText hands the PayVO to OnPayListener, along
 * with whether firstCheckBox is checked; the sheet does not dismiss itself on that tap.
 */
package com.mg.chat.vip;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mg.base.AppUtils;
import com.mg.chat.R;
import com.mg.chat.databinding.CheckableRowBinding;
import com.mg.chat.vo.PayVO;

public class PayBottomSheet extends BottomSheetDialog {
    private Context context;

    private PayVO payVO;
    private OnPayListener listener;

    public PayBottomSheet(@NonNull Context context, int theme, PayVO payVO, OnPayListener listener) {
        super(context, theme);
        this.context = context;
        this.payVO = payVO;
        this.listener = listener;
    }

    /**
     * Sets the window width to the default display width in pixels and lets an outside tap cancel
     * the dialog. It needs getWindow(), so onCreate calls it after setContentView.
     */
    public void setupWindow() {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = windowManager.getDefaultDisplay().getWidth();
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private CheckableRowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.checkable_row, null, false);
        setContentView(binding.getRoot());
        setupWindow();
        // BottomSheetDialog places the content inside a parent view that carries the
        // BottomSheetBehavior, so this lookup only works after setContentView.
        BottomSheetBehavior.from((View) binding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        // subtitleText closes the sheet without paying.
        binding.subtitleText.setOnClickListener(v -> {
            dismiss();
        });
        binding.endText.setText(payVO.getProdName());
        binding.startText.setText(AppUtils.formatTenThousands(payVO.getPrice())+"元");
        // firstCheckBox and secondRow select the first option, and secondCheckBox and thirdRow
        // select the second. Each handler sets both boxes, so exactly one stays checked, like a
        // radio group.
        binding.firstCheckBox.setOnClickListener(view -> {
            binding.firstCheckBox.setChecked(true);
            binding.secondCheckBox.setChecked(false);
        });
        binding.secondRow.setOnClickListener(view -> {
            binding.firstCheckBox.setChecked(true);
            binding.secondCheckBox.setChecked(false);
        });
        // For a code of "yes", secondRow is hidden and the second option is preselected. For any
        // other code, the initial checked state is whatever the layout defines.
        if ("yes".equals(payVO.getCode())) {
            binding.secondRow.setVisibility(View.GONE);
            binding.firstCheckBox.setChecked(false);
            binding.secondCheckBox.setChecked(true);
        }
        binding.secondCheckBox.setOnClickListener(view -> {
            binding.firstCheckBox.setChecked(false);
            binding.secondCheckBox.setChecked(true);
        });
        binding.thirdRow.setOnClickListener(view -> {
            binding.firstCheckBox.setChecked(false);
            binding.secondCheckBox.setChecked(true);
        });
        // titleText acts as the confirm button. With a null listener the tap does nothing.
        binding.titleText.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPay(payVO,binding.firstCheckBox.isChecked());
            }
        });
    }

    public interface OnPayListener {
        void onPay(PayVO payVO,boolean isWeChat);
    }
}
