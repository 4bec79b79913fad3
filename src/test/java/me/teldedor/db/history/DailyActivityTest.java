/*
 * Checks DailyActivity's work and home district maps, its merging of cell-hour entries and its
 * full encode and decode round trip. Timestamps come from at, which turns a day of December 2026
 * and an hour into epoch seconds in the default time zone, so the same local wall-clock hour is
 * meant on any machine.
 */
package me.teldedor.db.history;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;

import ipinyou.utils.TrippleArray;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Test;

public class DailyActivityTest {
    private static final long CELL = 460001234567L;

    private static long at(int day, int hour) {
        return LocalDateTime.of(2026, 12, day, hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void districtCountsFollowWorkAndHomeWindows() {
        DailyActivity activity = new DailyActivity(20261211);
        // Only the weekday noon entry is expected in the work map; hours 22 and 5 are expected in
        // the home map on Friday and Saturday alike, and all four in the overall map.
        activity.addDistrictCount(at(11, 12), 1, 12, 2);   // Friday noon
        activity.addDistrictCount(at(12, 12), 2, 12, 5);   // Saturday noon
        activity.addDistrictCount(at(11, 22), 3, 22, 1);
        activity.addDistrictCount(at(12, 5), 4, 5, 1);
        assertEquals(ImmutableMap.of(1, 2, 2, 5, 3, 1, 4, 1), activity.getDistrictCount());
        assertEquals(ImmutableMap.of(1, 2), activity.getWorkDistrictCount());
        assertEquals(ImmutableMap.of(3, 1, 4, 1), activity.getHomeDistrictCount());
    }

    @Test
    public void addMergesOnlyBackToBackEntries() {
        DailyActivity activity = new DailyActivity();
        // Two adds for the same cell and hour in a row fold into one entry: 2 + 3 gives count 5.
        activity.add(CELL, 5, 2);
        activity.add(CELL, 5, 3);
        assertEquals(1, activity.getCellHourCount().size());
        assertEquals(5, (int) activity.getCellHourCount().get(0).getValueC());
        // Hour 6 then starts a second entry and the other cell a third; returning to CELL adds a
        // fourth rather than merging with the earlier CELL, 6 entry.
        activity.add(CELL, 6, 1);
        activity.add(CELL + 1, 6, 1);
        activity.add(CELL, 6, 1);
        assertEquals(4, activity.getCellHourCount().size());
    }

    @Test
    public void encodeThenDecodeGivesEverythingBack() {
        DailyActivity activity = new DailyActivity(20261211);
        activity.addIpCount(16909060L, 4);
        activity.addDistrictCount(at(11, 12), 1, 12, 2);
        activity.addDistrictCount(at(11, 22), 3, 22, 1);
        activity.add(CELL, 5, 2);
        activity.add(CELL + 1, 6, 3);
        activity.addApp(11, 1);
        activity.addNetWork(2, 1);
        activity.addHour(12, 3);
        activity.addOs(1, 3);
        activity.addBrand(2, 3);
        activity.addKeywords(Arrays.asList(7L, 8L), 1);
        activity.addPoint(39.9, 116.4, 50);

        // decode on DailyActivity returns the type itself, so no cast is needed, unlike Event.
        DailyActivity back = new DailyActivity().decode(Streams.written(activity));
        assertEquals(activity.getVersion(), back.getVersion());
        assertEquals(activity.getDay(), back.getDay());
        assertEquals(4, back.getTotalCount());
        assertEquals(activity.getIpCount(), back.getIpCount());
        assertEquals(activity.getDistrictCount(), back.getDistrictCount());
        assertEquals(activity.getWorkDistrictCount(), back.getWorkDistrictCount());
        assertEquals(activity.getHomeDistrictCount(), back.getHomeDistrictCount());
        assertEquals(activity.getAppCount(), back.getAppCount());
        assertEquals(activity.getNetworkCount(), back.getNetworkCount());
        assertEquals(activity.getHourCount(), back.getHourCount());
        assertEquals(activity.getOsCount(), back.getOsCount());
        assertEquals(activity.getBrandCount(), back.getBrandCount());
        assertEquals(activity.getKeywordCount(), back.getKeywordCount());
        assertEquals(activity.getLbsList(), back.getLbsList());
        // Cell entries keep their order: index 1 holds the second add, CELL + 1 at hour 6 with
        // count 3.
        TrippleArray<Long, Integer, Integer> cells = back.getCellHourCount();
        assertEquals(2, cells.size());
        assertEquals(Arrays.asList(CELL + 1, 6, 3),
                Arrays.asList(cells.get(1).getValueA(), cells.get(1).getValueB(), cells.get(1).getValueC()));
    }
}
