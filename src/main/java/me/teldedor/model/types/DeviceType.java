/*
 * fromOrdinal turns 0 to 3 back into the constants in order; others throw.
 */
package me.teldedor.model.types;

public enum DeviceType {
    NULL, Phone, Tablet, Computer;

    public static DeviceType fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
