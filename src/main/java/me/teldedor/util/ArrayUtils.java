/*
 * Joins string arrays, in argument order, into one new array.
 */
package me.teldedor.util;

public class ArrayUtils {
    /**
     * The given arrays one after another, in argument order.
     */
    public static String[] concat(String[]... arrays) {
        // The first pass sizes the result once; with no arguments the length stays 0 and an empty
        // array comes back.
        int length = 0;
        for (String[] array : arrays) {
            length += array.length;
        }
        String[] result = new String[length];
        int offset = 0;
        for (String[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
