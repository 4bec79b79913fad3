/*
 * fromOrdinal turns 0 to 2 back into NULL, iPhone, iPad; others throw.
 */
package me.teldedor.model.types;

public enum DeviceModel {
    NULL, iPhone, iPad;

    public static DeviceModel fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
