/*
 * fromOrdinal turns 0 to 2 back into na, app, web; others throw.
 */
package me.teldedor.model.types;

public enum Platform {
    na, app, web;

    public static Platform fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
