/*
 * Combines a time span, a position, device information and a context with an action, a count and a
 * free-text extra into one record. It can be built from raw strings, from ready parts, or from a
 * device/position/context triplet, and each constructor that takes arguments ends in
 * normalizeBrowser. encode writes the four parts through their own encoders, then the action
 * ordinal, the count and extra. readFrom rebuilds fresh parts in the same order. toStringArray
 * lines up with headers, which joins each part's headers with the extra columns.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.h;
import com.b.a.a.m;
import com.b.a.a.p;

import java.io.Serializable;

import me.teldedor.model.types.Action;
import me.teldedor.model.types.Browser;
import me.teldedor.model.types.TargetType;
import me.teldedor.db.Row;
import me.teldedor.util.ArrayUtils;
import me.teldedor.util.Triplet;

public class Event implements com.b.a.a.c, com.b.a.a.d<Event>, Serializable, Row {
    Time time;
    Position position;
    DeviceInfo device;
    Context context;
    Action action = Action.NULL;
    long count;
    String extra = "";

    /**
     * These must match the trailing values of toStringArray: extra, then the action name, then the
     * count.
     */
    private static final String[] extraHeaders = new String[]{
            "Extra Info",
            "Action",
            "Count"
    };


    /**
     * Static fields initialise in textual order, so extraHeaders, declared above, is already set
     * when this concatenation runs.
     */
    public static final String[] headers = ArrayUtils.concat(
            Time.headers,
            Position.headers,
            DeviceInfo.headers,
            Context.headers,
            extraHeaders);

    /**
     * The column order must follow headers; a column added to a part's headers needs a matching
     * value in that part's toStringArray.
     */
    @Override
    public String[] toStringArray() {
        return ArrayUtils.concat(
                time.toStringArray(),
                position.toStringArray(),
                device.toStringArray(),
                context.toStringArray(),
                new String[]{
                        extra,
                        action.name(),
                        String.valueOf(count)
                }
        );
    }

    /**
     * This runs after all fields are set, because it reads context and writes into device. It
     * changes the DeviceInfo object that was passed in, not a copy.
     */
    private void normalizeBrowser() {
        // a non-empty target clears the browser
        if (!context.target.isEmpty()) {
            this.device.browser = Browser.NULL;
        }
    }

    public Event() {
    }

    /**
     * ua is parsed through DeviceInfo, so repeated user agents reuse its shared cache.
     */
    public Event(long startTime, long stopTime, String longitude, String latitude, String radius, String target, String ua, TargetType targetType, String referer, Action action, long count, String extra) {
        this(startTime, stopTime, new Position(longitude, latitude, radius), new DeviceInfo(ua), new Context(target, targetType, referer), action, count, extra);
    }

    public Event(long startTime, long stopTime, Position position, DeviceInfo device, Context context, Action action, long count, String extra) {
        this.time = new Time(startTime, stopTime);
        this.position = position;
        this.device = device;
        this.context = context;
        this.action = action;
        this.count = count;
        this.extra = extra;
        normalizeBrowser();
    }

    /**
     * The triplet is ordered device, position, context, so B goes to position and A goes to
     * device. maxTime is unboxed and must not be null.
     */
    public Event(long minTime, Long maxTime, Triplet<DeviceInfo, Position, Context> triplet, Action action, long count) {
        this(minTime, maxTime, triplet.getValueB(),triplet.getValueA(), triplet.getValueC(), action, count, "");
    }

    public Time getTime() {
        return time;
    }

    public Position getPosition() {
        return position;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public Context getContext() {
        return context;
    }

    public Action getAction() {
        return action;
    }

    public long getCount() {
        return count;
    }

    public String getExtra() {
        return extra;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void encode(m output) {
        time.encode(output);
        position.encode(output);
        device.encode(output);
        context.encode(output);
        // Action is stored by ordinal, so reordering the Action constants changes what stored
        // events decode to.
        h.b(action.ordinal(), output);
        h.b(count, output);
        p.a(extra, output);
    }

    /**
     * Fresh parts are read in the order encode writes them. normalizeBrowser is not called here,
     * so the browser is kept as stored.
     */
    public Event readFrom(g input) {
        this.time = new Time().readFrom(input);
        this.position = new Position().readFrom(input);
        this.device = new DeviceInfo().readFrom(input);
        this.context = new Context().readFrom(input);
        this.action = Action.fromOrdinal((int) h.b(input));
        this.count = h.b(input);
        this.extra = p.c(input);
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Event{");
        sb.append("time=").append(time);
        sb.append(", context='").append(context).append('\'');
        sb.append(", position=").append(position);
        sb.append(", device=").append(device);
        sb.append(", action=").append(action);
        sb.append(", count=").append(count);
        sb.append(", extra='").append(extra).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Object decode(g input) {
        return readFrom(input);
    }
}
