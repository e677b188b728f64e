/*
 * Wraps an array as a fixed-size List backed by it, using Arrays.asList.
 */
package core;

import java.util.Arrays;
import java.util.List;

abstract class ArrayUtils {
    static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
