/*
 * Lets callers treat a missing collection and an empty one alike, without a separate null check.
 */
package com.minovex.library.base;

import java.util.Collection;

public class CollectionUtils {

    /**
     * Null or no elements.
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
