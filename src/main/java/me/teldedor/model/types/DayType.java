package me.teldedor.model.types;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;

public enum DayType {
    WORKDAY, WEEKEND;

    /**
     * Saturday and Sunday are WEEKEND; the timestamp is in seconds since the epoch, read in the
     * default time zone.
     */
    public static DayType fromTimestamp(long timestamp) {
        // The same instant can fall on different weekdays in different zones, so the answer
        // depends on the JVM's zone.
        DayOfWeek day = Instant.ofEpochSecond(timestamp).atZone(ZoneId.systemDefault()).getDayOfWeek();
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY ? WEEKEND : WORKDAY;
    }
}
