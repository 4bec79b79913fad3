/*
 * fromOrdinal turns 0 to 4 back into the constants in order; others throw.
 */
package me.teldedor.model.types;

public enum Manufacturer {
    NULL, Apple, Samsung, Huawei, Xiaomi;

    public static Manufacturer fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
