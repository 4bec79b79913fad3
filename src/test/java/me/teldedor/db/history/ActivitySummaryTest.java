/*
 * Checks ActivitySummary's binary round trip and which values it refuses to keep. A summary is
 * filled through its add and set methods, written with encode and read into a new instance with
 * readFrom, and the getters are compared before and after.
 */
package me.teldedor.db.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableSet;

import me.teldedor.model.types.Manufacturer;
import me.teldedor.model.types.OperatingSystem;
import me.teldedor.model.types.Platform;
import org.junit.Test;

public class ActivitySummaryTest {
    /**
     * Encodes into memory and reads into a fresh summary, so no value can carry over through the
     * same object.
     */
    private static ActivitySummary readBack(ActivitySummary summary) {
        return new ActivitySummary().readFrom(Streams.written(summary));
    }

    @Test
    public void encodeThenReadFromGivesSummaryBack() {
        ActivitySummary summary = new ActivitySummary(20261211);
        summary.addCount(4);
        summary.addIp(16909060L);
        summary.addPlatform(Platform.app);
        summary.addApp(11);
        summary.addCell(460001234567L);
        summary.setManufacturer(Manufacturer.Apple);
        summary.setOs(OperatingSystem.Android);

        ActivitySummary back = readBack(summary);
        assertEquals(20261211, back.getDay());
        assertEquals(4, back.getCount());
        assertEquals(ImmutableSet.of(16909060L), back.getIps());
        assertEquals(ImmutableSet.of(Platform.app), back.getPlatforms());
        assertEquals(ImmutableSet.of(11L), back.getApps());
        assertEquals(ImmutableSet.of(460001234567L), back.getCells());
        // The os read back follows the manufacturer: set to Android with Apple as maker it comes
        // back IOS, and once the maker is Samsung it stays Android.
        assertEquals(OperatingSystem.IOS, back.getOs());

        summary.setManufacturer(Manufacturer.Samsung);
        assertEquals(OperatingSystem.Android, readBack(summary).getOs());
    }

    @Test
    public void unknownValuesAreNotKept() {
        ActivitySummary summary = new ActivitySummary();
        summary.setOs(OperatingSystem.IOS);
        // Setting NULL after IOS leaves IOS in place; likewise the address 0 and Platform.na are
        // dropped rather than stored.
        summary.setOs(OperatingSystem.NULL);
        assertEquals(OperatingSystem.IOS, summary.getOs());
        summary.addIp(0);
        summary.addPlatform(Platform.na);
        assertTrue(summary.getIps().isEmpty());
        assertTrue(summary.getPlatforms().isEmpty());
    }
}
