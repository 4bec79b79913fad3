/*
 * Describes the device behind a user-agent string: device type, browser, operating system and its
 * version, manufacturer and model. The String constructor parses a user agent through UserAgent
 * only on a cache miss, keeps the result in a shared bounded cache and counts hits in a metric. It
 * then copies the six attributes. encode and readFrom move the same six fields in a fixed order,
 * with enums as ordinals, and toStringArray renders them in the column order of headers.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.h;
import com.b.a.a.m;
import com.codahale.metrics.Counter;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.io.Serializable;
import java.math.BigDecimal;

import me.teldedor.Metrics;
import me.teldedor.model.types.Browser;
import me.teldedor.model.types.DeviceModel;
import me.teldedor.model.types.DeviceType;
import me.teldedor.model.types.Manufacturer;
import me.teldedor.model.types.OperatingSystem;
import me.teldedor.parser.UserAgent;
import me.teldedor.db.Row;

public class DeviceInfo implements com.b.a.a.c, com.b.a.a.d<DeviceInfo>, Serializable, Row {
    /**
     * This cache is shared by all instances and threads and holds at most 200000 user agents. A
     * string evicted from it is parsed again on its next use.
     */
    static final Cache<String, UserAgent> uaCache = CacheBuilder.newBuilder().maximumSize(200000).build();
    /**
     * Column titles in the same order as the values from toStringArray; Event concatenates them
     * into its own header row.
     */
    public static final String[] headers = new String[]{
            "Device Type",
            "Manufacturer",
            "Device Model",
            "Browser",
            "Os",
            "Os Version"};

    static Counter cacheHits = Metrics.counter(DeviceInfo.class, "ua-cache-hits");


    @Override
    public String[] toStringArray() {
        return new String[]{
                device.name(),
                manufacturer.name(),
                deviceModel.name(),
                browser.name(),
                os.name(),
                osVersion.toString()
        };
    }

    /**
     * These defaults, the NULL constants and a zero version, are what the no-argument constructor
     * and a null user agent leave in place.
     */
    DeviceType device = DeviceType.NULL;
    Browser browser = Browser.NULL;
    OperatingSystem os = OperatingSystem.NULL;
    BigDecimal osVersion = BigDecimal.ZERO;
    Manufacturer manufacturer = Manufacturer.NULL;
    DeviceModel deviceModel = DeviceModel.NULL;

    /**
     * The same scale is passed when reading and when writing osVersion, so both sides must keep
     * this one value.
     */
    private static final int SCALE = 1;

    public DeviceInfo() {

    }

    /**
     * A null ua returns at once and leaves the defaults. On a miss, the string is parsed and
     * cached; on a hit, the cached UserAgent is reused and cacheHits rises. Two threads that miss
     * on the same string may both parse it, and the later put replaces the earlier one.
     */
    public DeviceInfo(String ua) {
        if (ua == null) {
            return;
        }
        UserAgent userAgent = uaCache.getIfPresent(ua);
        if (userAgent == null) {
            userAgent = new UserAgent();
            userAgent.parse(ua);
            uaCache.put(ua, userAgent);
        } else {
            cacheHits.inc();
        }

        this.browser = userAgent.getBrowser();
        this.os = userAgent.getOs();
        this.osVersion = userAgent.getOsVersion();
        this.manufacturer = userAgent.getManufacturer();
        this.deviceModel = userAgent.getDeviceModel();
        this.device = userAgent.getDeviceType();
    }

    public DeviceType getDevice() {
        return device;
    }

    public Browser getBrowser() {
        return browser;
    }

    public OperatingSystem getOs() {
        return os;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public void setDevice(DeviceType device) {
        this.device = device;
    }

    public void setBrowser(Browser browser) {
        this.browser = browser;
    }

    public void setOs(OperatingSystem os) {
        this.os = os;
    }

    public BigDecimal getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(BigDecimal osVersion) {
        this.osVersion = osVersion;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Reads fields in the same order encode writes them. A layout change must update both methods
     * together, and enum ordinals must keep their meaning.
     */
    public DeviceInfo readFrom(g input) {
        this.device = DeviceType.fromOrdinal((int) h.b(input));
        this.browser = Browser.fromOrdinal((int) h.b(input));
        this.os = OperatingSystem.fromOrdinal((int) h.b(input));
        this.osVersion = com.b.a.a.b_2.b(input, SCALE);
        this.manufacturer = Manufacturer.fromOrdinal((int) h.b(input));
        this.deviceModel = DeviceModel.fromOrdinal((int) h.b(input));
        return this;
    }

    @Override
    public void encode(m output) {
        h.b(device.ordinal(), output);
        h.b(browser.ordinal(), output);
        h.b(os.ordinal(), output);
        com.b.a.a.b_2.b(osVersion, SCALE, output);
        h.b(manufacturer.ordinal(), output);
        h.b(deviceModel.ordinal(), output);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Device{");
        sb.append("device=").append(device);
        sb.append(", browser=").append(browser);
        sb.append(", os=").append(os);
        sb.append(", manufacturer=").append(manufacturer);
        sb.append(", deviceModel=").append(deviceModel);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Object decode(g input) {
        return readFrom(input);
    }
}
