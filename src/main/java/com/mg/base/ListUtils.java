/*
 * Null-safe emptiness checks for lists, where null counts as empty.
 */
package com.mg.base;

import java.util.List;

public class ListUtils {

    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.size() == 0;

    }

    public static <V> boolean isNotEmpty(List<V> list) {
        return!isEmpty(list)  ;

    }


}
