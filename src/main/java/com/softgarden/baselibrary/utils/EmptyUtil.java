/*
 * Null, zero-length text, empty collections, empty maps and zero-length object arrays count as
 * empty. Every other object, including primitive arrays and numbers, counts as not empty.
 */
package com.softgarden.baselibrary.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks for texts, collections, maps and arrays.
 */
public class EmptyUtil {
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o instanceof Object[]) return ((Object[]) o).length == 0;
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
