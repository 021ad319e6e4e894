/*
 * Gives a list's size, treating a null list as empty.
 */
package com.jaltato.x5.utils;

import java.util.List;

public class ListUtils {

    public static <V> int size(List<V> list) {
        return list == null ? 0 : list.size();
    }
}
