/*
 * Holds an event's longitude, latitude and radius as text, with no parsing, and turns them into a
 * row or a binary record. Each is written as a UTF-8 byte count followed by the bytes, and
 * readFrom must read them in the same order, since nothing in the stream marks which field is
 * which.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.m;
import com.b.a.a.p;

import java.io.Serializable;

import me.teldedor.db.Row;

/**
 * Where an event took place, kept as the strings it came with.
 */
public class Position implements com.b.a.a.c, com.b.a.a.d<Position>, Serializable, Row {
    public static final String[] headers = new String[]{
            "Longitude",
            "Latitude",
            "Radius"};

    String longitude;
    String latitude;
    String radius;

    public Position() {
    }

    public Position(String longitude, String latitude, String radius) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
    }

    @Override
    public String[] toStringArray() {
        return new String[]{
                longitude,
                latitude,
                radius
        };
    }

    /**
     * Mutates and returns this, so decode hands back the same instance it was called on.
     */
    public Position readFrom(g input) {
        this.longitude = p.c(input);
        this.latitude = p.c(input);
        this.radius = p.c(input);
        return this;
    }

    @Override
    public void encode(m output) {
        p.a(longitude, output);
        p.a(latitude, output);
        p.a(radius, output);
    }

    @Override
    public Object decode(g input) {
        return readFrom(input);
    }
}
