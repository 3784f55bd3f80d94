/*
 * Sorts languages with code "Auto" first, then by the localized string that each language's
 * getIconRes() id resolves to. The strings are compared with a Collator for the device's
 * configured locale, so the order follows that language's alphabet rules.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.mg.translation.language.LanguageVO;

import java.text.Collator;
import java.util.Comparator;

/**
 *  语言比较器
 */

public class LanguageComparator implements Comparator<LanguageVO> {
    private final Collator collator;
    private final Context context;

    public LanguageComparator(Context context) {
        this.context = context;
        Configuration configuration = context.getResources().getConfiguration();
        collator = Collator.getInstance(configuration.locale);
    }

    @Override
    public int compare(LanguageVO o1, LanguageVO o2) {
        // 将"自动检测"语言排在最前面
        if ("Auto".equals(o1.getCode())) {
            return -1;
        }
        if ("Auto".contains(o2.getCode())) {
            return 1;
        }

        String name1 = context.getString(o1.getIconRes());
        String name2 = context.getString(o2.getIconRes());

        // Collator results of any magnitude are reduced to -1, 0 or 1.
        int result = collator.compare(name1, name2);
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        }
        return 0;
    }
}
