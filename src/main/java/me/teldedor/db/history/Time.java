/*
 * Holds an event's start and stop time as two longs for the row and the binary record; readFrom
 * reads them in the order encode writes them.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.h;
import com.b.a.a.m;

import java.io.Serializable;

import me.teldedor.db.Row;

/**
 * Start and stop time of an event.
 */
public class Time implements com.b.a.a.c, com.b.a.a.d<Time>, Serializable, Row {
    public static final String[] headers = new String[]{
            "Start Time",
            "Stop Time"};

    long startTime;
    long stopTime;

    public Time() {
    }

    public Time(long startTime, long stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    @Override
    public String[] toStringArray() {
        return new String[]{
                String.valueOf(startTime),
                String.valueOf(stopTime)
        };
    }

    public Time readFrom(g input) {
        this.startTime = h.b(input);
        this.stopTime = h.b(input);
        return this;
    }

    @Override
    public void encode(m output) {
        // Each long is zig-zag mapped, then written in 7-bit groups: 100 becomes 200, written as
        // the two bytes 0xC8 and 0x01.
        h.b(startTime, output);
        h.b(stopTime, output);
    }

    @Override
    public Object decode(g input) {
        return readFrom(input);
    }
}
