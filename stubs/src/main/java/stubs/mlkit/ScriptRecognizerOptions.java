// Shared part of the stand-ins for ML Kit's script text recognizers (Chinese, Japanese, Korean,
// Devanagari), which Maven does not serve; not ML Kit code. The options name a recognizer module
// that is not on the device, so the served TextRecognition finds no recognizer for them.
package stubs.mlkit;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public abstract class ScriptRecognizerOptions implements TextRecognizerOptionsInterface {
    private final int languageOption;
    private final String script;
    private final String languageHint;

    protected ScriptRecognizerOptions(int languageOption, String script, String languageHint) {
        this.languageOption = languageOption;
        this.script = script;
        this.languageHint = languageHint;
    }

    @Override
    public int getLoggingEventId() {
        return 0;
    }

    @Override
    public int getLoggingLanguageOption() {
        return languageOption;
    }

    @Override
    public String getConfigLabel() {
        return script;
    }

    @Override
    public String getLanguageHint() {
        return languageHint;
    }

    @Override
    public String getLoggingLibraryName() {
        return "text-recognition-" + script;
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "optional-module-text-" + script;
    }

    @Override
    public String getModuleId() {
        return "text-recognition-" + script;
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    @Override
    public boolean getIsThickClient() {
        return false;
    }
}
