/*
 * fromOrdinal turns 0 to 2 back into NULL, VIEW, CLICK; other indexes throw.
 */
package me.teldedor.model.types;

public enum Action {
    NULL, VIEW, CLICK;

    public static Action fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
