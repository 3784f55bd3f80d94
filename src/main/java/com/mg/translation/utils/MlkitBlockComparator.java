/*
 * Sorts ML Kit text blocks left to right by the left edge of their bounding box; blocks with no
 * bounding box come before those with one, and two such blocks compare equal.
 */
package com.mg.translation.utils;

import com.google.mlkit.vision.text.Text;

import java.util.Comparator;

public class MlkitBlockComparator implements Comparator<Text.TextBlock> {

    @Override
    public int compare(Text.TextBlock o1, Text.TextBlock o2) {
        if (o1.getBoundingBox() != null && o2.getBoundingBox() != null){
            return Integer.compare(o1.getBoundingBox().left,o2.getBoundingBox().left);
        }
        if (o1.getBoundingBox() == null && o2.getBoundingBox() == null) {
            return 0;
        }
        return o1.getBoundingBox() == null ? -1 : 1;
    }
}
