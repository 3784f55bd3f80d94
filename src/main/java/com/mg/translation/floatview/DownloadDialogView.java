/*
 * Shows a dialog while the offline translation model for a language pair downloads, then reports
 * success or failure to a DownloadCallback as a localized message. The constructor starts the
 * download at once. Each outcome closes the translator before calling back. Both the cancel button
 * and back go to onDestroy, and the view never removes itself from the window.
 */
package com.mg.translation.floatview;

import app.translate.google.GoogleTranslator10;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.DownloadViewBinding;

public class DownloadDialogView extends BaseWindowView {
    private final Context context;
    private final DownloadViewBinding binding;
    private final DownloadCallback callback;
    public DownloadDialogView(Context context, String lang1,String lang2, DownloadCallback callback){
        super(context);
        this.context = context;
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.translation_download_view, this, true);

        binding.cancelButton.setOnClickListener(v -> {
           onBackPressed();
        });
        setDialogWidth(context, binding.contentView);

        final GoogleTranslator10 translator = new GoogleTranslator10(context);
        translator.updateLanguages(lang1, lang2);

        // Both handlers close the translator, so it is released however the download ends; with a
        // null callback the result is simply dropped.
        translator.downloadModel(unused -> {
            translator.close();
            if(this.callback!=null){
                this.callback.onResult(DownloadDialogView.this.context.getString(R.string.google_offline_language_download_success_str));
            }

        },e -> {
            translator.close();
            if(this.callback!=null){
                this.callback.onResult(DownloadDialogView.this.context.getString(R.string.google_offline_language_download_error_str));
            }
        });
    }

    /**
     * Only forwards to onDestroy, and does nothing when no callback was given.
     */
    @Override
    public void onBackPressed() {
        if(callback!=null){
            callback.onDestroy();
        }
    }

    public interface DownloadCallback{
        void onResult(String result);
        void onDestroy();
    }
}
