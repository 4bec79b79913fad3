/*
 * Checks that DeviceInfo turns a user agent into its six columns, counts cache hits for a repeated
 * agent and survives a write and read. Rows are compared as string arrays in the order device
 * type, manufacturer, model, browser, os and os version, as the expected arrays show.
 */
package me.teldedor.db.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.codahale.metrics.Counter;

import java.math.BigDecimal;

import me.teldedor.Metrics;
import org.junit.Test;

public class DeviceInfoTest {
    /**
     * Shared with EventTest, which builds its events from this iPhone string.
     */
    static final String IPHONE = "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1";
    static final String SAMSUNG = "Mozilla/5.0 (Linux; Android 13; SM-S901B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Mobile Safari/537.36";

    private static String[] row(String ua) {
        return new DeviceInfo(ua).toStringArray();
    }

    @Test
    public void userAgentGivesDeviceFieldsInHeaderOrder() {
        assertEquals(DeviceInfo.headers.length, row(IPHONE).length);
        // iPhone gives 17.0 from "OS 17_0"; Samsung gives Phone because its string has "Mobile",
        // and no model since only iPhone and iPad are named.
        assertArrayEquals(new String[]{"Phone", "Apple", "iPhone", "Safari", "IOS", "17.0"}, row(IPHONE));
        assertArrayEquals(new String[]{"Phone", "Samsung", "NULL", "Chrome", "Android", "13"}, row(SAMSUNG));
        assertArrayEquals(new String[]{"Tablet", "Apple", "iPad", "Safari", "IOS", "16.0"},
                row("Mozilla/5.0 (iPad; CPU OS 16_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.0 Mobile/15E148 Safari/604.1"));
        // A null agent is expected to give the all-default row rather than an exception.
        assertArrayEquals(new String[]{"NULL", "NULL", "NULL", "NULL", "NULL", "0"}, row(null));
    }

    @Test
    public void userAgentRulesForOtherDevices() {
        // Android without "Mobile" is a tablet; an Edge string also names Chrome and Safari.
        assertArrayEquals(new String[]{"Tablet", "Huawei", "NULL", "Chrome", "Android", "12"},
                row("Mozilla/5.0 (Linux; Android 12; HUAWEI MatePad) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0 Safari/537.36"));
        assertArrayEquals(new String[]{"Computer", "NULL", "NULL", "Edge", "Windows", "10.0"},
                row("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36 Edg/120.0"));
        assertArrayEquals(new String[]{"Computer", "Apple", "NULL", "Firefox", "MacOS", "10.15"},
                row("Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:120.0) Gecko/20100101 Firefox/120.0"));
    }

    @Test
    public void repeatedUserAgentCountsCacheHit() {
        Counter hits = Metrics.counter(DeviceInfo.class, "ua-cache-hits");
        // The suffix gives an agent no other test uses; before is read after the first
        // construction, so only the second, repeated one should add a hit.
        String ua = IPHONE + " cache";
        new DeviceInfo(ua);
        long before = hits.getCount();
        new DeviceInfo(ua);
        assertEquals(before + 1, hits.getCount());
    }

    @Test
    public void encodeThenReadFromGivesFieldsBack() {
        DeviceInfo device = new DeviceInfo(SAMSUNG);
        // A version with a fraction, 13.1, checks that decimal digits survive encoding.
        device.setOsVersion(new BigDecimal("13.1"));
        DeviceInfo back = new DeviceInfo().readFrom(Streams.written(device));
        assertArrayEquals(device.toStringArray(), back.toStringArray());
    }
}
