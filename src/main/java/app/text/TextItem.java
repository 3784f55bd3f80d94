/*
 * Immutable record of a text with its language and a long time value; the fields are public final
 * and also exposed through getters.
 */
package app.text;

import android.text.TextUtils;

public class TextItem {
    public final String text;

    public final String language;

    public final long time;

    public TextItem(String text, String language, long time) {
        this.text = text;
        this.language = language;
        this.time = time;
    }

    /**
     * Null-safe check: only a null item or null or empty text counts as invalid.
     */
    public static boolean isInvalid(TextItem item) {
        return item == null || TextUtils.isEmpty(item.text);
    }

    public String getText() {
        return text;
    }

    public String getLanguage() {
        return language;
    }

    public long getTime() {
        return time;
    }
}
