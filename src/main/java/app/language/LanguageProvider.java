/*
 * Supplies a fixed, process-wide list of languages, each a LanguageVO pairing an English label, a
 * string resource id and a language code. The list is built lazily: getLanguages fills it on its
 * first call and returns the same list afterwards. Both lookup methods go through getLanguages, so
 * callers never need to trigger loading themselves. Lookups build a probe LanguageVO from the
 * given country and find its position with List.indexOf, so matching follows LanguageVO.equals.
 */
package app.language;

import android.content.Context;

import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;

import java.util.ArrayList;
import java.util.List;

public class LanguageProvider {


    private final Context context;

    /**
     * Null until the first getLanguages call; after that it holds the built list, which
     * getLanguages hands out directly, so a caller that modifies it changes what every later
     * lookup sees.
     */
    private List<LanguageVO> languages;

    /**
     * The one shared instance, created by the first getInstance call.
     */
    private static LanguageProvider instance;

    private LanguageProvider(final Context ctx) {
        context = ctx;
    }

    /**
     * Creates the instance on the first call only; the context passed on later calls is ignored,
     * and the instance built with the first context is returned.
     */
    public static LanguageProvider getInstance(final Context context) {
        if (instance == null) {
            instance = new LanguageProvider(context);
        }
        return instance;
    }

    /**
     * Replaces the list with a new one in a fixed order; list position is what findLanguageIndex
     * returns, so inserting or reordering entries shifts the indices callers get and changes which
     * entry is the first-item fallback (Afrikaans here).
     */
    private void loadLanguages() {
        languages = new ArrayList<>();

        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        // Chinese is split by region code, zh-CN and zh-TW, giving two separate entries.
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));

        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));

        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));

        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));

        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tl"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));

        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));

        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
    }


    /**
     * Returns the list position of the entry matching country. With first set, a miss or an empty
     * list falls back to 0 instead of -1: a country matching nothing gives 0 when first is true
     * and -1 when it is false.
     */
    public int findLanguageIndex(String country, boolean first) {
        if (getLanguages() == null || getLanguages().size() == 0) {
            if (first) {
                return 0;
            } else {
                return -1;
            }
        }

        // The probe carries only the country; indexOf compares it to each entry with
        // LanguageVO.equals, so whether a country matches depends on which fields that method
        // checks.
        LanguageVO item = new LanguageVO(country, 0, "");
        int index = getLanguages().indexOf(item);

        if (first && index == -1) {
            return 0;
        }

        return index;
    }


    /**
     * Returns the entry at findLanguageIndex's position, or null when nothing matches and first is
     * false; with first true, a miss yields the first list entry rather than null.
     */
    public LanguageVO findLanguage(String country, boolean first) {
        if (getLanguages() == null || getLanguages().size() == 0) {
            return null;
        }

        int index = findLanguageIndex(country, first);
        if (index == -1) {
            return null;
        }

        return getLanguages().get(index);
    }


    /**
     * Lazy accessor that every lookup uses; once the list exists it is never rebuilt.
     */
    public List<LanguageVO> getLanguages() {

        if (languages == null) {
            loadLanguages();
        }

        return languages;
    }
}
