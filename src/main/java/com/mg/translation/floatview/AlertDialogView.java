/*
 * Shows a message in a dialog-style window and maps its confirm, cancel and close buttons to
 * DialogListener callbacks chosen by an integer type. The constructor sets the confirm label from
 * the type, and the click lambdas capture the same type, so one value decides both label and
 * action. Types without a special case keep the layout's label and call retry on confirm. A back
 * or settings key press calls onDestroy, and the card width follows the base class's screen
 * ratios.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationDialogBinding;

public class AlertDialogView extends BaseWindowView {

    private final DialogListener listener;
    private final TranslationDialogBinding binding;

    public AlertDialogView(Context context, String msg, int type, DialogListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_dialog_view, this, true);
        binding.messageView.setText(msg);
        // Types 2 and 21 share the download label but differ in action: 2 calls onDownloadAction
        // and 21 calls onPrimaryAction.
        if (type == 2) {
            binding.confirmView.setText(context.getString(R.string.download_title_str));
        }
        if (type == 21) {
            binding.confirmView.setText(context.getString(R.string.download_title_str));
        }
        if (type == 20) {
            binding.confirmView.setText(context.getString(R.string.tranlsate_new_open_permission_str));
        }
        if (type == 11) {
            binding.confirmView.setText(context.getString(R.string.vip_new_sub_str));
        }
        if (type == 7) {
            binding.confirmView.setText(context.getString(R.string.vip_new_buy_str));
        }
        // Each special type returns after its single callback. Types 11 and 7 both reach
        // onPurchaseAction. Any other type, for example 0, falls through to retry.
        binding.confirmView.setOnClickListener(view -> {
            if(AlertDialogView.this.listener != null) {
                if(type == 2) {
                    AlertDialogView.this.listener.onDownloadAction();
                    return;
                }
                if(type == 20) {
                    AlertDialogView.this.listener.onPermissionAction();
                    return;
                }
                if(type == 11) {
                    AlertDialogView.this.listener.onPurchaseAction();
                    return;
                }
                if(type == 21){
                    AlertDialogView.this.listener.onPrimaryAction();
                    return;
                }
                if(type == 7){
                    listener.onPurchaseAction();
                    return;
                }
                AlertDialogView.this.listener.retry();
            }
        });
        // Cancel and close act alike: type 21 calls onSecondaryAction in place of onDestroy, and
        // every other type calls onDestroy.
        binding.cancelView.setOnClickListener(view -> {
            if(AlertDialogView.this.listener != null) {
                if(type == 21){
                    AlertDialogView.this.listener.onSecondaryAction();
                    return;
                }
                AlertDialogView.this.listener.onDestroy();
            }
        });
        // Makes the content card clickable, so taps on it are consumed by the card.
        binding.contentLayout.setOnClickListener(view->{});
        binding.closeView.setOnClickListener(view-> {
            if(AlertDialogView.this.listener != null) {
                if(type == 21){
                    AlertDialogView.this.listener.onSecondaryAction();
                    return;
                }
                AlertDialogView.this.listener.onDestroy();
            }
        });
        // Runs after inflation because it changes the content layout's existing LayoutParams.
        setCustomWidth(context, binding.contentLayout);
    }
    public interface DialogListener {
        void onVipAction();

        void onDestroy();

        void onPermissionAction();

        void onDownloadAction();

        void retry();

        void onPrimaryAction();

        void onSecondaryAction();

        void onPurchaseAction();
    }

    /**
     * On a back or settings key-down, the listener closes the dialog. The event still passes to
     * the base handler, whose onBackPressed does nothing here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 检测返回键（KEYCODE_BACK）
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(listener != null){
                listener.onDestroy();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
