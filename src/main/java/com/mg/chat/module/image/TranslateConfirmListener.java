/*
 * Confirm action of the download-model dialog: it builds a translator for the given source/target
 * pair, starts downloading its model and shows a loading indicator. Success or failure closes the
 * translator, shows a toast and hides the loading indicator, but both callbacks return early if
 * the fragment has been detached by then.
 */
package com.mg.chat.module.image;

import com.mg.chat.R;
import com.mg.chat.dialog.MessageDialog;
import app.translate.google.GoogleTranslator10;

class TranslateConfirmListener implements MessageDialog.ConfirmListener {
    final CameraTranslateFragment fragment;
    final String sourceLang;
    final String targetLang;

    TranslateConfirmListener(CameraTranslateFragment fragment, String sourceLang, String targetLang) {
        this.fragment = fragment;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    @Override
    public void onConfirm() {
        if (!fragment.isAdded()) {
            return;
        }
        GoogleTranslator10 mlKitTranslator = new GoogleTranslator10(fragment.requireContext());
        mlKitTranslator.createClient();
        mlKitTranslator.updateLanguages(sourceLang, targetLang);

        mlKitTranslator.downloadModel(unused -> {
            if (!fragment.isAdded()) {
                return;
            }
            mlKitTranslator.close();
            fragment.showToast(fragment.requireContext().getString(R.string.download_success));
            fragment.dismissLoading();
        }, e -> {
            if (!fragment.isAdded()) {
                return;
            }
            mlKitTranslator.close();
            fragment.showToast(fragment.requireContext().getString(R.string.download_failed));
            fragment.dismissLoading();
        });
        // Loading is shown after the download has been started, and both download callbacks
        // dismiss it.
        fragment.showLoading(true, fragment.requireContext().getString(R.string.download_wait));
    }

    @Override
    public void onCancel() {

    }
}
