/*
 * Shows an update notice whose body is the HTML from an UpdateResult, with confirm and cancel
 * buttons reported through an UpdateListener. Confirm only notifies the listener and leaves the
 * dialog open, so the caller can switch it to a progress view with showProgress; cancel notifies
 * and then dismisses.
 */
package com.mg.chat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.chat.R;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.databinding.DialogUpdateBinding;

public class UpdateDialog extends androidx.appcompat.app.AppCompatDialog {

    private Context context;
    private DialogUpdateBinding binding;
    private UpdateListener listener;

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.dialog_update, null, true);
        setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
                dismiss();
            }
        });
    }

    /**
     * binding is created in onCreate, so this method, showUpdate and showProgress work only after
     * the dialog has been created, usually by show(); earlier calls hit a null binding.
     */
    public void hideCancelButton(){
        binding.cancelButton.setVisibility(View.GONE);
    }

    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void showUpdate(UpdateResult update){
        // A null result leaves the title and content as the layout defines them.
        if(update == null){
            return;
        }

        String updateTitle = "更新提示";
        binding.titleText.setText(updateTitle);

        // Html.fromHtml turns the version notes' markup into styled text for the content view.
        binding.contentText.setText(Html.fromHtml(update.getVersionInfo()));
    }

    /**
     * 设置监听器
     */
    public void setListener(UpdateListener l){
        listener = l;
    }

    public interface UpdateListener{
        void onConfirm();
        void cancel();
    }

    public void showProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressText.setVisibility(View.VISIBLE);
        // Hides confirm so it can't be pressed again once progress is showing; for example, 42
        // sets the bar to 42 and the label to "42%".
        binding.confirmButton.setVisibility(View.GONE);
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(progress + "%");
    }

}
