/*
 * Sorts Youdao OCR regions left to right by the first comma-separated number in each bounding-box
 * string; e.g. "10,20,30,40" gives 10. Regions with no box sort first, and a non-numeric first
 * field makes parseInt throw NumberFormatException.
 */
package com.mg.translation.utils;

import com.mg.translation.http.result.YoudaoOcrResult;

import java.util.Comparator;

public class YoudaoRegionComparator implements Comparator<YoudaoOcrResult.Region> {

    @Override
    public int compare(YoudaoOcrResult.Region o1, YoudaoOcrResult.Region o2) {
        if (o1.getBoundingBox() != null && o2.getBoundingBox() !=null){
            int left1 = Integer.parseInt(o1.getBoundingBox().split(",")[0]);
            int left2 = Integer.parseInt(o2.getBoundingBox().split(",")[0]);

            return Integer.compare(left1, left2);
        }
        if (o1.getBoundingBox() == null && o2.getBoundingBox() == null) {
            return 0;
        }
        return o1.getBoundingBox() == null ? -1 : 1;
    }
}
