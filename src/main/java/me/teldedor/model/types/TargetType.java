/*
 * Context stores it by ordinal; fromOrdinal maps 0 to 2 back, others throw.
 */
package me.teldedor.model.types;

public enum TargetType {
    NULL, URL, APP;

    public static TargetType fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
