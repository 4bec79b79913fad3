/*
 * Holds one user's activity for a day: a running count, an operating system and manufacturer, and
 * sets of IP, platform, app and cell identifiers. The add and set methods gather data and skip
 * placeholder values. encode writes every field as one flat sequence, with each set preceded by
 * its size. readFrom reads that sequence back in the same order, and decode delegates to it so
 * both codec interfaces share one layout.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.h;
import com.b.a.a.m;
import com.google.common.base.Objects;
import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Set;

import me.teldedor.model.types.Manufacturer;
import me.teldedor.model.types.OperatingSystem;
import me.teldedor.model.types.Platform;

public class ActivitySummary implements com.b.a.a.c, com.b.a.a.d<ActivitySummary>, Serializable {
    private long userKey;
    private long day;
    private long count;
    private OperatingSystem os = OperatingSystem.NULL;
    private Manufacturer manufacturer = Manufacturer.NULL;
    /**
     * These are HashSets, so an identifier added twice is kept once, and encode emits set elements
     * in no fixed order.
     */
    private Set<Long> ips = Sets.newHashSet();
    private Set<Platform> platforms = Sets.newHashSet();
    private Set<Long> apps = Sets.newHashSet();
    private Set<Long> cells = Sets.newHashSet();

    public ActivitySummary() {
    }

    public ActivitySummary(long day) {
        this.day = day;
    }

    /**
     * Reads fields in exactly the order encode writes them. Each set section is a size followed by
     * that many elements, and a size of zero or less reads no elements. Decoded entries are added
     * to the sets already held rather than replacing them.
     */
    public ActivitySummary readFrom(g input) {
        userKey = h.b(input);
        day = (int) h.b(input);
        count = h.b(input);
        os = OperatingSystem.fromOrdinal((int) h.b(input));
        manufacturer = Manufacturer.fromOrdinal((int) h.b(input));

        long ipc = h.b(input);
        if (ipc > 0) {
            for (int i = 0; i < ipc; i++) {
                ips.add(h.b(input));
            }
        }

        long pc = h.b(input);
        if (pc > 0) {
            for (int i = 0; i < pc; i++) {
                platforms.add(Platform.fromOrdinal((int) h.b(input)));
            }
        }

        long ac = h.b(input);   //app count
        if (ac > 0) {
            for (int i = 0; i < ac; i++) {
                apps.add(h.b(input));
            }
        }

        long cc = h.b(input);   //cell count
        if (cc > 0) {
            for (int i = 0; i < cc; i++) {
                cells.add(h.b(input));
            }
        }

        // The os decoded above is overwritten here: Apple yields IOS, and every other
        // manufacturer, NULL included, yields Android.
        if (manufacturer == Manufacturer.Apple) {
            os = OperatingSystem.IOS;
        } else {
            os = OperatingSystem.Android;
        }

        return this;
    }

    /**
     * Enums are written by ordinal, so reordering the constants of OperatingSystem, Manufacturer
     * or Platform changes what stored summaries decode to.
     */
    @Override
    public void encode(m output) {
        h.b(userKey, output);
        h.b(day, output);
        h.b(count, output);
        h.b(os.ordinal(), output);
        h.b(manufacturer.ordinal(), output);

        h.b(ips.size(), output);
        for (Long ip : ips) {
            h.b(ip, output);
        }

        h.b(platforms.size(), output);
        for (Platform platform : platforms) {
            h.b(platform.ordinal(), output);
        }

        h.b(apps.size(), output);
        for (Long app : apps) {
            h.b(app, output);
        }

        h.b(cells.size(), output);
        for (Long cell : cells) {
            h.b(cell, output);
        }
    }

    public long getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getCount() {
        return count;
    }

    /**
     * Adds to the running total rather than replacing it, so a negative argument lowers it.
     */
    public void addCount(long count) {
        this.count += count;
    }

    public OperatingSystem getOs() {
        return os;
    }

    /**
     * NULL is ignored, so a known value is not cleared by a later call that passes NULL;
     * setManufacturer follows the same rule.
     */
    public void setOs(OperatingSystem os) {
        if (os != OperatingSystem.NULL) {
            this.os = os;
        }
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        if (manufacturer != Manufacturer.NULL) {
            this.manufacturer = manufacturer;
        }
    }

    /**
     * The getters return the live sets, so a caller's changes alter what encode writes.
     */
    public Set<Long> getIps() {
        return ips;
    }

    /**
     * Only positive identifiers are kept; zero and negative values are dropped.
     */
    public void addIp(long ip) {
        if (ip > 0) {
            this.ips.add(ip);
        }
    }

    public Set<Platform> getPlatforms() {
        return platforms;
    }

    /**
     * The na placeholder is skipped, so it never enters the set through this method.
     */
    public void addPlatform(Platform platform) {
        if (platform != Platform.na) {
            this.platforms.add(platform);
        }
    }

    public Set<Long> getApps() {
        return apps;
    }

    public void addApp(long app) {
        this.apps.add(app);
    }

    public Set<Long> getCells() {
        return cells;
    }

    public void addCell(long cell) {
        this.cells.add(cell);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("day", day)
                .add("count", count)
                .add("os", os)
                .add("manufacturer", manufacturer)
                .add("ips", ips)
                .add("platforms", platforms)
                .add("apps", apps)
                .add("cells", cells)
                .toString();
    }

    @Override
    public Object decode(g input) {
        return readFrom(input);
    }
}
