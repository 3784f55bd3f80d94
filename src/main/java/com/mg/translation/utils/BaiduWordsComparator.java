/*
 * Orders Baidu OCR word results by left coordinate, largest first, because o2 is compared before
 * o1; e.g. lefts 10 and 50 sort as 50, 10.
 */
package com.mg.translation.utils;

import com.mg.translation.http.result.BaiDuOcrResult;

import java.util.Comparator;

public class BaiduWordsComparator implements Comparator<BaiDuOcrResult.WordsResult> {

    @Override
    public int compare(BaiDuOcrResult.WordsResult o1, BaiDuOcrResult.WordsResult o2) {
        return Integer.compare(o2.getLocation().getLeft(), o1.getLocation().getLeft());
    }
}
