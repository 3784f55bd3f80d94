// Stand-in for ML Kit on-device translation (com.google.mlkit.nl.translate), not ML Kit. It holds
// no language models and has nowhere to download one from: a download fails, and so does every
// translation, as for a model that is not on the device.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

public class Translation {
    public static Translator getClient(TranslatorOptions options) {
        String pair = options.sourceLanguage + " -> " + options.targetLanguage;
        return new Translator() {
            @Override
            public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
                return Tasks.forException(new MlKitException("Translation model " + pair + " could not be downloaded", MlKitException.UNAVAILABLE));
            }

            @Override
            public Task<String> translate(String text) {
                return Tasks.forException(new MlKitException("Translation model " + pair + " is not downloaded", MlKitException.NOT_FOUND));
            }

            @Override
            public void close() {
            }
        };
    }
}
