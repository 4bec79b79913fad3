/*
 * Contract for records that can present themselves as a row of strings.
 */
package me.teldedor.db;

public interface Row {
    String[] toStringArray();
}
