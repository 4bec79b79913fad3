/*
 * fromOrdinal turns 0 to 4 back into the constants in order; others throw.
 */
package me.teldedor.model.types;

public enum OperatingSystem {
    NULL, Android, IOS, Windows, MacOS;

    public static OperatingSystem fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
