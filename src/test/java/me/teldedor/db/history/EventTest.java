/*
 * Checks that Event's two constructors give the same row, that a non-empty target clears the
 * browser, and that encode then decode keeps every column. event builds from raw strings and the
 * shared iPhone agent; column looks a value up by its header name.
 */
package me.teldedor.db.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import me.teldedor.model.types.Action;
import me.teldedor.model.types.Browser;
import me.teldedor.model.types.TargetType;
import me.teldedor.util.Triplet;
import org.junit.Test;

public class EventTest {
    private static Event event(String target) {
        return new Event(100, 200, "116.4", "39.9", "50", target, DeviceInfoTest.IPHONE, TargetType.URL, "ref", Action.CLICK, 3, "");
    }

    private static String column(Event event, String header) {
        return event.toStringArray()[Arrays.asList(Event.headers).indexOf(header)];
    }

    @Test
    public void bothConstructorsLineUpWithHeaders() {
        Event raw = event("");
        // Built from parts, it must match the raw constructor column for column; the Triplet holds
        // device, position and context in that order.
        Event fromTriplet = new Event(100, 200L, new Triplet<>(new DeviceInfo(DeviceInfoTest.IPHONE),
                new Position("116.4", "39.9", "50"), new Context("", TargetType.URL, "ref")), Action.CLICK, 3);
        assertEquals(Event.headers.length, raw.toStringArray().length);
        assertArrayEquals(raw.toStringArray(), fromTriplet.toStringArray());
        assertEquals("200", column(fromTriplet, "Stop Time"));
        assertEquals("116.4", column(fromTriplet, "Longitude"));
        assertEquals("Phone", column(fromTriplet, "Device Type"));
        assertEquals("URL", column(fromTriplet, "Target Type"));
        assertEquals("CLICK", column(fromTriplet, "Action"));
        assertEquals("3", column(fromTriplet, "Count"));
    }

    @Test
    public void nonEmptyTargetClearsBrowser() {
        assertEquals(Browser.NULL, event("https://example.com/a").getDevice().getBrowser());
        // With an empty target the iPhone agent's browser, Safari, is kept.
        assertEquals(Browser.Safari, event("").getDevice().getBrowser());
    }

    @Test
    public void encodeThenDecodeGivesEventBack() {
        Event event = event("https://example.com/a");
        // Changing osVersion and extra after construction checks that set values, not only parsed
        // ones, are written.
        event.getDevice().setOsVersion(new BigDecimal("17.2"));
        event.setExtra("extra");
        // decode returns Object, hence the cast.
        Event back = (Event) new Event().decode(Streams.written(event));
        assertArrayEquals(event.toStringArray(), back.toStringArray());
    }
}
