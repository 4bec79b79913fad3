/*
 * fromOrdinal turns 0 to 4 back into the constants in declared order; others throw.
 */
package me.teldedor.model.types;

public enum Browser {
    NULL, Chrome, Safari, Firefox, Edge;

    public static Browser fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
